/*
 * Settings screen offering logout, account removal, withdrawal of privacy-policy consent, payment
 * password and video-cache clearing. Logout and consent withdrawal both work on the "db_info"
 * shared preferences, the first blanking only the token and the second erasing the whole file.
 * Account removal runs as a request-code-100 result flow, so a successful removal also closes this
 * screen.
 */
package com.privaren.dbnc.personal;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.example.base.BaseConfig;
import com.example.base.ui.BaseActivity;
import com.example.base.view.XToast;
import com.lxj.xpopup.XPopup;
import com.privaren.dbnc.R;
import com.privaren.dbnc.databinding.ActivitySetUpctivityBinding;
import com.privaren.dbnc.video.tiktok.cache.ProxyVideoCacheManager;

public class SetUpActivity extends BaseActivity<ActivitySetUpctivityBinding> {

    @Override
    protected ActivitySetUpctivityBinding getViewBinding() {
        return ActivitySetUpctivityBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initActivity() {
        mViewBind.appToolbar.setNavigationIcon(R.mipmap.back_black_icon);
        mViewBind.appToolbar.setNavigationOnClickListener(view -> finish());
        // Signs out locally only: the in-memory flag and token are reset and the stored token is
        // overwritten with the empty string; no server call is made.
        mViewBind.setUpQuit.setOnClickListener(v -> {
            SharedPreferences sp = getSharedPreferences("db_info", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sp.edit();
            BaseConfig.LOGIN_STATUS = false;
            BaseConfig.TOKEN_PARAMS = "";
            edit.putString("db_token", BaseConfig.TOKEN_PARAMS);
            edit.apply();
            finish();
        });
        mViewBind.removeAccountTv.setOnClickListener(v -> {
            startActivityForResult(new Intent(this, RemoveAccountActivity.class), 100);
        });
        mViewBind.revocationTv.setOnClickListener(v -> {
            new XPopup.Builder(this).asConfirm("", "是否立即撤销授权隐私政策", () -> {
                SharedPreferences sp = getSharedPreferences("db_info", Context.MODE_PRIVATE);
                // Erases every key in "db_info", including the token, and then reports RESULT_OK
                // to whichever screen started this one.
                sp.edit().clear().apply();
                setResult(RESULT_OK);
                finish();
            }).show();
        });
        mViewBind.payPwdTv.setOnClickListener(v -> {
            startActivity(new Intent(this, PayPwdActivity.class));
        });
        mViewBind.removeCache.setOnClickListener(v -> {
            // clearAllCache's boolean result decides which toast is shown.
            if (ProxyVideoCacheManager.clearAllCache(SetUpActivity.this)) {
                XToast.success("缓存清理完成");
            } else {
                XToast.error("缓存清理失败");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed: request 100 is RemoveAccountActivity, and RESULT_OK is only set
        // there after the server confirms removal, so a cancelled removal keeps this screen open.
        if (resultCode == RESULT_OK && requestCode == 100) {
            finish();
        }
    }
    
}
