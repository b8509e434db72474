/*
 * Hosts the app's four tabs in one frame layout and requires the user to accept the service terms.
 * initActivity shows the home tab, binds the stored phone number as the push account when there is
 * one, and maps radio-button checks to tab positions 0 to 3. selectedFragment keeps one instance
 * per tab: it adds each tab on first use and hides or shows it on later switches, after first
 * picking up any instances the fragment manager restored. onResume shows a ServiceDialog that
 * can't be dismissed until the "db_accept_service" flag is set; declining closes the activity.
 */
package com.privaren.dbnc.ui;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.example.base.ui.BaseActivity;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.privaren.dbnc.R;
import com.privaren.dbnc.databinding.ActivityMainBinding;
import com.privaren.dbnc.home.HomeFragment;
import com.privaren.dbnc.personal.PersonalFragment;
import com.privaren.dbnc.server.ServerFragment;
import com.privaren.dbnc.video.tiktok.TiktokFragment;

public class MainActivity extends BaseActivity<ActivityMainBinding> {

    /**
     * The tab fragments stay null until first selected or found among restored fragments.
     * selectedFragment and hideFragment both treat null as "not yet added".
     */
    private HomeFragment homeFragment;
    private TiktokFragment tiktokFragment;
    private ServerFragment serverFragment;
    private PersonalFragment personalFragment;
    /**
     * Created once and reused, so repeated onResume calls don't build new dialogs.
     */
    private BasePopupView mServiceDialog;

    @Override
    public void initImmersionBar() {
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected ActivityMainBinding getViewBinding() {
        return ActivityMainBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initActivity() {
        selectedFragment(0);
        // "db_phone" is written by LoginActivity on a successful login. It is empty when nobody
        // has logged in, and then no push account is bound.
        String phoneStr = getPhone();
        if (!TextUtils.isEmpty(phoneStr)) {
            CloudPushService pushService = PushServiceFactory.getCloudPushService();
            // The result is only logged; a failure does not affect the activity.
            pushService.bindAccount(phoneStr, new CommonCallback() {
                @Override
                public void onSuccess(String s) {
                    Log.e("MyMessageReceiver", "success");
                }

                @Override
                public void onFailed(String errorCode, String errorMsg) {
                    Log.e("MyMessageReceiver", "errorCode: " + errorCode + ", errorMsg:" + errorMsg + "\n");
                }
            });
        }

        // Each id maps to a position in selectedFragment. An unmatched id is ignored, and the
        // current tab stays shown.
        mViewBind.navHomeRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.nav_home_menu_item) {
                selectedFragment(0);
            } else if (checkedId == R.id.nav_video_menu_item) {
                selectedFragment(1);
            } else if (checkedId == R.id.nav_server_menu_item) {
                selectedFragment(2);
            } else if (checkedId == R.id.nav_user_menu_item) {
                selectedFragment(3);
            }
        });
    }

    /**
     * Builds a single transaction: hide every existing tab, then add or show the chosen one, then
     * commit. For example, the first pos 1 hides home and adds a new TiktokFragment; a later pos 1
     * only shows it again.
     */
    private void selectedFragment(int pos) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // After the activity is recreated, the manager restores its fragments but these fields are
        // null again. Without this lookup, the switch would add a second instance on top of the
        // restored one.
        findRestoredFragments();
        hideFragment(transaction);
        switch (pos) {
            case 0:
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                    transaction.add(mViewBind.mainFrameLayout.getId(), homeFragment);
                } else {
                    transaction.show(homeFragment);
                }
                break;
            case 1:
                if (tiktokFragment == null) {
                    tiktokFragment = new TiktokFragment();
                    transaction.add(mViewBind.mainFrameLayout.getId(), tiktokFragment);
                } else {
                    transaction.show(tiktokFragment);
                }
                break;
            case 2:
                if (serverFragment == null) {
                    serverFragment = new ServerFragment();
                    transaction.add(mViewBind.mainFrameLayout.getId(), serverFragment);
                } else {
                    transaction.show(serverFragment);
                }
                break;
            case 3:
                if (personalFragment == null) {
                    personalFragment = new PersonalFragment();
                    transaction.add(mViewBind.mainFrameLayout.getId(), personalFragment);
                } else {
                    transaction.show(personalFragment);
                }
                break;
            // Any other position commits with every existing tab hidden.
            default:
                break;
        }
        transaction.commit();
    }

    private void findRestoredFragments() {
        // Only fields that are still null get filled, so the first restored instance of each type
        // is the one kept.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (homeFragment == null && fragment instanceof HomeFragment) {
                homeFragment = (HomeFragment) fragment;
            } else if (tiktokFragment == null && fragment instanceof TiktokFragment) {
                tiktokFragment = (TiktokFragment) fragment;
            } else if (serverFragment == null && fragment instanceof ServerFragment) {
                serverFragment = (ServerFragment) fragment;
            } else if (personalFragment == null && fragment instanceof PersonalFragment) {
                personalFragment = (PersonalFragment) fragment;
            }
        }
    }

    private void hideFragment(FragmentTransaction transaction) {
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (tiktokFragment != null) {
            transaction.hide(tiktokFragment);
        }
        if (serverFragment != null) {
            transaction.hide(serverFragment);
        }
        if (personalFragment != null) {
            transaction.hide(personalFragment);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // ServiceDialog's ok button sets this flag. Because it is checked on every resume, the
        // dialog comes back until the terms are accepted.
        boolean isAgreeService = getSharedPreferences("db_info", MODE_PRIVATE).getBoolean("db_accept_service", false);
        if (!isAgreeService) {
            if (mServiceDialog == null) {
                // Back press and outside touches are disabled, so the dialog can only close
                // through its two buttons.
                mServiceDialog = new XPopup.Builder(this)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(new ServiceDialog(this, new ServiceDialog.Callback() {
                            @Override
                            public void ok() {
                                setPermissions();
                            }

                            @Override
                            public void cancel() {
                                MainActivity.this.finish();
                            }
                        }));
            }
            // Keeps the dialog from being shown a second time if the activity resumes while it is
            // still visible.
            if (!mServiceDialog.isShow()) {
                mServiceDialog.show();
            }
        }
    }

    private void setPermissions() {

    }

    private String getPhone() {
        SharedPreferences sp = getSharedPreferences("db_info", MODE_PRIVATE);
        // Returns "" rather than null when no phone has been stored.
        return sp.getString("db_phone", "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
