/*
 * Hands Alipay order strings to Alipay through one shared helper, and reports a null order string
 * to the listener as error code 7.
 */
package com.example.payment.helper;

import android.app.Activity;

import com.example.payment.ali.Alipay;
import com.example.payment.linstener.PayListener;

/**
 * 支付宝的帮助类
 */
public class ALiPayHelper {
    private Activity mContext;
    private static ALiPayHelper mALiPayHelper;

    private ALiPayHelper(Activity context) {
        mContext = context;
    }

    /**
     * Returns one shared instance, bound to the context passed on the latest call.
     */
    public static ALiPayHelper ob(Activity context) {
        if (mALiPayHelper == null) {
            synchronized (ALiPayHelper.class) {
                if (mALiPayHelper == null) {
                    mALiPayHelper = new ALiPayHelper(context);
                }
            }
        }
        // Rebinding on every call makes a payment start from the Activity passed to the latest ob
        // call, not the first one.
        mALiPayHelper.mContext = context;
        return mALiPayHelper;
    }

    /**
     *
     * @param data   支付宝参数
     * @param listener   回调接口
     */
    public void toAliPay(String data, PayListener listener) {
        if (data != null) {
            // With a non-null order string and a null listener nothing happens: Alipay is called
            // only when a listener is given.
            if (listener != null) {
                Alipay.ob(mContext).startAliPay(data, listener);
            }
        } else {
            if (listener != null) {
                listener.onPayError(7, "参数异常");
            }
        }
    }
}
