/*
 * Callbacks reporting payment outcomes: success, failure, cancel, connection error, in progress.
 */
package com.jalsalio.pay.wxapi.callbacks;

/**
 * 支付回调接口
 */

public interface IWeChatPayCallback {
    void onPaySuccess();

    void onPayConnectError();

    void onPayFail();

    void onPayCancel();

    void onPaying();
}
