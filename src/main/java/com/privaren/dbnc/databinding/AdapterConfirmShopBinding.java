/*
 * Holds the confirm-shop row's root LinearLayout, a CircularImage and four TextViews, so callers
 * set image, number, price, specification and title without repeated lookups. Both inflate
 * overloads build the view tree from the layout and hand it to bind, which finds each child by ID
 * and builds the instance; bind also works on a view inflated elsewhere from the same layout.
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

public final class AdapterConfirmShopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircularImage confirmShopImageItem;

  @NonNull
  public final TextView confirmShopNumberItem;

  @NonNull
  public final TextView confirmShopPriceItem;

  @NonNull
  public final TextView confirmShopSpecificationItem;

  @NonNull
  public final TextView confirmShopTitleItem;

  private AdapterConfirmShopBinding(@NonNull LinearLayout rootView,
      @NonNull CircularImage confirmShopImageItem, @NonNull TextView confirmShopNumberItem,
      @NonNull TextView confirmShopPriceItem, @NonNull TextView confirmShopSpecificationItem,
      @NonNull TextView confirmShopTitleItem) {
    this.rootView = rootView;
    this.confirmShopImageItem = confirmShopImageItem;
    this.confirmShopNumberItem = confirmShopNumberItem;
    this.confirmShopPriceItem = confirmShopPriceItem;
    this.confirmShopSpecificationItem = confirmShopSpecificationItem;
    this.confirmShopTitleItem = confirmShopTitleItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterConfirmShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterConfirmShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the row root rather than the parent, which bind
    // requires; the parent still supplies layout params. With attachToParent true the parent must
    // be non-null.
    View root = inflater.inflate(R.layout.adapter_confirm_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterConfirmShopBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id on the first child not found;
    // lookups run in field order and stop there.
    missingId: {
      id = R.id.confirm_shop_image_item;
      CircularImage confirmShopImageItem = rootView.findViewById(id);
      if (confirmShopImageItem == null) {
        break missingId;
      }

      id = R.id.confirm_shop_number_item;
      TextView confirmShopNumberItem = rootView.findViewById(id);
      if (confirmShopNumberItem == null) {
        break missingId;
      }

      id = R.id.confirm_shop_price_item;
      TextView confirmShopPriceItem = rootView.findViewById(id);
      if (confirmShopPriceItem == null) {
        break missingId;
      }

      id = R.id.confirm_shop_specification_item;
      TextView confirmShopSpecificationItem = rootView.findViewById(id);
      if (confirmShopSpecificationItem == null) {
        break missingId;
      }

      id = R.id.confirm_shop_title_item;
      TextView confirmShopTitleItem = rootView.findViewById(id);
      if (confirmShopTitleItem == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new AdapterConfirmShopBinding((LinearLayout) rootView, confirmShopImageItem,
          confirmShopNumberItem, confirmShopPriceItem, confirmShopSpecificationItem,
          confirmShopTitleItem);
    }
    // getResourceName turns the int ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
