/*
 * Lets the user pick a bus destination, starting from the location passed in under
 * "location_bean". On open, saved destinations are loaded from the database and shown with a
 * header and a footer. Typing runs a Baidu city POI search, and only bus-station results are kept
 * for a second list. Picking a saved row or a search result builds a destination LocationBean and
 * opens ShowThroughBusActivity with both start and destination. onCreate sets up the search box,
 * then the PoiSearch, then the history list, and onDestroy releases the PoiSearch.
 */
package com.kl.klapp.trip.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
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
import com.kl.klapp.trip.bean.LocationBean;
import com.kl.klapp.trip.database.DataBaseManage;
import com.kl.klapp.trip.database.entity.SearchLineTable;
import com.kl.klapp.trip.ui.adapter.lv.InputSearchBusAdapter;
import com.kl.klapp.trip.ui.adapter.lv.PopWResultAdapter;
import com.kl.klapp.trip.widgets.SearchView;
import com.jalsalio.baselibrary.common.AppConstants;
import com.jalsalio.baselibrary.ui.activity.BaseActivity;
import com.jalsalio.tool.collect.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import kl.enjoy.com.klapp.R;

/**
 * 输入公交目的地页面
 */

public class SearchDestinationActivity extends BaseActivity implements SearchView.OnSearchViewListener, View.OnFocusChangeListener, AdapterView.OnItemClickListener {
    @BindView(R.id.mEmptyTv)
    TextView mEmptyTv;
    @BindView(R.id.mListViewRecord)
    ListView mListViewRecord;
    @BindView(R.id.mSearchView)
    SearchView mSearchView;
    @BindView(R.id.mContentFl)
    FrameLayout mContentFl;
    @BindView(R.id.mListViewSearch)
    ListView mListViewSearch;
    //目的地检索结果
    private List<PoiInfo> mBusLists;
    /**
     * Latest text of the search box, used as the search keyword by serachPOi.
     */
    private String mAddress;
    private PoiSearch mPoiSearch = null;
    private PopWResultAdapter mPopWResultAdapter;
    /**
     * Name of the last tapped search result; onAfterTextChange compares against it to skip a new
     * search when the text matches.
     */
    private String mPopAddress;
    /**
     * 底部logo
     */
    private View mFooterView;
    /**
     * 头部titile
     */
    private View mTitleView;
    //搜索记录
    private List<SearchLineTable> mTargetLists;
    /**
     * Adapter for the history list; its item count decides which click positions are records and
     * which one is the footer.
     */
    private InputSearchBusAdapter mInputSearchBusAdapter;
    //出发点对象信息
    private LocationBean mLocationBean;
    @Override
    public Object setLayout() {
        return com.kl.klapp.trip.R.layout.activity_input_search_bus;
    }


