/*
 * Binds adapter_banner_video, a FrameLayout root that holds one VideoView child from the imported
 * player library. Either inflate overload inflates the layout and passes the root to bind. bind
 * casts the root to serve as bannerVideoFrame, then looks up only the VideoView by ID. If the
 * VideoView is absent, bind throws a NullPointerException carrying its resource name. getRoot and
 * bannerVideoFrame return the same object.
 */
package com.privaren.dbnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privaren.dbnc.R;

import xyz.doikki.videoplayer.player.VideoView;

public final class AdapterBannerVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * banner视频载体
   */
  @NonNull
  public final FrameLayout bannerVideoFrame;

  /**
   * 视频播放视图
   */
  @NonNull
  public final VideoView bannerVideoView;

  private AdapterBannerVideoBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bannerVideoFrame, @NonNull VideoView bannerVideoView) {
    this.rootView = rootView;
    this.bannerVideoFrame = bannerVideoFrame;
    this.bannerVideoView = bannerVideoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBannerVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBannerVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the FrameLayout itself, which bind casts; parent
    // only shapes its layout parameters.
    View root = inflater.inflate(R.layout.adapter_banner_video, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBannerVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // No null check is made because the frame is the root; a root that is not a FrameLayout
      // fails here with ClassCastException before any lookup.
      FrameLayout bannerVideoFrame = (FrameLayout) rootView;

      id = R.id.banner_video_view;
      VideoView bannerVideoView = rootView.findViewById(id);
      if (bannerVideoView == null) {
        break missingId;
      }

      return new AdapterBannerVideoBinding((FrameLayout) rootView, bannerVideoFrame, bannerVideoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
