/*
 * Lets the signed-in user delete their account after seeing the server's cancellation terms and
 * remaining balance. onResume fetches the terms, balance and username into mBlance and the views;
 * the remove button reads mBlance to decide whether to ask for confirmation first. A successful
 * removal clears the login token in both BaseConfig and the "db_info" preferences, then returns
 * RESULT_OK so the caller can close as well. A withdraw shortcut opens WithdrawalsActivity, and
 * because the data is reloaded on every resume the balance is current on return.
 */
package com.privaren.dbnc.personal;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Html;

import com.example.base.BaseConfig;
import com.example.base.ResultBean;
import com.example.base.helper.HttpHelper;
import com.example.base.helper.callback.HttpCallback;
import com.example.base.ui.BaseActivity;
import com.example.base.view.XToast;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.privaren.dbnc.Config;
import com.privaren.dbnc.R;
import com.privaren.dbnc.databinding.ActivityRemoveAccountBinding;
import com.privaren.dbnc.personal.bean.CancelLationShowBean;

public class RemoveAccountActivity extends BaseActivity<ActivityRemoveAccountBinding> {
    /**
     * Null until the first successful onResume response; only written there.
     */
    private Double mBlance;

    @Override
    protected ActivityRemoveAccountBinding getViewBinding() {
        return ActivityRemoveAccountBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initActivity() {
        mViewBind.appToolbar.setNavigationIcon(R.mipmap.back_black_icon);
        mViewBind.appToolbar.setNavigationOnClickListener(view -> finish());
        mViewBind.removeAccountTv.setOnClickListener(v -> {
            // A null balance, meaning nothing has loaded yet, is treated like a positive one, so
            // the user is asked to confirm. For example 0.0 removes at once, while 3.5 or null
            // first shows the dialog.
            if (mBlance == null || mBlance > 0) {
                new XPopup.Builder(RemoveAccountActivity.this).asConfirm("", "还有未提现余额，是否立即注销?", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        remove();
                    }
                }).show();
            } else {
                remove();
            }
        });
        mViewBind.withdrawLl.setOnClickListener(view -> startActivity(new Intent(RemoveAccountActivity.this, WithdrawalsActivity.class)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        HttpHelper.ob().post(Config.CANCEL_LATION_SHOW, new HttpCallback<CancelLationShowBean>() {
            @Override
            public void onSuccess(CancelLationShowBean cancelLationShowBean) {
                if (cancelLationShowBean.getCode() == 200) {
                    // Stored before the views are updated so that a click arriving after this
                    // response sees the fresh value.
                    mBlance = cancelLationShowBean.getData().getBlance();
                    // The cancellation terms arrive as HTML markup and are converted to styled
                    // text rather than shown as raw tags.
                    mViewBind.contentTv.setText(Html.fromHtml(cancelLationShowBean.getData().getCancellation()));
                    mViewBind.balanceTv.setText("您还有" + mBlance + "元余额");
                    mViewBind.accountTv.setText("当前帐号：" + cancelLationShowBean.getData().getUsername());
                }
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    private void remove() {
        HttpHelper.ob().post(Config.CANCEL_LATION, new HttpCallback<ResultBean>() {
            @Override
            public void onSuccess(ResultBean resultBean) {
                if (resultBean.getCode() == 200) {
                    XToast.success("注销成功");
                    // Clears the same "db_info"/"db_token" entry that SetUpActivity's logout
                    // clears, so the user counts as signed out on the next start too.
                    SharedPreferences sp = getSharedPreferences("db_info", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = sp.edit();
                    BaseConfig.LOGIN_STATUS = false;
                    BaseConfig.TOKEN_PARAMS = "";
                    edit.putString("db_token", BaseConfig.TOKEN_PARAMS);
                    edit.apply();
                    // SetUpActivity starts this screen with request code 100 and finishes itself
                    // when it receives RESULT_OK.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    XToast.error(resultBean.getMsg());
                }
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }
}
