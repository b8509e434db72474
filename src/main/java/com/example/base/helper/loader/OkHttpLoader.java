/*
 * IHttpLoader implementation on OkHttp that sends GET queries, url-encoded form posts, multipart
 * file uploads and downloads asynchronously, then posts each outcome to the callback through a
 * handler built on the main looper. Success passes the body as a string, or as an in-memory stream
 * for downloads. A network error passes the exception text to onFailed, and a non-2xx status
 * passes the HTTP reason phrase. The form posts carry BaseConfig.TOKEN_PARAMS as an authorization
 * header; get, postFiles and download send none. The client and the handler are static and shared
 * by every instance.
 */
package com.example.base.helper.loader;

import android.os.Looper;
import android.util.Log;

import com.example.base.BaseConfig;
import com.example.base.helper.interfaces.IHttpCallback;
import com.example.base.helper.interfaces.IHttpLoader;
import com.example.base.helper.tool.XHandler;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class OkHttpLoader implements IHttpLoader {
    /**
     * Shared by all instances, so each new OkHttpLoader replaces the client the others use; calls
     * already enqueued keep running on the old one.
     */
    private static OkHttpClient mOkHttpClient;

    public OkHttpLoader() {
        mOkHttpClient = new OkHttpClient();
    }

    /**
     * Callbacks reach the caller through this handler instead of on OkHttp's worker thread.
     */
    public static XHandler handler = new XHandler(Looper.getMainLooper());
    /**
     * Every uploaded file part is sent with this type, whatever the file holds.
     */
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");

    @Override
    public void get(String url, Map<String, Object> params, final IHttpCallback callback) {
        // No authorization header is sent here, unlike the form posts. params go in the query string.
        HttpUrl.Builder query = HttpUrl.get(url).newBuilder();
        // params may be null; otherwise each value becomes text through String.valueOf, so
        // {page=2} adds page=2 to the query and a null value is sent as "null".
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                query.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        Request request = new Request.Builder().url(query.build()).build();
        // enqueue returns at once; the callback methods below run on an OkHttp thread.
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                handler.post(() -> callback.onFailed(e.toString()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    // string() reads the whole body and closes it, so this happens before
                    // switching threads and the lambda only gets the finished text.
                    final String result = Objects.requireNonNull(response.body()).string();
                    handler.post(() -> callback.onHttpSuccess(result));
                } else {
                    // message() is the status line's reason phrase, which can be empty over
                    // HTTP/2.
                    handler.post(() -> callback.onFailed(response.message()));
                }
            }
        });
    }

    @Override
    public void post(String url, Map<String, Object> params, final IHttpCallback callback) {

        Log.d("http=====", "====================start====================");
        Log.d("http=====", "post: url " + url);

        FormBody.Builder builder = new FormBody.Builder();
        // params must not be null here, unlike in get and postFiles, which check for it.
        for (String s : params.keySet()) {
            Object o = params.get(s);
            // Fields are encoded in the map's iteration order, so {a=1, b=2} is sent as a=1&b=2.
            builder.add(s, String.valueOf(o));
            Log.d("http=====", "post: params key:" + s + "  value:" + o);
        }

        RequestBody formBody = builder.build();
        // TOKEN_PARAMS is read when the request is built, so a token set later applies only to
        // later requests.
        final Request request = new Request.Builder()
                .addHeader("authorization", BaseConfig.TOKEN_PARAMS)
                .post(formBody)
                .url(url)
                .build();
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // Logged on OkHttp's thread before the failure is handed to the main looper.
                Log.d("http=====", "post:  onFailure   " + e.toString());
                handler.post(() -> callback.onFailed(e.toString()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    final String result = Objects.requireNonNull(response.body()).string();
                    Log.d("http=====", "post: onResponse " + result);
                    handler.post(() -> callback.onHttpSuccess(result));
                    // Logged once the callback is posted, not after it has run.
                    Log.d("http=====", "====================end====================");
                } else {
                    Log.d("http=====", "post:  Failure" + response.message());
                    handler.post(() -> callback.onFailed(response.message()));
                    Log.d("http=====", "====================end====================");
                }
            }
        });
    }

    @Override
    public void postFiles(String url, Map<String, Object> params, String filesName, List<File> files, final IHttpCallback callback) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);

        // Either the map or the file list may be null, but with both null or empty the multipart
        // build() throws IllegalStateException, because a multipart body needs at least one part.
        if (params != null) {
            for (String s : params.keySet()) {
                Object o = params.get(s);
                builder.addFormDataPart(s, String.valueOf(o));
                Log.d("http=====", "post: params key:" + s + "  value:" + o);
            }
        }
        if (files != null) {
            for (File file : files) {
                // Every file shares the part name filesName and keeps its own file name; the file
                // is read when the request is written, not here.
                builder.addFormDataPart(filesName, file.getName(), RequestBody.create(MEDIA_TYPE_PNG, file));
            }
        }

        RequestBody requestBody = builder.build();
        // Unlike the form posts, no authorization header is added.
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        requestBuilder.post(requestBody);
        Request request = requestBuilder.build();

        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                Log.d("http=====", "post:  onFailure  " + e.toString());
                handler.post(() -> callback.onFailed(e.toString()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    final String result = Objects.requireNonNull(response.body()).string();
                    Log.d("http=====", "post: onResponse " + result);
                    handler.post(() -> callback.onHttpSuccess(result));
                    Log.d("http=====", "====================end====================");
                } else {
                    Log.d("http=====", "post:  Failure  " + response.message());
                    handler.post(() -> callback.onFailed(response.message()));
                    Log.d("http=====", "====================end====================");
                }
            }
        });
    }

    @Override
    public void post(String url, final IHttpCallback callback) {

        FormBody.Builder builder = new FormBody.Builder();
        // Sends an empty url-encoded form, so the request is a POST with no fields but still
        // carries the token header.
        final Request request = new Request.Builder()
                .addHeader("authorization", BaseConfig.TOKEN_PARAMS)
                .post(builder.build())
                .url(url)
                .build();

        Log.d("http=====", "====================start====================");
        Log.d("http=====", "post: url " + url);
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                Log.d("http=====", "post:  onFailure  " + e.toString());
                handler.post(() -> callback.onFailed(e.toString()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    final String result = Objects.requireNonNull(response.body()).string();
                    Log.d("http=====", "post: onResponse " + result);
                    handler.post(() -> callback.onHttpSuccess(result));
                } else {
                    Log.d("http=====", "post:  Failure  " + response.message());
                    handler.post(() -> callback.onFailed(response.message()));
                }
                // Logged for both outcomes, once the callback has been posted.
                Log.d("http=====", "====================end====================");
            }
        });
    }

    @Override
    public void download(String url, final IHttpCallback callback) {
        // A plain GET with no query parameters and no authorization header.
        Request request = new Request.Builder().get().url(url).build();
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                Log.d("http=====", "post:  onFailure  " + e.toString());
                handler.post(() -> callback.onFailed(e.toString()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    // The body is read here, which closes the response, so the main thread gets the
                    // whole download as a stream in memory.
                    final InputStream stream = new ByteArrayInputStream(Objects.requireNonNull(response.body()).bytes());
                    Log.d("http=====", "post: onResponse stream");
                    handler.post(() -> callback.onHttpSuccess(stream));
                } else {
                    Log.d("http=====", "post:  Failure  " + response.message());
                    // A non-2xx status reaches onFailed, and no stream is produced.
                    handler.post(() -> callback.onFailed(response.message()));
                }
                Log.d("http=====", "====================end====================");
            }
        });
    }

    private RequestBody appendBody(Map<String, Object> params) {
        FormBody.Builder builder = new FormBody.Builder();
        if (params == null || params.isEmpty()) {
            return builder.build();
        }
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            builder.add(entry.getKey(), entry.getValue().toString());
        }
        return builder.build();
    }

}
