/*
 * Declares the request calls that HttpHelper forwards to, so the HTTP client can be swapped by
 * passing another implementation to HttpHelper.init. Each call takes a url and a callback that
 * receives the body as text, or as a stream for download.
 */
package com.example.base.helper.interfaces;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * IOC 之 网络请求框架. Every call is asynchronous and reports to its callback exactly once.
 */
public interface IHttpLoader {

    /**
     * Unlike post, no body is described; the implementation decides how params reach the server.
     */
    void get(String url, Map<String, Object> params, IHttpCallback callback);

    /**
     * Sends params as a form body.
     */
    void post(String url, Map<String, Object> params, IHttpCallback callback);

    /**
     * Sends params and files as multipart/form-data, every file under the part name filesName.
     */
    void postFiles(String url, Map<String, Object> params, String filesName, List<File> files, IHttpCallback callback);

    /**
     * Posts an empty form body.
     */
    void post(String url, IHttpCallback callback);

    /**
     * Hands the response body to callback.onHttpSuccess(InputStream) unread.
     */
    void download(String url, IHttpCallback callback);
}
