/*
 * Shows the "me" tab. Each time the tab resumes it fetches the member profile, refreshes the
 * header and caches fields that are later passed as extras to the profile, video, live and member
 * screens. Most entries open their screen only when isLoginCode() returns true. A server code of
 * 100 clears the global login state. When the settings screen started with request 123 returns OK,
 * the host activity is finished.
 */
package com.privaren.dbnc.personal;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.base.BaseConfig;
import com.example.base.helper.HttpHelper;
import com.example.base.helper.IHelper;
import com.example.base.helper.callback.HttpCallback;
import com.example.base.helper.config.ImgC;
import com.example.base.ui.BaseFragment;
import com.example.base.view.XToast;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.privaren.dbnc.Config;
import com.privaren.dbnc.R;
import com.privaren.dbnc.databinding.FragmentPersonalBinding;
import com.privaren.dbnc.personal.address.AddressManageActivity;
import com.privaren.dbnc.personal.bean.PersonalUserBean;
import com.privaren.dbnc.personal.member.MyMemberActivity;
import com.privaren.dbnc.personal.order.MyOrderActivity;
import com.privaren.dbnc.ui.MainActivity;
import com.privaren.dbnc.video.activity.LiveBroadcastActivity;
import com.privaren.dbnc.video.activity.MyVideoActivity;

import java.util.List;

public class PersonalFragment extends BaseFragment<FragmentPersonalBinding> {
    /**
     * Empty until the first successful infoData() reply, so anything opened before then receives
     * empty strings.
     */
    private String nickName = "";
    private String headImg = "";
    private String gender = "";
    private String personalizedSignature = "";
    private String invitationCode = "";
    private String memberId = "";
    /**
     * Static copy of the latest avatar URL, written on each successful fetch so other classes can
     * read it without a fragment instance.
     */
    public static String headImgUrl;

    @Override
    protected FragmentPersonalBinding getViewBinding(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return FragmentPersonalBinding.inflate(inflater, container, attachToRoot);
    }

