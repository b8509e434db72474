/*
 * Base for screens built on a view binding. onCreate hides the soft keyboard and sets the
 * subclass's binding root as content. It then registers the activity with XActivityStack and
 * applies a shared ImmersionBar style. Only then does it call initActivity, so subclasses can
 * already use mViewBind there. onDestroy calls the stack's finishActivity for the same instance,
 * and isLoginCode lets callers gate actions on BaseConfig.LOGIN_STATUS.
 */
package com.example.base.ui;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.example.base.BaseConfig;
import com.example.base.R;
import com.example.base.tools.XActivityStack;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {


    public VB mViewBind;

    protected List<String> permissions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the keyboard stays hidden when the window first appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        super.onCreate(savedInstanceState);

        mViewBind = getViewBinding();
        // A null binding leaves the activity with no content view, but the bar setup and
        // initActivity still run.
        if (mViewBind != null) {
            setContentView(mViewBind.getRoot());
        }
        XActivityStack.getInstance().addActivity(this);

        initImmersionBar();

        initActivity();

    }


    protected void initImmersionBar() {
        //设置共同沉浸式样式
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.appbar)
                .statusBarColor(R.color.appbar)
                .fitsSystemWindows(true).init();
    }


    /**
     * 隐藏键盘
     *
     * @param edittext
     */
    protected void hideInput(EditText edittext) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edittext.getWindowToken(), 0);
    }


    /**
     * 获取布局viewbind
     */
    protected abstract VB getViewBinding();

    protected abstract void initActivity();


    @Override
    protected void onDestroy() {
        super.onDestroy();
        XActivityStack.getInstance().finishActivity(this);
    }

    public boolean isLoginCode() {
        if (!BaseConfig.LOGIN_STATUS) {
            Intent intent = new Intent();
            // The login screen is named by a string, so no compile-time reference to its class is
            // needed; callers should stop their action when this returns false.
            ComponentName cn = new ComponentName(this, "com.privaren.dbnc.ui.LoginActivity");
            intent.setComponent(cn);
            startActivity(intent);
            return false;
        }
        return true;
    }


}
