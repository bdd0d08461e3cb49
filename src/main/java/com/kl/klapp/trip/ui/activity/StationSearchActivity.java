/*
 * Lets the user pick a start or end location for a bus trip in one of three ways: a city-limited
 * Baidu POI keyword search, the deduplicated past searches from the local database, or the last
 * saved current position. The right title button instead hands the choice to a map picker. The
 * intent's "flag" sets the mode: 33333 writes the start_* preference keys and START_ADD, and 22222
 * writes the end_* keys and END_ADD. Typing calls searchPoi, and results arrive asynchronously in
 * poiListener, where they replace the history list. Once a place is picked, if preferences already
 * mark the other end complete, goToBusLineResultTo reads both ends back and opens the route result
 * screen before this screen finishes.
 */
package com.kl.klapp.trip.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.kl.klapp.trip.R;
import com.kl.klapp.trip.R2;
import com.kl.klapp.trip.bean.LocationBean;
import com.kl.klapp.trip.database.DataBaseManage;
import com.kl.klapp.trip.database.entity.SearchRecordBean;
import com.kl.klapp.trip.ui.adapter.lv.PopWResultAdapter;
import com.kl.klapp.trip.ui.adapter.lv.StationSearchAdapter;
import com.kl.klapp.trip.widgets.FavorTitleBar;
import com.kl.klapp.trip.widgets.SearchView;
import com.jalsalio.baselibrary.common.AppConstants;
import com.jalsalio.baselibrary.ui.activity.BaseActivity;
import com.jalsalio.log.AppLogger;
import com.jalsalio.tool.collect.CollectionUtils;
import com.jalsalio.tool.sp.AppPrefsUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 *  搜索地点
 */

public class StationSearchActivity extends BaseActivity {

    /**
     * City from the intent. When present it overrides the saved current_city for searches, after 市
     * is stripped from it.
     */
    private String mCity;
    /**
     * Mode flag from the intent, or -1 when the extra is missing. Any value other than 33333 or
     * 22222 falls through every switch in this class, so nothing is saved and no route screen is
     * opened.
     */
    private int mFlags = 0;
    private StationSearchAdapter mAdapter;

    @BindView(R2.id.mSearchView)
    SearchView mSearchView;
    @BindView(R2.id.mFavorTitleBar)
    FavorTitleBar mFavorTitleBar;
    @BindView(R2.id.mEmptyTv)
    TextView mEmptyTv;
    @BindView(R2.id.mRecordLv)
    ListView mRecordLv;
    @BindView(R2.id.mSearchLv)
    ListView mSearchLv;

    /**
     * Created in onCreate and released in onDestroy. Its results are delivered to poiListener.
     */
    private PoiSearch mPoiSearch = null;
    /**
     * History locations for the current mode with duplicate addresses removed. It backs mAdapter,
     * so initTargetList refills it in place rather than replacing it.
     */
    private List<LocationBean> mTargetList;
    /**
     * Header and footer rows of mRecordLv. The header sits at position 0 and the footer follows
     * the last entry, and the click handler treats the footer as the clear-history action.
     */
    private View mTitleView;
    private View mFooterView;
    /**
     * Latest search text, updated after each edit and sent as the POI keyword.
     */
    private String mInputText;
    private PopWResultAdapter mPopWResultAdapter;
    /**
     * Current POI results. Each search clears and refills this list in place, so the adapter
     * created on the first result keeps the same backing list.
     */
    private List<PoiInfo> mBusLists;
    /**
     * Name of the result last tapped. When that name is written into the search box,
     * onAfterTextChange sees matching text and skips a new search.
     */
    private String mPopAddress;
    private LocationBean mLocationBean;
    /**
     * Past searches from the database, reversed from the order queryAll returns.
     */
    private List<SearchRecordBean> mSearchRecordBeans;

    @Override
    public Object setLayout() {
        return R.layout.activity_station_search;
    }

    /**
     * Reads the city and mode from the launching intent and sets the search hint to match the
     * mode. Later searches, taps and saves all branch on the mFlags value set here.
     */
    public void initIntent_() {
        Intent intent = getIntent();
        if(null != intent) {
            mCity = intent.getStringExtra("city");
            mFlags = intent.getIntExtra("flag",-1);
            if (mFlags == 33333) {
                mSearchView.setEtHint("输入起点");
            } else if(mFlags == 22222) {
                mSearchView.setEtHint("输入终点");
            }
        }
        AppLogger.d(" mCity is " + mCity + " ,mFlags is " + mFlags);
    }

