/*
 * Binds the one required child of the activity_detail layout, a MyWebView, to a typed field under
 * a LinearLayout root. Creation follows the inflate-then-bind path, and bind throws with the
 * resource name of the view if it is missing.
 */
package com.privaren.dbnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.base.view.MyWebView;
import com.privaren.dbnc.R;

public final class ActivityDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyWebView detailWeb;

  private ActivityDetailBinding(@NonNull LinearLayout rootView, @NonNull MyWebView detailWeb) {
    this.rootView = rootView;
    this.detailWeb = detailWeb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout root, not the parent. With
    // attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.detail_web;
      MyWebView detailWeb = rootView.findViewById(id);
      if (detailWeb == null) {
        break missingId;
      }

      // Reached only when detail_web was found. The cast throws a ClassCastException if the layout
      // root is not a LinearLayout.
      return new ActivityDetailBinding((LinearLayout) rootView, detailWeb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
