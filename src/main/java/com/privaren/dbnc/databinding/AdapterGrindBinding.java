/*
 * Holds the root LinearLayout of the adapter_grind layout with its ImageView and title TextView.
 * Both inflate overloads inflate that layout and pass the root to bind, which finds iv_apple then
 * tv_title by ID and builds the instance.
 */
package com.privaren.dbnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privaren.dbnc.R;

public final class AdapterGrindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivApple;

  @NonNull
  public final TextView tvTitle;

  private AdapterGrindBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivApple,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivApple = ivApple;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterGrindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGrindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root rather than the parent; the
    // parent only supplies layout params, and attaching with a null parent throws.
    View root = inflater.inflate(R.layout.adapter_grind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGrindBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order; the first absent view breaks out with id still holding its ID, so a
    // layout without tv_title reports that name.
    missingId: {
      id = R.id.iv_apple;
      ImageView ivApple = rootView.findViewById(id);
      if (ivApple == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AdapterGrindBinding((LinearLayout) rootView, ivApple, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
