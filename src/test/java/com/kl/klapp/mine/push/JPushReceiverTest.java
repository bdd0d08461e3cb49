package com.kl.klapp.mine.push;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.kl.klapp.mine.ui.activity.SystemNoticeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import cn.jpush.android.api.JPushInterface;
import kl.enjoy.com.klapp.AppTestBase;

public class JPushReceiverTest extends AppTestBase {

    /** What the push service delivers: a broadcast to the app's registered receiver with the push's extras. */
    @Test
    public void aPushedNoticeAndAnyOpenedNotificationOpenTheNotices() {
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, "{\"businessId\":\"4\"}");
        sent(SystemNoticeActivity.class);
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{\"businessId\":\"4\"}");
        sent(SystemNoticeActivity.class);

        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{\"businessId\":\"2\"}");
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, "{\"businessId\":\"2\"}");
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{}");
        assertNull(shadowOf(context).getNextStartedActivity());

        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"businessId\":\"2\"}");
        sent(SystemNoticeActivity.class);
    }

    private void push(String action, String extras) {
        context.sendBroadcast(new Intent(action).addCategory(context.getPackageName()).setPackage(context.getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, extras));
        ShadowLooper.idleMainLooper();
    }
}
