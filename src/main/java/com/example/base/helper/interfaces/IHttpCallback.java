package com.example.base.helper.interfaces;

import java.io.InputStream;

/**
 * Receives the result of one IHttpLoader call. OkHttpLoader calls it on the main thread.
 */
public interface IHttpCallback {
    /**
     * The whole response body as text, for get, post and postFiles.
     */
    void onHttpSuccess(String str);

    /**
     * The whole response body, already read off the main thread, as a stream in memory, for download.
     */
    void onHttpSuccess(InputStream inputStream);

    /**
     * The exception text or the HTTP reason phrase, which may be empty.
     */
    void onFailed(String errMsg);
}
