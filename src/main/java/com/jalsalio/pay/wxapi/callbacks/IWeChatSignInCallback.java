package com.jalsalio.pay.wxapi.callbacks;

/**
 * 微信的登录回调，在回调的操作中编写我们的登录步骤
 */

public interface IWeChatSignInCallback {
    /**
     * userInfo arrives as a raw string, passed on unchanged by WXEntryTemplate.
     */
    void onSignInSuccess(String userInfo);

    /**
     * The sign-in was cancelled, denied or could not be completed.
     */
    default void onSignInFailure() {
    }
}
