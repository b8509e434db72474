/*
 * Binds the order-details layout, exposing its LinearLayout root and twenty-eight child views:
 * text views for order, payment, shipping and receiver data, text views used as action buttons, a
 * toolbar and two RecyclerViews. Callers obtain an instance through one of the two inflate
 * methods, which inflate the layout and pass the result to bind, or by calling bind on a view
 * inflated elsewhere. bind looks up each id in a fixed order, stops at the first view that is
 * absent and throws an exception naming it, so a binding is built only when all twenty-eight
 * children are found. Every field is final and set once by the private constructor.
 */
package com.privaren.dbnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.privaren.dbnc.R;

public final class ActivityOrderDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the view a caller installs as the screen's content.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appTitle;

  @NonNull
  public final Toolbar appToolbar;

  @NonNull
  public final TextView createTime;

  /**
   * The action-button fields from here on are plain TextViews, so any click handling or visibility
   * changes are set up by the caller, not by this class.
   */
  @NonNull
  public final TextView orderCancelAfterSalesBtn;

  @NonNull
  public final TextView orderCancelOrderBtn;

  @NonNull
  public final TextView orderCommentBtn;

  @NonNull
  public final TextView orderDetailBtn;

  @NonNull
  public final TextView orderLogisticsBtn;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final TextView orderPayBtn;

  @NonNull
  public final TextView orderPaymentItem;

  @NonNull
  public final TextView orderPreferentialItem;

  @NonNull
  public final TextView orderPreferentialNameItem;

  @NonNull
  public final TextView orderPriceItem;

  /**
   * One of two RecyclerViews in this layout; the other is recyclerview, and each needs its own
   * adapter from the caller.
   */
  @NonNull
  public final RecyclerView orderPriceRecycle;

  @NonNull
  public final TextView orderReceiveBtn;

  @NonNull
  public final TextView orderRefundBtn;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final TextView orderTime;

  @NonNull
  public final TextView orderWriteLogisticsBtn;

  @NonNull
  public final TextView payTime;

  @NonNull
  public final TextView receiverAddress;

  @NonNull
  public final TextView receiverName;

  @NonNull
  public final TextView receiverPhone;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView shippingTime;

  @NonNull
  public final TextView tradeNumber;

  @NonNull
  public final TextView tvCopy;

  /**
   * Twenty-six of the parameters are TextViews, so passing arguments in the wrong order still
   * compiles and silently binds views to the wrong fields; the call in bind must follow this exact
   * order.
   */
  private ActivityOrderDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView appTitle,
      @NonNull Toolbar appToolbar, @NonNull TextView createTime,
      @NonNull TextView orderCancelAfterSalesBtn, @NonNull TextView orderCancelOrderBtn,
      @NonNull TextView orderCommentBtn, @NonNull TextView orderDetailBtn,
      @NonNull TextView orderLogisticsBtn, @NonNull TextView orderNumber,
      @NonNull TextView orderPayBtn, @NonNull TextView orderPaymentItem,
      @NonNull TextView orderPreferentialItem, @NonNull TextView orderPreferentialNameItem,
      @NonNull TextView orderPriceItem, @NonNull RecyclerView orderPriceRecycle,
      @NonNull TextView orderReceiveBtn, @NonNull TextView orderRefundBtn,
      @NonNull TextView orderStatus, @NonNull TextView orderTime,
      @NonNull TextView orderWriteLogisticsBtn, @NonNull TextView payTime,
      @NonNull TextView receiverAddress, @NonNull TextView receiverName,
      @NonNull TextView receiverPhone, @NonNull RecyclerView recyclerview,
      @NonNull TextView shippingTime, @NonNull TextView tradeNumber, @NonNull TextView tvCopy) {
    this.rootView = rootView;
    this.appTitle = appTitle;
    this.appToolbar = appToolbar;
    this.createTime = createTime;
    this.orderCancelAfterSalesBtn = orderCancelAfterSalesBtn;
    this.orderCancelOrderBtn = orderCancelOrderBtn;
    this.orderCommentBtn = orderCommentBtn;
    this.orderDetailBtn = orderDetailBtn;
    this.orderLogisticsBtn = orderLogisticsBtn;
    this.orderNumber = orderNumber;
    this.orderPayBtn = orderPayBtn;
    this.orderPaymentItem = orderPaymentItem;
    this.orderPreferentialItem = orderPreferentialItem;
    this.orderPreferentialNameItem = orderPreferentialNameItem;
    this.orderPriceItem = orderPriceItem;
    this.orderPriceRecycle = orderPriceRecycle;
    this.orderReceiveBtn = orderReceiveBtn;
    this.orderRefundBtn = orderRefundBtn;
    this.orderStatus = orderStatus;
    this.orderTime = orderTime;
    this.orderWriteLogisticsBtn = orderWriteLogisticsBtn;
    this.payTime = payTime;
    this.receiverAddress = receiverAddress;
    this.receiverName = receiverName;
    this.receiverPhone = receiverPhone;
    this.recyclerview = recyclerview;
    this.shippingTime = shippingTime;
    this.tradeNumber = tradeNumber;
    this.tvCopy = tvCopy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false so it never attaches on its own; with a non-null parent it still
    // builds matching layout params.
    View root = inflater.inflate(R.layout.activity_order_details, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here, because addView is called on parent
      // directly.
      parent.addView(root);
    }
    // Inflation and lookup are kept separate so the same checks run whether the view came from
    // here or from elsewhere.
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks run in field order, so if app_title and tv_copy are both absent, the message names
      // app_title.
      id = R.id.app_title;
      // findViewById is generic, so a view that has this id but is not a TextView fails with a
      // ClassCastException rather than taking the missing-view path.
      TextView appTitle = rootView.findViewById(id);
      if (appTitle == null) {
        break missingId;
      }

      id = R.id.app_toolbar;
      Toolbar appToolbar = rootView.findViewById(id);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.create_time;
      TextView createTime = rootView.findViewById(id);
      if (createTime == null) {
        break missingId;
      }

      id = R.id.order_cancel_after_sales_btn;
      TextView orderCancelAfterSalesBtn = rootView.findViewById(id);
      if (orderCancelAfterSalesBtn == null) {
        break missingId;
      }

      id = R.id.order_cancel_order_btn;
      TextView orderCancelOrderBtn = rootView.findViewById(id);
      if (orderCancelOrderBtn == null) {
        break missingId;
      }

      id = R.id.order_comment_btn;
      TextView orderCommentBtn = rootView.findViewById(id);
      if (orderCommentBtn == null) {
        break missingId;
      }

      id = R.id.order_detail_btn;
      TextView orderDetailBtn = rootView.findViewById(id);
      if (orderDetailBtn == null) {
        break missingId;
      }

      id = R.id.order_logistics_btn;
      TextView orderLogisticsBtn = rootView.findViewById(id);
      if (orderLogisticsBtn == null) {
        break missingId;
      }

      // This id uses camel case rather than underscores, so the layout must spell it orderNumber
      // exactly.
      id = R.id.orderNumber;
      TextView orderNumber = rootView.findViewById(id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.order_pay_btn;
      TextView orderPayBtn = rootView.findViewById(id);
      if (orderPayBtn == null) {
        break missingId;
      }

      id = R.id.order_payment_item;
      TextView orderPaymentItem = rootView.findViewById(id);
      if (orderPaymentItem == null) {
        break missingId;
      }

      id = R.id.order_preferential_item;
      TextView orderPreferentialItem = rootView.findViewById(id);
      if (orderPreferentialItem == null) {
        break missingId;
      }

      id = R.id.order_preferential_name_item;
      TextView orderPreferentialNameItem = rootView.findViewById(id);
      if (orderPreferentialNameItem == null) {
        break missingId;
      }

      id = R.id.order_price_item;
      TextView orderPriceItem = rootView.findViewById(id);
      if (orderPriceItem == null) {
        break missingId;
      }

      id = R.id.order_price_recycle;
      // The layout must declare a RecyclerView or a subclass under this id for the assignment to
      // succeed.
      RecyclerView orderPriceRecycle = rootView.findViewById(id);
      if (orderPriceRecycle == null) {
        break missingId;
      }

      id = R.id.order_receive_btn;
      TextView orderReceiveBtn = rootView.findViewById(id);
      if (orderReceiveBtn == null) {
        break missingId;
      }

      id = R.id.order_refund_btn;
      TextView orderRefundBtn = rootView.findViewById(id);
      if (orderRefundBtn == null) {
        break missingId;
      }

      id = R.id.order_status;
      TextView orderStatus = rootView.findViewById(id);
      if (orderStatus == null) {
        break missingId;
      }

      id = R.id.order_time;
      TextView orderTime = rootView.findViewById(id);
      if (orderTime == null) {
        break missingId;
      }

      // The id has a capital L, unlike the field name; the layout attribute must match this
      // spelling and case exactly.
      id = R.id.order_write_Logistics_btn;
      TextView orderWriteLogisticsBtn = rootView.findViewById(id);
      if (orderWriteLogisticsBtn == null) {
        break missingId;
      }

      id = R.id.pay_time;
      TextView payTime = rootView.findViewById(id);
      if (payTime == null) {
        break missingId;
      }

      // The three receiver ids are camel case as well, unlike most ids in this layout.
      id = R.id.receiverAddress;
      TextView receiverAddress = rootView.findViewById(id);
      if (receiverAddress == null) {
        break missingId;
      }

      id = R.id.receiverName;
      TextView receiverName = rootView.findViewById(id);
      if (receiverName == null) {
        break missingId;
      }

      id = R.id.receiverPhone;
      TextView receiverPhone = rootView.findViewById(id);
      if (receiverPhone == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.shipping_time;
      TextView shippingTime = rootView.findViewById(id);
      if (shippingTime == null) {
        break missingId;
      }

      id = R.id.tradeNumber;
      TextView tradeNumber = rootView.findViewById(id);
      if (tradeNumber == null) {
        break missingId;
      }

      // Checked last, so reaching the constructor call means all twenty-eight lookups returned
      // non-null views.
      id = R.id.tv_copy;
      TextView tvCopy = rootView.findViewById(id);
      if (tvCopy == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must be one, or a
      // ClassCastException is thrown.
      return new ActivityOrderDetailsBinding((LinearLayout) rootView, appTitle, appToolbar,
          createTime, orderCancelAfterSalesBtn, orderCancelOrderBtn, orderCommentBtn,
          orderDetailBtn, orderLogisticsBtn, orderNumber, orderPayBtn, orderPaymentItem,
          orderPreferentialItem, orderPreferentialNameItem, orderPriceItem, orderPriceRecycle,
          orderReceiveBtn, orderRefundBtn, orderStatus, orderTime, orderWriteLogisticsBtn, payTime,
          receiverAddress, receiverName, receiverPhone, recyclerview, shippingTime, tradeNumber,
          tvCopy);
    }
    // Only reached after a break; id then holds the first missing view's id, which getResourceName
    // turns into its full name, for example one ending in id/order_status when only that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
