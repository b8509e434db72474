/*
 * Shows a page whose HTML body is fetched from the ABOUT_US endpoint and rendered in a WebView.
 * initActivity configures the WebView first and then starts the request, so every setting is in
 * place before the callback loads the content.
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
import com.privaren.dbnc.databinding.ActivityAboutBinding;

public class AboutActivity  extends BaseActivity<ActivityAboutBinding> {
    @Override
    protected ActivityAboutBinding getViewBinding() {
        return ActivityAboutBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initActivity() {
        mViewBind.appToolbar.setNavigationIcon(R.mipmap.back_black_icon);
        mViewBind.appToolbar.setNavigationOnClickListener(v -> finish());

        // Must run before getData, because the callback may load content at any time after the
        // request starts.
        initWebView();

        getData();
    }

    /**
     * 获取data
     */
    private void getData() {
        HttpHelper.ob().post(Config.ABOUT_US, new HttpCallback<ResultBean>() {
            @Override
            public void onSuccess(ResultBean entity) {
                if (entity.getCode()==200){
                    // The HTML string goes in directly with a null base URL, so relative links and
                    // images in it have no origin to resolve against. A non-200 code or a failed
                    // request leaves the view blank.
                    mViewBind.aboutWebView.loadDataWithBaseURL(null, entity.getData(), "text/html", "UTF-8", null);
                }

            }

            @Override
            public void onFailed(String msg) {
            }
        });
    }

    /**
     * webview加载图片优化
     */
    private void initWebView() {
        WebSettings webSetting = mViewBind.aboutWebView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setSupportZoom(false);
        webSetting.setBuiltInZoomControls(false);// 禁止放大缩小
        // Image blocking is lifted again at the end of this method, so images are not blocked once
        // setup finishes.
        webSetting.setBlockNetworkImage(true);  //把图片加载放在最后来加载渲染
        webSetting.setAllowFileAccess(false);
        webSetting.setSaveFormData(true);
        webSetting.setGeolocationEnabled(true);
        webSetting.setDomStorageEnabled(true);
        //适配
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // This second call replaces the NARROW_COLUMNS setting just above, so SINGLE_COLUMN is the
        // layout in effect.
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mViewBind.aboutWebView.setWebViewClient(new WebViewClient());
        mViewBind.aboutWebView.setWebChromeClient(new WebChromeClient());

        // The condition is strictly greater than LOLLIPOP, so on API 21 itself mixed content keeps
        // the WebView default.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            mViewBind.aboutWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        mViewBind.aboutWebView.getSettings().setBlockNetworkImage(false);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Third-party cookies are enabled for this WebView only from API 21 up, the level where
        // setAcceptThirdPartyCookies exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.setAcceptThirdPartyCookies(mViewBind.aboutWebView, true);
        }
    }
}
