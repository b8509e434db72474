/*
 * Shows a privacy policy as server-supplied HTML inside a WebView. The launching intent's IS_LIVE
 * flag selects both the toolbar title and which Config endpoint is posted to. initActivity
 * configures the WebView first and only then requests the content, so every setting is in place
 * before any HTML is loaded. Content is rendered only when the response code is 200; any other
 * code or a network failure leaves the page blank.
 */
package com.privaren.dbnc.personal;

import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import com.example.base.ResultBean;
import com.example.base.helper.HttpHelper;
import com.example.base.helper.callback.HttpCallback;
import com.example.base.ui.BaseActivity;
import com.privaren.dbnc.Config;
import com.privaren.dbnc.R;
import com.privaren.dbnc.databinding.ActivityPrivacyPolicyBinding;

public class PrivacyPolicyActivity extends BaseActivity<ActivityPrivacyPolicyBinding> {
    /**
     * Intent extra key read with a default of false, so callers that omit it get the general
     * policy rather than the live-streaming one.
     */
    public static final String IS_LIVE = "is_live";

    @Override
    protected ActivityPrivacyPolicyBinding getViewBinding() {
        return ActivityPrivacyPolicyBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initActivity() {
        mViewBind.appToolbar.setNavigationIcon(R.mipmap.back_black_icon);
        mViewBind.appToolbar.setNavigationOnClickListener(view -> finish());
        initWebView();
        getData();
    }

    private void getData() {
        String mUrl = "";
        if (getIntent().getBooleanExtra(IS_LIVE, false)) {
            mViewBind.appTitle.setText("直播隐私政策");
            mUrl = Config.LIVE_PRIVACY_POLICY;
        } else {
            mViewBind.appTitle.setText("隐私政策");
            mUrl = Config.PRIVACY_POLICY;
        }
        // The response's data field is the HTML body itself, not a URL, so it is rendered directly
        // rather than navigated to.
        HttpHelper.ob().post(mUrl, new HttpCallback<ResultBean>() {
            @Override
            public void onSuccess(ResultBean entity) {
                if (entity.getCode() == 200) {
                    // With a null base URL the HTML is loaded without a page origin, so relative
                    // links or resources in it have nothing to resolve against.
                    mViewBind.privacyPolicyWebView.loadDataWithBaseURL(null, entity.getData(), "text/html", "UTF-8", null);
                }
            }

            @Override
            public void onFailed(String msg) {
            }
        });


    }

    private void initWebView() {
        WebSettings settings = mViewBind.privacyPolicyWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true); // 自适应屏幕
        settings.setSupportZoom(false); // 设置允许支持缩放 \ 若为false，则该WebView不可缩放
        settings.setBuiltInZoomControls(false); // 设置显示WebView的缩放工具
        settings.setBlockNetworkImage(true); // 是否阻止网络图像
        settings.setAllowFileAccess(true); // 允许File协议
        settings.setSaveFormData(true); // 是否保存表单数据
        settings.setGeolocationEnabled(true); // 启用地理定位
        settings.setDomStorageEnabled(true); // 开启 DOM storage API 功能
        settings.setJavaScriptCanOpenWindowsAutomatically(true); // 允许JS自动打开窗口
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS); // 支持内容重新布局
        // This call replaces the NARROW_COLUMNS value set on the previous line, so SINGLE_COLUMN
        // is the layout that takes effect.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mViewBind.privacyPolicyWebView.setWebViewClient(new WebViewClient());
        mViewBind.privacyPolicyWebView.setWebChromeClient(new WebChromeClient());
        // Applies only on platform versions newer than Lollipop.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            mViewBind.privacyPolicyWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // 不再阻止网络图像
        mViewBind.privacyPolicyWebView.getSettings().setBlockNetworkImage(false);
        // CookieManager is a process-wide singleton, so accepting cookies here also affects other
        // WebViews in the app.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.setAcceptThirdPartyCookies(mViewBind.privacyPolicyWebView, true);
        }
    }

}
