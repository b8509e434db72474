/*
 * Gives the app one entry point for HTTP while the real client is plugged in at startup. init
 * stores an IHttpLoader in a static field, ob returns the lazily built singleton, and each request
 * method forwards its arguments unchanged to that loader, which reports to the callback. init must
 * run before the first request.
 */
package com.example.base.helper;

import com.example.base.helper.interfaces.IHttpCallback;
import com.example.base.helper.interfaces.IHttpLoader;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * IOC 之 网络请求框架
 */
public class HttpHelper implements IHttpLoader {
    /**
     * Private, so ob() is the only way to get an instance.
     */
    private HttpHelper() {

    }

    /**
     * Static and shared by all callers. Every method delegates to it, so any request before init
     * throws NullPointerException.
     */
    private static IHttpLoader mHttpLoader;

    /**
     * The holder class creates INSTANCE on the first ob() call, made thread-safe by class
     * initialization.
     */
    private static class HttpHelperHolder {
        private static HttpHelper INSTANCE = new HttpHelper();
    }

    public static HttpHelper ob() {
        return HttpHelperHolder.INSTANCE;
    }

    /**
     * Replaces any earlier loader; because the field is static, instances obtained before also
     * switch to the new one.
     */
    public static void init(IHttpLoader httpLoader) {
        HttpHelper.mHttpLoader = httpLoader;
    }

    @Override
    public void get(String url, Map<String, Object> params, IHttpCallback callback) {
        mHttpLoader.get(url, params, callback);
    }

    @Override
    public void post(String url, Map<String, Object> params, IHttpCallback callback) {
        mHttpLoader.post(url, params, callback);
    }

    @Override
    public void postFiles(String url, Map<String, Object> params, String filesName, List<File> files, IHttpCallback callback) {
        mHttpLoader.postFiles(url, params, filesName, files, callback);
    }

    @Override
    public void post(String url, IHttpCallback callback) {
        mHttpLoader.post(url, callback);
    }

    @Override
    public void download(String url, IHttpCallback callback) {
        mHttpLoader.download(url, callback);
    }
}
