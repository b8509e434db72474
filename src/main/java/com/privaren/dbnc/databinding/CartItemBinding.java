/*
 * Gives typed access to the five child views of the cart_item layout under a LinearLayout root.
 * Either inflate overload builds the view tree and passes its root to bind. bind looks up each
 * child by id in a fixed order and stops at the first absent one, throwing with that id's resource
 * name. On success the binding keeps references to the views already in the tree, so callers use
 * buyTv, priceTv and the rest without further lookups.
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

public final class CartItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buyTv;

  @NonNull
  public final TextView describeTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final CircularImage productImg;

  @NonNull
  public final TextView titleTv;

  private CartItemBinding(@NonNull LinearLayout rootView, @NonNull TextView buyTv,
      @NonNull TextView describeTv, @NonNull TextView priceTv, @NonNull CircularImage productImg,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.buyTv = buyTv;
    this.describeTv = describeTv;
    this.priceTv = priceTv;
    this.productImg = productImg;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false so the inflater returns the layout's own
    // root, which bind needs, rather than parent; a non-null parent still supplies the root's
    // layout parameters.
    View root = inflater.inflate(R.layout.cart_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.buyTv;
      TextView buyTv = rootView.findViewById(id);
      if (buyTv == null) {
        break missingId;
      }

      id = R.id.describeTv;
      TextView describeTv = rootView.findViewById(id);
      if (describeTv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = rootView.findViewById(id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.productImg;
      CircularImage productImg = rootView.findViewById(id);
      if (productImg == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // All five lookups succeeded; the cast throws ClassCastException if the layout's root is not
      // a LinearLayout.
      return new CartItemBinding((LinearLayout) rootView, buyTv, describeTv, priceTv, productImg,
          titleTv);
    }
    // id still holds the lookup that returned null, so a missing priceTv yields a name of the form
    // package:id/priceTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
