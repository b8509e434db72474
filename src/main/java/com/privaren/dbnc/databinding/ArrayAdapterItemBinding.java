/*
 * Binds the array_adapter_item layout, a lone TextView root with no other views looked up. inflate
 * creates it and bind wraps it after a null check and a cast.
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

/**
 * A view binding for an XML layout resource.
 */
public final class ArrayAdapterItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ArrayAdapterItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ArrayAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArrayAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the TextView as the returned view; a given parent only provides LayoutParams for
    // it.
    View root = inflater.inflate(R.layout.array_adapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArrayAdapterItemBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView", because the annotation is not checked at
    // run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Requires the layout root to be a TextView; anything else throws ClassCastException.
    return new ArrayAdapterItemBinding((TextView) rootView);
  }
}
