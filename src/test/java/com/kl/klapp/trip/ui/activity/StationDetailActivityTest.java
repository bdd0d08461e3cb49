package com.kl.klapp.trip.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.kl.klapp.trip.R;
import com.kl.klapp.trip.TripTestBase;
import com.kl.klapp.trip.bean.LocationBean;
import com.kl.klapp.trip.database.DataBaseManage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The station screens as a nearby station of the 出行 tab opens them: the lines through the
 * station, a destination station searched from it, the lines through both and one line's detail.
 */
@RunWith(RobolectricTestRunner.class)
public class StationDetailActivityTest extends TripTestBase {

    @Test
    public void linesThroughAStationAndThroughItsDestination() {
        TripActivity trip = start(TripActivity.class, new Intent());
        RecyclerView nearby = trip.findViewById(R.id.mRecyclerView);
        waitFor("the stations near the town", () -> nearby.getChildCount() > 1);
        click(nearby.getChildAt(0).findViewById(R.id.mItemLl));
        StationDetailActivity detail = next(trip, StationDetailActivity.class);
        assertEquals("人民广场", text(detail, R.id.mTitleTv));
        ListView lines = detail.findViewById(R.id.Lv_station_list);
        assertEquals(1, lines.getAdapter().getCount());
        assertEquals("1路", lines.getAdapter().getItem(0));

        click(detail.findViewById(R.id.tv_input_station));
        SearchDestinationActivity destination = next(detail, SearchDestinationActivity.class);
        ((EditText) destination.findViewById(R.id.mSearchEdt)).setText("市政府");
        ListView found = destination.findViewById(R.id.mListViewSearch);
        waitFor("the stations found", () -> found.getAdapter() != null && found.getAdapter().getCount() > 0);
        assertEquals("1路;3路", ((PoiInfo) found.getAdapter().getItem(0)).address);
        found.performItemClick(null, 0, 0);
        assertEquals("市政府", DataBaseManage.getInstance().queryAll_SearchDestination().get(0).getName());

        ShowThroughBusActivity through = next(destination, ShowThroughBusActivity.class);
        assertEquals("市政府", text(through, R.id.tv_input_station));
        ListView common = through.findViewById(R.id.Lv_station_list);
        assertEquals(1, common.getAdapter().getCount());
        assertEquals("1路", common.getAdapter().getItem(0));
        common.performItemClick(null, 0, 0);
        BusRouteDetailActivity line = next(through, BusRouteDetailActivity.class);
        RecyclerView stations = line.findViewById(R.id.mRecyclerView);
        waitFor("the stations of 1路 in 威海", () -> stations.getChildCount() == 3);
        assertEquals("1路", text(line, R.id.mTitleTv));
        assertEquals("人民广场", text(line, R.id.mStartStationTv));
        assertEquals("人民医院", text(line, R.id.mEndStationTv));
        click(through.findViewById(R.id.btn_destination));
        Intent plans = sent(through, BusLineResultActivity.class);
        assertEquals("人民广场", ((LocationBean) plans.getSerializableExtra("me_location")).getName());
    }
}
