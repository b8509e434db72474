/*
 * Checks WeChat payment and share parameters before handing them to the shared WeChat object, and
 * reports bad input to the listener as WX_PARAMETERS_ERROR instead of calling WeChat. A payment
 * arrives either as a JSON order string or as six separate strings. The JSON string is parsed, its
 * six fields are checked, and they are passed to the six-string overload, which checks them for
 * emptiness again. The single shared instance registers the WeChat app ID once, when it is first
 * built.
 */
package com.example.payment.helper;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.example.payment.Constants;
import com.example.payment.linstener.PayListener;
import com.example.payment.linstener.ShareListener;
import com.example.payment.wx.ShareBean;
import com.example.payment.wx.WeChat;

import org.json.JSONException;
import org.json.JSONObject;

public class WXHelper {
    private Context mContext;
    private static WXHelper mWXHelper;
    private WXHelper(Context context) {
        mContext = context;
        // WeChat.ob keeps the context of its first caller, so this application context becomes
        // WeChat's context unless WeChat was created earlier; init must run before any pay or
        // share request uses the API.
        WeChat.ob(mContext).init(Constants.WX_APP_ID);
    }

    public static WXHelper ob(Activity context){
        if (mWXHelper==null) {
            synchronized (WXHelper.class) {
                if (mWXHelper==null) {
                    // The application context is stored rather than the Activity, since the
                    // instance sits in a static field.
                    mWXHelper = new WXHelper(context.getApplicationContext());
                }
            }
        }
        return mWXHelper;
    }

    /**
     * @param payReq  JSON字符串
     * @param listener   回调接口
     */
    public void toWxPay(String payReq,  PayListener listener) {
        if (payReq!=null) {
            JSONObject order;
            try {
                order = new JSONObject(payReq);
            } catch (JSONException e) {
                e.printStackTrace();
                if (listener!=null) {
                    listener.onPayError(WeChat.WX_PARAMETERS_ERROR, "参数异常");
                }
                return;
            }
            // optString returns an empty string for a missing key, so a missing field fails here
            // just as an empty one does, e.g. an order without "sign".
            if (TextUtils.isEmpty(order.optString("appid")) || TextUtils.isEmpty(order.optString("partnerid")) ||
                    TextUtils.isEmpty(order.optString("prepayid")) || TextUtils.isEmpty(order.optString("noncestr")) ||
                    TextUtils.isEmpty(order.optString("timestamp")) || TextUtils.isEmpty(order.optString("sign"))) {
                if (listener!=null) {
                    listener.onPayError(WeChat.WX_PARAMETERS_ERROR, "参数异常");
                }
                return;
            }
            toWxPay(order.optString("appid"), order.optString("partnerid"), order.optString("prepayid"),
                    order.optString("noncestr"), order.optString("timestamp"), order.optString("sign"),listener);
        } else {
            if (listener!=null) {
                listener.onPayError(WeChat.WX_PARAMETERS_ERROR, "参数异常");
            }
        }
    }

    public void toWxPay(String appId, String partnerId,String prepayId,String nonceStr,
                        String timeStamp,String sign, PayListener listener) {
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(partnerId) || TextUtils.isEmpty(prepayId)|| TextUtils.isEmpty(nonceStr)
                || TextUtils.isEmpty(timeStamp) || TextUtils.isEmpty(sign)) {
            if (listener!=null) {
                listener.onPayError(WeChat.WX_PARAMETERS_ERROR, "参数异常");
            }
        } else WeChat.ob(mContext).wPay(appId, partnerId, prepayId, nonceStr, timeStamp, sign,listener);
    }

    /**
     * 分享
     * @param obj  分享是的参数
     * @param isFriend    true分享朋友圈，false分享微信好友
     * @param callback      回调接口
     */
    public void toWxShare( ShareBean obj, boolean isFriend, ShareListener callback) {
        // obj must not be null here, because its getters run before any check.
        if (TextUtils.isEmpty(obj.getArticleUrl()) || TextUtils.isEmpty(obj.getTitle())) {
            if (callback!=null) {
                callback.onError(WeChat.WX_PARAMETERS_ERROR, "参数异常");
            }
        } else WeChat.ob(mContext).share(obj,callback,isFriend);
    }
}
