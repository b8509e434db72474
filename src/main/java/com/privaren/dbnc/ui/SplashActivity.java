/*
 * Launch screen that shows the splash image, copies the saved login token into the shared
 * BaseConfig fields and, after one second, opens MainActivity and closes itself. Later screens
 * that read TOKEN_PARAMS or LOGIN_STATUS see the stored login state because initActivity sets both
 * before the timer starts.
 */
package com.privaren.dbnc.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.CountDownTimer;

import com.example.base.BaseConfig;
import com.example.base.ui.BaseActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.privaren.dbnc.R;
import com.privaren.dbnc.databinding.ActivitySplashBinding;

@SuppressLint("CustomSplashScreen")
public class SplashActivity extends BaseActivity<ActivitySplashBinding> {

    @Override
    protected ActivitySplashBinding getViewBinding() {
        return ActivitySplashBinding.inflate(getLayoutInflater());
    }

    /**
     * 配置沉浸式状态栏
     */
    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .init();
    }

    @Override
    protected void initActivity() {
        mViewBind.splashImage.setImageResource(R.mipmap.splash);
        SharedPreferences sharedPreferences = getSharedPreferences("db_info", Context.MODE_PRIVATE);
        // A missing token defaults to empty, which makes LOGIN_STATUS false.
        String token = sharedPreferences.getString("db_token", "");
        BaseConfig.TOKEN_PARAMS = "Bearer " + token;
        BaseConfig.LOGIN_STATUS = !token.isEmpty();
        downTime();
    }

    private void downTime() {
        // Both the total time and the tick interval are 1000 ms, so onTick has no work and
        // onFinish fires once after about a second.
        new CountDownTimer(1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {// 计时中

            }

            @Override
            public void onFinish() {// 计时完毕时触发
                Intent intent = new Intent();
                intent.setClass(SplashActivity.this, MainActivity.class);
                startActivity(intent);
                // Finishing removes the splash from the back stack, so Back from MainActivity does
                // not return here.
                finish();
            }
        }.start();
    }
}
