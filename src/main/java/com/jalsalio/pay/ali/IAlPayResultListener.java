package com.jalsalio.pay.ali;

/**
 * 支付宝支付结果回调
 */
public interface IAlPayResultListener {

    void onPaySuccess();

    void onPaying();

    void onPayFail();

    void onPayCancel();

    void onPayConnectError();
}
