/*
 * Wraps the WeChat Open SDK for payment and web page sharing in one shared instance that holds the
 * API object and the pending listeners. init must run first to create and register the API. wPay
 * and share store their listener and send a request after checking that WeChat is installed and
 * recent enough. The result comes back later through onPayResp or onShareResp, which map the SDK
 * code to a listener call and then clear the stored listener. Only one pay listener and one share
 * listener are held, so a new request replaces any that is still waiting.
 */
package com.example.payment.wx;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import com.example.payment.R;
import com.example.payment.linstener.PayListener;
import com.example.payment.linstener.ShareListener;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.net.URL;
import java.util.List;

public class WeChat {
    /**
     * Error codes passed to the listeners: 1 when WeChat is missing or too old, 2 for bad
     * parameters, 3 when the SDK reports a common error.
     */
    public static final int WX_VERSION_LOW = 1;
    public static final int WX_PARAMETERS_ERROR = 2;
    public static final int WX_ERROR = 3;
    private Context mContext;
    private static WeChat mWeChat;
    private IWXAPI mIWXAPI;
    /**
     * Each listener stays stored between a request and its result callback, and is set to null
     * once that result is delivered.
     */
    private PayListener mPayListener;
    private ShareListener mCallback;

    private WeChat(Context context) {
        mContext = context;
    }

    /**
     * The context given on the first call is kept; later calls get the same instance whatever
     * context they pass.
     */
    public static WeChat ob(Context context){
        if (mWeChat==null) {
            synchronized (WeChat.class) {
                if (mWeChat==null) {
                    mWeChat = new WeChat(context);
                }
            }
        }
        return mWeChat;
    }

    public void init(String appId){
        // mIWXAPI stays null until this runs, so checkWx and every sendReq below depend on init
        // having been called.
        mIWXAPI = WXAPIFactory.createWXAPI(mContext,null);
        mIWXAPI.registerApp(appId);
    }

    /**
     * 进行微信账号授权
     */
    private void auto() {
        if (!checkWx()) return;
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_xb_live_state";
        mIWXAPI.sendReq(req);
    }

    /**
     * 微信支付
     * @param appId  应用id
     * @param partnerId  商家号
     * @param prepayId   预支付订单id
     * @param nonceStr   随机字符串
     * @param timeStamp   时间戳
     * @param sign     签名
     * @param listener   回调接口
     */
    public void wPay(String appId, String partnerId,String prepayId,String nonceStr,
                     String timeStamp,String sign, PayListener listener) {
        // Storing the listener first lets onPayResp find it when the result arrives, and it
        // replaces any listener left from an earlier payment.
        mPayListener = listener;
        if (!checkWx()) {
            if (listener!=null) {
                listener.onPayError(WX_VERSION_LOW, "未安装微信或者微信版本过低");
            }
            return;
        }
        final PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.packageValue = "Sign=WXPay";
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.sign = sign;
        mIWXAPI.sendReq(req);
    }

