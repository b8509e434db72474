package com.example.payment.linstener;

/**
 * 支付回调接口
 */
public interface PayListener {

    /**
     * 支付成功的回调
     */
    void onPaySuccess();

    /**
     * 支付失败的回调
     * @param errorCode  错误码
     * @param message    错误信息
     */
    void onPayError(int errorCode, String message);

    /**
     * 支付取消的回调
     */
    void onPayCancel();
}
