/*
 * Sets the payment password in two steps on a single screen. A verification code is requested when
 * the screen opens; once the code view reports a complete code, the next button verifies it with
 * the server, then hides the code section, shows the password section and relabels itself. The
 * next press checks that the two password fields are filled and equal before posting payPassword,
 * and the screen closes on success. mCode carries the entered code from the input listener to
 * next(), and downTimer blocks resending for 60 seconds after each accepted send.
 */
package com.privaren.dbnc.personal;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import com.example.base.ResultBean;
import com.example.base.helper.HttpHelper;
import com.example.base.helper.callback.HttpCallback;
import com.example.base.ui.BaseActivity;
import com.example.base.view.InputCodeLineView;
import com.example.base.view.XToast;
import com.privaren.dbnc.Config;
import com.privaren.dbnc.R;
import com.privaren.dbnc.bean.CodeBean;
import com.privaren.dbnc.databinding.ActivityPayPwdBinding;
import com.privaren.dbnc.personal.bean.UpdateUserInfoBean;

import java.util.HashMap;
import java.util.Map;

public class PayPwdActivity extends BaseActivity<ActivityPayPwdBinding> {
    /**
     * Set only when the code view reports a complete code; next() sends it as authCode.
     */
    private String mCode;
    /**
     * Created once in initActivity and started only after the server accepts a send request.
     */
    private CountDownTimer downTimer;

    @Override
    protected ActivityPayPwdBinding getViewBinding() {
        return ActivityPayPwdBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initActivity() {
        mViewBind.appToolbar.setNavigationIcon(R.mipmap.back_black_icon);
        mViewBind.appToolbar.setNavigationOnClickListener(v -> finish());
        // Runs for 60000 ms with a tick every 1000 ms; the label shows whole seconds left by
        // integer division, so 59400 ms displays 59.
        downTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Disabling on every tick keeps the resend button unclickable for the whole
                // countdown.
                mViewBind.sendVerificationCodeTv.setEnabled(false);
                mViewBind.sendVerificationCodeTv.setText("重新发送(" + millisUntilFinished / 1000 + ")");
                mViewBind.sendVerificationCodeTv.setTextColor(getResources().getColor(R.color.code_gray));
            }

            @Override
            public void onFinish() {
                // Restores the resend label and colour and enables the button again once the 60
                // seconds are up.
                mViewBind.sendVerificationCodeTv.setText("重新发送");
                mViewBind.sendVerificationCodeTv.setTextColor(getResources().getColor(R.color.D8BD8A));
                mViewBind.sendVerificationCodeTv.setEnabled(true);
            }
        };

        // The next button starts dimmed and disabled so it cannot be pressed before a full code is
        // entered.
        mViewBind.nextTv.setAlpha(0.5f);
        mViewBind.nextTv.setEnabled(false);
        mViewBind.codeTv.setOnInputListener(new InputCodeLineView.OnInputListener() {
            @Override
            public void onSuccess(String content) {
                mCode = content;
                mViewBind.nextTv.setAlpha(1f);
                mViewBind.nextTv.setEnabled(true);
            }

            @Override
            public void onInput() {
                // Any further edit disables the button again, so a partly changed code cannot be
                // submitted even though mCode still holds the last complete one.
                mViewBind.nextTv.setAlpha(0.5f);
                mViewBind.nextTv.setEnabled(false);
            }
        });


        mViewBind.sendVerificationCodeTv.setOnClickListener(v -> sendCode());
        mViewBind.nextTv.setOnClickListener(v -> next());
        // A code is requested automatically once on open, without waiting for a tap.
        sendCode();
    }

    private void next() {
        // The button text tells which step is shown: code check first, then the new password
        if (mViewBind.nextTv.getText().toString().equals("下一步")) {
            // Verifies the code with the server; only code 200 switches to the password section,
            // and the new button text sends the next press to the else branch. Any other code
            // leaves the user on the code step.
            Map<String, Object> map = new HashMap<>();
            map.put("authCode", mCode);
            HttpHelper.ob().post(Config.VALICODE, map, new HttpCallback<ResultBean>() {
                @Override
                public void onSuccess(ResultBean bean) {
                    if (bean.getCode() == 200) {
                        mViewBind.setPayPwdLl.setVisibility(View.VISIBLE);
                        mViewBind.verificationCodeLl.setVisibility(View.GONE);
                        mViewBind.nextTv.setText("确定");
                    } else {
                        XToast.error(bean.getMsg());
                    }
                }

                @Override
                public void onFailed(String msg) {

                }
            });
        } else {
            String newPwd = mViewBind.newPwdEt.getText().toString();
            String newPwd2 = mViewBind.newPwd2Et.getText().toString();
            // Both fields must be non-empty and identical before any request is made; no other
            // rule on the password is checked here.
            if (TextUtils.isEmpty(newPwd) || TextUtils.isEmpty(newPwd2)) {
                XToast.showToast("新密码不能为空");
                return;
            }

            if (!newPwd.equals(newPwd2)) {
                XToast.showToast("两次输入的密码不一致");
                return;
            }

            Map<String, Object> map = new HashMap<>();
            map.put("payPassword", newPwd);
            HttpHelper.ob().post(Config.UPDATE_USER_INFO, map, new HttpCallback<UpdateUserInfoBean>() {
                @Override
                public void onSuccess(UpdateUserInfoBean bean) {
                    // On success the activity finishes; on any other code the user stays on the
                    // password step to try again.
                    if (bean.getCode() == 200) {
                        XToast.success("设置支付密码成功");
                        finish();
                    } else {
                        XToast.error(bean.getMsg());
                    }
                }

                @Override
                public void onFailed(String msg) {

                }
            });
        }
    }

    /**
     * Posts with no parameters. The countdown starts only on code 200, so a rejected or failed
     * request leaves the resend button enabled for another try.
     */
    private void sendCode() {
        HttpHelper.ob().post(Config.LOGIN_CODES_2, new HttpCallback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean bean) {
                if (bean.getCode() == 200) {
                    downTimer.start();
                    XToast.showToast("验证码已发送");
                } else {
                    XToast.error(bean.getMsg());
                }
            }

            @Override
            public void onFailed(String msg) {

            }
        });

    }
}
