/*
 * Lists the bus lines of one location, read from the intent extras under "poiInfo". initView
 * splits the bean into line names with StationUtil.splitAddress, sets the title, and fills the
 * list. Tapping a line opens BusRouteDetailActivity for that line. Tapping the station text opens
 * SearchDestinationActivity with this location as the start.
 */
package com.kl.klapp.trip.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.kl.klapp.trip.R;
import com.kl.klapp.trip.bean.LocationBean;
import com.kl.klapp.trip.ui.adapter.StationDetailAdapter;
import com.kl.klapp.trip.utils.StationUtil;
import com.jalsalio.base.widget.heardbar.HeaderBar;
import com.jalsalio.baselibrary.ui.activity.BaseActivity;

/**
 * 站点详情列表界面
 */

public class StationDetailActivity extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener {
    @BindView(R.id.mHeaderBar)
    HeaderBar mHeaderBar;
    @BindView(R.id.tv_input_station)
    TextView mTvInputStation;
    @BindView(R.id.Lv_station_list)
    ListView mLvStationList;
    //经过的目的地公交
    private String[] mDatas;

    @Override
    public Object setLayout() {
        return R.layout.activity_station_detial;
    }

    //包含起终点的定位数据
    private LocationBean mPoiInfo;
    @Override
    public void initView() {
        Intent intent = getIntent();
        if (intent!=null){
            Bundle extras = intent.getExtras();
            if (extras!=null){
                // Requires a bean under "poiInfo", because the lines below call methods on it.
                mPoiInfo = (LocationBean)extras.getSerializable("poiInfo");
                mDatas=StationUtil.getInstance().splitAddress(mPoiInfo);
                TextView textView = mHeaderBar.findViewById(R.id.mTitleTv);
                textView.setText(mPoiInfo.getName());
                initAdapter(mDatas);
            }
        }
    }

    /**
     * 初始化展示数据列表
     *
     * @param stringList
     */
    private void initAdapter(String[] stringList) {
        StationDetailAdapter stationDetailAdapter = new StationDetailAdapter(this, stringList);
        mLvStationList.setAdapter(stationDetailAdapter);
        // This activity is the listener for both list items and the station text, since the view
        // binding attaches no click listeners.
        mLvStationList.setOnItemClickListener(this);
        mTvInputStation.setOnClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        //查询公交
        Intent intent = new Intent(this, BusRouteDetailActivity.class);
        intent.putExtra("city", mPoiInfo.getCity());
        // The list has no header, so the position indexes mDatas directly.
        intent.putExtra("bus", mDatas[i]);
        intent.putExtra("name", mPoiInfo.getName());
        intent.putExtra("uid", mPoiInfo.getUid());
        intent.setFlags(1);
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this, SearchDestinationActivity.class);
        Bundle bundle = new Bundle();
        // Passed under "location_bean", so the search screen uses this location's city and sends
        // it on as the start.
        bundle.putSerializable("location_bean", mPoiInfo);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
