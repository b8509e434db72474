package com.example.payment.linstener;

/**
 * 微信分享的回调
 */
public interface ShareListener {

    /**
     *  分享成功的回调
     */
    void onSuccess();

    /**
     *  分享异常的回调
     * @param errorCode  错误码
     * @param message   错误信息
     */
    void onError(int errorCode, String message);

    /**
     * 分享取消回调
     */
    void onCancel();
}
