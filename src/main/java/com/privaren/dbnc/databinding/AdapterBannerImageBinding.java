/*
 * Binds adapter_banner_image, whose whole layout is a single ImageView, so bind does no lookups:
 * it casts the root and stores it both as the root and as bannerImage.
 */
package com.privaren.dbnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privaren.dbnc.R;

public final class AdapterBannerImageBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * banner的图片资源
   */
  @NonNull
  public final ImageView bannerImage;

  private AdapterBannerImageBinding(@NonNull ImageView rootView, @NonNull ImageView bannerImage) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBannerImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBannerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the ImageView itself, which bind casts; parent only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.adapter_banner_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBannerImageBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check takes the place of the missing-ID path; its
    // message is just "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // bannerImage and the root are the same object; a root of another class fails this cast with
    // ClassCastException.
    ImageView bannerImage = (ImageView) rootView;

    return new AdapterBannerImageBinding((ImageView) rootView, bannerImage);
  }
}
