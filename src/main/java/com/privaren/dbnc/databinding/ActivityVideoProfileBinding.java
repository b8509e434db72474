/*
 * Binds the activity_video_profile layout, whose root is a SmartRefreshLayout, to eight typed view
 * fields. Either inflate overload inflates the layout and passes its root to bind. bind looks up
 * seven children by ID in a fixed order and aborts with a NullPointerException naming the first
 * absent one. The refresh-layout field is not looked up: it is the root itself, so getRoot and
 * otherUserVideoSmartRefresh return the same object. All fields are final and are set once by the
 * private constructor, which only bind calls.
 */
package com.privaren.dbnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.privaren.dbnc.R;

public final class ActivityVideoProfileBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final RoundedImageView otherUserVideoAvatar;

  @NonNull
  public final TextView otherUserVideoName;

  @NonNull
  public final RecyclerView otherUserVideoRecycle;

  @NonNull
  public final SmartRefreshLayout otherUserVideoSmartRefresh;

  @NonNull
  public final TextView otherUserVideoTitle;

  @NonNull
  public final CollapsingToolbarLayout toolbarCollapsingLayout;

  @NonNull
  public final Toolbar videoToolbar;

  private ActivityVideoProfileBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull RoundedImageView otherUserVideoAvatar,
      @NonNull TextView otherUserVideoName, @NonNull RecyclerView otherUserVideoRecycle,
      @NonNull SmartRefreshLayout otherUserVideoSmartRefresh, @NonNull TextView otherUserVideoTitle,
      @NonNull CollapsingToolbarLayout toolbarCollapsingLayout, @NonNull Toolbar videoToolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.otherUserVideoAvatar = otherUserVideoAvatar;
    this.otherUserVideoName = otherUserVideoName;
    this.otherUserVideoRecycle = otherUserVideoRecycle;
    this.otherUserVideoSmartRefresh = otherUserVideoSmartRefresh;
    this.otherUserVideoTitle = otherUserVideoTitle;
    this.toolbarCollapsingLayout = toolbarCollapsingLayout;
    this.videoToolbar = videoToolbar;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the inflated root instead of parent, so bind
    // receives the SmartRefreshLayout it expects; parent is used only for layout parameters here.
    View root = inflater.inflate(R.layout.activity_video_profile, parent, false);
    // parent must be non-null whenever attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // On a break, id still holds the failing lookup's ID; e.g. if appbar and
    // other_user_video_avatar are found but other_user_video_name is not, the message names
    // other_user_video_name, and any later missing views go unreported.
    missingId: {
      id = R.id.appbar;
      // findViewById's result is cast to the declared type on assignment, so a view with the right
      // ID but another class throws ClassCastException here rather than reaching the break.
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.other_user_video_avatar;
      RoundedImageView otherUserVideoAvatar = rootView.findViewById(id);
      if (otherUserVideoAvatar == null) {
        break missingId;
      }

      id = R.id.other_user_video_name;
      TextView otherUserVideoName = rootView.findViewById(id);
      if (otherUserVideoName == null) {
        break missingId;
      }

      id = R.id.other_user_video_recycle;
      RecyclerView otherUserVideoRecycle = rootView.findViewById(id);
      if (otherUserVideoRecycle == null) {
        break missingId;
      }

      // The root is reused rather than found by ID, so this step has no null check; a root of any
      // other class fails this cast with ClassCastException.
      SmartRefreshLayout otherUserVideoSmartRefresh = (SmartRefreshLayout) rootView;

      id = R.id.other_user_video_title;
      TextView otherUserVideoTitle = rootView.findViewById(id);
      if (otherUserVideoTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_collapsing_layout;
      CollapsingToolbarLayout toolbarCollapsingLayout = rootView.findViewById(id);
      if (toolbarCollapsingLayout == null) {
        break missingId;
      }

      id = R.id.video_toolbar;
      Toolbar videoToolbar = rootView.findViewById(id);
      if (videoToolbar == null) {
        break missingId;
      }

      return new ActivityVideoProfileBinding((SmartRefreshLayout) rootView, appbar,
          otherUserVideoAvatar, otherUserVideoName, otherUserVideoRecycle,
          otherUserVideoSmartRefresh, otherUserVideoTitle, toolbarCollapsingLayout, videoToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
