/*
 * Shows the amount due for one order and lets the user pay it by welfare card, Alipay or WeChat.
 * The three payment rows act as a radio group over three check boxes, with welfare card checked by
 * default, and the pay button branches on whichever box is checked. Welfare card payment asks for
 * a password in a popup and posts it with the order id, while Alipay and WeChat first post the
 * order id to get payment data from the server and then hand that data to the matching payment
 * helper. Every successful payment, and the toolbar back button, opens MyOrderActivity on a chosen
 * page and then calls finishOthersActivity with MainActivity.
 */
package com.privaren.dbnc.personal.order;

import android.content.Intent;
import android.util.Log;

import com.example.base.ResultBean;
import com.example.base.helper.HttpHelper;
import com.example.base.helper.callback.HttpCallback;
import com.example.base.tools.XActivityStack;
import com.example.base.ui.BaseActivity;
import com.example.base.view.XToast;
import com.example.payment.helper.ALiPayHelper;
import com.example.payment.helper.WXHelper;
import com.example.payment.linstener.PayListener;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.privaren.dbnc.Config;
import com.privaren.dbnc.R;
import com.privaren.dbnc.databinding.ActivityCashierBinding;
import com.privaren.dbnc.personal.dialog.PayPswPopup;
import com.privaren.dbnc.ui.MainActivity;

import java.util.HashMap;
import java.util.Map;

public class CashierActivity extends BaseActivity<ActivityCashierBinding>{

    /**
     * Only displayed; the amount is never sent with a payment request, so the server works out the
     * charge from the order id alone.
     */
    private String payMoney;
    /**
     * Order id sent in every payment request; it stays null if the caller did not set ORDER_ID.
     */
    private String orderId;

    /**
     * Intent extra keys that callers must use; ConfirmOrderActivity sets both before starting this
     * screen.
     */
    public static final String PAY_MONEY = "payMoney";
    public static final String ORDER_ID = "orderId";

