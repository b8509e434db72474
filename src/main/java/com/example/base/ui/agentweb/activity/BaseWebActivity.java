/*
 * Hosts a single web page for subclasses, which only supply getUrl(). initActivity wires the
 * toolbar, configures the WebView and loads the address once. The WebView's lifecycle calls are
 * then forwarded from onResume, onPause and onDestroy, so every subclass gets them without extra
 * code.
 */
package com.example.base.ui.agentweb.activity;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.base.R;
import com.example.base.databinding.ActivityBaseWebBinding;
import com.example.base.ui.BaseActivity;

/**
 * Shows the page at getUrl() in a WebView under a toolbar with a back arrow and the page title.
 * Links open in the same WebView; the back key steps back through the page history before it
 * closes the screen.
 */
public abstract class BaseWebActivity extends BaseActivity<ActivityBaseWebBinding> {

    @Override
    protected ActivityBaseWebBinding getViewBinding() {
        // Inflates the layout that holds baseWebToolbar and baseWebView, the two views this class
        // reads through mViewBind.
        return ActivityBaseWebBinding.inflate(getLayoutInflater());
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initActivity() {
        mViewBind.baseWebToolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        // The toolbar arrow closes the screen at once, unlike the back key, which first walks the
        // page history in onKeyDown.
        mViewBind.baseWebToolbar.setNavigationOnClickListener(v -> finish());

        WebView webView = mViewBind.baseWebView;
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Pages without a viewport tag are fitted to the screen width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Without a client the system browser would open every link.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Called for every page that reports a title, so the toolbar follows both link
                // navigation and back steps.
                mViewBind.baseWebToolbar.setTitle(title);
            }
        });

        // A null or empty url leaves the page blank.
        String url = getUrl();
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    /**
     * 要打开的网页地址
     */
    public abstract String getUrl();

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the key keeps the activity open while history remains; with none left, the
        // super call handles back as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK && mViewBind.baseWebView.canGoBack()) {
            mViewBind.baseWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mViewBind.baseWebView.onResume();
    }

    @Override
    protected void onPause() {
        // The page is paused before super.onPause, mirroring onResume, where the page resumes
        // after super.onResume.
        mViewBind.baseWebView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Detached first so the destroyed WebView is never drawn again.
        WebView webView = mViewBind.baseWebView;
        ((ViewGroup) webView.getParent()).removeView(webView);
        webView.destroy();
        super.onDestroy();
    }
}
