package com.example.base;

/**
 * TOKEN_PARAMS is read as the authorization header each time OkHttpLoader builds a form post, so
 * it must be set before those calls are made.
 */
public class BaseConfig {
    //user status
    public static boolean LOGIN_STATUS = false;
    //play url
    public static final String PLAYING_URL = "";

    //shareed preferences name
    public static final String SHARE_PREFERENCES_NAME = "db_info";
    public static final String SHARE_PREFERENCES_TOKEN = "db_token";
    //phone
    public static final String PHONE = "db_phone";
    //accept service
    public static final String ACCEPT_SERVICE = "db_accept_service";
    //LoginInfo
    public static final String KEY_LOGININFO = "LoginInfo";
    public static final String SHARE_ID = "share_id";
    //TOKEN
    public static String TOKEN_PARAMS = "";
    //bugly app id
    public static final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";
}
