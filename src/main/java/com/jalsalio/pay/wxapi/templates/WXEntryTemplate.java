/*
 * WeChat entry activity that closes itself as soon as it resumes and forwards sign-in results to
 * the callback registered on the AppWeChat instance.
 */
package com.jalsalio.pay.wxapi.templates;

import android.os.Build;

import com.jalsalio.pay.wxapi.AppWeChat;
import com.jalsalio.pay.wxapi.BaseWXEntryActivity;

/**
 * 微信回调类 展现微信界面
 */

public class WXEntryTemplate extends BaseWXEntryActivity {
    @Override
    protected void onResume() {
        super.onResume();

        // Finishing here and then overriding with zero animations makes the activity disappear
        // without a visible transition.
        finish();
        if (Build.VERSION.SDK_INT >= 5) {
            overridePendingTransition(0, 0);

        }
    }


    @Override
    protected void onSignInSuccess(String userInfo) {
        AppWeChat.getInstance(this).getSignInCallback().onSignInSuccess(userInfo);

    }

    @Override
    protected void onSignInFailure() {
        AppWeChat.getInstance(this).getSignInCallback().onSignInFailure();
    }


}
