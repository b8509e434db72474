/*
 * Shows one order's details fetched from the server and offers only the actions that fit the
 * order's current status. initActivity reads the id from the launching Intent, registers the click
 * handlers, attaches the item list adapter and then calls initInfoData. The handlers read fields
 * such as mOrderId, mApplyId, orderStatus, payMoney, mShopShelfBeans and orderNumber, which hold
 * their initial values until the detail response has been stored. Confirming receipt, cancelling
 * the order or cancelling after-sales each post to the server and, on code 200, call initInfoData
 * again so the status text and buttons are rebuilt. The other buttons open further screens,
 * passing ids and the item list as JSON extras.
 */
package com.privaren.dbnc.personal.order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;

import com.example.base.ResultBean;
import com.example.base.helper.HttpHelper;
import com.example.base.helper.callback.HttpCallback;
import com.example.base.tools.DateUtils;
import com.example.base.ui.BaseActivity;
import com.example.base.view.LinearNeverLayoutManager;
import com.example.base.view.XToast;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.privaren.dbnc.Config;
import com.privaren.dbnc.R;
import com.privaren.dbnc.databinding.ActivityOrderDetailsBinding;
import com.privaren.dbnc.personal.adapter.ShopShelfAdapter;
import com.privaren.dbnc.personal.bean.OrderDetailBean;
import com.privaren.dbnc.personal.bean.ShopShelfBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 描述：订单详情
 */
public class OrderDetailsActivity extends BaseActivity<ActivityOrderDetailsBinding> {

    /**
     * Server status code as a string. It starts empty so the equals checks in the detail and
     * write-logistics handlers simply fail before the first response, rather than dereferencing
     * null.
     */
    private String orderStatus = "";
    /**
     * After-sales application id taken from the detail response; cancelAfterSales and the
     * after-sales detail screen use it.
     */
    private String mApplyId = "";
    /**
     * Order id from the response (data.getId()), kept apart from mParentId, which comes from the
     * Intent; pay, cancel order, refund and comment send this one.
     */
    private String mOrderId = "";
    /**
     * Created before initInfoData runs, because the success callback hands the rebuilt item list
     * to this adapter.
     */
    private ShopShelfAdapter shopShelfAdapter;
    /**
     * Pay amount string as the server sends it. It is shown with a ¥ prefix and forwarded
     * unchanged to the cashier and refund screens.
     */
    private String payMoney = "";
    /**
     * Serializes mShopShelfBeans into the "itemData" extra for the refund, comment and after-sales
     * screens.
     */
    private Gson gson;
    /**
     * Rebuilt as a new list on every successful detail load; null until the first one.
     */
    private List<ShopShelfBean> mShopShelfBeans;
    /**
     * Id read from the "id" Intent extra. It keys the detail request, confirm receipt, the
     * logistics screen and the "parentId" extras.
     */
    private String mParentId;
    /**
     * Order serial number used by the copy button; null until the detail response arrives.
     */
    private String orderNumber;

    /**
     * BaseActivity presumably uses this binding as mViewBind for every view access below.
     */
    @Override
    protected ActivityOrderDetailsBinding getViewBinding() {
        return ActivityOrderDetailsBinding.inflate(getLayoutInflater());
    }

    /**
     * The order of steps matters: mParentId must be set before initInfoData posts it, and the
     * adapter must be attached before the asynchronous response calls upDataNotifyAll.
     */
    @Override
    protected void initActivity() {
        //获取父类id
        mParentId = getIntent().getStringExtra("id");
        //初始化
        gson = new Gson();
        mViewBind.appToolbar.setNavigationIcon(R.mipmap.back_black_icon);
        // The toolbar back arrow closes the screen without any result.
        mViewBind.appToolbar.setNavigationOnClickListener(view -> finish());
        initView();
        shopShelfAdapter = new ShopShelfAdapter(this);
        mViewBind.orderPriceRecycle.setLayoutManager(new LinearNeverLayoutManager(this));
        mViewBind.orderPriceRecycle.setAdapter(shopShelfAdapter);
        initInfoData();
    }

