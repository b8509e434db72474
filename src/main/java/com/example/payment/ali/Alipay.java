/*
 * Starts an Alipay payment for a signed order string and reports success, cancel or error to a
 * PayListener. ob keeps one shared instance and rebinds its context on every call, so startAliPay
 * uses the Activity from the latest ob call. On bad input, startAliPay reports the error
 * synchronously on the caller's thread. Otherwise it runs the blocking payV2 on a new thread,
 * reads resultStatus and memo from the result map, and posts the outcome through a main-looper
 * Handler. A null listener gets no callback in either path.
 */
package com.example.payment.ali;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.example.payment.linstener.PayListener;

import java.util.Map;

/**
 * Runs an Alipay order through the Alipay SDK. PayTask.payV2 blocks until the Alipay screens
 * close, so it runs on its own thread; the listener is answered on the main thread.
 */
public class Alipay {
    /**
     * errorCode for a failed payment (any resultStatus other than 9000 and 6001) and for a call
     * without an order or without an Activity.
     */
    private static final int PAY_ERROR = 1;
    /**
     * errorCode given synchronously when the bound context is not an Activity or orderInfo is null
     * or empty; no thread is started in that case.
     */
    private static final int PAY_PARAMETERS_ERROR = 2;

    /**
     * Compared with equals against resultStatus, so a missing status (null) falls through to the
     * error branch.
     */
    private static final String RESULT_SUCCESS = "9000";
    private static final String RESULT_CANCEL = "6001";

    private static Alipay mAliPay;
    private Context mContext;
    /**
     * Bound to the main looper, so the outcome posted from the payment thread runs on the UI
     * thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private Alipay(Context context) {
        mContext = context;
    }

    /**
     * Returns one shared instance, bound to the context passed on the latest call. It must be an
     * Activity, because the SDK shows its screens over it.
     */
    public static Alipay ob(Context context) {
        if (mAliPay == null) {
            synchronized (Alipay.class) {
                if (mAliPay == null) {
                    mAliPay = new Alipay(context);
                }
            }
        }
        // Reassigned on every call, even right after construction, so a later caller's context
        // replaces the earlier one.
        mAliPay.mContext = context;
        return mAliPay;
    }

    /**
     * 发起支付宝支付
     *
     * @param orderInfo 服务端签好的订单串
     * @param listener  回调接口，在主线程回调
     */
    public void startAliPay(final String orderInfo, final PayListener listener) {
        if (!(mContext instanceof Activity) || TextUtils.isEmpty(orderInfo)) {
            if (listener != null) {
                listener.onPayError(PAY_PARAMETERS_ERROR, "参数异常");
            }
            return;
        }
        final Activity activity = (Activity) mContext;
        // payV2 blocks until the payment screens close, so it must not run on the main thread.
        new Thread(() -> {
            String status;
            String memo;
            try {
                // true shows the SDK's loading dialog while the order is checked.
                Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                status = result == null ? null : result.get("resultStatus");
                memo = result == null ? null : result.get("memo");
            } catch (Exception e) {
                status = null;
                memo = e.toString();
            }
            final String resultStatus = status;
            // A null or empty memo falls back to a fixed failure text, so onPayError never gets an
            // empty message from this path.
            final String message = TextUtils.isEmpty(memo) ? "支付失败" : memo;
            mHandler.post(() -> {
                if (listener == null) {
                    return;
                }
                // resultStatus "9000" calls onPaySuccess and "6001" calls onPayCancel; any other
                // value, or null, calls onPayError with PAY_ERROR and the message above.
                if (RESULT_SUCCESS.equals(resultStatus)) {
                    listener.onPaySuccess();
                } else if (RESULT_CANCEL.equals(resultStatus)) {
                    listener.onPayCancel();
                } else {
                    listener.onPayError(PAY_ERROR, message);
                }
            });
        }).start();
    }
}