    /**
     * Wires the search box. The finish button acts as confirm or cancel depending on whether text
     * is present, and every non-empty edit starts a search.
     */
    private void initSearchView() {
        mSearchView.setOnSearchViewListener(new SearchView.OnSearchViewListener() {
            @Override
            public void onClickSearch() {

            }

            @Override
            public void onClickFinish() {
                hideKeyboard();
                // The button label carries the state: onAfterTextChange sets 确定 when there is text
                // and 取消 when the box is empty, so a tap either re-runs the search or closes the
                // screen.
                String finishTvTitle = mSearchView.getFinishTvTitle();
                if (TextUtils.equals(finishTvTitle, "确定")) {
                    searchPoi();
                } else if(TextUtils.equals(finishTvTitle, "取消")) {
                    finish();
                }
            }

            @Override
            public void onTextChanged(CharSequence text) {

            }

            @Override
            public void onAfterTextChange(CharSequence text) {
                mInputText = text.toString();
                if (TextUtils.isEmpty(mInputText)) {
                    mSearchView.setFinishTvTitle("取消");
                } else {
                    mSearchView.setFinishTvTitle("确定");
                    // Skips the query when the text equals the result name just placed into the
                    // box by a list tap, so selecting a result does not search again.
                    if(TextUtils.equals(mInputText, mPopAddress)){
                        return;
                    }
                    searchPoi();
                }
            }
        });
    }

    /**
     * The left button uses the saved current position as the active end. The right button passes
     * the same mode to LocationMapActivity and closes this screen.
     */
    private void initFavorTitleBar() {
        mFavorTitleBar.setFavorTitleBarListener(new FavorTitleBar.FavorTitleBarListener() {
            @Override
            public void onLeftClick() {
                // The stored coordinates must be numeric strings, because Double.valueOf throws on
                // null or non-numeric text, so nothing is picked before a fix has been saved.
                if (TextUtils.isEmpty(AppPrefsUtils.getString("current_latitude"))) {
                    toast("暂未获取到当前位置");
                    return;
                }
                String currentAddres = AppPrefsUtils.getString("current_addres");
                double currentLatitude = Double.valueOf(AppPrefsUtils.getString("current_latitude"));
                double currentLongitude = Double.valueOf(AppPrefsUtils.getString("current_longitude"));

                // Example: in mode 22222, with search_complete_start true and START_ADD not 我的位置,
                // the route screen opens. If both ends are 我的位置, or the start is not yet chosen, a
                // no-result toast is shown instead.
                switch (mFlags) {
                    case 22222:
                        // 我的位置为终点
                        AppPrefsUtils.put("is_defaule_end_location", true);
                        AppPrefsUtils.put("search_complete_end", true);

                        AppPrefsUtils.put("end_addres",currentAddres);
                        AppPrefsUtils.put("end_latitude",currentLatitude);
                        AppPrefsUtils.put("end_longitude",currentLongitude);
                        AppConstants.Variable.END_ADD = "我的位置";
                        // 不许要进行搜索直接获取结果
                        boolean searchCompleteStart = AppPrefsUtils.getBoolean("search_complete_start", false);
                        if (searchCompleteStart) {
                            if(AppConstants.Variable.START_ADD.equals(AppConstants.Variable.END_ADD)){
                                toast("没有搜索到结果");
                                finish();
                            } else {
                                goToBusLineResultTo();
                            }
                        } else {
                            toast("没有搜索到结果");
                            finish();
                        }
                        break;
                    case 33333:
                        // 我的位置为起点
                        AppPrefsUtils.put("is_defaule_start_location", true);
                        AppPrefsUtils.put("search_complete_start", true);

                        AppPrefsUtils.put("start_addres",currentAddres);
                        AppPrefsUtils.put("start_latitude",currentLatitude);
                        AppPrefsUtils.put("start_longitude",currentLongitude);
                        AppConstants.Variable.START_ADD = "我的位置";
                        // 不许要进行搜索直接获取结果
                        boolean searchCompleteEnd = AppPrefsUtils.getBoolean("search_complete_end", false);
                        if (searchCompleteEnd) {
                            if(AppConstants.Variable.START_ADD.equals(AppConstants.Variable.END_ADD)){
                                toast("没有搜索到结果");
                                finish();
                            } else {
                                goToBusLineResultTo();
                            }
                        }
                        break;
                }
                // Runs after the switch, so the screen closes whichever mode was active, including
                // one that matched no case.
                finish();
            }

            @Override
            public void onRightClick() {
                Intent intent = new Intent(StationSearchActivity.this, LocationMapActivity.class);
                intent.putExtra("flag", mFlags);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initIntent_();

        initSearchView();

        initFavorTitleBar();

        // Tapping a POI result turns it into a LocationBean, shows its name in the box and selects
        // it. Positions index mBusLists directly because mSearchLv has no header.
        mSearchLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int positions, long l) {
                hideKeyboard();
                PoiInfo poiInfo = mBusLists.get(positions);

                // Stored before the text is set, so onAfterTextChange can match the name and skip
                // a new query.
                mPopAddress = poiInfo.name;
                mSearchView.setEtText(poiInfo.name);
                mLocationBean = new LocationBean();
                mLocationBean.setCity(poiInfo.city);
                mLocationBean.setAddrStr(poiInfo.name);
                mLocationBean.setLatitude(poiInfo.location.latitude);
                mLocationBean.setLongitude(poiInfo.location.longitude);

                selectedLocation(mLocationBean);
            }
        });

        // 初始化检索模块
        mPoiSearch = PoiSearch.newInstance();
        // 设置检索监听器
        mPoiSearch.setOnGetPoiSearchResultListener(poiListener);

        // Shows the history list, or the empty hint when nothing is stored.
        initRecordData();
    }