    /**
     * Only registers listeners. Every handler reads the fields at click time, so it sees whatever
     * the latest detail load stored.
     */
    private void initView() {
        //订单支付
        mViewBind.orderPayBtn.setOnClickListener(view -> {
            // The cashier screen receives the displayed pay amount and the order id.
            Intent intent = new Intent();
            intent.putExtra("payMoney", payMoney);
            intent.putExtra("orderId", mOrderId);
            intent.setClass(this, CashierActivity.class);
            startActivity(intent);
        });
        //确认收货
        mViewBind.orderReceiveBtn.setOnClickListener(view -> {
            // sureOrder runs only when the confirm button is pressed; the null cancel listener
            // means dismissing does nothing. This request sends mParentId, not mOrderId.
            new XPopup.Builder(this)
                    .isDestroyOnDismiss(true)
                    .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                    .asConfirm("提示", "确认您已经收到货物", "取消", "确定",
                            () -> sureOrder(mParentId), null, false)
                    .show();
        });
        //物流
        mViewBind.orderLogisticsBtn.setOnClickListener(view -> {
            Intent intent = new Intent();
            // The logistics screen takes the Intent id under the key "logistics_ID".
            intent.putExtra("logistics_ID", mParentId);
            intent.setClass(this, LogisticsActivity.class);
            startActivity(intent);
        });
        //取消售后
        mViewBind.orderCancelAfterSalesBtn.setOnClickListener(view -> {
            // Cancelling after-sales sends the application id rather than either order id.
            new XPopup.Builder(this)
                    .isDestroyOnDismiss(true)
                    .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                    .asConfirm("提示", "确认取消售后?", "取消", "确定",
                            () -> cancelAfterSales(mApplyId), null, false)
                    .show();
        });
        //取消订单
        mViewBind.orderCancelOrderBtn.setOnClickListener(view -> {
            // Cancelling the order sends the server-side order id.
            new XPopup.Builder(this)
                    .isDestroyOnDismiss(true)
                    .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                    .asConfirm("提示", "确认取消订单?", "取消", "确定",
                            () -> cancelOrder(mOrderId), null, false)
                    .show();
        });
        //申请售后
        mViewBind.orderRefundBtn.setOnClickListener(view -> {
            // The refund screen receives the item list as JSON, the pay amount, and both the
            // Intent id and the order id.
            String s = gson.toJson(mShopShelfBeans);
            Intent intent = new Intent();
            intent.putExtra("itemData", s);
            intent.putExtra("money", payMoney);
            intent.putExtra("parentId", mParentId);
            intent.putExtra("orderId", mOrderId);
            intent.setClass(this, RefundApplicationActivity.class);
            startActivity(intent);
        });
        //评价
        mViewBind.orderCommentBtn.setOnClickListener(view -> {
            // Same extras as the refund screen except the amount.
            String s = gson.toJson(mShopShelfBeans);
            Intent intent = new Intent();
            intent.putExtra("itemData", s);
            intent.putExtra("parentId", mParentId);
            intent.putExtra("orderId", mOrderId);
            intent.setClass(this, AppraiseActivity.class);
            startActivity(intent);
        });
        //详情
        mViewBind.orderDetailBtn.setOnClickListener(view -> {
            // Acts only for statuses 5 and 6, the only branches in initInfoData that can make this
            // button visible.
            if (orderStatus.equals("5") || orderStatus.equals("6")) {
                String s = gson.toJson(mShopShelfBeans);
                Intent intent = new Intent();
                intent.putExtra("itemData", s);
                intent.putExtra(AfterSalesDetailActivity.AFTER_SALES_DETAIL_ID, mApplyId);
                intent.setClass(this, AfterSalesDetailActivity.class);
                startActivity(intent);
            }
        });
        //填写物流
        mViewBind.orderWriteLogisticsBtn.setOnClickListener(view -> {
            // Opens the same after-sales detail screen with the same extras as the detail button;
            // filling in the logistics happens there.
            if (orderStatus.equals("5") || orderStatus.equals("6")) {
                String s = gson.toJson(mShopShelfBeans);
                Intent intent = new Intent();
                intent.putExtra("itemData", s);
                intent.putExtra(AfterSalesDetailActivity.AFTER_SALES_DETAIL_ID, mApplyId);
                intent.setClass(this, AfterSalesDetailActivity.class);
                startActivity(intent);
            }
        });
        //复制
        mViewBind.tvCopy.setOnClickListener(v -> {
            // Copies the order serial number stored by the last successful detail load.
            copy(orderNumber);
        });
    }

