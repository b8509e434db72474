/*
 * Binds the product row layout, whose LinearLayout root holds a title TextView and a
 * NestedRecyclerView. inflate creates the tree from R.layout.adapter_product and passes it to
 * bind. bind looks up the two ids in order and builds the binding only when both are found.
 * Otherwise it throws NullPointerException naming the missing one.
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

import com.privaren.dbnc.R;
import com.privaren.dbnc.home.view.NestedRecyclerView;

public final class AdapterProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The type is the app's NestedRecyclerView, so the layout must declare that class for this id.
   * bind assigns the findViewById result to this type, and a different view class there fails with
   * ClassCastException.
   */
  @NonNull
  public final NestedRecyclerView productDesItem;

  @NonNull
  public final TextView productTitleItem;

  private AdapterProductBinding(@NonNull LinearLayout rootView,
      @NonNull NestedRecyclerView productDesItem, @NonNull TextView productTitleItem) {
    this.rootView = rootView;
    this.productDesItem = productDesItem;
    this.productTitleItem = productTitleItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; attaching is done by the addView
    // call when requested.
    View root = inflater.inflate(R.layout.adapter_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterProductBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.product_des_item;
      NestedRecyclerView productDesItem = rootView.findViewById(id);
      if (productDesItem == null) {
        break missingId;
      }

      id = R.id.product_title_item;
      TextView productTitleItem = rootView.findViewById(id);
      if (productTitleItem == null) {
        break missingId;
      }

      return new AdapterProductBinding((LinearLayout) rootView, productDesItem, productTitleItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
