/*
 * Binds one ride row of a transit route and, when expanded, lists the stops ridden between
 * boarding and alighting. A tap calls initSearch, which either shows a cached stop list for the
 * position or starts a city POI search for the line name. The POI listener collects uids, and
 * searchNextBusline queries them one at a time. The bus line listener trims each line's stations
 * to the ridden span, and on a match caches and shows the result. The asynchronous callbacks share
 * mPosition, busInfo, busLineIDList and mListHashMap. Searching works only after the two-argument
 * constructor, because only it creates the search clients.
 */
package com.kl.klapp.trip.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.search.busline.BusLineResult;
import com.baidu.mapapi.search.busline.BusLineSearch;
import com.baidu.mapapi.search.busline.BusLineSearchOption;
import com.baidu.mapapi.search.busline.OnGetBusLineSearchResultListener;
import com.baidu.mapapi.search.core.BusInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.route.MassTransitRouteLine;
import com.kl.klapp.trip.R;
import com.jalsalio.baselibrary.widgets.ExpandView;
import com.jalsalio.log.AppLogger;
import com.jalsalio.tool.collect.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Row for a ride step. Tapping the arrow expands the stops of the ride, found by a POI search on
 * the line name and then a bus line search on each result's uid in turn. Progress goes out on
 * EventBus as "start_search" and "end_search".
 */
public class BottomViewHolder extends TypeAbstractViewHolder {
    ImageView mIvGroupIcon;
    TextView mTvGroupBusName;
    TextView mTvGroupBusDetial;
    TextView mTvGroupBusNum;
    ImageView mIvGroupXiabiao;
    ExpandView mExpandView;

    /**
     * -1 until the first search. It is set to the tapped position when a search starts, and cache
     * writes use it as the key.
     */
    private int mPosition = -1;//当前用户点击的type
    /**
     * Stop lists keyed by step position. The map is created by the first bus line result that
     * passes the error check, so it stays null until then.
     */
    private HashMap<Integer, List<String>> mListHashMap;
    /**
     * The stop list from the latest bus line result. It is replaced on every result and may end up
     * as a subList view of the full station list.
     */
    private List<String> mChildData;
    /**
     * Created only in initView, so a holder built with the one-argument constructor leaves it and
     * the bus line client null.
     */
    private PoiSearch mPoiSearch = null;
    private BusLineSearch mBusLineSearch = null;
    /**
     * City used by both searches. It is supplied by the adapter.
     */
    private String mCityName;
    /**
     * Queue of POI uids still to try for the current search. It is rebuilt whenever a new search
     * starts.
     */
    private List<String> busLineIDList = null;
    /**
     * Ride info of the step being searched, set in initSearch. The bus line listener compares
     * stations against it. The local busInfo in bindHolder is a separate variable and does not
     * write this field.
     */
    private BusInfo busInfo;
    /**
     * Route line from the last bind. initSearch reads the tapped position's steps from it when the
     * click happens.
     */
    private MassTransitRouteLine mMassTransitRouteLine;

    /**
     * Only finds the views. It sets no city and creates no search clients.
     */
    public BottomViewHolder(View itemView) {
        super(itemView);
        mIvGroupIcon = (ImageView) itemView.findViewById(R.id.iv_group_icon);
        mTvGroupBusName = (TextView) itemView.findViewById(R.id.tv_group_bus_name);
        mTvGroupBusDetial = (TextView) itemView.findViewById(R.id.tv_group_bus_detial);
        mTvGroupBusNum = (TextView) itemView.findViewById(R.id.tv_group_bus_num);
        mIvGroupXiabiao = (ImageView) itemView.findViewById(R.id.iv_group_xiabiao);
        mExpandView = (ExpandView) itemView.findViewById(R.id.expandView);
    }


    public BottomViewHolder(View itemView, String cityName) {
        super(itemView);
        mIvGroupIcon = (ImageView) itemView.findViewById(R.id.iv_group_icon);
        mTvGroupBusName = (TextView) itemView.findViewById(R.id.tv_group_bus_name);
        mTvGroupBusDetial = (TextView) itemView.findViewById(R.id.tv_group_bus_detial);
        mTvGroupBusNum = (TextView) itemView.findViewById(R.id.tv_group_bus_num);
        mIvGroupXiabiao = (ImageView) itemView.findViewById(R.id.iv_group_xiabiao);
        mExpandView = (ExpandView) itemView.findViewById(R.id.expandView);
        this.mCityName = cityName;
        // Runs after the city is set, creating both search clients with their result listeners.
        initView();
    }

