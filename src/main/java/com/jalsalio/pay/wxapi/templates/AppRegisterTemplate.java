/*
 * Broadcast receiver whose onReceive ignores every intent it is delivered.
 */
package com.jalsalio.pay.wxapi.templates;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AppRegisterTemplate extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
