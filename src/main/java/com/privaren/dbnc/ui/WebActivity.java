/*
 * Web page screen whose address is the String extra stored under WEB_URL in the launching Intent.
 */
package com.privaren.dbnc.ui;

import com.example.base.ui.agentweb.activity.BaseWebActivity;

public class WebActivity extends BaseWebActivity {

    public static final String WEB_URL = "web_url";

    @Override
    public String getUrl() {
        return getIntent().getStringExtra(WEB_URL);
    }
}