    @Override
    public void initIntent() {
        Intent intent = getIntent();
        if (intent!=null){
            // The same key is used by ShowThroughBusActivity and StationDetailActivity when they
            // open this screen. The bean supplies the search city and is forwarded as the start
            // location.
            mLocationBean= (LocationBean) intent.getSerializableExtra("location_bean");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The search box listener is registered here, while the PoiSearch it triggers is created
        // in the next call.
        initSearchView();
        initSearch();
        initRecordData();
        // Only the search-result list is handled by this activity's onItemClick; the history list
        // gets its own listener in initRecordData.
        mListViewSearch.setOnItemClickListener(this);
    }

    /**
     * //显示出UI列表及地址
     */
    private void showList() {
        mEmptyTv.setVisibility(View.GONE);
        mListViewRecord.setVisibility(View.VISIBLE);
        // Header and footer are added only when the list has neither, so repeated calls do not
        // stack copies; hideList removes both so a later call adds them again.
        if (mListViewRecord.getFooterViewsCount() < 1 && mListViewRecord.getHeaderViewsCount() < 1) {//避免重陷
            mListViewRecord.addHeaderView(mTitleView);
            mListViewRecord.addFooterView(mFooterView);
        }
    }

    /**
     * 隐藏UI and 地址
     */
    private void hideList() {
        mListViewRecord.setVisibility(View.GONE);
        // Removing the header and footer lets the count check in showList pass the next time
        // records appear.
        mListViewRecord.removeHeaderView(mTitleView);
        mListViewRecord.removeFooterView(mFooterView);
        //提示
        mEmptyTv.setVisibility(View.VISIBLE);
    }

    /**
     * 展示输入的记录
     */
    private void initRecordData() {
        //历史记录
        try {
            if (mTargetLists == null) {
                mTargetLists = new ArrayList<>();
            } else {
                mTargetLists.clear();
            }
            // The query result replaces whatever list was created or cleared just above.
            mTargetLists = DataBaseManage.getInstance().queryAll_SearchDestination();

            // With no saved records, the empty hint is shown and no adapter or click listener is
            // installed.
            if (CollectionUtils.isEmpty(mTargetLists)) {
                hideList();
                return;
            } else {
                //头部与尾部
                mTitleView = LayoutInflater.from(this).inflate(com.kl.klapp.trip.R.layout.adapter_bus_line_serach_header, null);
                mFooterView = LayoutInflater.from(this).inflate(com.kl.klapp.trip.R.layout.adapter_bus_line_serach_footer, null);
                showList();
            }

            // A header and a footer surround the records, so list positions are shifted by one
            // relative to mTargetLists.
            mInputSearchBusAdapter = new InputSearchBusAdapter(this, mTargetLists);
            mListViewRecord.setAdapter(mInputSearchBusAdapter);
            mListViewRecord.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    // Position 0 is the header and is ignored.
                    if (position == 0) {//头部
                        return;
                    }
                    // Worked example with 3 records: positions 1 to 3 open mTargetLists indexes 0
                    // to 2, and position 4 (the footer) falls to the else branch.
                    if (position > 0 && position < mInputSearchBusAdapter.getCount() + 1) {//正常跳转
                        goTo(mTargetLists.get(position - 1));
                    } else {//footer--删除搜索记录，重置视图
                        // Tapping the footer deletes every saved destination in the database and
                        // hides the list, without reloading it.
                        DataBaseManage.getInstance().deleteAll_SearchDestination();
                        hideList();
                    }
                }
            });
            mInputSearchBusAdapter.setDataList(mTargetLists);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化PoiSearch
     */
    private void initSearch() {
        // 初始化检索
        mPoiSearch = PoiSearch.newInstance();
        //保存接口
        mPoiSearch.setOnGetPoiSearchResultListener(poiListener);
    }

    /**
     * 初始化搜索框
     */
    private void initSearchView() {
        mSearchView.getEt().clearFocus();
        mSearchView.setEtHint("输入目的站点");
        mSearchView.setOnSearchViewListener(this);
        mSearchView.getEt().setOnFocusChangeListener(this);

    }

    /**
     * 跳转
     *
     * @param searchDestination
     */
    private void goTo(SearchLineTable searchDestination) {
        // Copies the stored record into a LocationBean with the same fields startDestination fills
        // from a PoiInfo, so both paths open the next screen the same way.
        LocationBean locationBean = new LocationBean();
        locationBean.setCity(searchDestination.getCity());
        locationBean.setName(searchDestination.getName());
        locationBean.setLongitude(searchDestination.getLongitude());
        locationBean.setLatitude(searchDestination.getLatitude());
        locationBean.setAddrStr(searchDestination.getAddress());
        locationBean.setUid(searchDestination.getUid());
        initIntent(locationBean);
    }

    /**
     * 关闭当前界面
     */
    @Override
    public void onClickFinish() {
        hideKeyboard();
        finish();
    }

    /**
     * 内容监听
     */
    @Override
    public void onAfterTextChange(CharSequence s) {
        // 搜索框内容转换为string
        mAddress = s.toString();
        // If the text equals the name of the last tapped result, the search is skipped.
        if (mPopAddress != null && !TextUtils.isEmpty(mAddress) &&
                mPopAddress.equals(mAddress)) {
            return;
        }
        serachPOi();
    }