    /**
     * 初始化搜索记录列表
     */
    private void initRecordData() {
        // 从数据库获取搜索记录
        mSearchRecordBeans = DataBaseManage.getInstance().queryAll();
        AppLogger.d("mSearchRecordBeans size is " + mSearchRecordBeans.size());
        // With no history, the list is hidden, its header and footer are detached, and only the
        // empty hint is shown.
        if (CollectionUtils.isEmpty(mSearchRecordBeans)) {
            mRecordLv.setVisibility(View.GONE);
            mRecordLv.removeHeaderView(mTitleView);
            mRecordLv.removeFooterView(mFooterView);

            mEmptyTv.setVisibility(View.VISIBLE);
            return;
        }
        mEmptyTv.setVisibility(View.GONE);
        mRecordLv.setVisibility(View.VISIBLE);
        // 颠倒搜索记录
        Collections.reverse(mSearchRecordBeans);

        // 过滤历史搜索记录
        initTargetList();

        // Header and footer are inflated fresh each time but attached only when the list has
        // neither, so repeated calls do not stack duplicate rows.
        mTitleView = LayoutInflater.from(this).inflate(R.layout.adapter_bus_line_serach_header, null);
        mFooterView = LayoutInflater.from(this).inflate(R.layout.adapter_bus_line_serach_footer, null);
        if (mRecordLv.getFooterViewsCount() < 1 && mRecordLv.getHeaderViewsCount() < 1) {
            mRecordLv.addHeaderView(mTitleView);
            mRecordLv.addFooterView(mFooterView);
        }
        mAdapter = new StationSearchAdapter(StationSearchActivity.this, mTargetList);
        mRecordLv.setAdapter(mAdapter);
        mRecordLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Position 0 is the header. Positions 1 to getCount() map to mTargetList at index
                // position minus one, and the next position is the footer, which deletes all
                // history. Example: with 3 entries, position 2 selects mTargetList.get(1) and
                // position 4 clears.
                if(position == 0){
                    return;
                }
                // 选择搜索历史中的地址
                if (position > 0 && position < (mAdapter.getCount() + 1)) {
                    selectedLocation(mTargetList.get(position - 1));
                } else {
                    // 清除历史搜索
                    DataBaseManage.getInstance().deleteAll();
                    // 重新获取地点
                    mSearchRecordBeans = DataBaseManage.getInstance().queryAll();
                    // After deleting, the view switches to the empty state only if the database
                    // then reports no records.
                    if (CollectionUtils.isEmpty(mSearchRecordBeans)) {
                        mRecordLv.setVisibility(View.GONE);
                        mRecordLv.removeHeaderView(mTitleView);
                        mRecordLv.removeFooterView(mFooterView);
                        mEmptyTv.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * 筛选出不同的地点
     */
    private void initTargetList() {
        // Rebuilds mTargetList from mSearchRecordBeans, keeping the first record for each start
        // address (mode 33333) or end address (mode 22222), compared as exact text. Example:
        // records with starts A, B, A give targets A and B, and A takes its coordinates from the
        // earlier record.
        if (mTargetList != null) {
            mTargetList.clear();
        } else {
            mTargetList = new ArrayList<>();
        }
        List<String> filterList = new ArrayList<>();

        switch (mFlags) {
            case 33333:
                // 选择起点，找到所有搜索结果的起点
                for(SearchRecordBean bean : mSearchRecordBeans){
                    LocationBean locationBean = new LocationBean();
                    String startAdd = bean.getStartAdd();
                    // filterList holds the addresses already taken. The first record is added
                    // without a scan because the list starts empty.
                    if(CollectionUtils.isNotEmpty(filterList)){
                        boolean add = true;
                        for (String filRec : filterList) {
                            if (TextUtils.equals(startAdd, filRec)) {
                                add = false;
                            }
                        }
                        if(add){
                            // 无重复则添加
                            filterList.add(startAdd);

                            locationBean.setAddrStr(startAdd);
                            locationBean.setLatitude(bean.getStartLat());
                            locationBean.setLongitude(bean.getStartLog());
                            mTargetList.add(locationBean);
                        }
                    } else {
                        // 第一次调用直接添加
                        filterList.add(startAdd);

                        locationBean.setAddrStr(startAdd);
                        locationBean.setLatitude(bean.getStartLat());
                        locationBean.setLongitude(bean.getStartLog());
                        mTargetList.add(locationBean);
                    }
                }
                break;
            case 22222:
                // 选择终点，找到所有搜索结果的终点
                for(SearchRecordBean bean : mSearchRecordBeans){
                    LocationBean locationBean = new LocationBean();
                    String endAdd = bean.getEndAdd();
                    // Applies the same first-wins rule as the start branch, using end addresses
                    // and end coordinates.
                    if(CollectionUtils.isNotEmpty(filterList)){
                        boolean add = true;
                        for (String filRec : filterList) {
                            if (TextUtils.equals(endAdd, filRec)) {
                                add = false;
                            }
                        }
                        if(add){
                            // 无重复则添加
                            filterList.add(endAdd);

                            locationBean.setAddrStr(endAdd);
                            locationBean.setLatitude(bean.getEndLat());
                            locationBean.setLongitude(bean.getEndLog());
                            mTargetList.add(locationBean);
                        }
                    } else {
                        // 第一次添加搜索结果直接添加
                        filterList.add(endAdd);

                        locationBean.setAddrStr(endAdd);
                        locationBean.setLatitude(bean.getEndLat());
                        locationBean.setLongitude(bean.getEndLog());
                        mTargetList.add(locationBean);
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the search instance created in onCreate.
        mPoiSearch.destroy();
    }

    /**
     * Receives POI search results asynchronously. Only keyword results are handled, and the detail
     * and indoor callbacks do nothing.
     */
    private OnGetPoiSearchResultListener poiListener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult result) {
            // On a null result or any error code, the previous results and the visible list stay
            // unchanged and only a toast is shown.
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                toast("抱歉，未找到结果");
                return;
            }
            if(mBusLists == null){
                mBusLists = new ArrayList<>();
            } else {
                mBusLists.clear();
            }
            // Results are copied into mBusLists, so the adapter, which is created on the first
            // success and only notified afterwards, keeps the same backing list.
            final List<PoiInfo> allPoi = result.getAllPoi();
            for(PoiInfo poiInfo : allPoi){
                mBusLists.add(poiInfo);
            }
            // A successful search hides the history list and empty hint and shows the results
            // list.
            mRecordLv.setVisibility(View.GONE);
            mEmptyTv.setVisibility(View.GONE);
            mSearchLv.setVisibility(View.VISIBLE);
            if(mPopWResultAdapter == null){
                mPopWResultAdapter = new PopWResultAdapter(StationSearchActivity.this, mBusLists);
                mSearchLv.setAdapter(mPopWResultAdapter);
            } else {
                mPopWResultAdapter.notifyDataSetChanged();
            }
        }
        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

        }

        @Override
        public void onGetPoiDetailResult(PoiDetailSearchResult result) {

        }
    };

    /**
     * Requests the first page of up to 20 POIs matching mInputText in the intent's city with 市
     * removed, falling back to the saved current_city. No query is sent when neither gives a
     * non-empty city. Example: an intent city of 广州市 searches in 广州.
     */
    private void searchPoi() {
        String currentCity = AppPrefsUtils.getString("current_city");
        String city = currentCity;
        if (mCity != null) {
            city = mCity.replace("市", "");
        }
        if (!TextUtils.isEmpty(city)) {
            mPoiSearch.searchInCity((new PoiCitySearchOption())
                    .city(mCity != null ? mCity.replace("市",""):currentCity)
                    .keyword(mInputText)
                    .pageCapacity(20)
                    .pageNum(0));
        }
    }

    /**
     * 选中地点
     */
    private void selectedLocation(LocationBean locationBean) {
        // Saves the choice for the active end through putSP. It then opens the route result if the
        // opposite end is already marked complete, and closes the screen either way. For example,
        // mode 33333 opens the route screen only when search_complete_end is already true.
        if(null == locationBean) {
            return;
        }
        putSP(locationBean);
        switch (mFlags) {
            case 33333:
                // 起点选择完成，终点已选则直接查询
                boolean startCompage = AppPrefsUtils.getBoolean("search_complete_end", false);
                if (startCompage) {
                    goToBusLineResultTo();
                }
                finish();
                break;
            case 22222:
                // 终点选择完成，起点已选则直接查询
                boolean endCompage = AppPrefsUtils.getBoolean("search_complete_start", false);
                if (endCompage) {
                    goToBusLineResultTo();
                }
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Records the location as the active end. The address goes into START_ADD or END_ADD and into
     * preferences along with a completion flag. The coordinates are narrowed to float, so they
     * keep only about seven significant digits.
     */
    private void putSP(LocationBean locationBean) {
        if(null == locationBean) {
            return;
        }
        if (mFlags == 33333) {
            AppConstants.Variable.START_ADD = locationBean.getAddrStr();
        } else if (mFlags == 22222) {
            AppConstants.Variable.END_ADD = locationBean.getAddrStr();
        }
        switch (mFlags) {
            case 33333:
                AppPrefsUtils.put("search_complete_start", true);

                AppPrefsUtils.put("start_addres", locationBean.getAddrStr());
                AppPrefsUtils.put("start_latitude",(float)locationBean.getLatitude());
                AppPrefsUtils.put("start_longitude",(float)locationBean.getLongitude());

                break;
            case 22222:
                AppPrefsUtils.put("search_complete_end", true);

                AppPrefsUtils.put("end_addres", locationBean.getAddrStr());
                AppPrefsUtils.put("end_latitude",(float)locationBean.getLatitude());
                AppPrefsUtils.put("end_longitude",(float)locationBean.getLongitude());
                break;
            default:
                break;
        }
    }

    /**
     * Builds start and end LocationBeans from the saved preference keys and passes them to
     * BusLineResultActivity as me_location and end_location. An empty saved address is shown as
     * the me_location string resource in START_ADD or END_ADD. This method does not finish the
     * screen; each caller does that afterwards.
     */
    private void goToBusLineResultTo() {
        Intent intent = new Intent(StationSearchActivity.this, BusLineResultActivity.class);
        Bundle bundle = new Bundle();
        // 起始地址
        LocationBean startLocationBean = new LocationBean();
        String sAddrStr = AppPrefsUtils.getString("start_addres");

        float startLatitude = AppPrefsUtils.getFloat("start_latitude");
        float startLongitude = AppPrefsUtils.getFloat("start_longitude");

        startLocationBean.setName(sAddrStr);
        startLocationBean.setLatitude(startLatitude);
        startLocationBean.setLongitude(startLongitude);
        // 终点地址
        LocationBean endLocationBean = new LocationBean();
        String endAddrStr = AppPrefsUtils.getString("end_addres");

        double endLatitude = AppPrefsUtils.getFloat("end_latitude");
        double endLongitude = AppPrefsUtils.getFloat("end_longitude");

        endLocationBean.setName(endAddrStr);
        endLocationBean.setLatitude(endLatitude);
        endLocationBean.setLongitude(endLongitude);

        String start = "";
        String end = "";
        if(TextUtils.isEmpty(sAddrStr)){
            start = getString(R.string.me_location);
        } else {
            start = sAddrStr;
        }
        if (TextUtils.isEmpty(endAddrStr)) {
            end = getString(R.string.me_location);
        } else {
            end = endAddrStr;
        }

        AppConstants.Variable.START_ADD = start;
        AppConstants.Variable.END_ADD = end;

        bundle.putSerializable("me_location", startLocationBean);
        bundle.putSerializable("end_location", endLocationBean);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
