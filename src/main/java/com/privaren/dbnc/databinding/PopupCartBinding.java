/*
 * Binds the popup_cart layout, a LinearLayout root holding one RecyclerView, and exposes that list
 * as cartRecyclerView alongside the root.
 */
package com.privaren.dbnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.privaren.dbnc.R;

public final class PopupCartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the only reference the binding keeps into the tree besides the root; the adapter and
   * layout manager must be set by the caller.
   */
  @NonNull
  public final RecyclerView cartRecyclerView;

  private PopupCartBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView cartRecyclerView) {
    this.rootView = rootView;
    this.cartRecyclerView = cartRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since the view is added with parent.addView
    // after inflation.
    View root = inflater.inflate(R.layout.popup_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCartBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup the labelled block has one exit: either the RecyclerView is found and
    // the binding is returned, or control falls to the throw with id set to cart_recycler_view.
    missingId: {
      id = R.id.cart_recycler_view;
      RecyclerView cartRecyclerView = rootView.findViewById(id);
      if (cartRecyclerView == null) {
        break missingId;
      }

      return new PopupCartBinding((LinearLayout) rootView, cartRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