    /**
     * Status bar with a tinted background and dark icons, and the layout kept clear of the system
     * bars.
     */
    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.background_gary)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.20f)
                .init();
    }

    @Override
    protected void initView() {
        mViewBind.appToolbar.inflateMenu(R.menu.set_up_menu);
        // Only the settings item is handled. Returning true marks every menu click as consumed.
        mViewBind.appToolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.personal_set) {
                if (isLoginCode()) {
                    Intent intent = new Intent(getActivity(), SetUpActivity.class);
                    // Request code 123 is checked in onActivityResult.
                    startActivityForResult(intent, 123);
                }
            }
            return true;
        });
        clickView();
    }

    /**
     * Refetching on every resume means edits made in PersonalActivity show up here when the user
     * comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        infoData();
    }

    private void clickView() {
        // Hands the cached profile to PersonalActivity through the extra keys it reads in
        // initActivity.
        mViewBind.personalInfoLinear.setOnClickListener(v -> {
            if (isLoginCode()) {
                Intent intent = new Intent();
                intent.putExtra("nickName", nickName);
                intent.putExtra("headImg", headImg);
                intent.putExtra("gender", gender);
                intent.putExtra("personalizedSignature", personalizedSignature);
                intent.putExtra("invitationCode", invitationCode);
                intent.setClass(mContext, PersonalActivity.class);
                startActivity(intent);
            }
        });
        mViewBind.personalFragmentMessage.setOnClickListener(v -> {
            if (isLoginCode()) {
                // The messages screen opens only when every requested permission is granted.
                XXPermissions.with(this)
                        .permission(Manifest.permission.READ_PHONE_STATE)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (all) {
                                    startActivity(new Intent(mContext, NewsActivity.class));
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                // When the user has permanently denied the permission, the system
                                // settings page is opened so it can be granted there.
                                if (never) {
                                    XXPermissions.startPermissionActivity(mContext, permissions);
                                }
                            }
                        });
            }
        });
        mViewBind.personalFragmentMoney.setOnClickListener(v -> {
            if (isLoginCode()) {
                Intent intent = new Intent();
                intent.setClass(mContext, BalanceActivity.class);
                startActivity(intent);
            }
        });
        mViewBind.personalFragmentCoupon.setOnClickListener(v -> {
            if (isLoginCode()) {
                Intent intent = new Intent();
                intent.setClass(mContext, WelfareCardActivity.class);
                startActivity(intent);
            }
        });
        mViewBind.personalFragmentPayment.setOnClickListener(v -> {
            if (isLoginCode()) {
                Intent intent = new Intent();
                // ORDER_SELECT_PAGE chooses the starting tab in MyOrderActivity. This file uses 0,
                // 1, 3, 4 and 5 for its order entries.
                intent.putExtra(MyOrderActivity.ORDER_SELECT_PAGE, 1);
                intent.setClass(mContext, MyOrderActivity.class);
                startActivity(intent);
            }
        });
        mViewBind.personalFragmentArchive.setOnClickListener(v -> {
            if (isLoginCode()) {
                Intent intent = new Intent();
                intent.putExtra(MyOrderActivity.ORDER_SELECT_PAGE, 3);
                intent.setClass(mContext, MyOrderActivity.class);
                startActivity(intent);
            }
        });
        mViewBind.personalFragmentComment.setOnClickListener(v -> {
            if (isLoginCode()) {
                Intent intent = new Intent();
                intent.putExtra(MyOrderActivity.ORDER_SELECT_PAGE, 4);
                intent.setClass(mContext, MyOrderActivity.class);
                startActivity(intent);
            }
        });
        mViewBind.personalFragmentRefund.setOnClickListener(v -> {
            if (isLoginCode()) {
                Intent intent = new Intent();
                intent.putExtra(MyOrderActivity.ORDER_SELECT_PAGE, 5);
                intent.setClass(mContext, MyOrderActivity.class);
                startActivity(intent);
            }
        });
        mViewBind.personalFragmentOrder.setOnClickListener(v -> {
            if (isLoginCode()) {
                Intent intent = new Intent();
                intent.putExtra(MyOrderActivity.ORDER_SELECT_PAGE, 0);
                intent.setClass(mContext, MyOrderActivity.class);
                startActivity(intent);
            }
        });
        mViewBind.personalFragmentAddress.setOnClickListener(v -> {
            if (isLoginCode()) {
                Intent intent = new Intent();
                intent.setClass(mContext, AddressManageActivity.class);
                // false is passed for selectCheck when the address list is opened for management
                // rather than for picking an address.
                intent.putExtra("selectCheck", false);
                startActivity(intent);
            }
        });
        mViewBind.personalFragmentVideo.setOnClickListener(v -> {
            if (isLoginCode()) {
                Intent intent = new Intent();
                intent.putExtra("user_name", nickName);
                intent.putExtra("user_title", personalizedSignature);
                intent.putExtra("user_avatar", headImg);
                intent.setClass(mContext, MyVideoActivity.class);
                startActivity(intent);
            }
        });
        mViewBind.personalFragmentLive.setOnClickListener(v -> {
            if (isLoginCode()) {
                // Reads the same certification flag that PersonalActivity uses. Live streaming
                // opens only when it is true; otherwise the user is asked to confirm and is sent
                // to CertificationActivity.
                SharedPreferences db_info = getContext().getSharedPreferences("db_info", Context.MODE_PRIVATE);
                boolean certification = db_info.getBoolean("certification", false);
                if (certification) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, LiveBroadcastActivity.class);
                    intent.putExtra("title", nickName);
                    startActivity(intent);
                } else {
                    new XPopup.Builder(getContext()).asConfirm("", "开启直播需要实名认证,是否立即实名认证?", () -> startActivity(new Intent(getContext(), CertificationActivity.class))).show();
                }
            }
        });
        mViewBind.personalFragmentMember.setOnClickListener(v -> {
            if (isLoginCode()) {
                Intent intent = new Intent();
                // memberId is filled by infoData(), so it stays empty if no profile has loaded
                // yet.
                intent.putExtra("id", memberId);
                intent.setClass(mContext, MyMemberActivity.class);
                startActivity(intent);
            }
        });
        mViewBind.personalFragmentAbout.setOnClickListener(v -> {
            // About and the privacy policy are reachable without the login check.
            Intent intent = new Intent();
            intent.setClass(mContext, AboutActivity.class);
            startActivity(intent);
        });
        mViewBind.personalFragmentAgreement.setOnClickListener(v -> startActivity(new Intent(mContext, PrivacyPolicyActivity.class)));
    }

    /**
     * Fetches the member profile. Code 200 fills the cached fields and the header, code 100 resets
     * the global login state and shows the logged-out header, and any other code shows the server
     * message. Network failures leave the screen unchanged.
     */
    private void infoData() {
        HttpHelper.ob().post(Config.MEMBER_SHOW, new HttpCallback<PersonalUserBean>() {
            @Override
            public void onSuccess(PersonalUserBean personalUserBean) {
                if (personalUserBean.getCode() == 200) {
                    mViewBind.personalNikeName.setText(personalUserBean.getData().getNickname());
                    nickName = personalUserBean.getData().getNickname();
                    headImg = personalUserBean.getData().getIcon();
                    gender = personalUserBean.getData().getGender();
                    memberId = personalUserBean.getData().getId();
                    invitationCode = personalUserBean.getData().getInvitecode();
                    personalizedSignature = personalUserBean.getData().getPersonalizedSignature();
                    // The live entry is visible only for userType "1" and hidden, without taking
                    // space, for every other value.
                    if (personalUserBean.getData().getUserType().equals("1")) {
                        mViewBind.personalFragmentLive.setVisibility(View.VISIBLE);
                    } else {
                        mViewBind.personalFragmentLive.setVisibility(View.GONE);
                    }
                    headImgUrl = personalUserBean.getData().getIcon();
                    IHelper.ob().load(ImgC.New(mContext)
                            .placeholder(R.mipmap.head_portrait).error(R.mipmap.head_portrait).url(headImgUrl)
                            .view(mViewBind.personalInfoRounded));
                } else if (personalUserBean.getCode() == 100) {
                    BaseConfig.LOGIN_STATUS = false;
                    BaseConfig.TOKEN_PARAMS = "";
                    mViewBind.personalNikeName.setText("点击登录/注册");
                    mViewBind.personalInfoRounded.setImageResource(R.mipmap.head_portrait);
                } else {
                    XToast.error(personalUserBean.getMsg());
                }
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 123 && resultCode == Activity.RESULT_OK) {
            MainActivity activity = (MainActivity) getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }
}
