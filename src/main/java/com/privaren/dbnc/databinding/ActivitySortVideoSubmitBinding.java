/*
 * Binds the ten child views of the activity_sort_video_submit layout, whose root is a
 * LinearLayoutCompat, to typed public fields. The inflate methods build the tree and hand it to
 * bind, which finds every view by id before creating the binding. If any id is missing, bind
 * throws and names it, so an existing binding always has all ten fields set.
 */
package com.privaren.dbnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.example.base.view.CircularImage;
import com.privaren.dbnc.R;

public final class ActivitySortVideoSubmitBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView appTitle;

  @NonNull
  public final Toolbar appToolbar;

  @NonNull
  public final TextView sortVideoCamera;

  @NonNull
  public final EditText sortVideoContentEdit;

  @NonNull
  public final TextView sortVideoCopyWriting;

  /**
   * Declared as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View sortVideoGrayLine;

  /**
   * The layout must declare a CircularImage or subclass for this id; any other type fails at the
   * assignment in bind.
   */
  @NonNull
  public final CircularImage sortVideoImage;

  @NonNull
  public final TextView sortVideoImageTitle;

  @NonNull
  public final TextView sortVideoInfoSubmit;

  @NonNull
  public final TextView sortVideoSelect;

  /**
   * Private, so instances come only from bind after all lookups have passed.
   */
  private ActivitySortVideoSubmitBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView appTitle, @NonNull Toolbar appToolbar, @NonNull TextView sortVideoCamera,
      @NonNull EditText sortVideoContentEdit, @NonNull TextView sortVideoCopyWriting,
      @NonNull View sortVideoGrayLine, @NonNull CircularImage sortVideoImage,
      @NonNull TextView sortVideoImageTitle, @NonNull TextView sortVideoInfoSubmit,
      @NonNull TextView sortVideoSelect) {
    this.rootView = rootView;
    this.appTitle = appTitle;
    this.appToolbar = appToolbar;
    this.sortVideoCamera = sortVideoCamera;
    this.sortVideoContentEdit = sortVideoContentEdit;
    this.sortVideoCopyWriting = sortVideoCopyWriting;
    this.sortVideoGrayLine = sortVideoGrayLine;
    this.sortVideoImage = sortVideoImage;
    this.sortVideoImageTitle = sortVideoImageTitle;
    this.sortVideoInfoSubmit = sortVideoInfoSubmit;
    this.sortVideoSelect = sortVideoSelect;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySortVideoSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySortVideoSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the inflated root itself is returned. The parent, when given,
    // only shapes its LayoutParams until addView below attaches it.
    View root = inflater.inflate(R.layout.activity_sort_video_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySortVideoSubmitBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can name the missing view.
    int id;
    // Any failed lookup breaks out to the throw after this block, carrying the id that failed.
    missingId: {
      id = R.id.app_title;
      TextView appTitle = rootView.findViewById(id);
      if (appTitle == null) {
        break missingId;
      }

      id = R.id.app_toolbar;
      Toolbar appToolbar = rootView.findViewById(id);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.sort_video_camera;
      TextView sortVideoCamera = rootView.findViewById(id);
      if (sortVideoCamera == null) {
        break missingId;
      }

      id = R.id.sort_video_content_edit;
      EditText sortVideoContentEdit = rootView.findViewById(id);
      if (sortVideoContentEdit == null) {
        break missingId;
      }

      id = R.id.sort_video_copy_writing;
      TextView sortVideoCopyWriting = rootView.findViewById(id);
      if (sortVideoCopyWriting == null) {
        break missingId;
      }

      id = R.id.sort_video_gray_line;
      View sortVideoGrayLine = rootView.findViewById(id);
      if (sortVideoGrayLine == null) {
        break missingId;
      }

      id = R.id.sort_video_image;
      CircularImage sortVideoImage = rootView.findViewById(id);
      if (sortVideoImage == null) {
        break missingId;
      }

      id = R.id.sort_video_image_title;
      TextView sortVideoImageTitle = rootView.findViewById(id);
      if (sortVideoImageTitle == null) {
        break missingId;
      }

      id = R.id.sort_video_info_submit;
      TextView sortVideoInfoSubmit = rootView.findViewById(id);
      if (sortVideoInfoSubmit == null) {
        break missingId;
      }

      id = R.id.sort_video_select;
      TextView sortVideoSelect = rootView.findViewById(id);
      if (sortVideoSelect == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayoutCompat, or a ClassCastException is
      // thrown after every lookup has passed.
      return new ActivitySortVideoSubmitBinding((LinearLayoutCompat) rootView, appTitle, appToolbar,
          sortVideoCamera, sortVideoContentEdit, sortVideoCopyWriting, sortVideoGrayLine,
          sortVideoImage, sortVideoImageTitle, sortVideoInfoSubmit, sortVideoSelect);
    }
    // For example, if only sort_video_select is absent, nine lookups pass, the tenth breaks, and
    // the message ends in id/sort_video_select.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
