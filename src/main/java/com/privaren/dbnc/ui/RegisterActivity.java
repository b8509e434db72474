/*
 * Creates an account from a phone number, a password entered twice, an optional invite code and an
 * SMS code. The code-button flow matches LoginActivity: a 60-second countdown, one request to the
 * same code endpoint, and a reset on failure. commitData runs its checks in order and posts to
 * USER_REGISTER. On success the screen closes without storing a token, so the user must then log
 * in.
 */
package com.privaren.dbnc.ui;

import android.content.Intent;
import android.os.CountDownTimer;

import com.example.base.helper.HttpHelper;
import com.example.base.helper.callback.HttpCallback;
import com.example.base.ui.BaseActivity;
import com.example.base.view.XToast;
import com.privaren.dbnc.Config;
import com.privaren.dbnc.R;
import com.privaren.dbnc.bean.CodeBean;
import com.privaren.dbnc.bean.UseInfoBean;
import com.privaren.dbnc.databinding.ActivityRegisterBinding;

import java.util.HashMap;

public class RegisterActivity extends BaseActivity<ActivityRegisterBinding> {

    /**
     * Created in initActivity. getCodeData, its callbacks and the lifecycle overrides all use it.
     */
    private CountDownTimer downTimer;

    @Override
    protected ActivityRegisterBinding getViewBinding() {
        return ActivityRegisterBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initActivity() {
        mViewBind.appToolbar.setNavigationIcon(R.mipmap.back_black_icon);
        mViewBind.appToolbar.setNavigationOnClickListener(v -> finish());
        //获取验证码倒计时器
        downTimer = new CountDownTimer(60000, 1000) {
            // Shows the seconds left; for example, 42000 ms displays "42".
            public void onTick(long millisUntilFinished) {
                mViewBind.registerCodeBtn.setText(millisUntilFinished / 1000 + "");
            }

            // Also called directly after cancel to reset the button early.
            public void onFinish() {
                mViewBind.registerCodeBtn.setText("获取验证码");
                mViewBind.registerCodeBtn.setEnabled(true);
            }
        };
        mViewBind.registerCodeBtn.setOnClickListener(v -> getCodeData());
        mViewBind.registerInfoCommit.setOnClickListener(v -> commitData());
        //click_登陆按钮
        mViewBind.registerLoginBtn.setOnClickListener(v -> {
            // Finishing this screen first keeps it off the back stack behind the login screen it
            // opens.
            finish();
            Intent intent = new Intent();
            intent.setClass(RegisterActivity.this, LoginActivity.class);
            startActivity(intent);
        });
    }

    //g_获取验证码
    private void getCodeData() {
        String num = mViewBind.registerNameEdit.getText().toString().trim();
        if (num.isEmpty()) {
            XToast.error("账号不可以为空！");
            return;
        }
        if (num.length() != 11) {
            XToast.error("手机号格式错误！");
            return;
        }
        // The countdown starts and the button is disabled before the request, so repeated taps
        // can't stack requests.
        downTimer.start();
        mViewBind.registerCodeBtn.setEnabled(false);
        HashMap<String, Object> codeMap = new HashMap<>();
        codeMap.put("phone", num);
        HttpHelper.ob().post(Config.LOGIN_CODES, codeMap, new HttpCallback<CodeBean>() {
            @Override
            public void onFailed(String errMsg) {
                // cancel does not invoke onFinish, so onFinish is called to restore the label and
                // enabled state.
                downTimer.cancel();
                downTimer.onFinish();
            }

            @Override
            public void onSuccess(CodeBean bean) {
                if (bean.getCode() == 200) {
                    XToast.success("验证码已发送");
                } else {
                    downTimer.cancel();
                    downTimer.onFinish();
                    // Unlike the login screen, the message is shown here even when it is empty.
                    XToast.error(bean.getMsg());
                }
            }
        });
    }

    //g_提交数据
    private void commitData() {
        // The checks run in order and the first one that fails shows a toast and returns. For
        // example, "12345" typed twice fails the six-character rule before the match check is
        // reached.
        hideInput(mViewBind.registerNameEdit);
        String num = mViewBind.registerNameEdit.getText().toString().trim();
        if (num.isEmpty()) {
            XToast.error("账号不可以为空！");
            return;
        }
        if (num.length() != 11) {
            XToast.error("手机号格式错误！");
            return;
        }
        String psw = mViewBind.registerPswEdit.getText().toString().trim();
        if (psw.isEmpty()) {
            XToast.error("密码不可以为空！");
            return;
        }
        if (psw.length() < 6) {
            XToast.error("密码不可少于6位！");
            return;
        }
        String secondPsw = mViewBind.registerSecondPswEdit.getText().toString().trim();
        if (secondPsw.isEmpty()) {
            XToast.error("确认密码不可以为空！");
            return;
        }
        if (secondPsw.length() < 6) {
            XToast.error("密码不可少于6位！");
            return;
        }
        // Matching is checked only after both entries pass the length rule.
        if (!psw.equals(secondPsw)) {
            XToast.error("两次密码输入不一致！");
            return;
        }
        // The invite code is not validated and is sent even when empty.
        String invite = mViewBind.registerInviteCodeEdit.getText().toString().trim();
        String code = mViewBind.registerCodeEdit.getText().toString().trim();
        if (code.isEmpty()) {
            XToast.error("验证码不可以为空！");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", num);
        map.put("password", psw);
        map.put("confimpassword", secondPsw);
        map.put("invitecode", invite);
        map.put("authCode", code);
        HttpHelper.ob().post(Config.USER_REGISTER, map, new HttpCallback<UseInfoBean>() {
            @Override
            public void onSuccess(UseInfoBean bean) {
                if (bean.getCode() == 200) {
                    // Nothing is saved on success, so the user has to sign in through
                    // LoginActivity.
                    finish();
                    XToast.success("账号注册成功，请重新登录账号！");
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
