/*
 * Base callback that turns a successful string response into the subclass's declared result type
 * with Gson and hands it to onSuccess; stream results and failures do nothing unless a subclass
 * overrides them.
 */
package com.example.base.helper.callback;

import com.example.base.helper.interfaces.IHttpCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

public abstract class HttpCallback<Result> implements IHttpCallback {
    public abstract void onSuccess(Result result);

    @Override
    public void onHttpSuccess(String str) {
        try {
            Gson gson = new Gson();
            Type clazz = analysisClazzInfo(this);
            Type type;
            if (clazz instanceof List) {
                type = new TypeToken<Result>() {//处理List的泛型多加了一层
                }.getType();
            } else {
                //实体类获取类
                type = clazz;
            }
            // Any exception, from parsing or from onSuccess itself, is only printed, so onSuccess
            // is not called for a body Gson cannot read.
            onSuccess(gson.fromJson(str, type));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onHttpSuccess(InputStream inputStream) {

    }

    @Override
    public void onFailed(String errMsg) {

    }


    /**
     * 解析所填充的泛型
     */

    private Type analysisClazzInfo(Object object) {
        // Reads the type argument of the direct superclass, so the callback must directly extend
        // HttpCallback, as in new HttpCallback<User>(){}; otherwise the cast throws and the body
        // is discarded.
        Type genType = object.getClass().getGenericSuperclass();
        Type[] params = ((ParameterizedType) genType).getActualTypeArguments();
        return params[0];
    }
}