    @Override
    public void onTextChanged(CharSequence s) {

    }

    /**
     * 搜索
     */
    private void serachPOi() {
        System.out.println(mAddress);
        // Searches only within the start location's city, first page (pageNum 0), up to 50
        // results. The result arrives later in poiListener.
        mPoiSearch.searchInCity((new PoiCitySearchOption()).city(mLocationBean.getCity()).keyword(mAddress).pageCapacity(50).pageNum(0));
    }

    /**
     * 响应搜索结果
     */
    private OnGetPoiSearchResultListener poiListener = new OnGetPoiSearchResultListener() {

        @Override
        public void onGetPoiResult(PoiResult poiResult) {
            // On a null result or any error the previous results stay on screen unchanged.
            if (poiResult == null || poiResult.error != SearchResult.ERRORNO.NO_ERROR) {

                return;
            } else {
                // The list is cleared and refilled in place, so the adapter created on the first
                // result keeps seeing the current data.
                if (mBusLists == null) {
                    mBusLists = new ArrayList<>();
                } else {
                    mBusLists.clear();
                }
                // Only bus stations are kept; for example, 50 POIs containing 7 bus stations give
                // a list of 7.
                for (PoiInfo p : poiResult.getAllPoi()) {
                    if (p.type == PoiInfo.POITYPE.BUS_STATION) {
                        mBusLists.add(p);
                    }
                }
                // Both the history list and the empty hint are hidden so the search results take
                // their place.
                mListViewRecord.setVisibility(View.GONE);
                mEmptyTv.setVisibility(View.GONE);
                mListViewSearch.setVisibility(View.VISIBLE);
                // The adapter is created once with the shared mBusLists; later results only need
                // notifyDataSetChanged.
                if (mPopWResultAdapter == null) {
                    mPopWResultAdapter = new PopWResultAdapter(SearchDestinationActivity.this, mBusLists);
                    mListViewSearch.setAdapter(mPopWResultAdapter);
                } else {
                    mPopWResultAdapter.notifyDataSetChanged();
                }
            }
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

        }

        @Override
        public void onGetPoiDetailResult(PoiDetailSearchResult result) {

        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the search instance created in initSearch.
        mPoiSearch.destroy();
    }

    @Override
    public void onFocusChange(View view, boolean b) {

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        hideKeyboard();
        // The result list has no header or footer, so the click position indexes mBusLists
        // directly.
        PoiInfo poiInfo = mBusLists.get(i);
        //保存地址
        mPopAddress = poiInfo.name;
        //跳转界面
        startDestination(poiInfo);

    }

    /**
     * 保存数据库地址并实现页面跳转
     *
     * @param poiInfo
     */
    private void startDestination(PoiInfo poiInfo) {
        //保存记录
        DataBaseManage.getInstance().save_SearchDestination(poiInfo);
        // The pick is saved to history first, so it appears in the record list next time this
        // screen loads.
        LocationBean locationBean = new LocationBean();
        locationBean.setCity(poiInfo.city);
        locationBean.setName(poiInfo.name);
        locationBean.setAddrStr(poiInfo.address);
        locationBean.setUid(poiInfo.uid);
        locationBean.setLongitude(poiInfo.location.longitude);
        locationBean.setLatitude(poiInfo.location.latitude);
        //通过选取的item与mLocationBean信息实行跳转
        initIntent(locationBean);
    }

    /**
     * 携带出发点地址详情，目的地地址详情跳转
     *
     * @param locationBean
     */
    private void initIntent(LocationBean locationBean) {
        // The destination name is also published through the global AppConstants.Variable.END_ADD.
        AppConstants.Variable.END_ADD=locationBean.getName();
        Intent intent = new Intent(SearchDestinationActivity.this, ShowThroughBusActivity.class);
        Bundle bundle = new Bundle();
        // ShowThroughBusActivity.onStart reads these two keys: "start_location" for the origin and
        // "location_bean" for the destination.
        bundle.putSerializable("start_location", mLocationBean);
        bundle.putSerializable("location_bean", locationBean);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onClickSearch() {

    }
}
