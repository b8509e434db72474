/*
 * Logs each progress value and its WebView, overriding AgentWeb's WebChromeClient without calling
 * its super method.
 */
package com.example.base.ui.agentweb.widget.common;

import android.util.Log;
import android.webkit.WebView;

import com.just.agentweb.WebChromeClient;

public class CommonWebChromeClient extends WebChromeClient {
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        Log.i("CommonWebChromeClient", "onProgressChanged:" + newProgress + "  view:" + view);
    }
}