    @Override
    public void bindHolder(Context context, final int position, MassTransitRouteLine massTransitRouteLine) {
        // The row shows the first step of the group at this position. The adapter binds this
        // holder only when that step carries bus info.
        List<MassTransitRouteLine.TransitStep> transitSteps = massTransitRouteLine.getNewSteps().get(position);
        MassTransitRouteLine.TransitStep transitStep = transitSteps.get(0);
        BusInfo busInfo = transitStep.getBusInfo();
        String busInName = busInfo.getDepartureStation();
        mTvGroupBusName.setText(busInName);
        String busInfoDetial = transitStep.getInstructions();
        mTvGroupBusDetial.setText(busInfoDetial);
        mTvGroupBusNum.setVisibility(View.VISIBLE);
        mTvGroupBusNum.setText(busInfo.getStopNum() + "站");
        // Any type other than 1 gets the bus icon.
        if (busInfo.getType() == 1) {//地铁
            mIvGroupIcon.setImageResource(R.drawable.ditielan);
        } else {
            mIvGroupIcon.setImageResource(R.drawable.bus_blue);
        }
        // The click listener captures this bind's position. A rebind replaces the listener, so a
        // recycled row searches for its new position.
        mIvGroupXiabiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collapsing only swaps the arrow icon. It starts no search and posts no event.
                if (mExpandView.isExpand()) {
                    mExpandView.collapse();
                    mIvGroupXiabiao.setImageResource(R.drawable.xibiao);
                } else {
                    mExpandView.expand();
                    mIvGroupXiabiao.setImageResource(R.drawable.shangbiao);
                    // Posted before searching. The search paths below post "end_search" when they
                    // hit a cached list, a repeated position, a failed result or no uid left.
                    EventBus.getDefault().post("start_search");
                    initSearch(position);
                }
            }
        });
        // Assigned before any click on this bind can run, so initSearch reads the same route line
        // that filled the row.
        mMassTransitRouteLine = massTransitRouteLine;
    }

    /**
     * Same position as the last search with a cached list: nothing new is fetched. No cached list
     * for the position: a POI search starts. Otherwise the cached list for the position is shown.
     */
    private void initSearch(int position) {
        if (mPosition == position && null != mListHashMap && mListHashMap.containsKey(position)) {//点击时同一个条目
            EventBus.getDefault().post("end_search");
            return;
        }
        // Example: first tap on position 2 finds no map, so mPosition becomes 2 and a POI search
        // starts. After that search caches a list, another tap on 2 takes the early return. A tap
        // on 3 finds no entry and searches again. A tap back on 2 then reaches the else branch and
        // shows its cached list.
        if (null == mListHashMap || !mListHashMap.containsKey(position)) {//hashmap为空
            mPosition = position;
            // A fresh queue for each search, so uids left over from an earlier search are not
            // reused.
            busLineIDList = new ArrayList<String>();
            List<MassTransitRouteLine.TransitStep> transitSteps = mMassTransitRouteLine.getNewSteps().get(mPosition);
            MassTransitRouteLine.TransitStep transitStep = transitSteps.get(0);

            busInfo = transitStep.getBusInfo();
            // The line name becomes the POI keyword. Results arrive later in onGetPoiResult, which
            // leads to an "end_search" post on every path except a matching-failure case handled
            // further on.
            String busName = busInfo.getName();
            if (busInfo != null) {
                busLineIDList.clear();
                mPoiSearch.searchInCity((new PoiCitySearchOption())
                        .city(mCityName)
                        .keyword(busName)
                        .scope(2));
            }
        } else {//有数据的部分
            EventBus.getDefault().post("end_search");
            // Reads the cache by the position passed in.
            List<String> childDatas = mListHashMap.get(position);
            // Showing a cached list leaves mPosition unchanged.
            mExpandView.setContentView(childDatas);
        }
    }

    private void initView() {
        // 初始化搜索模块，注册事件监听
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult poiResult) {
                // A null or failed result ends the search with nothing shown.
                if (poiResult == null
                        || poiResult.error != SearchResult.ERRORNO.NO_ERROR) {
                    EventBus.getDefault().post("end_search");
                    return;
                }
                // Cleared before filling, so each result replaces the queue instead of adding to
                // it.
                busLineIDList.clear();
                List<PoiInfo> allPoi = poiResult.getAllPoi();
                if (CollectionUtils.isNotEmpty(allPoi)) {
                    // Every POI's uid is kept, to be tried in turn until one line's stops fit.
                    for (PoiInfo poiInfo : allPoi) {
                        busLineIDList.add(poiInfo.getUid());
                    }
                }
                // When no POIs came back the queue is empty, and searchNextBusline posts
                // "end_search".
                searchNextBusline();
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

            }

            @Override
            public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

            }
        });
        mBusLineSearch = BusLineSearch.newInstance();
        mBusLineSearch.setOnGetBusLineSearchResultListener(new OnGetBusLineSearchResultListener() {
            @Override
            public void onGetBusLineResult(BusLineResult busLineResult) {
                // A failed line lookup ends the whole search. The remaining uids are not tried.
                if (busLineResult == null
                        || busLineResult.error != SearchResult.ERRORNO.NO_ERROR) {
                    EventBus.getDefault().post("end_search");
                    return;
                }
                if (null == mListHashMap) {
                    mListHashMap = new HashMap<>();
                }
                mChildData = new ArrayList<>();
                List<BusLineResult.BusStation> busStations = busLineResult.getStations();
                BusLineResult.BusStation busStation;
                String stationName;
                // Station titles are collected in the order the result lists them.
                for (int i = 0; i < busStations.size(); i++) {
                    busStation = busStations.get(i);
                    stationName = busStation.getTitle();
                    mChildData.add(stationName);
                }
                // Index of the station matching the departure. It stays -1 when none matches.
                int tiaoshu = -1;
                if (busInfo != null){
                    String departureStation = busInfo.getDepartureStation();
                    String arriveStation = busInfo.getArriveStation();
                    int stopNum = busInfo.getStopNum();
                    String temp;
                    for (int i = 0; i < mChildData.size(); i++){
                        temp = mChildData.get(i);
                        AppLogger.d("onGetBusLineResult: departureStation is " + departureStation + "--temp is " + temp);
                        // Matching is by prefix: the departure name must start with the station
                        // title. The loop does not break, so the last matching index wins.
                        if (departureStation.startsWith(temp)){
                            tiaoshu = i;
                        }
                    }
                    if (tiaoshu >= 0){
                        // Example: stations [A, B, C, D, E], departure "B" and stopNum 3 give a
                        // start index of 1 and an end index of 4. The arrival name must start with
                        // "E", and subList(2, 4) yields [C, D], the stops between boarding and
                        // alighting, with both ends left out.
                        int shuliang = tiaoshu + stopNum;
                        // If the span runs past the end, its end stop is not the arrival station,
                        // or no departure match is found, nothing is shown and searchNextBusline
                        // tries the next uid.
                        if (shuliang >= mChildData.size() || !arriveStation.startsWith(mChildData.get(shuliang))){
                            searchNextBusline();
                            return;
                        }else{
                            mChildData = mChildData.subList(tiaoshu+1,shuliang);
                        }
                    }else{
                        searchNextBusline();
                        return;
                    }

                    // Keyed by mPosition, not by the tapped position. An existing entry is never
                    // overwritten, but the new list is still shown below.
                    if (!mListHashMap.containsKey(mPosition))
                        mListHashMap.put(mPosition, mChildData);

                    mExpandView.setContentView(mChildData);
                    EventBus.getDefault().post("end_search");
                }
            }
        });


    }

    /**
     * Searches the next uid not yet tried and drops it from the list; with none left the search ends.
     */
    private void searchNextBusline() {
        // remove(0) both reads and consumes a uid, so each uid is tried at most once per search,
        // in POI result order.
        if (CollectionUtils.isNotEmpty(busLineIDList)){
            mBusLineSearch.searchBusLine((new BusLineSearchOption())
                    .city(mCityName)
                    .uid(busLineIDList.remove(0)));
        } else {
            EventBus.getDefault().post("end_search");
        }
    }

}
