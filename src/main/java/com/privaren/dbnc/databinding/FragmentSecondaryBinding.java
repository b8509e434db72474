/*
 * Binds the fragment_secondary layout, whose root is itself a RecyclerView, so no child lookup is
 * done. bind checks for null, casts the given view, and stores that same object both as the
 * private root and as the public baseDbRecycle field; the inflate methods route through bind.
 */
package com.privaren.dbnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.privaren.dbnc.R;

public final class FragmentSecondaryBinding implements ViewBinding {

  @NonNull
  public final RecyclerView baseDbRecycle;

  @NonNull
  private final RecyclerView rootView;

  private FragmentSecondaryBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView baseDbRecycle) {
    this.rootView = rootView;
    this.baseDbRecycle = baseDbRecycle;
  }

  @NonNull
  @Override
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecondaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecondaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_secondary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecondaryBinding bind(@NonNull View rootView) {
    // With no children to find, this check and the cast below are the only failure paths; a root
    // that is not a RecyclerView throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // baseDbRecycle and getRoot() return the same instance.
    RecyclerView baseDbRecycle = (RecyclerView) rootView;

    return new FragmentSecondaryBinding((RecyclerView) rootView, baseDbRecycle);
  }
}
