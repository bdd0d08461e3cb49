package com.kl.klapp.trip.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kl.klapp.trip.R;
import com.kl.klapp.trip.TripTestBase;
import com.kl.klapp.trip.service.ArrivedRemindService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

/**
 * The line detail as the line search opens it: stations, first and last bus, fare, the real-time
 * buses before a chosen station, the direction switch, the timetable, the arrival reminder and 收藏.
 */
@RunWith(RobolectricTestRunner.class)
public class BusRouteDetailActivityTest extends TripTestBase {

    private static String station(RecyclerView list, int i) {
        return ((TextView) list.getChildAt(i).findViewById(R.id.mBusStationNameTv)).getText().toString();
    }

    @Test
    public void aLineWithItsBusesTimetableAndReminder() {
        Intent intent = new Intent().putExtra("name", "K2路").putExtra("id", "102");
        BusRouteDetailActivity detail = start(BusRouteDetailActivity.class, intent);
        RecyclerView stations = detail.findViewById(R.id.mRecyclerView);
        waitFor("the stations", () -> stations.getChildCount() == 5);
        assertEquals("三孝口", station(stations, 0));
        assertEquals("三孝口", text(detail, R.id.mStartStationTv));
        assertEquals("科学大道", text(detail, R.id.mEndStationTv));
        assertEquals("首 00:00", text(detail, R.id.mStartTimeTv));
        assertEquals("末 23:50", text(detail, R.id.mEndTimeTv));
        assertEquals("全程票价 3.00元", text(detail, R.id.mPriceTv));

        click(stations.getChildAt(4).findViewById(R.id.mBusStationNameTv));
        LinearLayout buses = detail.findViewById(R.id.mBusLineInfoLl);
        waitFor("the buses coming to 科学大道", () -> buses.getChildCount() > 0);
        TextView bus = buses.getChildAt(0).findViewById(R.id.mBusInfoTv);
        assertTrue(bus.getText().toString(), bus.getText().toString().matches("\\d站/皖A·2020[12]"));
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.mBusLineInfoTv).getVisibility());

        click(detail.findViewById(R.id.mStartScheduleTv));
        TimeGroupActivity times = next(detail, TimeGroupActivity.class);
        assertTrue(text(times, R.id.mTimeTableTv).startsWith("三孝口：00:00 00:15"));

        ShadowSettings.setCanDrawOverlays(true);
        click(detail.findViewById(R.id.mRemindLl));
        Intent remind = shadowOf(detail).getNextStartedService();
        assertEquals(ArrivedRemindService.class.getName(), remind.getComponent().getClassName());
        assertEquals("科学大道", remind.getStringExtra("stationName"));
        assertEquals("4", remind.getStringExtra("siteSeq"));

        click(detail.findViewById(R.id.mDirectionLl));
        waitFor("the other way", () -> "科学大道".equals(station(stations, 0)));

        assertEquals("收藏", text(detail, R.id.mCollectionTv));
        click(detail.findViewById(R.id.mCollectionLl));
        assertEquals("已收藏", text(detail, R.id.mCollectionTv));
        BusRouteDetailActivity again = start(BusRouteDetailActivity.class, intent);
        assertEquals("已收藏", text(again, R.id.mCollectionTv));
        click(again.findViewById(R.id.mCollectionLl));
        assertEquals("收藏", text(again, R.id.mCollectionTv));
    }

    @Test
    public void theReminderWaitsForTheOverlayPermission() {
        BusRouteDetailActivity detail = start(BusRouteDetailActivity.class, new Intent().putExtra("name", "1路").putExtra("id", "201"));
        RecyclerView stations = detail.findViewById(R.id.mRecyclerView);
        waitFor("the stations", () -> stations.getChildCount() == 3);
        ShadowSettings.setCanDrawOverlays(false);
        click(detail.findViewById(R.id.mRemindLl));
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(detail).getNextStartedActivity().getAction());
        assertNull(shadowOf(detail).getNextStartedService());
        assertEquals("使用本应用需要您开启悬浮窗权限，请前往设置。", ShadowToast.getTextOfLatestToast());
    }
}
