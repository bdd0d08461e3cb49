package com.kl.klapp.trip.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalsalio.baselibrary.bean.CodesByCityidBean;
import com.kl.klapp.trip.R;
import com.kl.klapp.trip.TripTestBase;
import com.kl.klapp.trip.ui.activity.BaiduWalkNaviActivity;
import com.kl.klapp.trip.ui.activity.TripActivity;
import com.kl.klapp.trip.ui.activity.WNaviGuideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The 出行 tab (in TripActivity, as the mini-program bridge opens it): the located city and its bus
 * company, the company's stations nearest first after a refresh, and a walk to a station.
 */
@RunWith(RobolectricTestRunner.class)
public class GoingOutFragmentTest extends TripTestBase {

    @Test
    public void nearbyStationsOfTheCityCompanyAndAWalkToOne() {
        TripActivity trip = start(TripActivity.class, new Intent());
        waitFor("the located city", () -> "威海市".equals(text(trip, R.id.mLeftTv)));
        GridView companies = trip.findViewById(R.id.mGoingOutGridView);
        assertEquals("威海公交", ((CodesByCityidBean) companies.getAdapter().getItem(0)).getAlias());

        SwipeRefreshLayout refresh = trip.findViewById(R.id.mSwipeRefreshLayout);
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) trip.getSupportFragmentManager().getFragments().get(0)).onRefresh();
        RecyclerView list = trip.findViewById(R.id.mRecyclerView);
        waitFor("the stations near the town", () -> !refresh.isRefreshing() && list.getChildCount() > 1);
        assertEquals(View.GONE, trip.findViewById(R.id.mEmptyTv).getVisibility());
        View first = list.getChildAt(0);
        assertEquals("人民广场", ((TextView) first.findViewById(R.id.mBusStationTv)).getText().toString());
        assertEquals("市政府", ((TextView) list.getChildAt(1).findViewById(R.id.mBusStationTv)).getText().toString());
        assertTrue(((TextView) first.findViewById(R.id.mDistanceTv)).getText().toString().endsWith("m"));

        click(first.findViewById(R.id.mWalkNavigationTv));
        BaiduWalkNaviActivity navi = next(trip, BaiduWalkNaviActivity.class);
        WNaviGuideActivity guide = next(navi, WNaviGuideActivity.class);
        TextView heading = waitFor("the guidance", () -> {
            View content = guide.findViewById(android.R.id.content);
            TextView t = (TextView) ((android.view.ViewGroup) ((android.view.ViewGroup) content).getChildAt(0)).getChildAt(0);
            return t.getText().length() > 0 ? t : null;
        });
        assertTrue(heading.getText().toString(), heading.getText().toString().contains("步行"));
    }
}
