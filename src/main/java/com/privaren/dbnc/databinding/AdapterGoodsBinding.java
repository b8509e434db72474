/*
 * Holds the goods row's root ConstraintLayout and its one TextView. Both inflate overloads inflate
 * the layout and pass the root to bind, which finds goods_txt_item by ID and builds the instance,
 * or throws naming that ID if it is absent.
 */
package com.privaren.dbnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.privaren.dbnc.R;

public final class AdapterGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView goodsTxtItem;

  private AdapterGoodsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView goodsTxtItem) {
    this.rootView = rootView;
    this.goodsTxtItem = goodsTxtItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the row root, not the parent, reaches bind; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGoodsBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return and leaves id set for the error message.
    missingId: {
      id = R.id.goods_txt_item;
      TextView goodsTxtItem = rootView.findViewById(id);
      if (goodsTxtItem == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws.
      return new AdapterGoodsBinding((ConstraintLayout) rootView, goodsTxtItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
