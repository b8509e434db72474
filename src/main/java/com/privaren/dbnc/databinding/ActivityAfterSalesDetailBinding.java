/*
 * Binds the activity_after_sales_detail layout, whose ScrollView root contains twelve after_sales
 * views plus the title and toolbar. These include several TextViews, an EditText and a Spinner for
 * logistics input, a LinearLayout and a RecyclerView. The inflate overloads create the root
 * detached and pass it to bind, which checks all fourteen ids one by one. The first missing id
 * ends the check and is named in a NullPointerException, so a returned instance has no null field.
 */
package com.privaren.dbnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.privaren.dbnc.R;

public final class ActivityAfterSalesDetailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView afterSalesCause;

  @NonNull
  public final TextView afterSalesCommit;

  @NonNull
  public final TextView afterSalesFreight;

  /**
   * A LinearLayout rather than a single widget, so callers can change its visibility or its
   * children as a whole.
   */
  @NonNull
  public final LinearLayout afterSalesLogisticsLinear;

  @NonNull
  public final EditText afterSalesLogisticsNumber;

  /**
   * A Spinner shows nothing until an adapter is supplied, and this binding supplies none.
   */
  @NonNull
  public final Spinner afterSalesLogisticsSpinner;

  @NonNull
  public final TextView afterSalesMoney;

  @NonNull
  public final TextView afterSalesPhone;

  /**
   * Like the Spinner, this RecyclerView needs an adapter and a layout manager from the caller.
   */
  @NonNull
  public final RecyclerView afterSalesRecycle;

  @NonNull
  public final TextView afterSalesRemark;

  @NonNull
  public final TextView afterSalesReturn;

  @NonNull
  public final TextView afterSalesStatus;

  @NonNull
  public final TextView appTitle;

  @NonNull
  public final Toolbar appToolbar;

  private ActivityAfterSalesDetailBinding(@NonNull ScrollView rootView,
      @NonNull TextView afterSalesCause, @NonNull TextView afterSalesCommit,
      @NonNull TextView afterSalesFreight, @NonNull LinearLayout afterSalesLogisticsLinear,
      @NonNull EditText afterSalesLogisticsNumber, @NonNull Spinner afterSalesLogisticsSpinner,
      @NonNull TextView afterSalesMoney, @NonNull TextView afterSalesPhone,
      @NonNull RecyclerView afterSalesRecycle, @NonNull TextView afterSalesRemark,
      @NonNull TextView afterSalesReturn, @NonNull TextView afterSalesStatus,
      @NonNull TextView appTitle, @NonNull Toolbar appToolbar) {
    this.rootView = rootView;
    this.afterSalesCause = afterSalesCause;
    this.afterSalesCommit = afterSalesCommit;
    this.afterSalesFreight = afterSalesFreight;
    this.afterSalesLogisticsLinear = afterSalesLogisticsLinear;
    this.afterSalesLogisticsNumber = afterSalesLogisticsNumber;
    this.afterSalesLogisticsSpinner = afterSalesLogisticsSpinner;
    this.afterSalesMoney = afterSalesMoney;
    this.afterSalesPhone = afterSalesPhone;
    this.afterSalesRecycle = afterSalesRecycle;
    this.afterSalesRemark = afterSalesRemark;
    this.afterSalesReturn = afterSalesReturn;
    this.afterSalesStatus = afterSalesStatus;
    this.appTitle = appTitle;
    this.appToolbar = appToolbar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAfterSalesDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAfterSalesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false, so attachment happens only through the explicit
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_after_sales_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAfterSalesDetailBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // Fourteen lookups follow in a fixed order. If both after_sales_money and after_sales_remark
      // are missing, only after_sales_money is reported because its check comes first.
      id = R.id.after_sales_cause;
      TextView afterSalesCause = rootView.findViewById(id);
      if (afterSalesCause == null) {
        break missingId;
      }

      id = R.id.after_sales_commit;
      TextView afterSalesCommit = rootView.findViewById(id);
      if (afterSalesCommit == null) {
        break missingId;
      }

      id = R.id.after_sales_freight;
      TextView afterSalesFreight = rootView.findViewById(id);
      if (afterSalesFreight == null) {
        break missingId;
      }

      id = R.id.after_sales_logistics_linear;
      LinearLayout afterSalesLogisticsLinear = rootView.findViewById(id);
      if (afterSalesLogisticsLinear == null) {
        break missingId;
      }

      id = R.id.after_sales_logistics_number;
      EditText afterSalesLogisticsNumber = rootView.findViewById(id);
      if (afterSalesLogisticsNumber == null) {
        break missingId;
      }

      // If a view with this id is not a Spinner, the assignment throws ClassCastException instead
      // of the missing-view exception.
      id = R.id.after_sales_logistics_spinner;
      Spinner afterSalesLogisticsSpinner = rootView.findViewById(id);
      if (afterSalesLogisticsSpinner == null) {
        break missingId;
      }

      id = R.id.after_sales_money;
      TextView afterSalesMoney = rootView.findViewById(id);
      if (afterSalesMoney == null) {
        break missingId;
      }

      id = R.id.after_sales_phone;
      TextView afterSalesPhone = rootView.findViewById(id);
      if (afterSalesPhone == null) {
        break missingId;
      }

      id = R.id.after_sales_recycle;
      RecyclerView afterSalesRecycle = rootView.findViewById(id);
      if (afterSalesRecycle == null) {
        break missingId;
      }

      id = R.id.after_sales_remark;
      TextView afterSalesRemark = rootView.findViewById(id);
      if (afterSalesRemark == null) {
        break missingId;
      }

      id = R.id.after_sales_return;
      TextView afterSalesReturn = rootView.findViewById(id);
      if (afterSalesReturn == null) {
        break missingId;
      }

      id = R.id.after_sales_status;
      TextView afterSalesStatus = rootView.findViewById(id);
      if (afterSalesStatus == null) {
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

      // Every lookup has succeeded at this point; the cast requires the layout's top element to be
      // a ScrollView.
      return new ActivityAfterSalesDetailBinding((ScrollView) rootView, afterSalesCause,
          afterSalesCommit, afterSalesFreight, afterSalesLogisticsLinear, afterSalesLogisticsNumber,
          afterSalesLogisticsSpinner, afterSalesMoney, afterSalesPhone, afterSalesRecycle,
          afterSalesRemark, afterSalesReturn, afterSalesStatus, appTitle, appToolbar);
    }
    // getResourceName turns the numeric id into its readable resource name, so the message names
    // the missing view rather than printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
