/*
 * Renders each order as a card row and turns the order's state into the set of actions the user
 * can take. On bind, the order's items are copied into ShopShelfBean objects, which a nested
 * ShopShelfAdapter shows with product taps turned off. The time and amounts are filled in, then
 * orderStatus (and applyStatus for status "5") picks the status text and which action buttons are
 * visible. Most buttons open another screen, passing order ids and the item list as JSON. Confirm
 * receipt, cancel order and cancel after-sales first show an XPopup confirm, then call sureOrder,
 * cancelOrder or cancelAfterSales, which post to the server and drop the row on code 200.
 */
package com.privaren.dbnc.personal.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.example.base.ResultBean;
import com.example.base.helper.HttpHelper;
import com.example.base.helper.callback.HttpCallback;
import com.example.base.tools.DateUtils;
import com.example.base.ui.CRecycleAdapter;
import com.example.base.view.LinearNeverLayoutManager;
import com.example.base.view.XToast;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.privaren.dbnc.Config;
import com.privaren.dbnc.databinding.AdapterOrderBinding;
import com.privaren.dbnc.personal.bean.OrderListBean;
import com.privaren.dbnc.personal.bean.ShopShelfBean;
import com.privaren.dbnc.personal.order.AfterSalesDetailActivity;
import com.privaren.dbnc.personal.order.AppraiseActivity;
import com.privaren.dbnc.personal.order.CashierActivity;
import com.privaren.dbnc.personal.order.LogisticsActivity;
import com.privaren.dbnc.personal.order.OrderDetailsActivity;
import com.privaren.dbnc.personal.order.RefundApplicationActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderAdapter extends CRecycleAdapter<AdapterOrderBinding, OrderListBean.Data> {
    /**
     * One Gson instance serves every row's click handlers; it turns that row's ShopShelfBean list
     * into the "itemData" JSON extra for the refund, appraise and after-sales screens.
     */
    Gson gson = new Gson();
    public OrderAdapter(Context mContext) {
        super(mContext);
    }

    public OrderAdapter(Context mContext, List<OrderListBean.Data> mDataLists) {
        super(mContext, mDataLists);
    }

    @Override
    protected AdapterOrderBinding onCreateViewHolder(@NonNull ViewGroup parent, int viewType, boolean attachToRoot) {
        // The base adapter decides attachToRoot; this method only picks the generated binding for
        // the order card layout.
        return AdapterOrderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, attachToRoot);
    }

    @Override
    protected void onBaseBindViewHolder(@NonNull BaseRecyclerHolder<AdapterOrderBinding> holder, int position, OrderListBean.Data order) {
        // A new list is built on every bind, so each row's nested adapter and its click lambdas
        // capture the items of that row's current order only.
        List<ShopShelfBean> list = new ArrayList<>();
        for (int i =0;i<order.getItemList().size();i++){
            OrderListBean.Data.ItemList productItem = order.getItemList().get(i);
            ShopShelfBean bean=new ShopShelfBean();
            bean.setId(productItem.getProductId());
            bean.setProductName(productItem.getProductName());
            bean.setQuantity(productItem.getProductQuantity());
            bean.setPrice(productItem.getProductPrice());
            bean.setProductPic(productItem.getProductPic());
            // The three spec fields are joined with single spaces, e.g. "red", "L" and "cotton"
            // give "red L cotton".
            bean.setSpecifications(productItem.getSp1()+" "+productItem.getSp2()+" "+productItem.getSp3());
            bean.setCreateDate(productItem.getCreateDate());
            list.add(bean);
        }
        // Read once and captured by the click lambdas below, so the detail, write-logistics and
        // root handlers test the status the row was bound with.
        String orderStatus = order.getOrderStatus();
        // The false flag turns off row clicks in the nested list, so tapping a product inside an
        // order does not open ShopDetailActivity.
        ShopShelfAdapter adapter = new ShopShelfAdapter(mContext,list,false);
        holder.binding.orderRecycleItem.setLayoutManager(new LinearNeverLayoutManager(mContext));
        holder.binding.orderRecycleItem.setAdapter(adapter);
        holder.binding.orderTimeItem.setText(DateUtils.timeStampToStr(order.getCreateDate()));
        // The total is shown as the original price, while both the discount label and the payment
        // label show order.getPay().
        holder.binding.orderPriceItem.setText("¥"+order.getTotal());
        holder.binding.orderPreferentialItem.setText("¥"+order.getPay());
        holder.binding.orderPaymentItem.setText("¥"+order.getPay());
        // Set on every bind because only the status "8" branch switches this label to "应付" (amount
        // due); without this reset, a recycled row would keep that text for other orders.
        holder.binding.orderPaymentNameItem.setText("实付");
        // Each status branch sets button visibility explicitly, because a recycled binding keeps
        // whatever the previously bound order left visible. Status "0" (unpaid) offers only cancel
        // order and pay.
        if (orderStatus.equals("0")) {//0未支付
            holder.binding.orderStatusItem.setText("买家未付款");
            holder.binding.orderCancelAfterSalesBtnItem.setVisibility(View.GONE);
            holder.binding.orderCancelOrderBtnItem.setVisibility(View.VISIBLE);

            holder.binding.orderDetailBtnItem.setVisibility(View.GONE);
            holder.binding.orderLogisticsBtnItem.setVisibility(View.GONE);
            holder.binding.orderReceiveBtnItem.setVisibility(View.GONE);
            holder.binding.orderRefundBtnItem.setVisibility(View.GONE);
            holder.binding.orderPayBtnItem.setVisibility(View.VISIBLE);
            holder.binding.orderCommentBtnItem.setVisibility(View.GONE);
            holder.binding.orderWriteLogisticsBtnItem.setVisibility(View.GONE);

        } else if (orderStatus.equals("1")) {//1已付款 待发货
            holder.binding.orderStatusItem.setText("卖家待发货");
            holder.binding.orderCancelAfterSalesBtnItem.setVisibility(View.GONE);
            holder.binding.orderCancelOrderBtnItem.setVisibility(View.GONE);

            holder.binding.orderDetailBtnItem.setVisibility(View.GONE);
            holder.binding.orderLogisticsBtnItem.setVisibility(View.GONE);
            holder.binding.orderReceiveBtnItem.setVisibility(View.GONE);
            holder.binding.orderRefundBtnItem.setVisibility(View.VISIBLE);
            holder.binding.orderPayBtnItem.setVisibility(View.GONE);
            holder.binding.orderCommentBtnItem.setVisibility(View.GONE);
            holder.binding.orderWriteLogisticsBtnItem.setVisibility(View.GONE);

        } else if (orderStatus.equals("2")){//2已发货  待收货;
            holder.binding.orderStatusItem.setText("买家待收货");
            holder.binding.orderCancelAfterSalesBtnItem.setVisibility(View.GONE);
            holder.binding.orderCancelOrderBtnItem.setVisibility(View.GONE);

            holder.binding.orderDetailBtnItem.setVisibility(View.GONE);
            holder.binding.orderLogisticsBtnItem.setVisibility(View.VISIBLE);
            holder.binding.orderReceiveBtnItem.setVisibility(View.VISIBLE);
            holder.binding.orderRefundBtnItem.setVisibility(View.VISIBLE);
            holder.binding.orderPayBtnItem.setVisibility(View.GONE);
            holder.binding.orderCommentBtnItem.setVisibility(View.GONE);
            holder.binding.orderWriteLogisticsBtnItem.setVisibility(View.GONE);

        } else if (orderStatus.equals("3")){//3待评价；
            holder.binding.orderStatusItem.setText("待评价");
            holder.binding.orderCancelAfterSalesBtnItem.setVisibility(View.GONE);
            holder.binding.orderCancelOrderBtnItem.setVisibility(View.GONE);

            holder.binding.orderDetailBtnItem.setVisibility(View.GONE);
            holder.binding.orderLogisticsBtnItem.setVisibility(View.VISIBLE);
            holder.binding.orderReceiveBtnItem.setVisibility(View.GONE);
            holder.binding.orderRefundBtnItem.setVisibility(View.VISIBLE);
            holder.binding.orderPayBtnItem.setVisibility(View.GONE);
            holder.binding.orderCommentBtnItem.setVisibility(View.VISIBLE);
            holder.binding.orderWriteLogisticsBtnItem.setVisibility(View.GONE);
        } else if (orderStatus.equals("4")){//4交易完成
            holder.binding.orderStatusItem.setText("交易完成");
            holder.binding.orderCancelAfterSalesBtnItem.setVisibility(View.GONE);
            holder.binding.orderCancelOrderBtnItem.setVisibility(View.GONE);

            holder.binding.orderDetailBtnItem.setVisibility(View.GONE);
            holder.binding.orderLogisticsBtnItem.setVisibility(View.VISIBLE);
            holder.binding.orderReceiveBtnItem.setVisibility(View.GONE);
            holder.binding.orderRefundBtnItem.setVisibility(View.GONE);
            holder.binding.orderPayBtnItem.setVisibility(View.GONE);
            holder.binding.orderCommentBtnItem.setVisibility(View.GONE);
            holder.binding.orderWriteLogisticsBtnItem.setVisibility(View.GONE);
        } else if (orderStatus.equals("5")||orderStatus.equals("6")){//5,售后处理中 //6,售后已完成
            holder.binding.orderCancelOrderBtnItem.setVisibility(View.GONE);
            holder.binding.orderLogisticsBtnItem.setVisibility(View.GONE);
            holder.binding.orderReceiveBtnItem.setVisibility(View.GONE);
            holder.binding.orderRefundBtnItem.setVisibility(View.GONE);
            holder.binding.orderPayBtnItem.setVisibility(View.GONE);
            holder.binding.orderCommentBtnItem.setVisibility(View.GONE);
            if (orderStatus.equals("5")){
                // applyStatus "1" means the buyer still has to enter return shipping details, so
                // cancel after-sales and write-logistics are shown.
                if (order.getApplyStatus().equals("1")){//等待完善物流
                    holder.binding.orderStatusItem.setText("等待完善物流");
                    holder.binding.orderCancelAfterSalesBtnItem.setVisibility(View.VISIBLE);
                    holder.binding.orderWriteLogisticsBtnItem.setVisibility(View.VISIBLE);
                    holder.binding.orderDetailBtnItem.setVisibility(View.GONE);
                }else if (order.getApplyStatus().equals("4")){//退货中
                    holder.binding.orderStatusItem.setText("退货中");
                    holder.binding.orderCancelAfterSalesBtnItem.setVisibility(View.GONE);
                    holder.binding.orderWriteLogisticsBtnItem.setVisibility(View.GONE);
                    holder.binding.orderDetailBtnItem.setVisibility(View.VISIBLE);
                    holder.binding.orderLogisticsBtnItem.setVisibility(View.VISIBLE);

                }else{
                    holder.binding.orderStatusItem.setText("待商家审核");
                    holder.binding.orderCancelAfterSalesBtnItem.setVisibility(View.VISIBLE);
                    holder.binding.orderWriteLogisticsBtnItem.setVisibility(View.GONE);
                    holder.binding.orderDetailBtnItem.setVisibility(View.VISIBLE);
                }
            }else{
                // Status "6" allows only viewing the finished after-sales record.
                holder.binding.orderStatusItem.setText("售后已完成");
                holder.binding.orderCancelAfterSalesBtnItem.setVisibility(View.GONE);
                holder.binding.orderWriteLogisticsBtnItem.setVisibility(View.GONE);
                holder.binding.orderDetailBtnItem.setVisibility(View.VISIBLE);
            }
        }else if (orderStatus.equals("7")){//7订单已取消
            holder.binding.orderStatusItem.setText("订单已取消");
            holder.binding.orderCancelAfterSalesBtnItem.setVisibility(View.GONE);
            holder.binding.orderCancelOrderBtnItem.setVisibility(View.GONE);

            holder.binding.orderDetailBtnItem.setVisibility(View.GONE);
            holder.binding.orderLogisticsBtnItem.setVisibility(View.GONE);
            holder.binding.orderReceiveBtnItem.setVisibility(View.GONE);
            holder.binding.orderRefundBtnItem.setVisibility(View.GONE);
            holder.binding.orderPayBtnItem.setVisibility(View.GONE);
            holder.binding.orderCommentBtnItem.setVisibility(View.GONE);
        }else if (orderStatus.equals("8")){//8无效
            holder.binding.orderStatusItem.setText("无效订单");
            holder.binding.orderCancelAfterSalesBtnItem.setVisibility(View.GONE);
            holder.binding.orderCancelOrderBtnItem.setVisibility(View.GONE);

            holder.binding.orderDetailBtnItem.setVisibility(View.GONE);
            holder.binding.orderLogisticsBtnItem.setVisibility(View.GONE);
            holder.binding.orderReceiveBtnItem.setVisibility(View.GONE);
            holder.binding.orderRefundBtnItem.setVisibility(View.GONE);
            holder.binding.orderPayBtnItem.setVisibility(View.GONE);
            holder.binding.orderCommentBtnItem.setVisibility(View.GONE);
            holder.binding.orderPaymentNameItem.setText("应付");
        }

        // Opens the cashier with the paid amount and the order number; this button is only visible
        // for status "0".
        holder.binding.orderPayBtnItem.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.putExtra("payMoney",order.getPay());
            intent.putExtra("orderId",order.getOrderId());
            intent.setClass(mContext, CashierActivity.class);
            mContext.startActivity(intent);
        });
        // The confirm popup is rebuilt on each tap and destroyed on dismiss. The position is read
        // with getAbsoluteAdapterPosition when the user confirms, not taken from the bind-time
        // position, so it stays correct after earlier rows have been removed.
        holder.binding.orderCancelAfterSalesBtnItem.setOnClickListener(view -> {

                    new XPopup.Builder(mContext)//取消申请
                            .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)  //从中心缩放渐显
                            .asConfirm("提示", "确认取消售后?", "取消", "确定",
                                    () -> cancelAfterSales(order,holder.getAbsoluteAdapterPosition()), null, false)
                            .show();
                }
        );

        // Cancel order follows the same confirm-then-request pattern, calling cancelOrder with the
        // row's current position.
        holder.binding.orderCancelOrderBtnItem.setOnClickListener(view -> {

            new XPopup.Builder(mContext)//取消订单
                    .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                    .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)  //从中心缩放渐显
                    .asConfirm("提示", "确认取消订单?", "取消", "确定",
                            () -> cancelOrder(order,holder.getAbsoluteAdapterPosition()), null, false)
                    .show();
        }
        );

        // Confirm receipt follows the same pattern, calling sureOrder; this button is only visible
        // for status "2".
        holder.binding.orderReceiveBtnItem.setOnClickListener(view -> {

            new XPopup.Builder(mContext)//确认收货
                    .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                    .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)  //从中心缩放渐显
                    .asConfirm("提示", "确认您已经收到货物", "取消", "确定",
                            () -> sureOrder(order,holder.getAbsoluteAdapterPosition()), null, false)
                    .show();
        }
        );
        // Tracking is keyed by order.getId(), not by the order number returned by getOrderId().
        holder.binding.orderLogisticsBtnItem.setOnClickListener(view -> {
                    Intent intent = new Intent();
                    intent.putExtra("logistics_ID",order.getId());
                    intent.setClass(mContext, LogisticsActivity.class);
                    mContext.startActivity(intent);
                }
        );
        // The refund screen receives the item JSON, the paid amount as "money", the record id as
        // "parentId" and the order number as "orderId".
        holder.binding.orderRefundBtnItem.setOnClickListener(view -> {
                    String itemJson = gson.toJson(list);
                    Intent intent = new Intent();
                    intent.putExtra("itemData",itemJson);
                    intent.putExtra("money",order.getPay());
                    intent.putExtra("parentId",order.getId());
                    intent.putExtra("orderId",order.getOrderId());
                    intent.setClass(mContext, RefundApplicationActivity.class);
                    mContext.startActivity(intent);
                }
        );
        // The appraise screen gets the same item JSON and both ids, but no amount.
        holder.binding.orderCommentBtnItem.setOnClickListener(view -> {
                    //商品评价
                    String itemJson = gson.toJson(list);
                    Intent intent = new Intent();
                    intent.putExtra("itemData",itemJson);
                    intent.putExtra("parentId",order.getId());
                    intent.putExtra("orderId",order.getOrderId());
                    intent.setClass(mContext, AppraiseActivity.class);
                    mContext.startActivity(intent);
                }
        );
        // Guarded by status "5" or "6", so a tap does nothing for other statuses even if the
        // button were left visible; it opens the after-sales record by its apply id.
        holder.binding.orderDetailBtnItem.setOnClickListener(view -> {
            if (orderStatus.equals("5")||orderStatus.equals("6")){
                String itemJson = gson.toJson(list);
                Intent intent = new Intent();
                intent.putExtra("itemData",itemJson);
                intent.putExtra(AfterSalesDetailActivity.AFTER_SALES_DETAIL_ID,order.getApplyId());
                intent.setClass(mContext, AfterSalesDetailActivity.class);
                mContext.startActivity(intent);
            }

        });
        // Opens the same after-sales detail screen with the same extras as the detail button;
        // shipping details are entered from there.
        holder.binding.orderWriteLogisticsBtnItem.setOnClickListener(view -> {
            if (orderStatus.equals("5")||orderStatus.equals("6")){
                String itemJson = gson.toJson(list);
                Intent intent = new Intent();
                intent.putExtra("itemData",itemJson);
                intent.putExtra(AfterSalesDetailActivity.AFTER_SALES_DETAIL_ID,order.getApplyId());
                intent.setClass(mContext, AfterSalesDetailActivity.class);
                mContext.startActivity(intent);
            }

        });
        // Tapping the card opens the order details by order.getId() for every status except "8",
        // where the tap is ignored.
        holder.binding.getRoot().setOnClickListener(view -> {
            if (!orderStatus.equals("8")){
                Intent intent = new Intent();
                intent.putExtra("id",order.getId());
                intent.setClass(mContext, OrderDetailsActivity.class);
                mContext.startActivity(intent);
            }

        });

    }

    /**
     * Confirms receipt by posting the order's record id. On server code 200, the captured position
     * goes to deleteDataNotifyItem and the server's data text is shown as a success toast. Any
     * other code shows that text as an error.
     */
    private void sureOrder(OrderListBean.Data order,int position) {
        Map<String, Object> params = new HashMap<>();//确认收货
        params.put("id",order.getId());
        HttpHelper.ob().post(Config.CONFIRM_ORDER, params, new HttpCallback<ResultBean>() {
            @Override
            public void onSuccess(ResultBean bean) {
                if (bean.getCode()==200){
                    deleteDataNotifyItem(position);
                    XToast.success(bean.getData());
                }else{
                    XToast.error(bean.getData());
                }
            }

            // A transport failure shows nothing and leaves the row in place.
            @Override
            public void onFailed(String msg) {

            }
        });
    }
    /**
     * Cancels the order by posting its order number from getOrderId(), unlike sureOrder, which
     * posts getId(). The result is handled the same way: the row is dropped on 200, and other
     * codes give an error toast.
     */
    private void cancelOrder(OrderListBean.Data order,int position) {
        Map<String, Object> params = new HashMap<>();//取消订单
        params.put("id",order.getOrderId());
        HttpHelper.ob().post(Config.CANCEL_ORDER, params, new HttpCallback<ResultBean>() {
            @Override
            public void onSuccess(ResultBean bean) {
                if (bean.getCode()==200){
                    deleteDataNotifyItem(position);
                    XToast.success(bean.getData());
                }else{
                    XToast.error(bean.getData());
                }
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    /**
     * Withdraws the after-sales request by posting the order's apply id. On 200 the row goes to
     * deleteDataNotifyItem; other codes show the server text as an error.
     */
    private void cancelAfterSales(OrderListBean.Data order,int position) {
        Map<String, Object> map = new HashMap<>();//取消服务
        map.put("id",order.getApplyId());
        HttpHelper.ob().post(Config.CANCEL_SERVER, map, new HttpCallback<ResultBean>() {
            @Override
            public void onSuccess(ResultBean bean) {
                if (bean.getCode()==200){
                    deleteDataNotifyItem(position);
                    XToast.success(bean.getData());
                }else{
                    XToast.error(bean.getData());
                }
            }

            // As in the other requests, a failure callback leaves the list and the screen
            // unchanged.
            @Override
            public void onFailed(String msg) {
            }
        });
    }
}
