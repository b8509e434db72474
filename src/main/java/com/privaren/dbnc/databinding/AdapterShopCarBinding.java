/*
 * Holds direct references to the children of the adapter_shop_car layout: a CircularImage, three
 * text views, an AmountView and a CheckBox under a LinearLayout root. Callers obtain an instance
 * from inflate, which builds the view tree, or from bind, which wraps a tree that already exists.
 * Both paths resolve all six children in one pass. The result is either a fully populated binding
 * or a NullPointerException naming the first missing ID.
 */
package com.privaren.dbnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.base.view.AmountView;
import com.example.base.view.CircularImage;
import com.privaren.dbnc.R;

/**
 * A view binding for an XML layout resource.
 */
public final class AdapterShopCarBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot. It is the same object that bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircularImage shopCarImageItem;

  @NonNull
  public final TextView shopCarMoneyItem;

  @NonNull
  public final TextView shopCarNameItem;

  /**
   * Typed with the project's own AmountView class, so the view in the layout must be that class or
   * a subclass, or the assignment in bind fails.
   */
  @NonNull
  public final AmountView shopCarNumberAmountItem;

  @NonNull
  public final CheckBox shopCarRadioItem;

  @NonNull
  public final TextView shopCarSizeItem;

  private AdapterShopCarBinding(@NonNull LinearLayout rootView,
      @NonNull CircularImage shopCarImageItem, @NonNull TextView shopCarMoneyItem,
      @NonNull TextView shopCarNameItem, @NonNull AmountView shopCarNumberAmountItem,
      @NonNull CheckBox shopCarRadioItem, @NonNull TextView shopCarSizeItem) {
    this.rootView = rootView;
    this.shopCarImageItem = shopCarImageItem;
    this.shopCarMoneyItem = shopCarMoneyItem;
    this.shopCarNameItem = shopCarNameItem;
    this.shopCarNumberAmountItem = shopCarNumberAmountItem;
    this.shopCarRadioItem = shopCarRadioItem;
    this.shopCarSizeItem = shopCarSizeItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterShopCarBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the caller is responsible for
    // adding getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterShopCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here is what keeps the return value the inflated root, which bind needs. With
    // true, the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.adapter_shop_car, parent, false);
    // Attaches only on request, after inflation, so the same root view is both added to the parent
    // and wrapped by the binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterShopCarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in a fixed order, and the first null one exits the labelled block. Only that one
    // ID reaches the error message, even if several views are absent.
    missingId: {
      id = R.id.shop_car_image_item;
      CircularImage shopCarImageItem = rootView.findViewById(id);
      if (shopCarImageItem == null) {
        break missingId;
      }

      id = R.id.shop_car_money_item;
      TextView shopCarMoneyItem = rootView.findViewById(id);
      if (shopCarMoneyItem == null) {
        break missingId;
      }

      id = R.id.shop_car_name_item;
      TextView shopCarNameItem = rootView.findViewById(id);
      if (shopCarNameItem == null) {
        break missingId;
      }

      id = R.id.shop_car_number_amount_item;
      AmountView shopCarNumberAmountItem = rootView.findViewById(id);
      if (shopCarNumberAmountItem == null) {
        break missingId;
      }

      id = R.id.shop_car_radio_item;
      CheckBox shopCarRadioItem = rootView.findViewById(id);
      if (shopCarRadioItem == null) {
        break missingId;
      }

      id = R.id.shop_car_size_item;
      TextView shopCarSizeItem = rootView.findViewById(id);
      if (shopCarSizeItem == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The root must be a LinearLayout for this cast
      // to succeed.
      return new AdapterShopCarBinding((LinearLayout) rootView, shopCarImageItem, shopCarMoneyItem,
          shopCarNameItem, shopCarNumberAmountItem, shopCarRadioItem, shopCarSizeItem);
    }
    // Resolves the ID that failed into its resource name, so the message reads like "Missing
    // required view with ID: package:id/shop_car_size_item".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
