/*
 * Binds the order row layout, whose LinearLayout root holds sixteen child views: fifteen TextViews
 * and one RecyclerView. inflate builds the tree from R.layout.adapter_order, using the parent only
 * for layout params, and attaches it afterwards on request before calling bind. bind resolves the
 * sixteen ids one by one and stops at the first absent view, reporting its resource name in a
 * NullPointerException. Only when all sixteen are present does it call the private constructor.
 * Each field therefore refers to a non-null view inside the same tree that getRoot returns.
 */
package com.privaren.dbnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.privaren.dbnc.R;

public final class AdapterOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView orderCancelAfterSalesBtnItem;

  @NonNull
  public final TextView orderCancelOrderBtnItem;

  @NonNull
  public final TextView orderCommentBtnItem;

  @NonNull
  public final TextView orderDetailBtnItem;

  @NonNull
  public final TextView orderLogisticsBtnItem;

  @NonNull
  public final TextView orderPayBtnItem;

  @NonNull
  public final TextView orderPaymentItem;

  @NonNull
  public final TextView orderPaymentNameItem;

  @NonNull
  public final TextView orderPreferentialItem;

  @NonNull
  public final TextView orderPriceItem;

  @NonNull
  public final TextView orderReceiveBtnItem;

  /**
   * This is the only child that is not a TextView; bind only locates it and sets no adapter or
   * layout manager on it.
   */
  @NonNull
  public final RecyclerView orderRecycleItem;

  @NonNull
  public final TextView orderRefundBtnItem;

  @NonNull
  public final TextView orderStatusItem;

  @NonNull
  public final TextView orderTimeItem;

  @NonNull
  public final TextView orderWriteLogisticsBtnItem;

  /**
   * The parameter order matches the lookup order in bind. Because fifteen parameters share the
   * TextView type, swapping two in a call would still compile but would assign the wrong views to
   * fields.
   */
  private AdapterOrderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView orderCancelAfterSalesBtnItem, @NonNull TextView orderCancelOrderBtnItem,
      @NonNull TextView orderCommentBtnItem, @NonNull TextView orderDetailBtnItem,
      @NonNull TextView orderLogisticsBtnItem, @NonNull TextView orderPayBtnItem,
      @NonNull TextView orderPaymentItem, @NonNull TextView orderPaymentNameItem,
      @NonNull TextView orderPreferentialItem, @NonNull TextView orderPriceItem,
      @NonNull TextView orderReceiveBtnItem, @NonNull RecyclerView orderRecycleItem,
      @NonNull TextView orderRefundBtnItem, @NonNull TextView orderStatusItem,
      @NonNull TextView orderTimeItem, @NonNull TextView orderWriteLogisticsBtnItem) {
    this.rootView = rootView;
    this.orderCancelAfterSalesBtnItem = orderCancelAfterSalesBtnItem;
    this.orderCancelOrderBtnItem = orderCancelOrderBtnItem;
    this.orderCommentBtnItem = orderCommentBtnItem;
    this.orderDetailBtnItem = orderDetailBtnItem;
    this.orderLogisticsBtnItem = orderLogisticsBtnItem;
    this.orderPayBtnItem = orderPayBtnItem;
    this.orderPaymentItem = orderPaymentItem;
    this.orderPaymentNameItem = orderPaymentNameItem;
    this.orderPreferentialItem = orderPreferentialItem;
    this.orderPriceItem = orderPriceItem;
    this.orderReceiveBtnItem = orderReceiveBtnItem;
    this.orderRecycleItem = orderRecycleItem;
    this.orderRefundBtnItem = orderRefundBtnItem;
    this.orderStatusItem = orderStatusItem;
    this.orderTimeItem = orderTimeItem;
    this.orderWriteLogisticsBtnItem = orderWriteLogisticsBtnItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was passed to bind, typed more narrowly than the View
    // that ViewBinding declares.
    return rootView;
  }

  @NonNull
  public static AdapterOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflating with no parent and no attach. The root then gets no layout
    // params from a container, so its XML layout_ attributes do not apply until one supplies
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the inflater from attaching, so the attach below is the only one and
    // attachToParent controls it. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.adapter_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOrderBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it holds exactly the id that returned
    // null. If only order_pay_btn_item is absent, the five ids before it resolve and the exception
    // names order_pay_btn_item.
    missingId: {
      id = R.id.order_cancel_after_sales_btn_item;
      TextView orderCancelAfterSalesBtnItem = rootView.findViewById(id);
      if (orderCancelAfterSalesBtnItem == null) {
        break missingId;
      }

      id = R.id.order_cancel_order_btn_item;
      TextView orderCancelOrderBtnItem = rootView.findViewById(id);
      if (orderCancelOrderBtnItem == null) {
        break missingId;
      }

      id = R.id.order_comment_btn_item;
      TextView orderCommentBtnItem = rootView.findViewById(id);
      if (orderCommentBtnItem == null) {
        break missingId;
      }

      id = R.id.order_detail_btn_item;
      TextView orderDetailBtnItem = rootView.findViewById(id);
      if (orderDetailBtnItem == null) {
        break missingId;
      }

      id = R.id.order_logistics_btn_item;
      TextView orderLogisticsBtnItem = rootView.findViewById(id);
      if (orderLogisticsBtnItem == null) {
        break missingId;
      }

      id = R.id.order_pay_btn_item;
      TextView orderPayBtnItem = rootView.findViewById(id);
      if (orderPayBtnItem == null) {
        break missingId;
      }

      id = R.id.order_payment_item;
      TextView orderPaymentItem = rootView.findViewById(id);
      if (orderPaymentItem == null) {
        break missingId;
      }

      id = R.id.order_payment_name_item;
      TextView orderPaymentNameItem = rootView.findViewById(id);
      if (orderPaymentNameItem == null) {
        break missingId;
      }

      id = R.id.order_preferential_item;
      TextView orderPreferentialItem = rootView.findViewById(id);
      if (orderPreferentialItem == null) {
        break missingId;
      }

      id = R.id.order_price_item;
      TextView orderPriceItem = rootView.findViewById(id);
      if (orderPriceItem == null) {
        break missingId;
      }

      id = R.id.order_receive_btn_item;
      TextView orderReceiveBtnItem = rootView.findViewById(id);
      if (orderReceiveBtnItem == null) {
        break missingId;
      }

      id = R.id.order_recycle_item;
      RecyclerView orderRecycleItem = rootView.findViewById(id);
      if (orderRecycleItem == null) {
        break missingId;
      }

      id = R.id.order_refund_btn_item;
      TextView orderRefundBtnItem = rootView.findViewById(id);
      if (orderRefundBtnItem == null) {
        break missingId;
      }

      id = R.id.order_status_item;
      TextView orderStatusItem = rootView.findViewById(id);
      if (orderStatusItem == null) {
        break missingId;
      }

      id = R.id.order_time_item;
      TextView orderTimeItem = rootView.findViewById(id);
      if (orderTimeItem == null) {
        break missingId;
      }

      id = R.id.order_write_Logistics_btn_item;
      TextView orderWriteLogisticsBtnItem = rootView.findViewById(id);
      if (orderWriteLogisticsBtnItem == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when every
      // child id was found.
      return new AdapterOrderBinding((LinearLayout) rootView, orderCancelAfterSalesBtnItem,
          orderCancelOrderBtnItem, orderCommentBtnItem, orderDetailBtnItem, orderLogisticsBtnItem,
          orderPayBtnItem, orderPaymentItem, orderPaymentNameItem, orderPreferentialItem,
          orderPriceItem, orderReceiveBtnItem, orderRecycleItem, orderRefundBtnItem,
          orderStatusItem, orderTimeItem, orderWriteLogisticsBtnItem);
    }
    // getResourceName turns the integer id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
