/*
 * Collects an Alipay name, account and amount and submits a withdrawal request protected by the
 * payment password. The current balance is fetched as a string into mBalance, which feeds both the
 * balance label and the withdraw-all button. Submitting runs checkInput, which validates the
 * fields and opens PayPswPopup; only the popup's success callback sends the request, carrying the
 * values checkInput stored in the fields.
 */
package com.privaren.dbnc.personal;

import com.example.base.ResultBean;
import com.example.base.helper.HttpHelper;
import com.example.base.helper.callback.HttpCallback;
import com.example.base.ui.BaseActivity;
import com.example.base.view.XToast;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.privaren.dbnc.Config;
import com.privaren.dbnc.R;
import com.privaren.dbnc.databinding.ActivityWithdrawalsBinding;
import com.privaren.dbnc.personal.dialog.PayPswPopup;

import java.util.HashMap;
import java.util.Map;

public class WithdrawalsActivity extends BaseActivity<ActivityWithdrawalsBinding> {

    /**
     * Starts empty, so the label reads with no number and withdraw-all fills an empty amount until
     * initBalance succeeds.
     */
    private String mBalance = "";
    private String alipayName;
    private String alipayNumber;
    private String money;

    @Override
    protected ActivityWithdrawalsBinding getViewBinding() {
        return ActivityWithdrawalsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent_grey)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void initActivity() {
        mViewBind.appToolbar.setNavigationIcon(R.mipmap.back_black_icon);
        mViewBind.appToolbar.setNavigationOnClickListener(view -> finish());
        // Sets the label once with the empty initial value; initBalance rewrites it when the real
        // balance arrives.
        mViewBind.withdrawalsBalance.setText("当前余额 " + mBalance + " 元");
        mViewBind.withdrawalsAllBtn.setOnClickListener(v -> {
            // Copies the balance string exactly as the server returned it, with no formatting or
            // parsing.
            mViewBind.withdrawalsBalanceEdit.setText("" + mBalance);
        });
        mViewBind.withdrawalsCommit.setOnClickListener(v -> {
            checkInput();
        });
        initBalance();
    }


    /**
     * 得到余额
     */
    private void initBalance() {
        Map<String, Object> params = new HashMap<>();
        HttpHelper.ob().post(Config.PERSION_COUNT_BALANCE, params, new HttpCallback<ResultBean>() {
            @Override
            public void onSuccess(ResultBean balanceEntity) {
                if (balanceEntity.code == 200) {
                    mBalance = balanceEntity.getData();
                    mViewBind.withdrawalsBalance.setText("当前余额 " + mBalance + " 元");
                }
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    private void checkInput() {
        // Fields are checked in order name, account, amount; the first empty one shows its error
        // and stops, so only one message appears per tap.
        alipayName = mViewBind.withdrawalsAlipayName.getText().toString().trim();
        if (alipayName.isEmpty()) {
            XToast.error("支付宝姓名不可以为空！");
            return;
        }
        alipayNumber = mViewBind.withdrawalsAlipayNumber.getText().toString().trim();
        if (alipayNumber.isEmpty()) {
            XToast.error("支付宝账号不可以为空！");
            return;
        }
        money = mViewBind.withdrawalsBalanceEdit.getText().toString().trim();
        if (money.isEmpty()) {
            XToast.error("支提现金额不可以为空！");
            return;
        }
        // The only amount rule enforced here is that the text parses to a positive number.
        // Unparseable text is mapped to 0 so it falls into the same rejection: "abc" becomes 0 and
        // "-5" stays -5, both rejected, while "12.50" passes.
        double amount;
        try {
            amount = Double.parseDouble(money);
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (amount <= 0) {
            XToast.error("请输入正确的提现金额！");
            return;
        }
        PayPswPopup popup = new PayPswPopup(WithdrawalsActivity.this);
        // The trimmed original text is sent, not the parsed double, so "12.50" reaches the server
        // as "12.50".
        popup.setOnSuccessListener(password -> applyWithdrawal(alipayName, alipayNumber, money, password));
        // autoOpenSoftInput brings up the keyboard with the password popup so the user can type
        // immediately.
        new XPopup.Builder(this).popupAnimation(PopupAnimation.ScaleAlphaFromCenter).autoOpenSoftInput(true).asCustom(popup).show();
    }

    // 申请提现
    private void applyWithdrawal(String aliName, String aliNum, String money, String password) {
        Map<String, Object> params = new HashMap<>();
        // The bank name is always the fixed Alipay label; only name, account, amount and password
        // come from the user.
        params.put("accountBank", "支付宝");
        params.put("accountName", aliName);
        params.put("cardNumber", aliNum);
        params.put("money", money);
        params.put("payPassword", password);
        HttpHelper.ob().post(Config.TOCASH_REQUST, params, new HttpCallback<ResultBean>() {

            @Override
            public void onSuccess(ResultBean resultBean) {
                if (resultBean.getCode() == 200) {
                    // Both branches toast the response's data field, so the server text is shown
                    // for success and for rejection alike.
                    XToast.success(resultBean.getData());
                } else {
                    XToast.error(resultBean.getData());
                }
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }
}
