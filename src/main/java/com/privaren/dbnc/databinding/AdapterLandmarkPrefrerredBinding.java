/*
 * Holds the landmark list row's root LinearLayout, a CircularImage and three TextViews for
 * content, price and title. Both inflate overloads inflate the layout and pass the root to bind,
 * which looks up the four children by ID in order and builds the instance, or throws naming the
 * first one absent.
 */
package com.privaren.dbnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.base.view.CircularImage;
import com.privaren.dbnc.R;

public final class AdapterLandmarkPrefrerredBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircularImage ivWatermelon;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  private AdapterLandmarkPrefrerredBinding(@NonNull LinearLayout rootView,
      @NonNull CircularImage ivWatermelon, @NonNull TextView tvContent, @NonNull TextView tvPrice,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivWatermelon = ivWatermelon;
    this.tvContent = tvContent;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLandmarkPrefrerredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLandmarkPrefrerredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the row root, not the parent, is returned and bound; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.adapter_landmark_prefrerred, parent, false);
    // Requires a non-null parent, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLandmarkPrefrerredBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns every failed lookup into one error path; id holds the last ID tried,
    // so with tv_price absent the message names tv_price and tv_title is never searched.
    missingId: {
      id = R.id.iv_watermelon;
      CircularImage ivWatermelon = rootView.findViewById(id);
      if (ivWatermelon == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new AdapterLandmarkPrefrerredBinding((LinearLayout) rootView, ivWatermelon, tvContent,
          tvPrice, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
