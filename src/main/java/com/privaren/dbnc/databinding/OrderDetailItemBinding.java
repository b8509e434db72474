/*
 * Wraps the order_detail_item layout, which has no id-bound child views, so the binding holds only
 * its LinearLayout root.
 */
package com.privaren.dbnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privaren.dbnc.R;

public final class OrderDetailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private OrderDetailItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent may be null when attachToParent is false; the root is then inflated without layout
    // params from any parent.
    View root = inflater.inflate(R.layout.order_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailItemBinding bind(@NonNull View rootView) {
    // With no children to look up, this null test is the only check; a root that is not a
    // LinearLayout fails later at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new OrderDetailItemBinding((LinearLayout) rootView);
  }
}
