package com.kl.klapp.trip.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.jalsalio.tool.sp.AppPrefsUtils;
import com.kl.klapp.trip.R;
import com.kl.klapp.trip.TripTestBase;
import com.kl.klapp.trip.bean.LocationBean;
import com.kl.klapp.trip.database.DataBaseManage;
import com.kl.klapp.trip.database.entity.SearchRecordBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Route planning as the tab's right label opens it: start and end chosen by "my location", by a
 * place search or on the map, the plans of a strategy and the steps of one (their walks and the
 * stops of a ride), the history and the swap.
 */
@RunWith(RobolectricTestRunner.class)
public class BusLineSearchActivityTest extends TripTestBase {

    private void located() {
        AppPrefsUtils.put("current_city", "威海市");
        AppPrefsUtils.put("current_latitude", "36.9195");
        AppPrefsUtils.put("current_longitude", "121.536");
        AppPrefsUtils.put("current_addres", "中国山东省威海市乳山市青山路");
    }

    private static String row(ListView list, int position) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.mItemTitleTv)).getText().toString();
    }

    @Test
    public void fromMyLocationToASearchedPlaceGivesPlansStepsAndHistory() {
        located();
        Intent intent = new Intent().putExtra("city", "威海市");
        BusLineSearchActivity search = start(BusLineSearchActivity.class, intent);
        assertEquals(View.VISIBLE, search.findViewById(R.id.mEmptyTv).getVisibility());

        click(search.findViewById(R.id.mStartTv));
        StationSearchActivity start = next(search, StationSearchActivity.class);
        click(start.findViewById(R.id.mLeftLl));
        assertTrue(start.isFinishing());

        click(search.findViewById(R.id.mEndTv));
        StationSearchActivity end = next(search, StationSearchActivity.class);
        ((EditText) end.findViewById(R.id.mSearchEdt)).setText("市政府");
        ListView places = end.findViewById(R.id.mSearchLv);
        waitFor("the places found", () -> places.getAdapter() != null && places.getAdapter().getCount() > 0);
        assertEquals("市政府", ((PoiInfo) places.getAdapter().getItem(0)).name);
        places.performItemClick(null, 0, 0);
        BusLineResultActivity result = next(end, BusLineResultActivity.class);
        assertEquals("市政府", ((LocationBean) result.getIntent().getSerializableExtra("end_location")).getName());

        ListView plans = waitFor("the plans", () -> {
            ListView l = result.findViewById(R.id.mListView);
            return l != null && l.getAdapter() != null && l.getAdapter().getCount() > 0 ? l : null;
        });
        assertTrue(row(plans, 0), row(plans, 0).contains("路"));
        plans.performItemClick(null, 0, 0);
        BusLineResultDetialActivity detail = next(result, BusLineResultDetialActivity.class);
        RecyclerView steps = waitFor("the steps", () -> {
            RecyclerView r = detail.findViewById(R.id.mRecyclerView);
            return r != null && r.getChildCount() > 1 ? r : null;
        });
        assertEquals(row(plans, 0), text(detail, R.id.mLineInfoTv));
        assertEquals("中国山东省威海市乳山市青山路", ((TextView) steps.getChildAt(0).findViewById(R.id.tv_top_bus_name)).getText().toString());

        BusLineSearchActivity again = start(BusLineSearchActivity.class, intent);
        ListView history = again.findViewById(R.id.mRecordLv);
        assertEquals(View.VISIBLE, history.getVisibility());
        assertEquals("中国山东省威海市乳山市青山路", ((SearchRecordBean) history.getAdapter().getItem(1)).getStartAdd());
        history.performItemClick(null, 1, 0);
        Intent reopened = sent(again, BusLineResultActivity.class);
        assertEquals("市政府", ((LocationBean) reopened.getSerializableExtra("end_location")).getName());

        click(again.findViewById(R.id.mExchangeIv));
        assertEquals("市政府", text(again, R.id.mStartTv));
        assertEquals("中国山东省威海市乳山市青山路", text(again, R.id.mEndTv));
    }

    private static LocationBean place(String name, double latitude, double longitude) {
        LocationBean place = new LocationBean();
        place.setName(name);
        place.setLatitude(latitude);
        place.setLongitude(longitude);
        return place;
    }

    /** The quickest plan between two places off the stations: a walk, a ride, a walk. */
    private BusLineResultDetialActivity quickestPlan(LocationBean from, LocationBean to) {
        BusLineResultActivity result = start(BusLineResultActivity.class, new Intent()
                .putExtra("me_location", from)
                .putExtra("end_location", to));
        ListView plans = waitFor("the plans", () -> {
            ListView l = result.findViewById(R.id.mListView);
            return l != null && l.getAdapter() != null && l.getAdapter().getCount() > 0 ? l : null;
        });
        plans.performItemClick(null, 0, 0);
        BusLineResultDetialActivity detail = next(result, BusLineResultDetialActivity.class);
        waitFor("the steps", () -> ((RecyclerView) detail.findViewById(R.id.mRecyclerView)).getChildCount() == 3);
        return detail;
    }

    @Test
    public void theWalksOfAPlanOpenWalkNavigation() {
        // 海景花园小区 to 新华书店: 1路 back from its last stop
        BusLineResultDetialActivity detail = quickestPlan(place("海景花园小区", 36.928, 121.573), place("新华书店", 36.918, 121.535));
        RecyclerView steps = detail.findViewById(R.id.mRecyclerView);
        click(steps.getChildAt(0).findViewById(R.id.iv_xingzouren));
        Intent first = sent(detail, BaiduWalkNaviActivity.class);
        assertEquals(36.928, ((LatLng) first.getParcelableExtra("startPt")).latitude, 0.0001);
        click(steps.getChildAt(2).findViewById(R.id.iv_group_xiabiao));
        Intent last = sent(detail, BaiduWalkNaviActivity.class);
        assertEquals(36.918, ((LatLng) last.getParcelableExtra("endPt")).latitude, 0.0001);
    }

    @Test
    public void theStopsOfARideAgainstTheLineOrderShowInRideOrder() {
        // 1路 back from 市政府 to 商业街, two stops, a span that also fits the line's own order (to 银滩路口)
        BusLineResultDetialActivity detail = quickestPlan(place("中心菜市场", 36.9215, 121.547), place("商业街", 36.9152, 121.527));
        View loading = detail.findViewById(R.id.mWaitingView);
        RecyclerView steps = detail.findViewById(R.id.mRecyclerView);
        steps.getChildAt(1).findViewById(R.id.iv_group_xiabiao).performClick();
        // one task at a time: a search that never ends keeps posting the next one
        for (int i = 0; i < 100 && loading.getVisibility() == View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertEquals(View.GONE, loading.getVisibility());
        ViewGroup stops = (ViewGroup) ((ViewGroup) steps.getChildAt(1).findViewById(R.id.expandView)).getChildAt(0);
        assertEquals(1, stops.getChildCount());
        assertEquals("人民广场", ((TextView) stops.getChildAt(0).findViewById(R.id.tv_child_data)).getText().toString());
    }

    @Test
    public void theHistoryKeepsEverySearch() {
        for (int i = 0; i < 50; i++) {
            start(BusLineResultActivity.class, new Intent()
                    .putExtra("me_location", place("中国山东省威海市乳山市青山路", 36.9195, 121.536))
                    .putExtra("end_location", place("新华书店" + i, 36.918, 121.535)));
        }
        assertEquals(50, DataBaseManage.getInstance().queryAll().size());
    }

    @Test
    public void aPointConfirmedOnTheMapIsTheEnd() {
        located();
        AppPrefsUtils.put("search_complete_start", true);
        AppPrefsUtils.put("start_addres", "中国山东省威海市乳山市青山路");
        AppPrefsUtils.put("start_latitude", 36.9195f);
        AppPrefsUtils.put("start_longitude", 121.536f);
        StationSearchActivity end = start(StationSearchActivity.class, new Intent().putExtra("city", "威海市").putExtra("flag", 22222));
        click(end.findViewById(R.id.mRightLl));
        Intent pick = sent(end, LocationMapActivity.class);
        System.setProperty("baidu.stub.location", "none");
        LocationMapActivity lost = start(LocationMapActivity.class, pick);
        assertEquals("选择终点", ((TextView) lost.findViewById(R.id.mHeaderBar).findViewById(R.id.mTitleTv)).getText().toString());
        click(lost.findViewById(R.id.mConfirmTv));
        assertEquals("正在获取地址，请稍候", ShadowToast.getTextOfLatestToast());
        assertFalse(lost.isFinishing());

        System.clearProperty("baidu.stub.location");
        LocationMapActivity map = start(LocationMapActivity.class, pick);
        waitFor("the address of the map centre", () -> text(map, R.id.mLocationNameTv).length() > 3);
        click(map.findViewById(R.id.mConfirmTv));
        Intent result = sent(map, BusLineResultActivity.class);
        LocationBean endBean = (LocationBean) result.getSerializableExtra("end_location");
        assertEquals(36.9195, endBean.getLatitude(), 0.001);
        assertTrue(AppPrefsUtils.getBoolean("search_complete_end"));
    }

    @Test
    public void myLocationBeforeAnyFixIsNotTaken() {
        BusLineSearchActivity search = start(BusLineSearchActivity.class, new Intent().putExtra("city", "威海市"));
        click(search.findViewById(R.id.mStartTv));
        StationSearchActivity start = next(search, StationSearchActivity.class);
        click(start.findViewById(R.id.mLeftLl));
        assertEquals("暂未获取到当前位置", ShadowToast.getTextOfLatestToast());
        assertFalse(AppPrefsUtils.getBoolean("search_complete_start"));
        assertFalse(start.isFinishing());

        click(search.findViewById(R.id.mExchangeIv));
        assertEquals("选择起点", text(search, R.id.mStartTv));
        assertEquals("我的位置", text(search, R.id.mEndTv));
    }
}
