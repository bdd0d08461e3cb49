package com.kl.klapp.trip.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kl.klapp.trip.R;
import com.kl.klapp.trip.TripTestBase;
import com.kl.klapp.trip.bean.City;
import com.kl.klapp.trip.database.db.LatestDbDAO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The city picker opened from the tab's city label: the located city first, the A-Z index, a
 * search by pinyin, and the pick kept among the recent cities, shown back in the tab and searched
 * for lines in.
 */
@RunWith(RobolectricTestRunner.class)
public class CityPickerActivityTest extends TripTestBase {

    @Test
    public void aCityFoundByPinyinIsPickedForTheTab() {
        TripActivity trip = start(TripActivity.class, new Intent());
        click(trip.findViewById(R.id.mLeftTv));
        Intent ask = sent(trip, CityPickerActivity.class);
        CityPickerActivity picker = start(CityPickerActivity.class, ask);

        ListView all = picker.findViewById(R.id.listview_all_city);
        assertEquals("威海市", ((TextView) all.getChildAt(0).findViewById(R.id.mItemTitleTv)).getText().toString());
        View letters = picker.findViewById(R.id.side_letter_bar);
        float y = letters.getHeight() * 8.5f / 27;
        letters.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, y, 0));
        ShadowLooper.idleMainLooper();
        assertEquals("H", text(picker, R.id.tv_letter_overlay));
        assertEquals("H", ((City) all.getAdapter().getItem(all.getFirstVisiblePosition())).getPinyin().substring(0, 1).toUpperCase());

        ((EditText) picker.findViewById(R.id.et_search)).setText("yich");
        RecyclerView found = picker.findViewById(R.id.rv_search_result);
        waitFor("the search result", () -> found.getChildCount() == 1);
        assertEquals("宜昌市", ((TextView) found.getChildAt(0)).getText().toString());
        click(found.getChildAt(0));

        Intent picked = shadowOf(picker).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("宜昌市", LatestDbDAO.getPageData(picker, 3).get(0).getName());
        shadowOf(trip).receiveResult(ask, Activity.RESULT_OK, picked);
        ShadowLooper.idleMainLooper();
        assertEquals("宜昌市", text(trip, R.id.mLeftTv));
        assertEquals(View.VISIBLE, trip.findViewById(R.id.mHintLl).getVisibility());
        click(trip.findViewById(R.id.mRightTv));
        assertEquals("宜昌市", sent(trip, BusLineSearchActivity.class).getStringExtra("city"));
    }
}
