package com.kl.klapp.trip.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.WindowManager;

import com.kl.klapp.trip.TripTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.concurrent.TimeUnit;

/**
 * The arrival reminder as the line detail starts it: in the foreground, silent while the phone is
 * away from the station, then a notification and a floating note once it is there.
 */
@RunWith(RobolectricTestRunner.class)
public class ArrivedRemindServiceTest extends TripTestBase {

    @Test
    public void remindsOnceThePhoneReachesTheStation() {
        System.setProperty("baidu.stub.location", "31.8645,117.268");
        Intent intent = new Intent(context, ArrivedRemindService.class).putExtra("lineName", "1路").putExtra("lineId", "101")
                .putExtra("siteSeq", "4").putExtra("roundTrip", 1).putExtra("stationName", "四牌楼")
                .putExtra("latitude", 31.8643).putExtra("longitude", 117.283);
        ServiceController<ArrivedRemindService> service = Robolectric.buildService(ArrivedRemindService.class, intent).create().startCommand(0, 1);
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        for (int fix = 0; fix < 3; fix++) {
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
            waitFor("an answer", () -> {
                try {
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
                return true;
            });
        }
        assertEquals("乘坐1路到达四牌楼时提醒您", shadowOf(notifications).getNotification(1001).extras.getString(Notification.EXTRA_TEXT));

        System.setProperty("baidu.stub.location", "31.8643,117.2829");
        Notification arrived = waitFor("the reminder", () -> {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Notification n = shadowOf(notifications).getNotification(1001);
            return n != null && n.extras.getString(Notification.EXTRA_TEXT).startsWith("已到达") ? n : null;
        });
        assertEquals("已到达四牌楼，请准备下车", arrived.extras.getString(Notification.EXTRA_TEXT));
        ShadowWindowManagerImpl windows = (ShadowWindowManagerImpl) shadowOf((WindowManager) context.getSystemService(Context.WINDOW_SERVICE));
        assertEquals(1, windows.getViews().size());
        windows.getViews().get(0).performClick();
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }
}