    /**
     * 复制操作
     */
    private void copy(String value) {
        // Puts a plain-text clip with a null label on the system clipboard, replacing its current
        // content, then shows a success toast.
        ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        //创建ClipData对象
        ClipData clipData = ClipData.newPlainText(null, value);
        //添加ClipData对象到剪切板中
        cmb.setPrimaryClip(clipData);
        XToast.success("复制成功");
    }

    /**
     * 获取详情
     */
    private void initInfoData() {
        // The detail request needs only the Intent id; 16 is just the map's initial capacity.
        HashMap<String, Object> params = new HashMap<>(16);
        params.put("id", mParentId);
        HttpHelper.ob().post(Config.ORDER_SHOW, params, new HttpCallback<OrderDetailBean>() {
            @Override
            public void onSuccess(OrderDetailBean bean) {
                // Any code other than 200 changes neither the fields nor the views, so an earlier
                // state stays on screen.
                if (bean.getCode() == 200) {
                    OrderDetailBean.Data data = bean.getData();
                    // The ids, status and amount are stored first, and the click handlers depend
                    // on them.
                    mOrderId = data.getId();
                    mApplyId = data.getApplyId();
                    orderStatus = data.getOrderStatus();
                    payMoney = data.getPayAmount();
                    //收货人信息
                    mViewBind.receiverName.setText(data.getReceiverName());
                    mViewBind.receiverPhone.setText(data.getReceiverPhone());
                    // The address parts are joined with no separator. For example, province "A",
                    // city "B", region "C" and detail "D" display as "ABCD".
                    mViewBind.receiverAddress.setText(data.getReceiverProvince() + data.getReceiverCity() +
                            data.getReceiverRegion() + data.getReceiverDetailAddress());
                    //订单编号
                    mViewBind.orderNumber.setText(data.getOrderSn());
                    // Kept in a field so the copy button has the number without reading it back
                    // from the TextView.
                    orderNumber = data.getOrderSn();
                    //交易单号
                    mViewBind.tradeNumber.setText(data.getDeliverySn());
                    //创建时间
                    mViewBind.createTime.setText(DateUtils.timeStampToStr(data.getCreateDate()));
                    //付款时间
                    mViewBind.payTime.setText(DateUtils.timeStampToStr(data.getPaymentTime()));
                    //发货时间
                    mViewBind.shippingTime.setText(DateUtils.timeStampToStr(data.getDeliveryTime()));
                    //下单时间
                    mViewBind.orderTime.setText(DateUtils.timeStampToStr(data.getCreateDate()));
                    //总额
                    mViewBind.orderPriceItem.setText("¥" + data.getTotalAmount());
                    //优惠额
                    mViewBind.orderPreferentialItem.setText("¥" + data.getCurrencyAmount());
                    //实付
                    mViewBind.orderPaymentItem.setText("¥" + data.getPayAmount());

                    //订单状态0：待付款，1：待发货，2：待收货，3：待评价，4：已经完成，5：退货/售后中，6：已完成， 7：已取消，8无效订单
                    if (orderStatus.equals("0")) {
                        //未付款
                        mViewBind.orderStatus.setText("买家未付款");
                        // Unpaid: only cancel order and pay are visible. Every branch sets all
                        // nine buttons, so a refresh after an action never leaves buttons from the
                        // previous status showing.
                        mViewBind.orderCancelAfterSalesBtn.setVisibility(View.GONE);
                        mViewBind.orderCancelOrderBtn.setVisibility(View.VISIBLE);
                        mViewBind.orderDetailBtn.setVisibility(View.GONE);
                        mViewBind.orderLogisticsBtn.setVisibility(View.GONE);
                        mViewBind.orderReceiveBtn.setVisibility(View.GONE);
                        mViewBind.orderRefundBtn.setVisibility(View.GONE);
                        mViewBind.orderPayBtn.setVisibility(View.VISIBLE);
                        mViewBind.orderCommentBtn.setVisibility(View.GONE);
                        mViewBind.orderWriteLogisticsBtn.setVisibility(View.GONE);
                    } else if (orderStatus.equals("1")) {
                        //待发货
                        mViewBind.orderStatus.setText("卖家待发货");
                        // Awaiting shipment: only the after-sales application button is visible.
                        mViewBind.orderCancelAfterSalesBtn.setVisibility(View.GONE);
                        mViewBind.orderCancelOrderBtn.setVisibility(View.GONE);
                        mViewBind.orderDetailBtn.setVisibility(View.GONE);
                        mViewBind.orderLogisticsBtn.setVisibility(View.GONE);
                        mViewBind.orderReceiveBtn.setVisibility(View.GONE);
                        mViewBind.orderRefundBtn.setVisibility(View.VISIBLE);
                        mViewBind.orderPayBtn.setVisibility(View.GONE);
                        mViewBind.orderCommentBtn.setVisibility(View.GONE);
                        mViewBind.orderWriteLogisticsBtn.setVisibility(View.GONE);
                    } else if (orderStatus.equals("2")) {
                        //待收货
                        mViewBind.orderStatus.setText("买家待收货");
                        // Awaiting receipt: logistics, confirm receipt and after-sales application
                        // are visible.
                        mViewBind.orderCancelAfterSalesBtn.setVisibility(View.GONE);
                        mViewBind.orderCancelOrderBtn.setVisibility(View.GONE);
                        mViewBind.orderDetailBtn.setVisibility(View.GONE);
                        mViewBind.orderLogisticsBtn.setVisibility(View.VISIBLE);
                        mViewBind.orderReceiveBtn.setVisibility(View.VISIBLE);
                        mViewBind.orderRefundBtn.setVisibility(View.VISIBLE);
                        mViewBind.orderPayBtn.setVisibility(View.GONE);
                        mViewBind.orderCommentBtn.setVisibility(View.GONE);
                        mViewBind.orderWriteLogisticsBtn.setVisibility(View.GONE);
                    } else if (orderStatus.equals("3")) {
                        //待评价
                        mViewBind.orderStatus.setText("待评价");
                        // Awaiting review: logistics, after-sales application and comment are
                        // visible.
                        mViewBind.orderCancelAfterSalesBtn.setVisibility(View.GONE);
                        mViewBind.orderCancelOrderBtn.setVisibility(View.GONE);
                        mViewBind.orderDetailBtn.setVisibility(View.GONE);
                        mViewBind.orderLogisticsBtn.setVisibility(View.VISIBLE);
                        mViewBind.orderReceiveBtn.setVisibility(View.GONE);
                        mViewBind.orderRefundBtn.setVisibility(View.VISIBLE);
                        mViewBind.orderPayBtn.setVisibility(View.GONE);
                        mViewBind.orderCommentBtn.setVisibility(View.VISIBLE);
                        mViewBind.orderWriteLogisticsBtn.setVisibility(View.GONE);
                    } else if (orderStatus.equals("4")) {
                        //已完成
                        mViewBind.orderStatus.setText("交易完成");
                        // Completed: only logistics is visible.
                        mViewBind.orderCancelAfterSalesBtn.setVisibility(View.GONE);
                        mViewBind.orderCancelOrderBtn.setVisibility(View.GONE);
                        mViewBind.orderDetailBtn.setVisibility(View.GONE);
                        mViewBind.orderLogisticsBtn.setVisibility(View.VISIBLE);
                        mViewBind.orderReceiveBtn.setVisibility(View.GONE);
                        mViewBind.orderRefundBtn.setVisibility(View.GONE);
                        mViewBind.orderPayBtn.setVisibility(View.GONE);
                        mViewBind.orderCommentBtn.setVisibility(View.GONE);
                        mViewBind.orderWriteLogisticsBtn.setVisibility(View.GONE);
                    } else if (orderStatus.equals("5") || orderStatus.equals("6")) {
                        //退货中 售后
                        mViewBind.orderCommentBtn.setVisibility(View.GONE);
                        // These buttons, together with the comment button just above, are hidden
                        // for both statuses 5 and 6. The nested branches below set the remaining
                        // three, and may re-show logistics.
                        mViewBind.orderCancelOrderBtn.setVisibility(View.GONE);
                        mViewBind.orderLogisticsBtn.setVisibility(View.GONE);
                        mViewBind.orderReceiveBtn.setVisibility(View.GONE);
                        mViewBind.orderRefundBtn.setVisibility(View.GONE);
                        mViewBind.orderPayBtn.setVisibility(View.GONE);

                        // Status 5 is split by the application status. "1" waits for return
                        // logistics, so it offers cancel and write logistics. "4" is returning, so
                        // it offers detail and logistics. Any other value is treated as awaiting
                        // merchant review, so it offers cancel and detail.
                        if (orderStatus.equals("5")) {
                            if (data.getApplyStatus().equals("1")) {
                                mViewBind.orderStatus.setText("等待完善物流");
                                mViewBind.orderCancelAfterSalesBtn.setVisibility(View.VISIBLE);
                                mViewBind.orderWriteLogisticsBtn.setVisibility(View.VISIBLE);
                                mViewBind.orderDetailBtn.setVisibility(View.GONE);
                            } else if (data.getApplyStatus().equals("4")) {
                                mViewBind.orderStatus.setText("退货中");
                                mViewBind.orderCancelAfterSalesBtn.setVisibility(View.GONE);
                                mViewBind.orderWriteLogisticsBtn.setVisibility(View.GONE);
                                mViewBind.orderDetailBtn.setVisibility(View.VISIBLE);
                                // This overrides the GONE set for logistics a few lines above, so
                                // the statements must stay in this order.
                                mViewBind.orderLogisticsBtn.setVisibility(View.VISIBLE);
                            } else {
                                mViewBind.orderStatus.setText("待商家审核");
                                mViewBind.orderCancelAfterSalesBtn.setVisibility(View.VISIBLE);
                                mViewBind.orderWriteLogisticsBtn.setVisibility(View.GONE);
                                mViewBind.orderDetailBtn.setVisibility(View.VISIBLE);
                            }
                        } else {
                            //售后完成
                            mViewBind.orderStatus.setText("售后已完成");
                            // Status 6, after-sales completed, leaves only the detail button.
                            mViewBind.orderCancelAfterSalesBtn.setVisibility(View.GONE);
                            mViewBind.orderWriteLogisticsBtn.setVisibility(View.GONE);
                            mViewBind.orderDetailBtn.setVisibility(View.VISIBLE);
                        }
                    } else if (orderStatus.equals("7")) {
                        //已经取消
                        mViewBind.orderStatus.setText("订单已取消");
                        // Cancelled and invalid orders hide every action. A status outside 0–8
                        // matches no branch and changes neither the text nor the buttons.
                        mViewBind.orderCancelAfterSalesBtn.setVisibility(View.GONE);
                        mViewBind.orderCancelOrderBtn.setVisibility(View.GONE);
                        mViewBind.orderDetailBtn.setVisibility(View.GONE);
                        mViewBind.orderLogisticsBtn.setVisibility(View.GONE);
                        mViewBind.orderReceiveBtn.setVisibility(View.GONE);
                        mViewBind.orderRefundBtn.setVisibility(View.GONE);
                        mViewBind.orderPayBtn.setVisibility(View.GONE);
                        mViewBind.orderCommentBtn.setVisibility(View.GONE);
                        mViewBind.orderWriteLogisticsBtn.setVisibility(View.GONE);
                    } else if (orderStatus.equals("8")) {
                        //无效订单
                        mViewBind.orderStatus.setText("无效订单");
                        mViewBind.orderCancelAfterSalesBtn.setVisibility(View.GONE);
                        mViewBind.orderCancelOrderBtn.setVisibility(View.GONE);
                        mViewBind.orderDetailBtn.setVisibility(View.GONE);
                        mViewBind.orderLogisticsBtn.setVisibility(View.GONE);
                        mViewBind.orderReceiveBtn.setVisibility(View.GONE);
                        mViewBind.orderRefundBtn.setVisibility(View.GONE);
                        mViewBind.orderPayBtn.setVisibility(View.GONE);
                        mViewBind.orderCommentBtn.setVisibility(View.GONE);
                        mViewBind.orderWriteLogisticsBtn.setVisibility(View.GONE);
                    }
                    //订单详情
                    List<OrderDetailBean.Data.ItemList> itemList = data.getItemList();
                    // A fresh list replaces the old one, so a refresh does not append duplicates.
                    // Each server item is mapped onto the bean type the adapter and the following
                    // screens expect.
                    mShopShelfBeans = new ArrayList<>();
                    for (int i = 0; i < itemList.size(); i++) {
                        OrderDetailBean.Data.ItemList item = itemList.get(i);
                        ShopShelfBean shopShelfBean = new ShopShelfBean();
                        shopShelfBean.setId(item.getProductId());
                        shopShelfBean.setProductName(item.getProductName());
                        shopShelfBean.setQuantity(item.getProductQuantity());
                        shopShelfBean.setPrice(item.getProductPrice());
                        shopShelfBean.setProductPic(item.getProductPic());
                        // The three spec values are joined with single spaces. For example, "Red",
                        // "L" and "Cotton" become "Red L Cotton".
                        shopShelfBean.setSpecifications(item.getSp1() + " " + item.getSp2() + " " + item.getSp3());
                        shopShelfBean.setCreateDate(item.getCreateDate());
                        mShopShelfBeans.add(shopShelfBean);
                    }
                    // Hands the new list to the adapter so the item rows match this response.
                    shopShelfAdapter.upDataNotifyAll(mShopShelfBeans);
                }
            }

            // A failed request leaves the screen as it was, with no message.
            @Override
            public void onFailed(String error) {

            }
        });
    }

