package com.kl.klapp.trip.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.jalsalio.baselibrary.bean.BusStationBean;
import com.kl.klapp.trip.R;
import com.kl.klapp.trip.TripTestBase;
import com.kl.klapp.trip.database.entity.SearchLineTable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The line search opened from the tab's search box: lines of the city's company matching the text,
 * a tap opening the line, and the history of opened lines.
 */
@RunWith(RobolectricTestRunner.class)
public class InputSearchBusTest extends TripTestBase {

    @Test
    public void aLineFoundByNameOpensAndIsKeptInTheHistory() {
        TripActivity trip = start(TripActivity.class, new Intent());
        View box = trip.findViewById(R.id.mSearchEdt);
        waitFor("the city's companies", () -> trip.findViewById(R.id.mPassengerCompanyLl).getVisibility() == View.VISIBLE);
        click(box);
        Intent open = sent(trip, InputSearchBus.class);
        InputSearchBus search = start(InputSearchBus.class, open);

        ((EditText) search.findViewById(R.id.mSearchEdt)).setText("1");
        ListView lines = search.findViewById(R.id.mListViewSearch);
        waitFor("the lines found", () -> lines.getAdapter() != null && lines.getAdapter().getCount() > 0);
        BusStationBean line = (BusStationBean) lines.getAdapter().getItem(0);
        assertEquals("1路", line.getLineRoadName());
        assertEquals(1, lines.getAdapter().getCount());
        lines.performItemClick(null, 0, 0);
        Intent detail = sent(search, BusRouteDetailActivity.class);
        assertEquals("1路", detail.getStringExtra("name"));
        assertEquals("201", detail.getStringExtra("id"));

        InputSearchBus again = start(InputSearchBus.class, open);
        ListView history = again.findViewById(R.id.mListViewRecord);
        assertEquals(View.VISIBLE, history.getVisibility());
        assertEquals("1路", ((SearchLineTable) history.getAdapter().getItem(1)).getName());
        history.performItemClick(null, history.getAdapter().getCount() - 1, 0);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, again.findViewById(R.id.mEmptyTv).getVisibility());
    }
}
