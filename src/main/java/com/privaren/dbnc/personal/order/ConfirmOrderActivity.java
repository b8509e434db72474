/*
 * Previews an order described by the intent extras, shows its items, amounts, address and balance,
 * and then submits it. On start, orderInfoData posts the six identifiers to ORDER_PREVIEW and
 * fills the item list and totals from the response; it also stores payMoney, the default addressId
 * and the balance. Tapping the address row opens AddressManageActivity for a result, and the
 * picked address replaces the shown one and addressId. submitOrderData posts the same six
 * identifiers plus the balance choice and addressId to GENERATE_ORDER. On success it starts
 * CashierActivity with the previewed pay amount and the id of the new order.
 */
package com.privaren.dbnc.personal.order;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.example.base.helper.HttpHelper;
import com.example.base.helper.callback.HttpCallback;
import com.example.base.tools.DateUtils;
import com.example.base.ui.BaseActivity;
import com.example.base.view.LinearNeverLayoutManager;
import com.example.base.view.XToast;
import com.privaren.dbnc.Config;
import com.privaren.dbnc.R;
import com.privaren.dbnc.databinding.ActivityConfirmOrderBinding;
import com.privaren.dbnc.personal.adapter.ShopShelfAdapter;
import com.privaren.dbnc.personal.address.AddressManageActivity;
import com.privaren.dbnc.personal.bean.OrderPreviewBean;
import com.privaren.dbnc.personal.bean.OrderSubmitBean;
import com.privaren.dbnc.personal.bean.ShopShelfBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfirmOrderActivity extends BaseActivity<ActivityConfirmOrderBinding> {

    /**
     * These six values come from the intent and are forwarded unchanged to both the preview and
     * the submit request.
     */
    private String skuId;
    private String cartIds;
    private String goodsId;
    private String type;
    private String orderType;
    private String total;
    private ShopShelfAdapter shopShelfAdapter;
    /**
     * Taken from the preview response and later handed to CashierActivity as the amount to show.
     */
    private String payMoney;
    /**
     * Set first from the preview's default address and then replaced by each address picked in
     * AddressManageActivity; submit sends whichever value was set last.
     */
    private String addressId;
    /**
     * Balance string from the preview; it is both shown in the deduction text and sent as
     * useIntegration when the box is checked.
     */
    private String balance;

    public static final String ORDER_SKU_ID = "order_sku_id";
    public static final String ORDER_CART_ID = "order_cart_id";
    public static final String ORDER_GOOD_ID = "order_good_id";
    public static final String ORDER_TYPE = "order_type";
    public static final String ORDER_ORDER_TYPE = "order_order_type";
    public static final String ORDER_TOTAL = "order_total";


    /**
     * These hold the last address picked from AddressManageActivity and are only used to build the
     * displayed text.
     */
    private String name = "",phone="",porvince="",city="",county="",detailAddress="";

    @Override
    protected ActivityConfirmOrderBinding getViewBinding() {
        return ActivityConfirmOrderBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initActivity() {
        mViewBind.appToolbar.setNavigationIcon(R.mipmap.back_black_icon);
        mViewBind.appToolbar.setNavigationOnClickListener((view)-> finish());
        Intent intent = getIntent();
        skuId = intent.getStringExtra(ORDER_SKU_ID);
        cartIds = intent.getStringExtra(ORDER_CART_ID);
        goodsId = intent.getStringExtra(ORDER_GOOD_ID);
        type = intent.getStringExtra(ORDER_TYPE);
        orderType = intent.getStringExtra(ORDER_ORDER_TYPE);
        total = intent.getStringExtra(ORDER_TOTAL);

        mViewBind.confirmSubmitOrder.setOnClickListener((view)-> submitOrderData());
        mViewBind.llAddress.setOnClickListener((view)->{
            Intent addressIntent = new Intent(ConfirmOrderActivity.this, AddressManageActivity.class);
            // selectCheck=true is passed to the address screen; the picked address comes back
            // through intentActivityResultLauncher.
            addressIntent.putExtra("selectCheck",true);
            intentActivityResultLauncher.launch(addressIntent);
        });

        shopShelfAdapter = new ShopShelfAdapter(ConfirmOrderActivity.this);
        mViewBind.confirmRecycle.setLayoutManager(new LinearNeverLayoutManager(ConfirmOrderActivity.this));
        mViewBind.confirmRecycle.setAdapter(shopShelfAdapter);

        mViewBind.confirmBalanceLinear.setOnClickListener((view)-> {
            // Toggles the box and updates the label to the full balance or 0.00. This is display
            // only; the amount actually deducted is chosen when submitOrderData reads the box.
            mViewBind.confirmBalanceCheck.setChecked(!mViewBind.confirmBalanceCheck.isChecked());
            if(mViewBind.confirmBalanceCheck.isChecked()){
                mViewBind.confirmBalanceText.setText("余额抵扣（ "+balance+" ）");
            }else {
                mViewBind.confirmBalanceText.setText("余额抵扣（ 0.00 ）");
            }
        });
        orderInfoData();
    }

    private void orderInfoData() {
        Map<String,Object> map = new HashMap<>();
        map.put("skuId",skuId);
        map.put("cartIds",cartIds);
        map.put("goodsId",goodsId);
        map.put("type",type);
        map.put("orderType",orderType);
        map.put("total",total);
        HttpHelper.ob().post(Config.ORDER_PREVIEW, map, new HttpCallback<OrderPreviewBean>() {
            @Override
            public void onSuccess(OrderPreviewBean data) {
                if(data.getCode() == 200){
                    List<OrderPreviewBean.Data.CartItemList> cartItemList = data.getData().getCartItemList();
                    List<ShopShelfBean> shopShelfBeans = new ArrayList<>();
                    // Each preview line becomes a ShopShelfBean so that ShopShelfAdapter can show
                    // it. The product id is used as the item id, and sp1, sp2 and sp3 are joined
                    // with spaces, so for example "Red", "XL" and "A" become "Red XL A".
                    for(int i=0;i<cartItemList.size();i++){
                        OrderPreviewBean.Data.CartItemList cartItem = cartItemList.get(i);
                        ShopShelfBean shopShelfBean = new ShopShelfBean();
                        shopShelfBean.setId(cartItem.getProductId());
                        shopShelfBean.setProductName(cartItem.getProductName());
                        shopShelfBean.setQuantity(cartItem.getQuantity());
                        shopShelfBean.setPrice(cartItem.getPrice());
                        shopShelfBean.setProductPic(cartItem.getProductPic());
                        shopShelfBean.setSpecifications(cartItem.getSp1()+" "+cartItem.getSp2()+" "+cartItem.getSp3());
                        shopShelfBean.setCreateDate(cartItem.getCreateDate());
                        shopShelfBeans.add(shopShelfBean);
                    }
                    shopShelfAdapter.upDataNotifyAll(shopShelfBeans);
                    // This counts order lines, not units: two lines with quantities 3 and 1 show
                    // 共2件.
                    mViewBind.quantity.setText("共"+cartItemList.size()+"件  总计:");
                    // The same payAmount string is stored for the cashier screen and written to
                    // two views below.
                    payMoney = data.getData().getCalcAmount().getPayAmount();
                    addressId = data.getData().getAddress().getId();
                    mViewBind.promotionAmount.setText("-￥ "+data.getData().getCalcAmount().getPromotionAmount());
                    mViewBind.payAmount.setText(data.getData().getCalcAmount().getPayAmount());
                    mViewBind.confirmAllPrice.setText(data.getData().getCalcAmount().getPayAmount());
                    balance = data.getData().getBlance();
                    OrderPreviewBean.Data.Address address = data.getData().getAddress();
                    mViewBind.name.setText(address.getUsername());
                    mViewBind.phone.setText(address.getPhone());
                    mViewBind.address.setText(address.getPorvince()+address.getCity()+
                            address.getCounty()+address.getDetails());
                    // The preview's createDate is converted to text with DateUtils.timeStampToStr.
                    mViewBind.confirmShopTime.setText(DateUtils.timeStampToStr(data.getData().getCreateDate()));
                    mViewBind.confirmBalanceText.setText("余额抵扣（ "+balance+" ）");
                    // The balance deduction starts checked, matching the label just set to the
                    // full balance.
                    mViewBind.confirmBalanceCheck.setChecked(true);
                }else {
                    XToast.error(data.getMsg());
                }
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    private void submitOrderData() {
        Map<String,Object> map = new HashMap<>();
        map.put("skuId",skuId);
        map.put("cartIds",cartIds);
        map.put("goodsId",goodsId);
        map.put("type",type);
        map.put("orderType",orderType);
        map.put("total",total);
        // The full balance string is sent when the box is checked, and the literal "0" otherwise.
        map.put("useIntegration",mViewBind.confirmBalanceCheck.isChecked() ? balance : "0");
        map.put("addressId",addressId);
        HttpHelper.ob().post(Config.GENERATE_ORDER, map, new HttpCallback<OrderSubmitBean>() {
            @Override
            public void onSuccess(OrderSubmitBean data) {
                if(data.getCode()== 200){
                    Intent intent = new Intent();
                    intent.putExtra(CashierActivity.PAY_MONEY,payMoney);
                    // The order id comes from the submit response, but the amount passed along is
                    // the one stored from the preview.
                    intent.putExtra(CashierActivity.ORDER_ID,data.getData().getOrder().getId());
                    intent.setClass(ConfirmOrderActivity.this, CashierActivity.class);
                    startActivity(intent);
                }else {
                    XToast.error(data.getMsg());
                }
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    /**
     * Registered in a field initializer, so it exists before the activity starts, which
     * registerForActivityResult requires; it is launched from the address row's click listener.
     */
    ActivityResultLauncher<Intent> intentActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // A cancelled pick or a missing result leaves the current address and addressId
                // untouched.
                if (result.getData() != null && result.getResultCode() == Activity.RESULT_OK) {
                    Intent intent = result.getData();
                    name = intent.getStringExtra("userName");
                    phone = intent.getStringExtra("phone");
                    porvince = intent.getStringExtra("porvince");
                    city = intent.getStringExtra("city");
                    county = intent.getStringExtra("county");
                    detailAddress = intent.getStringExtra("detailaddress");
                    // Replacing addressId here means the next submit uses the picked address
                    // rather than the preview's default.
                    addressId = intent.getStringExtra("id");
                    mViewBind.name.setText(name);
                    mViewBind.phone.setText(phone);
                    mViewBind.address.setText(porvince + city + county +detailAddress);

                }
            });

}
