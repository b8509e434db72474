/*
 * Signs a user in by phone number with either a password or an SMS code, and stores the returned
 * token. initActivity wires the toolbar, a 60-second countdown that guards the code button, and
 * the click handlers. getCodeData requests a code, and commitData posts the credentials to one of
 * two endpoints, chosen by isPswOrCode. On a 200 response the token and phone are written to the
 * "db_info" preferences and to BaseConfig's static login fields, and the screen then closes.
 */
package com.privaren.dbnc.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import com.example.base.BaseConfig;
import com.example.base.helper.HttpHelper;
import com.example.base.helper.callback.HttpCallback;
import com.example.base.ui.BaseActivity;
import com.example.base.view.XToast;
import com.privaren.dbnc.Config;
import com.privaren.dbnc.R;
import com.privaren.dbnc.bean.CodeBean;
import com.privaren.dbnc.bean.UseInfoBean;
import com.privaren.dbnc.databinding.ActivityLoginBinding;
import com.privaren.dbnc.personal.PrivacyPolicyActivity;

import java.util.HashMap;

public class LoginActivity extends BaseActivity<ActivityLoginBinding> {

    /**
     * Shared by getCodeData, its callbacks and the lifecycle overrides. It is created in
     * initActivity and is null before that, which is why onRestart and onDestroy check it.
     */
    private CountDownTimer downTimer;
    //true密码登陆   false验证码登陆
    private boolean isPswOrCode = true;

