/*
 * Runs a public-transit route search between two places and lists the plans it returns, one
 * fragment per search preference. newInstance stores a title and the start and end LocationBean in
 * the arguments. onCreate reads them back, and onLazyInitView maps the title to a search tactic
 * before starting the search. The answer arrives asynchronously through resultListener, which
 * fills the ListView or shows the empty view. Tapping a plan opens the detail screen with its
 * position and the whole result, and the search object is released in onDestroy.
 */
package com.kl.klapp.trip.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteLine;
import com.baidu.mapapi.search.route.MassTransitRoutePlanOption;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.kl.klapp.trip.R;
import com.kl.klapp.trip.bean.LocationBean;
import com.kl.klapp.trip.ui.activity.BusLineResultDetialActivity;
import com.kl.klapp.trip.ui.adapter.lv.BusLineresultFragmentAdapter;
import com.jalsalio.baselibrary.ui.fragment.BaseFragment;
import com.jalsalio.log.AppLogger;
import com.jalsalio.tool.collect.CollectionUtils;
import com.jalsalio.tool.sp.AppPrefsUtils;

import java.util.List;

public class BusLineResultFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    /**
     * Assigned by BusLineResultFragment_ViewBinding from the fragment's layout.
     */
    @BindView(R.id.mListView)
    ListView mListView;
    @BindView(R.id.mEmptyView)
    View mEmptyView;

    private static final String BUNDLE_KEY_TITLE = "key_title";
    private static final String BUNDLE_KEY_MELOCATIONBEAN = "key_meLocationBean";
    private static final String BUNDLE_KEY_ENDLOCATIONBEAN = "key_endLocationBean";

    /**
     * Filled in onCreate from the arguments; the title selects the search tactic.
     */
    private String mTitle;
    private LocationBean mMeLocationBean;
    private LocationBean mEndLocationBean;

    /**
     * Replaced on each initSearch call, so only one search object is held at a time.
     */
    private RoutePlanSearch mSearch = null;
    private MassTransitRoutePlanOption mMassTransitRoutePlanOption = null;
    private List<MassTransitRouteLine> mMassTransitRouteLines;
    private BusLineresultFragmentAdapter mAdapter;

    /**
     * Kept from the latest callback, even when that search failed, so item clicks can pass it on.
     */
    private MassTransitRouteResult mMassTransitRouteResult;

    public BusLineResultFragment() {
    }


    /**
     * 搜索结果监听
     */
    OnGetRoutePlanResultListener resultListener = new OnGetRoutePlanResultListener() {

        // The walking, transit, driving, indoor and biking callbacks are empty because this
        // listener is only used for masstransitSearch.
        @Override
        public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {
        }

        @Override
        public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

        }

        @Override
        public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {

        }

        @Override
        public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {
            try {
                // Stored before the checks, so a failed result replaces any earlier one.
                mMassTransitRouteResult = massTransitRouteResult;
                // Null, not-found and ambiguous-address results show the empty view and a toast;
                // other error codes fall through to the route list check.
                if ((massTransitRouteResult == null) || (massTransitRouteResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND)
                        || (massTransitRouteResult.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR)) {
                    mEmptyView.setVisibility(View.VISIBLE);
                    toast(getString(R.string.no_search_result));
                } else {
                    mMassTransitRouteLines = massTransitRouteResult.getRouteLines();
                    // A missing or empty list of route lines shows the empty view without a toast.
                    if (CollectionUtils.isNotEmpty(mMassTransitRouteLines)) {
                        mEmptyView.setVisibility(View.GONE);
                        // A new adapter is built for each result in getRouteLines order, so a list
                        // position is also the index of its route line.
                        mAdapter = new BusLineresultFragmentAdapter(getContext(), mMassTransitRouteLines);
                        mListView.setOnItemClickListener(BusLineResultFragment.this);
                        mListView.setAdapter(mAdapter);
                    } else {
                        mEmptyView.setVisibility(View.VISIBLE);
                    }
                }
            } catch (Exception e) {
                // Any exception while filling the views is printed and otherwise swallowed,
                // leaving the views as they were.
                e.printStackTrace();
            }

        }

        @Override
        public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

        }

        @Override
        public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

        }
    };

    public static BusLineResultFragment newInstance(String title, LocationBean meLocationBean, LocationBean endLocationBean) {
        Bundle args = new Bundle();
        args.putString(BUNDLE_KEY_TITLE, title);
        args.putSerializable(BUNDLE_KEY_MELOCATIONBEAN, meLocationBean);
        args.putSerializable(BUNDLE_KEY_ENDLOCATIONBEAN, endLocationBean);
        BusLineResultFragment fragment = new BusLineResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mTitle = bundle.getString(BUNDLE_KEY_TITLE, "");
            mMeLocationBean = (LocationBean) bundle.getSerializable(BUNDLE_KEY_MELOCATIONBEAN);
            mEndLocationBean = (LocationBean) bundle.getSerializable(BUNDLE_KEY_ENDLOCATIONBEAN);
        }
        AppLogger.d("onCreate: mTitle=" + mTitle);
    }

    @Override
    public Object setLayout() {
        return R.layout.fragment_buslineresult;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View view) {
        AppLogger.d("onBindView: mTitle=" + mTitle);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        AppLogger.d("onLazyInitView: mTitle=" + mTitle);
        // The option object is created once and reused, so a repeated lazy init keeps the same
        // option and only changes its tactic.
        if (mMassTransitRoutePlanOption == null) {
            mMassTransitRoutePlanOption = new MassTransitRoutePlanOption();
        }
        // The titles map to least time, least transfers, least walking and no subway; a title
        // matching none of them sets no tactic here.
        if (TextUtils.equals(mTitle, "较快捷")) {
            mMassTransitRoutePlanOption.tacticsIncity(MassTransitRoutePlanOption.TacticsIncity.ETRANS_LEAST_TIME);

        } else if (TextUtils.equals(mTitle, "少换乘")) {

            mMassTransitRoutePlanOption.tacticsIncity(MassTransitRoutePlanOption.TacticsIncity.ETRANS_LEAST_TRANSFER);

        } else if (TextUtils.equals(mTitle, "少步行")) {
            mMassTransitRoutePlanOption.tacticsIncity(MassTransitRoutePlanOption.TacticsIncity.ETRANS_LEAST_WALK);

        } else if (TextUtils.equals(mTitle, "不坐地铁")) {
            mMassTransitRoutePlanOption.tacticsIncity(MassTransitRoutePlanOption.TacticsIncity.ETRANS_NO_SUBWAY);
        }

        initSearch();
    }


    //初始化搜索
    private void initSearch() {
        // Creates a new search object on every call and destroys the previous one. The last one is
        // destroyed in onDestroy.
        if (mSearch != null) {
            mSearch.destroy();
        }
        mSearch = RoutePlanSearch.newInstance();
        mSearch.setOnGetRoutePlanResultListener(resultListener);
        startSearch();
    }

    /**
     * 公交路线搜索
     */
    private void startSearch() {

        try {
            // Coordinates are used only when both longitudes are positive; a zero or negative
            // longitude at either end switches both ends to a search by city and place name.
            PlanNode stNode = null;
            PlanNode enNode = null;
            //先判断是否有经纬度
            if (mMeLocationBean.getLongitude() > 0 && mEndLocationBean.getLongitude() > 0) {
                LatLng startLatLng = new LatLng(mMeLocationBean.getLatitude(), mMeLocationBean.getLongitude());
                LatLng endLatLng = new LatLng(mEndLocationBean.getLatitude(), mEndLocationBean.getLongitude());
                stNode = PlanNode.withLocation(startLatLng);
                enNode = PlanNode.withLocation(endLatLng);
            } else {
                String sCity = mMeLocationBean.getCity();
                String eCity = mEndLocationBean.getCity();
                //判断搜索城市
                if (TextUtils.isEmpty(sCity) || TextUtils.isEmpty(eCity)) {
                    // If either city is empty, both ends are searched in the city stored under
                    // "current_city", so one empty city also drops the other end's city.
                    String currentCity = AppPrefsUtils.getString("current_city");
                    stNode = PlanNode.withCityNameAndPlaceName(currentCity, mMeLocationBean.getName());
                    enNode = PlanNode.withCityNameAndPlaceName(currentCity, mEndLocationBean.getName());
                } else {
                    stNode = PlanNode.withCityNameAndPlaceName(sCity, mMeLocationBean.getName());
                    enNode = PlanNode.withCityNameAndPlaceName(eCity, mEndLocationBean.getName());
                }
            }
            // from and to are set on the shared option object, so each call overwrites the ends of
            // the previous search.
            mSearch.masstransitSearch(mMassTransitRoutePlanOption
                    .from(stNode)
                    .to(enNode));
        } catch (Exception e) {
            // Exceptions while building the nodes or starting the search end in a toast about an
            // ambiguous place instead of a crash.
            toast("地点存在歧义，搜索结果失败");
            e.printStackTrace();
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Nothing opens until a callback has arrived; the position goes with the whole result so
        // the detail screen can pick the same route line.
        if (mMassTransitRouteResult != null) {
            Intent intent = new Intent(getContext(), BusLineResultDetialActivity.class);
            intent.putExtra("bus_result_position", position);
            intent.putExtra("massTransitRouteResult", mMassTransitRouteResult);
            startActivity(intent);
        }
    }

    @Override
    public void onDestroyView() {
        // Only logs here; the search object survives view destruction and is released in
        // onDestroy.
        super.onDestroyView();
        AppLogger.d("onDestroyView: mTitle=" + mTitle);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLogger.d("onDestroy: mTitle=" + mTitle);
        // Releases the last search object created by initSearch.
        if (mSearch != null) {
            mSearch.destroy();
        }
    }
}
