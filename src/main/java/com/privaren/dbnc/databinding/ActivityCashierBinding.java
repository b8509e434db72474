/*
 * Binds the activity_cashier layout, whose root must be a LinearLayout, to ten typed final fields:
 * a title and toolbar, two TextViews, and three options that each pair a CheckBox with a
 * LinearLayout. Either inflate overload inflates the layout and delegates to bind. bind looks up
 * every id in declaration order and throws a NullPointerException naming the first one it cannot
 * find. The binding holds references to the views in the inflated tree; it does not hold any
 * selection state of its own.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.privaren.dbnc.R;

public final class ActivityCashierBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appTitle;

  @NonNull
  public final Toolbar appToolbar;

  @NonNull
  public final CheckBox cashierAlipayCheck;

  @NonNull
  public final LinearLayout cashierAlipayLinear;

  @NonNull
  public final TextView cashierPay;

  @NonNull
  public final TextView cashierPrice;

  @NonNull
  public final CheckBox cashierWechatCheck;

  @NonNull
  public final LinearLayout cashierWechatLinear;

  @NonNull
  public final CheckBox cashierWelfareCardCheck;

  @NonNull
  public final LinearLayout cashierWelfareCardLinear;

  /**
   * Only bind calls this, after checking every argument, so no field can be null.
   */
  private ActivityCashierBinding(@NonNull LinearLayout rootView, @NonNull TextView appTitle,
      @NonNull Toolbar appToolbar, @NonNull CheckBox cashierAlipayCheck,
      @NonNull LinearLayout cashierAlipayLinear, @NonNull TextView cashierPay,
      @NonNull TextView cashierPrice, @NonNull CheckBox cashierWechatCheck,
      @NonNull LinearLayout cashierWechatLinear, @NonNull CheckBox cashierWelfareCardCheck,
      @NonNull LinearLayout cashierWelfareCardLinear) {
    this.rootView = rootView;
    this.appTitle = appTitle;
    this.appToolbar = appToolbar;
    this.cashierAlipayCheck = cashierAlipayCheck;
    this.cashierAlipayLinear = cashierAlipayLinear;
    this.cashierPay = cashierPay;
    this.cashierPrice = cashierPrice;
    this.cashierWechatCheck = cashierWechatCheck;
    this.cashierWechatLinear = cashierWechatLinear;
    this.cashierWelfareCardCheck = cashierWelfareCardCheck;
    this.cashierWelfareCardLinear = cashierWelfareCardLinear;
  }

  /**
   * Returns the LinearLayout root that bind cast and stored.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCashierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCashierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout params here; attaching happens below so that
    // bind receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.activity_cashier, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCashierBinding bind(@NonNull View rootView) {
    int id;
    // Exiting this labeled block is the only way to reach the throw, and id at that point is the
    // id of the lookup that returned null.
    missingId: {
      id = R.id.app_title;
      TextView appTitle = (TextView) rootView.findViewById(id);
      if (appTitle == null) {
        break missingId;
      }

      id = R.id.app_toolbar;
      Toolbar appToolbar = (Toolbar) rootView.findViewById(id);
      if (appToolbar == null) {
        break missingId;
      }

      // Each of the three options is bound as a CheckBox together with its LinearLayout. bind
      // requires both views of every pair, so removing either one from the layout makes binding
      // fail.
      id = R.id.cashier_alipay_check;
      CheckBox cashierAlipayCheck = (CheckBox) rootView.findViewById(id);
      if (cashierAlipayCheck == null) {
        break missingId;
      }

      id = R.id.cashier_alipay_linear;
      LinearLayout cashierAlipayLinear = (LinearLayout) rootView.findViewById(id);
      if (cashierAlipayLinear == null) {
        break missingId;
      }

      id = R.id.cashier_pay;
      TextView cashierPay = (TextView) rootView.findViewById(id);
      if (cashierPay == null) {
        break missingId;
      }

      // Lookups stop at the first gap. If both cashier_pay and cashier_price were absent, the
      // break above would already have fired with id set to cashier_pay. This line would then
      // never run, and only cashier_pay would be reported.
      id = R.id.cashier_price;
      TextView cashierPrice = (TextView) rootView.findViewById(id);
      if (cashierPrice == null) {
        break missingId;
      }

      id = R.id.cashier_wechat_check;
      CheckBox cashierWechatCheck = (CheckBox) rootView.findViewById(id);
      if (cashierWechatCheck == null) {
        break missingId;
      }

      id = R.id.cashier_wechat_linear;
      LinearLayout cashierWechatLinear = (LinearLayout) rootView.findViewById(id);
      if (cashierWechatLinear == null) {
        break missingId;
      }

      id = R.id.cashier_welfare_card_check;
      CheckBox cashierWelfareCardCheck = (CheckBox) rootView.findViewById(id);
      if (cashierWelfareCardCheck == null) {
        break missingId;
      }

      id = R.id.cashier_welfare_card_linear;
      LinearLayout cashierWelfareCardLinear = (LinearLayout) rootView.findViewById(id);
      if (cashierWelfareCardLinear == null) {
        break missingId;
      }

      // The rootView cast lies outside the null checks, so a root that is not a LinearLayout
      // throws ClassCastException here after every lookup succeeded.
      return new ActivityCashierBinding((LinearLayout) rootView, appTitle, appToolbar,
          cashierAlipayCheck, cashierAlipayLinear, cashierPay, cashierPrice, cashierWechatCheck,
          cashierWechatLinear, cashierWelfareCardCheck, cashierWelfareCardLinear);
    }
    // getResourceName turns the numeric id left by the failed lookup into its readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