    @Override
    protected ActivityLoginBinding getViewBinding() {
        return ActivityLoginBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initActivity() {
        mViewBind.appToolbar.setNavigationIcon(R.mipmap.back_black_icon);
        mViewBind.appToolbar.setNavigationOnClickListener(v -> finish());
        //获取验证码倒计时器
        downTimer = new CountDownTimer(60000, 1000) {
            // Shows the whole seconds left, one tick per 1000 ms over 60000 ms; for example,
            // millisUntilFinished of 59000 displays "59".
            public void onTick(long millisUntilFinished) {
                mViewBind.loginCodeBtn.setText(millisUntilFinished / 1000 + "");
            }

            // Restores the default label and re-enables the button. It is also called directly,
            // after cancel, to reset the button early.
            public void onFinish() {
                mViewBind.loginCodeBtn.setText("获取验证码");
                mViewBind.loginCodeBtn.setEnabled(true);
            }
        };
        //click_获取验证码倒计时按键
        mViewBind.loginCodeBtn.setOnClickListener(v -> getCodeData());
        //click_提交数据
        mViewBind.loginInfoCommit.setOnClickListener(v -> {
            // Submission goes ahead only when the policy checkbox is ticked. Otherwise an error
            // toast is shown and nothing is sent.
            if (mViewBind.rbButton.isChecked()) {
                commitData();
            } else {
                XToast.error("请勾选隐私政策！");
            }
        });
        //click_切换验证方式
        mViewBind.loginSwitchCodePsw.setOnClickListener(v -> {
            // The field starts true, so the screen opens in password mode. Password mode uses
            // masked text input and hides the code button and its divider; code mode switches to
            // numeric input and shows them.
            isPswOrCode = !isPswOrCode;
            if (isPswOrCode) {
                mViewBind.loginCodePswEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                mViewBind.loginCodePswEdit.setHint("请输入密码");
                mViewBind.loginSwitchCodePsw.setText("验证码登陆");
                mViewBind.loginCode.setText("密码");
                mViewBind.loginCodeBtn.setVisibility(View.GONE);
                mViewBind.loginLine.setVisibility(View.GONE);
            } else {
                mViewBind.loginCodePswEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
                mViewBind.loginCodePswEdit.setHint("请输入验证码");
                mViewBind.loginSwitchCodePsw.setText("密码登陆");
                mViewBind.loginCode.setText("验证码");
                mViewBind.loginCodeBtn.setVisibility(View.VISIBLE);
                mViewBind.loginLine.setVisibility(View.VISIBLE);
            }
        });
        //click_注册按钮
        mViewBind.loginRegisterBtn.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setClass(LoginActivity.this, RegisterActivity.class);
            startActivity(intent);
        });
        //微信
        mViewBind.loginWx.setOnClickListener(v -> {

        });
        //ＱＱ
        mViewBind.loginQq.setOnClickListener(v -> {

        });
        //微博
        mViewBind.loginWb.setOnClickListener(v -> {

        });
        mViewBind.tvAgreement.setOnClickListener(v ->
                startActivity(new Intent(this, PrivacyPolicyActivity.class))
        );
    }

    //g_获取验证码
    private void getCodeData() {
        // The same two checks run in commitData: a blank value or one that is not exactly 11
        // characters is rejected. Only the length is checked.
        String num = mViewBind.loginNameEdit.getText().toString().trim();
        if (num.isEmpty()) {
            XToast.error("账号不可以为空！");
            return;
        }
        if (num.length() != 11) {
            XToast.error("手机号格式错误！");
            return;
        }
        // The button is disabled and the countdown started before the request goes out, so further
        // taps can't send another request while one is pending. Both steps are undone if the
        // request fails.
        mViewBind.loginCodeBtn.setEnabled(false);
        downTimer.start();
        HashMap<String, Object> codeMap = new HashMap<>();
        codeMap.put("phone", num);
        HttpHelper.ob().post(Config.LOGIN_CODES, codeMap, new HttpCallback<CodeBean>() {
            @Override
            public void onFailed(String errMsg) {
                // cancel stops the ticks but does not run onFinish, so onFinish is called by hand
                // to restore the label and re-enable the button at once.
                downTimer.cancel();
                downTimer.onFinish();
            }

            @Override
            public void onSuccess(CodeBean bean) {
                // A 200 code in the body means the code was sent. Any other code resets the button
                // and shows the server message, but only when that message is non-empty.
                if (bean.getCode() == 200) {
                    XToast.success("验证码已发送");
                } else {
                    downTimer.cancel();
                    downTimer.onFinish();
                    if (!TextUtils.isEmpty(bean.getMsg())) {
                        XToast.error(bean.getMsg());
                    }
                }
            }
        });
    }

    //g_提交数据
    private void commitData() {
        // The keyboard is hidden before validation, so it closes even when a check fails.
        hideInput(mViewBind.loginNameEdit);
        String num = mViewBind.loginNameEdit.getText().toString().trim();
        if (num.isEmpty()) {
            XToast.error("账号不可以为空！");
            return;
        }
        if (num.length() != 11) {
            XToast.error("手机号格式错误！");
            return;
        }
        // An empty value gets an error message that matches the current mode.
        String codePsw = mViewBind.loginCodePswEdit.getText().toString().trim();
        if (codePsw.isEmpty()) {
            if (isPswOrCode) {
                XToast.error("密码不可以为空！");
            } else {
                XToast.error("验证码不可以为空！");
            }
            return;
        }
        String path;
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", num);
        // Both modes send "phone". Password mode adds "password" and posts to LOGIN_LOGIN; code
        // mode adds "authCode" and posts to LOGIN_BY_CODE.
        if (isPswOrCode) {
            map.put("password", codePsw);
            path = Config.LOGIN_LOGIN;
        } else {
            map.put("authCode", codePsw);
            path = Config.LOGIN_BY_CODE;
        }
        HttpHelper.ob().post(path, map, new HttpCallback<UseInfoBean>() {
            @Override
            public void onSuccess(UseInfoBean bean) {
                if (bean.getCode() == 200) {
                    XToast.success("登录成功！");
                    // The token is kept both in memory (BaseConfig) and in "db_info". LOGIN_STATUS
                    // becomes true only for a non-empty token, and the header value prefixes the
                    // token with "Bearer ". "db_phone" is later read by MainActivity to bind the
                    // push account.
                    SharedPreferences.Editor edit = getSharedPreferences("db_info", MODE_PRIVATE).edit();
                    String tokenStr = bean.getData().getToken();
                    BaseConfig.LOGIN_STATUS = !tokenStr.isEmpty();
                    BaseConfig.TOKEN_PARAMS = "Bearer " + tokenStr;
                    edit.putString("db_token", tokenStr);
                    edit.putString("db_phone", num);
                    edit.apply();
                    finish();
                } else {
                    XToast.error(bean.getMsg());
                }
            }

            @Override
            public void onFailed(String errMsg) {
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Calling onFinish directly puts the code button back to its default label and enabled
        // state.
        if (downTimer != null) {
            downTimer.onFinish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (downTimer != null) {
            downTimer.onFinish();
        }
    }
}