    @Override
    protected ActivityCashierBinding getViewBinding() {
        return ActivityCashierBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initActivity() {
        payMoney = getIntent().getStringExtra(PAY_MONEY);
        orderId = getIntent().getStringExtra(ORDER_ID);
        // The amount is shown exactly as the caller passed it, with no formatting or currency sign
        // added.
        mViewBind.cashierPrice.setText(payMoney);
        mViewBind.appToolbar.setNavigationIcon(R.mipmap.back_black_icon);
        // Back does not just finish this screen: it opens the order list on page 1, while a
        // successful payment opens it on page 2.
        mViewBind.appToolbar.setNavigationOnClickListener((view)-> {
            finishAll();
        });
        // Each row checks its own box and clears the other two, so after the default set below
        // exactly one method is selected.
        mViewBind.cashierWelfareCardLinear.setOnClickListener((view)-> {
            mViewBind.cashierWelfareCardCheck.setChecked(true);
            mViewBind.cashierAlipayCheck.setChecked(false);
            mViewBind.cashierWechatCheck.setChecked(false);
        });
        mViewBind.cashierAlipayLinear.setOnClickListener((view)-> {
            mViewBind.cashierWelfareCardCheck.setChecked(false);
            mViewBind.cashierAlipayCheck.setChecked(true);
            mViewBind.cashierWechatCheck.setChecked(false);
        });
        mViewBind.cashierWechatLinear.setOnClickListener((view)-> {
            mViewBind.cashierWelfareCardCheck.setChecked(false);
            mViewBind.cashierAlipayCheck.setChecked(false);
            mViewBind.cashierWechatCheck.setChecked(true);
        });
        // Welfare card is the default selection, so pressing pay without touching a row goes down
        // the password popup path.
        mViewBind.cashierWelfareCardCheck.setChecked(true);
        mViewBind.cashierPay.setOnClickListener((view)-> {
            // Checked in this order; because the row listeners keep a single box checked, only one
            // branch can run.
            if(mViewBind.cashierWelfareCardCheck.isChecked()){
                PayPswPopup payPswPopup = new PayPswPopup(CashierActivity.this);
                // The popup only collects the code; the payment request is sent once it reports
                // success with the entered code.
                payPswPopup.setOnSuccessListener(code -> welfareCardPay(orderId,code));
                // autoOpenSoftInput raises the keyboard as soon as the password popup is shown.
                new XPopup.Builder(CashierActivity.this)
                        .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                        .autoOpenSoftInput(true)
                        .asCustom(payPswPopup).show();
            }else if(mViewBind.cashierAlipayCheck.isChecked()){
                aliPay();
            }else if(mViewBind.cashierWechatCheck.isChecked()){
                WXPay();
            }
        });
    }

    private void finishAll() {
        Intent intent = new Intent();
        // Page 1 of MyOrderActivity, used when the user leaves without paying.
        intent.putExtra(MyOrderActivity.ORDER_SELECT_PAGE,1);
        intent.setClass(CashierActivity.this, MyOrderActivity.class);
        startActivity(intent);
        XActivityStack.getInstance().finishOthersActivity(MainActivity.class);
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .fullScreen(true)
                .statusBarColor(R.color.transparent)
                .init();
    }

    /**
     * Two steps: the order id is posted to ALIPAY_PAY, and on code 200 the response data is passed
     * to ALiPayHelper. Any other code shows the server message. A cancelled payment does nothing
     * and an error is only logged, so in both cases the user stays on this screen and can choose
     * again.
     */
    private void aliPay() {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId",orderId);
        HttpHelper.ob().post(Config.ALIPAY_PAY,map,new HttpCallback<ResultBean>() {
            @Override
            public void onSuccess(ResultBean data) {
                if(data.getCode()== 200){
                    ALiPayHelper.ob(CashierActivity.this).toAliPay(data.getData(), new PayListener() {
                        @Override
                        public void onPaySuccess() {
                            Intent intent = new Intent();
                            // Page 2 of MyOrderActivity follows every successful payment,
                            // whichever method was used.
                            intent.putExtra(MyOrderActivity.ORDER_SELECT_PAGE,2);
                            intent.setClass(CashierActivity.this, MyOrderActivity.class);
                            startActivity(intent);
                            XActivityStack.getInstance().finishOthersActivity(MainActivity.class);
                        }

                        @Override
                        public void onPayCancel() {
                        }

                        @Override
                        public void onPayError(int error_code, String message) {
                            Log.i(" ======== ", "onPayError: error_code "+error_code + " message " + message);
                        }
                    });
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
     * Follows the same flow as aliPay, but uses the WX_PAY_PAY endpoint and hands the server data
     * to WXHelper instead.
     */
    private void WXPay() {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId",orderId);
        HttpHelper.ob().post(Config.WX_PAY_PAY,map,new HttpCallback<ResultBean>() {
            @Override
            public void onSuccess(ResultBean data)  {
                if(data.getCode()== 200){
                    WXHelper.ob(CashierActivity.this).toWxPay(data.getData(), new PayListener() {
                        @Override
                        public void onPaySuccess() {
                            Intent intent = new Intent();
                            intent.putExtra(MyOrderActivity.ORDER_SELECT_PAGE,2);
                            intent.setClass(CashierActivity.this, MyOrderActivity.class);
                            startActivity(intent);
                            XActivityStack.getInstance().finishOthersActivity(MainActivity.class);
                        }

                        @Override
                        public void onPayCancel() {
                        }

                        @Override
                        public void onPayError(int error_code, String message) {
                            Log.i(" ======== ", "onPayError: error_code "+error_code + " message " + message);
                        }
                    });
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
     * The orderId parameter shadows the field, but the only caller passes the field's value. No
     * payment SDK is involved here: the server's response code alone decides whether the order
     * counts as paid.
     */
    private void welfareCardPay(String orderId, String code) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId",orderId);
        // The code typed into PayPswPopup is sent under payPwd, next to the order id.
        map.put("payPwd",code);
        HttpHelper.ob().post(Config.WELFARE_CARD_PAY,map,new HttpCallback<ResultBean>() {
            @Override
            public void onSuccess(ResultBean data) {
                if(data.getCode()== 200){
                    Intent intent = new Intent();
                    intent.putExtra(MyOrderActivity.ORDER_SELECT_PAGE,2);
                    intent.setClass(CashierActivity.this, MyOrderActivity.class);
                    startActivity(intent);
                    XActivityStack.getInstance().finishOthersActivity(MainActivity.class);
                }else {
                    XToast.error(data.getMsg());
                }
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }
}
