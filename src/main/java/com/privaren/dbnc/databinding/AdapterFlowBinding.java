/*
 * Binds a layout whose root is itself the single TextView, exposing that one view both as the root
 * and as flowTextItem.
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

public final class AdapterFlowBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView flowTextItem;

  private AdapterFlowBinding(@NonNull TextView rootView, @NonNull TextView flowTextItem) {
    this.rootView = rootView;
    this.flowTextItem = flowTextItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFlowBinding bind(@NonNull View rootView) {
    // Without this check the casts below accept null, so a binding holding null views would be
    // returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No ID lookup is done: the root is cast and reused, so flowTextItem and getRoot return the
    // same view; a root that is not a TextView throws ClassCastException.
    TextView flowTextItem = (TextView) rootView;

    return new AdapterFlowBinding((TextView) rootView, flowTextItem);
  }
}