    /**
     * 确认收货
     */
    private void sureOrder(String id) {
        // Confirm receipt posts the given id. Code 200 shows the server's data text as success and
        // reloads the detail; any other code shows that text as an error.
        HashMap<String, Object> params = new HashMap<>(16);
        params.put("id", id);
        HttpHelper.ob().post(Config.CONFIRM_ORDER, params, new HttpCallback<ResultBean>() {
            @Override
            public void onSuccess(ResultBean bean) {
                if (bean.getCode() == 200) {
                    XToast.success(bean.getData());
                    //刷新数据
                    initInfoData();
                } else {
                    XToast.error(bean.getData());
                }
            }

            // A network failure shows nothing and does not reload.
            @Override
            public void onFailed(String error) {

            }
        });
    }

    /**
     * 取消订单
     */
    private void cancelOrder(String id) {
        // Same flow as sureOrder against the cancel endpoint: on 200 it reloads, which moves the
        // screen to the server's new status.
        HashMap<String, Object> params = new HashMap<>(16);
        params.put("id", id);
        HttpHelper.ob().post(Config.CANCEL_ORDER, params, new HttpCallback<ResultBean>() {
            @Override
            public void onSuccess(ResultBean bean) {
                if (bean.getCode() == 200) {
                    XToast.success(bean.getData());
                    //刷新数据
                    initInfoData();
                } else {
                    XToast.error(bean.getData());
                }
            }

            // A failure here is silent as well.
            @Override
            public void onFailed(String error) {

            }
        });
    }

    /**
     * 取消售后
     */
    private void cancelAfterSales(String id) {
        // Same flow with the application id. A reload after success re-evaluates the status 5/6
        // branches against the server's new state.
        HashMap<String, Object> params = new HashMap<>(16);
        params.put("id", id);
        HttpHelper.ob().post(Config.CANCEL_SERVER, params, new HttpCallback<ResultBean>() {
            @Override
            public void onSuccess(ResultBean bean) {
                if (bean.getCode() == 200) {
                    XToast.success(bean.getData());
                    //刷新数据
                    initInfoData();
                } else {
                    XToast.error(bean.getData());
                }
            }

            // A failure leaves the confirm-dialog result unreported.
            @Override
            public void onFailed(String error) {

            }
        });
    }
}