    /**
     * 分享
     * @param shareParam    分享参数
     * @param callback   回调接口
     * @param isFriend   是否分享个人好友或朋友圈
     */
    public void share( ShareBean shareParam, ShareListener callback,boolean isFriend) {
        mCallback = callback;
        if (!checkWx()) {
            if (mCallback!=null) {
                mCallback.onError(WX_VERSION_LOW, "未安装微信或者微信版本过低");
            }
            return;
        }
        if (shareParam==null){
            if (mCallback!=null) {
                mCallback.onError(WX_PARAMETERS_ERROR, "参数错误");
            }
            return ;
        }
        Log.i("=======",shareParam.toString());
        // The thumbnail is downloaded and the message sent on a thread of its own, as Android
        // allows no network access on the main thread.
        new Thread(() -> {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = shareParam.getArticleUrl();
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = shareParam.getTitle();
            msg.description = shareParam.getContent();
            // If the thumbnail download throws, the exception is caught and the message goes out
            // without a thumbnail; with no image URL, the app launcher icon is used instead.
            if (!TextUtils.isEmpty(shareParam.getImgUrl())){
                try {
                    Bitmap bmp = BitmapFactory.decodeStream(new URL(shareParam.getImgUrl()).openStream());
                    // The picture is scaled to 120 by 120 pixels before compression, so the
                    // thumbnail has a chance to fit within THUMB_SIZE.
                    Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 120, 120, true);
                    bmp.recycle();
                    msg.thumbData = bmpToByteArray(thumbBmp, THUMB_SIZE, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else msg.thumbData = bmpToByteArray(BitmapFactory.decodeResource(mContext.getResources(),R.drawable.ic_launcher), THUMB_SIZE, true);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The transaction ID is "url" followed by the current time in milliseconds.
            req.transaction = buildTransaction("url");
            req.message = msg;
            // If isFriend is true, the message is posted to Moments (the timeline); if false, it
            // is sent to a chat session.
            req.scene = isFriend ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
            mIWXAPI.sendReq(req);
        }).start();
    }

    /**
     * Upper limit in bytes for thumbData: 32768.
     */
    private static final int THUMB_SIZE = 0x8000;	//32k
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
    /**
     * Tries PNG first, then JPEG at quality 100, 90 … 20 until the size is at most maxBytes. The
     * result can still be larger after quality 20. With needRecycle the bitmap cannot be used
     * afterwards.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, int maxBytes, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        int quality = 100;
        // quality reaches 10 right after the quality 20 attempt, so there are at most nine JPEG
        // tries.
        while (output.toByteArray().length > maxBytes && quality != 10){
            output.reset(); //清空output
            bmp.compress(Bitmap.CompressFormat.JPEG, quality, output);//这里压缩quality%，把压缩后的数据存放到output中
            quality -= 10;
        }
        // Recycling comes after the loop, since the loop may compress the bitmap several times.
        if (needRecycle) bmp.recycle();
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 支付结果回调
     * @param error_code   状态码
     * @param errStr     异常信息
     */
    public void onPayResp(int error_code, String errStr) {
        // ERR_OK, ERR_COMM and ERR_USER_CANCEL map to success, error and cancel, and any other
        // code calls nothing. The listener is cleared either way, so each request reports at most
        // once.
        if (mPayListener==null) {
            return;
        } else if (error_code == BaseResp.ErrCode.ERR_OK) {
            mPayListener.onPaySuccess();
        } else if (error_code == BaseResp.ErrCode.ERR_COMM) {
            mPayListener.onPayError(WX_ERROR, errStr);
        } else if (error_code == BaseResp.ErrCode.ERR_USER_CANCEL) {
            mPayListener.onPayCancel();
        }
        mPayListener = null;
    }

    /**
     * 分享结果回调
     * @param error_code   状态码
     * @param errStr     异常信息
     */
    public void onShareResp(int error_code, String errStr) {
        Log.i("-----",error_code+"");
        // Codes are mapped as in onPayResp, so a code other than ERR_OK, ERR_COMM or
        // ERR_USER_CANCEL reaches no listener but still clears the stored one.
        if (mCallback==null) {
            return;
        } else if (error_code == BaseResp.ErrCode.ERR_OK) {
            mCallback.onSuccess();
        } else if (error_code == BaseResp.ErrCode.ERR_COMM) {
            mCallback.onError(WX_ERROR, errStr);
        } else if (error_code == BaseResp.ErrCode.ERR_USER_CANCEL) {
            mCallback.onCancel();
        }
        mCallback = null;
    }

    /**
     * 检查微信是否安装了
     */
    private boolean checkWx() {
        // All three checks must pass: PackageManager lists the package, the SDK sees WeChat as
        // installed, and its reported API level is at least 0x22000001.
        return isWeiXinAvailable() && mIWXAPI.isWXAppInstalled() && mIWXAPI.getWXAppSupportAPI()
                >= 0x22000001;
    }

    public boolean isWeiXinAvailable() {
        return appIsAvailable("com.tencent.mm");
    }

    private boolean appIsAvailable(String packageName) {
        PackageManager packageManager = mContext.getPackageManager();// 获取packagemanager
        // Scans every installed package for an exact name match; a null list gives false.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals(packageName)) return true;
            }
        }
        return false;
    }

    /**
     * Exposes the registered API, which is null before init.
     */
    public IWXAPI mWXApi() {
        return mIWXAPI;
    }

}
