/*
 * Binds the video album screen's layout, a LinearLayoutCompat root with a title, a toolbar and a
 * RecyclerView, to typed fields. inflate creates the tree from activity_video_album and delegates
 * to bind. bind resolves the three children by id and throws if one is absent.
 */
package com.video.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.video.record.R;

/**
 * View Binding
 */
public final class ActivityVideoAlbumBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView appTitle;

  @NonNull
  public final Toolbar appToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Called only from bind once all three lookups succeed, so every field is non-null.
   */
  private ActivityVideoAlbumBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView appTitle, @NonNull Toolbar appToolbar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.appTitle = appTitle;
    this.appToolbar = appToolbar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent forced to false, then adds the view manually when asked. A true
    // flag with a null parent throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.activity_video_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoAlbumBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in the order app_title, app_toolbar, recyclerView, and the first null one
    // decides which id is reported.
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, otherwise this cast throws ClassCastException.
      return new ActivityVideoAlbumBinding((LinearLayoutCompat) rootView, appTitle, appToolbar,
          recyclerView);
    }
    // id still holds the id whose lookup failed, and its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
