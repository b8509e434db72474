/*
 * Binds the views of the activity_confirm_order layout to typed public fields for a screen to use.
 * Both inflate methods inflate the layout and pass its root to bind, and bind can also take a root
 * that was inflated elsewhere. bind looks up seventeen child views in a fixed order and calls the
 * private constructor only when all of them are found, so an instance never holds a null view. The
 * root must be a LinearLayout, because bind casts it before building the object.
 */
package com.privaren.dbnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.privaren.dbnc.R;

/**
 * 确认订单
 */
public final class ActivityConfirmOrderBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is kept private and reached only through getRoot, which
   * narrows the return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView advance;

  @NonNull
  public final TextView appTitle;

  @NonNull
  public final Toolbar appToolbar;

  @NonNull
  public final TextView confirmAllPrice;

  @NonNull
  public final CheckBox confirmBalanceCheck;

  @NonNull
  public final LinearLayout confirmBalanceLinear;

  @NonNull
  public final TextView confirmBalanceText;

  @NonNull
  public final RecyclerView confirmRecycle;

  @NonNull
  public final TextView confirmShopTime;

  @NonNull
  public final TextView confirmSubmitOrder;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView payAmount;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView promotionAmount;

  @NonNull
  public final TextView quantity;

  /**
   * Private, so bind is the only way to get an instance. It copies each view, already checked in
   * bind, into its final field.
   */
  private ActivityConfirmOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull ImageView advance, @NonNull TextView appTitle, @NonNull Toolbar appToolbar,
      @NonNull TextView confirmAllPrice, @NonNull CheckBox confirmBalanceCheck,
      @NonNull LinearLayout confirmBalanceLinear, @NonNull TextView confirmBalanceText,
      @NonNull RecyclerView confirmRecycle, @NonNull TextView confirmShopTime,
      @NonNull TextView confirmSubmitOrder, @NonNull LinearLayout llAddress, @NonNull TextView name,
      @NonNull TextView payAmount, @NonNull TextView phone, @NonNull TextView promotionAmount,
      @NonNull TextView quantity) {
    this.rootView = rootView;
    this.address = address;
    this.advance = advance;
    this.appTitle = appTitle;
    this.appToolbar = appToolbar;
    this.confirmAllPrice = confirmAllPrice;
    this.confirmBalanceCheck = confirmBalanceCheck;
    this.confirmBalanceLinear = confirmBalanceLinear;
    this.confirmBalanceText = confirmBalanceText;
    this.confirmRecycle = confirmRecycle;
    this.confirmShopTime = confirmShopTime;
    this.confirmSubmitOrder = confirmSubmitOrder;
    this.llAddress = llAddress;
    this.name = name;
    this.payAmount = payAmount;
    this.phone = phone;
    this.promotionAmount = promotionAmount;
    this.quantity = quantity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Short form with no parent: the root is left unattached and gets no layout params from a
   * container.
   */
  @NonNull
  public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the call returns the layout's own root for
    // bind rather than the parent. A non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_confirm_order, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A labeled block: a failed lookup breaks out to the code after it and skips the remaining
    // lookups and the return. Only the first missing view in this order is reported.
    missingId: {
      id = R.id.address;
      // findViewById searches rootView and its descendants. The result type comes from the
      // variable, so a view with this id but another class throws a ClassCastException here
      // instead of breaking out.
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.advance;
      ImageView advance = rootView.findViewById(id);
      if (advance == null) {
        break missingId;
      }

      id = R.id.app_title;
      TextView appTitle = rootView.findViewById(id);
      if (appTitle == null) {
        break missingId;
      }

      id = R.id.app_toolbar;
      Toolbar appToolbar = rootView.findViewById(id);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.confirm_all_price;
      TextView confirmAllPrice = rootView.findViewById(id);
      if (confirmAllPrice == null) {
        break missingId;
      }

      id = R.id.confirm_balance_check;
      CheckBox confirmBalanceCheck = rootView.findViewById(id);
      if (confirmBalanceCheck == null) {
        break missingId;
      }

      id = R.id.confirm_balance_linear;
      LinearLayout confirmBalanceLinear = rootView.findViewById(id);
      if (confirmBalanceLinear == null) {
        break missingId;
      }

      id = R.id.confirm_balance_text;
      TextView confirmBalanceText = rootView.findViewById(id);
      if (confirmBalanceText == null) {
        break missingId;
      }

      id = R.id.confirm_recycle;
      RecyclerView confirmRecycle = rootView.findViewById(id);
      if (confirmRecycle == null) {
        break missingId;
      }

      id = R.id.confirm_shop_time;
      TextView confirmShopTime = rootView.findViewById(id);
      if (confirmShopTime == null) {
        break missingId;
      }

      id = R.id.confirm_submit_order;
      TextView confirmSubmitOrder = rootView.findViewById(id);
      if (confirmSubmitOrder == null) {
        break missingId;
      }

      // For example, if no view has ll_address, every lookup up to confirm_submit_order succeeds,
      // id is left at R.id.ll_address, and the break skips name through quantity.
      id = R.id.ll_address;
      LinearLayout llAddress = rootView.findViewById(id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.payAmount;
      TextView payAmount = rootView.findViewById(id);
      if (payAmount == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.promotionAmount;
      TextView promotionAmount = rootView.findViewById(id);
      if (promotionAmount == null) {
        break missingId;
      }

      id = R.id.quantity;
      TextView quantity = rootView.findViewById(id);
      if (quantity == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found a view. The cast throws a ClassCastException
      // if the layout root is not a LinearLayout.
      return new ActivityConfirmOrderBinding((LinearLayout) rootView, address, advance, appTitle,
          appToolbar, confirmAllPrice, confirmBalanceCheck, confirmBalanceLinear, confirmBalanceText,
          confirmRecycle, confirmShopTime, confirmSubmitOrder, llAddress, name, payAmount, phone,
          promotionAmount, quantity);
    }
    // getResourceName turns the recorded int id back into its package:type/entry form, such as one
    // ending in id/ll_address. It throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull promise of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
