/*
 * Binds home_secondary_flow_item, a layout whose root is a single TextView, so the binding exposes
 * that one view both as its root and as textTagItem.
 */
package com.privaren.dbnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privaren.dbnc.R;

public final class HomeSecondaryFlowItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textTagItem;

  private HomeSecondaryFlowItemBinding(@NonNull TextView rootView,
      @NonNull TextView textTagItem) {
    this.rootView = rootView;
    this.textTagItem = textTagItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSecondaryFlowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSecondaryFlowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_secondary_flow_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSecondaryFlowItemBinding bind(@NonNull View rootView) {
    // There are no child lookups that could fail, so the only check is a direct null test on the
    // argument, reported with the name rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the tag view itself: textTagItem and getRoot return the same TextView, and a
    // root that is not a TextView throws ClassCastException here.
    TextView textTagItem = (TextView) rootView;
    return new HomeSecondaryFlowItemBinding((TextView) rootView, textTagItem);
  }
}
