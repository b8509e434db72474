/*
 * Binds the video preview screen's layout to typed fields: title, toolbar, a frame, a play icon, a
 * thumbnail image and a VideoView under a LinearLayout root. inflate builds the tree from
 * activity_video_preview and hands it to bind. bind resolves the six children in a fixed order and
 * fails fast on the first missing one, so a binding never holds nulls.
 */
package com.video.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.video.record.R;

/**
 * View Binding
 */
public final class ActivityVideoPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appTitle;

  @NonNull
  public final Toolbar appToolbar;

  @NonNull
  public final FrameLayout videoPreviewFrame;

  @NonNull
  public final ImageView videoPreviewPlay;

  @NonNull
  public final ImageView videoPreviewThumb;

  /**
   * This uses the platform VideoView, so a view of another type under this id makes the typed
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final VideoView videoPreviewVideoView;

  /**
   * Only bind calls this, and the argument order must mirror the new call there.
   */
  private ActivityVideoPreviewBinding(@NonNull LinearLayout rootView, @NonNull TextView appTitle,
      @NonNull Toolbar appToolbar, @NonNull FrameLayout videoPreviewFrame,
      @NonNull ImageView videoPreviewPlay, @NonNull ImageView videoPreviewThumb,
      @NonNull VideoView videoPreviewVideoView) {
    this.rootView = rootView;
    this.appTitle = appTitle;
    this.appToolbar = appToolbar;
    this.videoPreviewFrame = videoPreviewFrame;
    this.videoPreviewPlay = videoPreviewPlay;
    this.videoPreviewThumb = videoPreviewThumb;
    this.videoPreviewVideoView = videoPreviewVideoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here, because attachment is deferred to the
    // explicit addView below.
    View root = inflater.inflate(R.layout.activity_video_preview, parent, false);
    // With attachToParent true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every search. A missing video_preview_play, for example, breaks with id
    // equal to R.id.video_preview_play, and the thumbnail and video view are never looked up.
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

      id = R.id.video_preview_frame;
      FrameLayout videoPreviewFrame = rootView.findViewById(id);
      if (videoPreviewFrame == null) {
        break missingId;
      }

      id = R.id.video_preview_play;
      ImageView videoPreviewPlay = rootView.findViewById(id);
      if (videoPreviewPlay == null) {
        break missingId;
      }

      id = R.id.video_preview_thumb;
      ImageView videoPreviewThumb = rootView.findViewById(id);
      if (videoPreviewThumb == null) {
        break missingId;
      }

      id = R.id.video_preview_video_view;
      VideoView videoPreviewVideoView = rootView.findViewById(id);
      if (videoPreviewVideoView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. A different root element in the layout throws
      // ClassCastException here, not the missing-id error.
      return new ActivityVideoPreviewBinding((LinearLayout) rootView, appTitle, appToolbar,
          videoPreviewFrame, videoPreviewPlay, videoPreviewThumb, videoPreviewVideoView);
    }
    // Only a break reaches this line. The failed id's resource name makes the message identify the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
