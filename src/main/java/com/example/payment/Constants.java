/*
 * Holds the WeChat app ID that WXHelper registers when first built.
 */
package com.example.payment;

public class Constants {
    /**
     * 微信的APPID
     */
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
}
