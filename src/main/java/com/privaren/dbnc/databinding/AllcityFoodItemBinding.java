/*
 * Binds the allcity_food_item layout, whose LinearLayout root has no children exposed by ID, so
 * the binding holds only the root. inflate builds the tree and bind wraps it after a null check
 * and a cast.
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

/**
 * A view binding for an XML layout resource.
 */
public final class AllcityFoodItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AllcityFoodItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllcityFoodItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * false makes the inflater return the root; attaching, if asked, happens afterwards.
   */
  @NonNull
  public static AllcityFoodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.allcity_food_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllcityFoodItemBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so this check is the guard that turns a
    // null root into an immediate, named exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root of the given tree is not a LinearLayout.
    return new AllcityFoodItemBinding((LinearLayout) rootView);
  }
}
