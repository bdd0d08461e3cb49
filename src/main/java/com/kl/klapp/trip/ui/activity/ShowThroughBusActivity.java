/*
 * Shows which bus lines serve the chosen destination, using the start and destination beans passed
 * in the intent. Each time the screen starts, the destination's line names are intersected with
 * the start's ';'-separated address string, and the overlap is listed or an empty panel is shown.
 * Tapping a line opens BusRouteDetailActivity. Tapping the station text reopens
 * SearchDestinationActivity. The destination button opens BusLineResultActivity unless the two
 * cities differ.
 */
package com.kl.klapp.trip.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kl.klapp.trip.R;
import com.kl.klapp.trip.bean.LocationBean;
import com.kl.klapp.trip.ui.adapter.StationDetailAdapter;
import com.kl.klapp.trip.utils.StationUtil;
import com.jalsalio.base.widget.heardbar.HeaderBar;
import com.jalsalio.baselibrary.ui.activity.BaseActivity;

/**
 * 显示途径的公交站点
 */

public class ShowThroughBusActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    @BindView(R.id.mHeaderBar)
    HeaderBar mHeaderBar;
    @BindView(R.id.tv_input_station)
    TextView mTvInputStation;
    @BindView(R.id.Lv_station_list)
    ListView mLvStationList;
    @BindView(R.id.tv_null)
    TextView mTvNull;
    @BindView(R.id.btn_destination)
    Button mBtnDestination;
    @BindView(R.id.rl_search_destination_null)
    RelativeLayout mRlSearchDestinationNull;
    private String mStartBusLin;
    private LocationBean mStartBean;
    private LocationBean mEndBean;
    /**
     * Line names shared by start and destination; list positions index it directly, since the list
     * has no header.
     */
    private String[] mArrAdd;

    @Override
    public Object setLayout() {
        return R.layout.activity_show_through_bus;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reading the intent in onStart rather than onCreate recomputes the title and list every
        // time the screen becomes visible.
        Intent intent = getIntent();
        if (intent != null) {
            mStartBean = (LocationBean) intent.getSerializableExtra("start_location");
            mEndBean = (LocationBean) intent.getSerializableExtra("location_bean");
            TextView textView = mHeaderBar.findViewById(R.id.mTitleTv);
            textView.setText(mStartBean.getName());
            mTvInputStation.setText(mEndBean.getName());
            //显示目的地的公交站点
            initAdapter();
        }
    }

    /**
     * 定义展示公交UI适配器
     */
    private void initAdapter() {
        String[] datas = StationUtil.getInstance().splitAddress(mEndBean);
        // The start bean's address string is treated as a ';'-separated list, so "1路;5路" becomes
        // two entries.
        String[] stations = mStartBean.getAddrStr().split(";");
        // Only names produced by StationUtil.intersect from both arrays are shown and used for
        // clicks.
        mArrAdd = StationUtil.getInstance().intersect(datas, stations);
        // An empty intersection shows the empty panel instead of the list.
        if (mArrAdd.length > 0) {//展示来去的公交线路
            showList();
            StationDetailAdapter stationDetailAdapter = new StationDetailAdapter(this, mArrAdd);
            mLvStationList.setAdapter(stationDetailAdapter);
            mLvStationList.setOnItemClickListener(this);
        } else {
            hideList();
        }
    }

    private void showList() {
        mRlSearchDestinationNull.setVisibility(View.GONE);
        mLvStationList.setVisibility(View.VISIBLE);
    }

    private void hideList() {
        mLvStationList.setVisibility(View.GONE);
        mRlSearchDestinationNull.setVisibility(View.VISIBLE);
    }



    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        //查询公交
        Intent intent = new Intent(ShowThroughBusActivity.this, BusRouteDetailActivity.class);
        intent.putExtra("city", mEndBean.getCity());
        // The tapped position picks the line name from mArrAdd.
        intent.putExtra("bus", mArrAdd[i]);
        intent.putExtra("name", mEndBean.getName());
        intent.putExtra("uid", mEndBean.getUid());
        intent.setFlags(1);
        startActivity(intent);
    }

    @OnClick({R.id.tv_input_station, R.id.btn_destination})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_input_station) {//输入公交站点地址
            Intent intent = new Intent(this, SearchDestinationActivity.class);
            Bundle bundle = new Bundle();
            // The current destination is passed under "location_bean", so the new search screen
            // uses it as its start and as its search city.
            bundle.putSerializable("location_bean", mEndBean);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (id == R.id.btn_destination) {//结果界面
            // The cross-city check applies only when both cities are non-empty and differ; if
            // either city is empty, the check is skipped.
            if (!TextUtils.isEmpty(mStartBean.getCity()) && !TextUtils.isEmpty(mEndBean.getCity()) && !mStartBean.getCity().equals(mEndBean.getCity())) {//暂不支持跨城公交
                TextView textView = new TextView(this);
                textView.setText("暂不支持跨城公交");
                textView.setPadding(20, 25, 20, 25);
                textView.setGravity(17);
                textView.setTextSize(18);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setView(textView);
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
                // Returning here skips finish, so after the dialog the user stays on this screen.
                return;
            }

            Intent intent2 = new Intent(ShowThroughBusActivity.this, BusLineResultActivity.class);
            Bundle bundle2 = new Bundle();
            bundle2.putSerializable("me_location", mStartBean);
            bundle2.putSerializable("end_location", mEndBean);
            intent2.putExtras(bundle2);
            startActivity(intent2);
        }
        // Runs after either branch that started a new activity, so this screen is closed behind
        // it.
        finish();
    }
}
