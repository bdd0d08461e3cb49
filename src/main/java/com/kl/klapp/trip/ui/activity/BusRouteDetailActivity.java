/*
 * Shows one bus line's stations in a horizontal list, with up to four live buses for the station
 * the user picked, and lets the user save the line or set an arrival reminder. When the line id is
 * missing, findLineId resolves it from the line name and city, then getLineStationInfo loads the
 * stations for the current direction. initAdapter then restores the selection and calls
 * getCarForStation, which also starts a polling timer that repeats the request while the screen
 * lives. Every redraw rebuilds mCopyBusStations from mStationsBeans, and setCarList then marks
 * stations on that fresh list. onDestroy stops the timer.
 */
package com.kl.klapp.trip.ui.activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kl.klapp.trip.R;
import com.kl.klapp.trip.R2;
import com.kl.klapp.trip.bean.CopyBusStation;
import com.kl.klapp.trip.database.DataBaseManage;
import com.kl.klapp.trip.database.entity.CollectLineTable;
import com.kl.klapp.trip.service.ArrivedRemindService;
import com.kl.klapp.trip.ui.adapter.rv.BusRouteDetailAdapter;
import com.jalsalio.base.widget.heardbar.HeaderBar;
import com.jalsalio.baselibrary.bean.BaseRsp;
import com.jalsalio.baselibrary.bean.BusStationBean;
import com.jalsalio.baselibrary.bean.CarForStation;
import com.jalsalio.baselibrary.bean.CityLineStationsBean;
import com.jalsalio.baselibrary.bean.CodesByCityidBean;
import com.jalsalio.baselibrary.net.rx.RxRestClient;
import com.jalsalio.baselibrary.ui.activity.BaseActivity;
import com.jalsalio.baselibrary.widgets.WaitingView;
import com.jalsalio.log.AppLogger;
import com.jalsalio.tool.collect.CollectionUtils;
import com.jalsalio.tool.timer.TimersUtil_;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 线路详情
 */
public class BusRouteDetailActivity extends BaseActivity {
    /**
     * mEmptyView and mRecyclerView are always switched as a pair: one visible, the other gone.
     */
    @BindView(R2.id.mEmptyView)
    View mEmptyView;
    @BindView(R2.id.mHeaderBar)
    HeaderBar mHeaderBar;

    @BindView(R2.id.mStartStationTv)
    TextView mStartStationTv;
    @BindView(R2.id.mEndStationTv)
    TextView mEndStationTv;
    @BindView(R2.id.mStartTimeTv)
    TextView mStartTimeTv;
    @BindView(R2.id.mEndTimeTv)
    TextView mEndTimeTv;
    @BindView(R2.id.mPriceTv)
    TextView mPriceTv;
    @BindView(R2.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.mBusLineInfoLl)
    LinearLayout mBusLineInfoLl;
    @BindView(R2.id.mBusLineInfoTv)
    TextView mBusLineInfoTv;
    @BindView(R2.id.mDirectionLl)
    LinearLayout mDirectionLl;
    @BindView(R2.id.mRefreshLl)
    LinearLayout mRefreshLl;
    @BindView(R2.id.mRemindLl)
    LinearLayout mRemindLl;
    @BindView(R2.id.mRemindTv)
    TextView mRemindTv;
    @BindView(R2.id.mWaitingView)
    WaitingView mWaitingView;
    @BindView(R2.id.mCollectionLl)
    LinearLayout mCollectionLl;
    @BindView(R2.id.mCollectionTv)
    TextView mCollectionTv;

    /**
     * Receives a freshly rebuilt list on each redraw, so any marks set on old CopyBusStation
     * objects are dropped.
     */
    private BusRouteDetailAdapter mAdapter;
    /**
     * Holds one entry per station, in the same order as mStationsBeans, so a station's position is
     * also its index here; setCarList relies on this when it indexes by a bus's site.
     */
    private List<CopyBusStation> mCopyBusStations = new ArrayList<>();
    private String mLineRoadName, mLineRoadId;
    private String mCity;
    /**
     * Direction flag, 1 or 2; it starts at 1 and mDirectionLl flips it. It is sent with both
     * requests, to the timetable screen and to the reminder service.
     */
    private int mRoundTrip;
    /**
     * Counts reminder clicks: an odd count starts the service and an even count stops it. For
     * example, clicks 1 and 2 give 1 (start) and 2 (stop).
     */
    private int frequency = 0;
    /**
     * Stations of the current direction from the last successful load; while it is empty, the
     * refresh and reminder buttons only show a toast.
     */
    private List<CityLineStationsBean.StationsBean> mStationsBeans = new ArrayList<>();
    /**
     * An empty string means no timetable; each is set only when the matching terminal name is
     * non-empty.
     */
    private String timeGroupGo = "", timeGroupBack = "";
    /**
     * mSelectStationIndex is the selected station's position, sent as siteSeq; mRoundSelectIndex
     * is that station's distance from the last station, set on click.
     */
    private int mSelectStationIndex = 0, mRoundSelectIndex = -1;
    /**
     * Name of the last clicked station; initAdapter looks it up in each newly loaded list, so the
     * selection follows the name across a direction change.
     */
    private String stationName = "";
    /**
     * Coordinates of the selected station, filled on a reminder click and parsed in
     * startArrivedRemindService; the click listener's locals of the same name don't write them.
     */
    String latitude, longitude;

    /**
     * At most four buses from the latest live response; it is cleared when each request starts.
     */
    private List<CarForStation> mCarForStations = new ArrayList<>();

    /**
     * Set while the polling timer runs, so repeated getCarForStation calls start it only once.
     */
    private boolean isInitTimer = false;

    @Override
    public Object setLayout() {
        return R.layout.activity_bus_route_detail;
    }

    @Override
    public void initIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            mLineRoadId = intent.getStringExtra("id");
            // Either extra may be absent, leaving the field null.
            mLineRoadName = intent.getStringExtra("name");
            // The station screens send no id: the line's name comes as "bus", with its city.
            if (mLineRoadId == null && intent.hasExtra("bus")) {
                mLineRoadName = intent.getStringExtra("bus");
                mCity = intent.getStringExtra("city");
            }
        }
        AppLogger.d("lineRoadName is " + mLineRoadName + "，lineRoadId is " + mLineRoadId);
    }

    private void initToolbar() {
        TextView titleTV = mHeaderBar.findViewById(R.id.mTitleTv);
        // Set once from the extras; later changes to mLineRoadName do not update the title.
        titleTV.setText(mLineRoadName);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The first load always uses direction 1.
        mRoundTrip = 1;
        initToolbar();
        // The label comes from the local store, matched by line name.
        mCollectionTv.setText(isCollected() ? R.string.collected : R.string.collect);

        //初始化RecyclerView
        LinearLayoutManager manager=new LinearLayoutManager(BusRouteDetailActivity.this,LinearLayoutManager.HORIZONTAL,false);
        // Stations run left to right in one row.
        mRecyclerView.setLayoutManager(manager);
        mAdapter=new BusRouteDetailAdapter(BusRouteDetailActivity.this);
        mRecyclerView.setAdapter(mAdapter);

        // With no id, the stations can only be loaded after the search below finds one.
        if (mLineRoadId == null) {
            findLineId();
        } else {
            getLineStationInfo();
        }
    }

    /**
     * 由线路名称和城市查找线路Id：依次在该城市各公交公司的线路中找同名线路，再获取线路站点信息
     */
    private void findLineId() {
        // concatMap runs the requests one company at a time, in the order the companies are
        // returned; an unsuccessful or empty response adds no items. firstElement stops at the
        // first line whose name matches exactly and cancels the rest. For example, if company A
        // has no match and company B's second line matches, B's line is used. If nothing matches,
        // the completion handler runs.
        RxRestClient.builder().cityName(mCity).build().getMerCodesByCityid()
                .concatMapIterable(rsp -> rsp.isSuccess() && rsp.data != null ? rsp.data : new ArrayList<CodesByCityidBean>())
                .concatMap(company -> RxRestClient.builder().roadName(mLineRoadName).merCode(company.getMerCode()).build().getBusLineLoad())
                .concatMapIterable(rsp -> rsp.isSuccess() && rsp.data != null ? rsp.data : new ArrayList<BusStationBean>())
                .filter(line -> TextUtils.equals(line.getLineRoadName(), mLineRoadName))
                .firstElement()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(line -> {
                    // Stored as text, the form in which every later request and the service take
                    // the id.
                    mLineRoadId = String.valueOf(line.getLineId());
                    getLineStationInfo();
                }, throwable -> {
                    // A failed search and a search with no match both end in the empty view.
                    mEmptyView.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                }, () -> {
                    mEmptyView.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                });
    }

    @OnClick({R2.id.mStartScheduleTv, R2.id.mCollectionLl, R2.id.mDirectionLl
            , R2.id.mRefreshLl, R2.id.mRemindLl})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.mStartScheduleTv) {      // 发车时刻表
            // Stays empty until a load with a non-empty start terminal; the return-trip text may
            // still be empty.
            if (timeGroupGo.equals("")) {
                toast("该线路暂无发车时刻表");
                return;
            }
            Intent intent = new Intent(BusRouteDetailActivity.this, TimeGroupActivity.class);
            intent.putExtra("timeGroupGo", timeGroupGo);
            intent.putExtra("timeGroupBack", timeGroupBack);
            intent.putExtra("roundTrip", mRoundTrip);
            startActivity(intent);
        } else if (id == R.id.mCollectionLl) {   // 收藏
            // The label is read again from the store rather than flipped, so it shows what was
            // actually saved or deleted.
            if (isCollected()) {
                DataBaseManage.getInstance().deleteCollectLineTable_by_name(mLineRoadName);
            } else {
                // The trailing 0 matches the 0 that isCollected passes to queryAll_CollectLine.
                DataBaseManage.getInstance().save(new CollectLineTable(null, mLineRoadName, 0));
            }
            mCollectionTv.setText(isCollected() ? R.string.collected : R.string.collect);
        } else if (id == R.id.mDirectionLl) {  // 去程返程
            // Flips between 1 and 2 and reloads; initAdapter keeps the chosen station by name
            // where the other direction has it.
            if (mRoundTrip == 1) {
                mRoundTrip = 2;
            } else {
                mRoundTrip = 1;
            }
            getLineStationInfo();
        } else if (id == R.id.mRefreshLl) {    // 刷新
            if (CollectionUtils.isEmpty(mStationsBeans)) {
                toast("暂无数据");
                return;
            }
            // Hidden again when the live request returns a response or an error.
            mWaitingView.setVisibility(View.VISIBLE);
            getCarForStation();
        } else if (id == R.id.mRemindLl) {    // 到站提醒
            if (CollectionUtils.isEmpty(mStationsBeans)) {
                toast("请先选择站点");
                return;
            }
            // Saved before the count changes, so the service gets the station selected at click
            // time.
            longitude=mStationsBeans.get(mSelectStationIndex).getLongitude();
            latitude=mStationsBeans.get(mSelectStationIndex).getLatitude();

            frequency++;
            //设置颜色
            if (frequency % 2 != 0) {   // 奇数次点击
                startArrivedRemindService();
            } else {
                // Stopping resets the label to gray; starting turns it to the highlight color only
                // once the service has really been started.
                mRemindTv.setTextColor(getResources().getColor(com.jalsalio.baselibrary.R.color.common_gray));
                Intent intent = new Intent(BusRouteDetailActivity.this, ArrivedRemindService.class);
                stopService(intent);
            }
        }
    }

    private boolean isCollected() {
        // Scans every saved line of kind 0; TextUtils.equals also treats two null names as equal.
        for (CollectLineTable line : DataBaseManage.getInstance().queryAll_CollectLine(0)) {
            if (TextUtils.equals(line.getLineName(), mLineRoadName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Double.valueOf needs both saved coordinates to be numeric text; a null or non-numeric value
     * throws before the service starts.
     */
    private void startArrivedRemindService() {
        Intent intent = new Intent(BusRouteDetailActivity.this, ArrivedRemindService.class);
        intent.putExtra("lineName", mLineRoadName);
        intent.putExtra("lineId", mLineRoadId);
        // siteSeq is the selected index as text, the same value the live request sends.
        intent.putExtra("siteSeq", String.valueOf(mSelectStationIndex));
        intent.putExtra("roundTrip", mRoundTrip);
        intent.putExtra("latitude", Double.valueOf(latitude));
        intent.putExtra("longitude", Double.valueOf(longitude));
        intent.putExtra("stationName", mStationsBeans.get(mSelectStationIndex).getStationName());
        // Without the overlay permission nothing starts here; onActivityResult tries again after
        // the user returns from settings.
        if (requestDrawOverLays()) {
            // From API 26 a service is started with startForegroundService; older versions use
            // startService.
            if(Build.VERSION.SDK_INT>=26) { startForegroundService(intent); }else {  startService(intent);}   // 开启服务
            toast("已设置到站提醒，请保持应用在运行");
            mRemindTv.setTextColor(getResources().getColor(R.color.navigation_bg));
        }
    }

    protected boolean requestDrawOverLays() {
        // Settings.canDrawOverlays exists from API 23.
        if (!Settings.canDrawOverlays(this)) {//可根据这个来判断是否有权限
            toast("使用本应用需要您开启悬浮窗权限，请前往设置。");
            // Opens this app's overlay settings page; the result comes back with
            // PERMISSION_REQUEST_OVERLAY.
            startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())), PERMISSION_REQUEST_OVERLAY);
            return false;
        } else {
            return true;
        }
    }

    private static final int PERMISSION_REQUEST_OVERLAY = 4;
    Handler mHandler;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //从申请权限跳转到当前Activity后
        if (requestCode == PERMISSION_REQUEST_OVERLAY) {
            if (mHandler==null){
                // Created on first use on the main looper, so the posted check runs on the UI
                // thread.
                mHandler=new Handler(Looper.getMainLooper());
            }
            // The permission is checked again 500 ms after the return, not straight away in this
            // callback.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // On API 23 and above, a grant starts the service and a refusal takes back the
                    // click. For example, frequency goes from 1 to 0, so the next click starts
                    // again. Below API 23 the count is left as it is.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                        if (Settings.canDrawOverlays(BusRouteDetailActivity.this)) {
                            startArrivedRemindService();
                        } else {
                            frequency--;
                        }
                    }
                }
            },500);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops polling, so no more live requests are made once the screen is gone.
        stopStationUpdate();
        super.onDestroy();
    }

    /**
     * 获取线路站点信息
     */
    private void getLineStationInfo() {
        // Clears the bus cards and shows the placeholder text before the request.
        mBusLineInfoLl.removeAllViews();
        mBusLineInfoTv.setVisibility(View.VISIBLE);

        mAdapter.clear();
        mCopyBusStations.clear();
        // Until the response comes, the list shows the previously loaded stations with every mark
        // reset; after a direction change these are still the old direction's stations.
        for (int i = 0; i < mStationsBeans.size(); i++) {
            CityLineStationsBean.StationsBean stationsBean = mStationsBeans.get(i);
            CopyBusStation station = new CopyBusStation();
            station.setTitle(stationsBean.getStationName());
            station.setType(0);
            station.setOver(false);
            station.setRepeatNum(0);
            mCopyBusStations.add(station);
        }
        mAdapter.addAll(mCopyBusStations);

        // Loads the stations for the current id and direction.
        RxRestClient.builder()
                .lineId(mLineRoadId)
                .roundTrip(mRoundTrip)
                .build()
                .getCityLineStations()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRsp<CityLineStationsBean>>() {
                    @Override
                    public void accept(BaseRsp<CityLineStationsBean> baseRsp) throws Exception {
                        // On failure the empty view shows with the server's message.
                        if (!baseRsp.isSuccess()) {
                            mEmptyView.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.GONE);
                            toast(baseRsp.msg);
                            return;
                        }
                        CityLineStationsBean data = baseRsp.data;
                        if (data == null){
                            mEmptyView.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.GONE);
                            return;
                        }

                        // The server's name replaces the one from the extras and is then used by
                        // the live request, the reminder and the saved-line check.
                        mLineRoadName = data.getLineRoadName();
                        String startingTime = data.getStartingTime();   // 首班车
                        String lastTime = data.getLastTime();   // 末班车
                        String receivedAmount = data.getReceivedAmount();
                        String goStation = data.getGoStation();
                        String goTimes = data.getGoTimes();
                        String backStation = data.getBackStation();
                        String backTimes = data.getBackTimes();

                        // A null first-bus time ends the update here, leaving the previous
                        // stations and text in place.
                        if (startingTime==null){
                            toast("暂无该线路下的站点信息");
                            return;
                        }

                        mStartStationTv.setText(goStation);
                        mEndStationTv.setText(backStation);
                        // substring(0, 5) keeps the first five characters, for example "06:30:00"
                        // becomes "06:30"; both times must be at least five characters long, and
                        // lastTime must not be null.
                        mStartTimeTv.setText("首 " + startingTime.substring(0, 5));
                        mEndTimeTv.setText("末 " + lastTime.substring(0, 5));
                        mPriceTv.setText("全程票价 " + receivedAmount + "元");

                        if (!TextUtils.isEmpty(goStation)) {
                            // For example, start terminal A and times T give the text "A：T".
                            timeGroupGo = goStation + "：" + goTimes;
                        }
                        if(!TextUtils.isEmpty(backStation)) {
                            timeGroupBack = backStation + "：" + backTimes;
                        }

                        List<CityLineStationsBean.StationsBean> stationsBeans = data.getStations();
                        // A line with no stations shows the empty view and keeps the old station
                        // list.
                        if (CollectionUtils.isEmpty(stationsBeans)) {
                            mEmptyView.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.GONE);
                            return;
                        }
                        mEmptyView.setVisibility(View.GONE);
                        mRecyclerView.setVisibility(View.VISIBLE);
                        // The list is refilled in place, so the same list object is kept for the
                        // rest of the screen.
                        mStationsBeans.clear();
                        mStationsBeans.addAll(stationsBeans);

                        // initAdapter rebuilds the list and requests the live buses.
                        initAdapter();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    /**
     * Rebuilds the station list, moves the selection to the station named stationName (the last
     * match wins if a name repeats), scrolls to it and sets the click listener. If the name is not
     * in the list, the previous index is kept.
     */
    private void initAdapter() {
        mCopyBusStations.clear();
        for (int i = 0; i < mStationsBeans.size(); i++) {
            CityLineStationsBean.StationsBean stationsBean = mStationsBeans.get(i);
            if(TextUtils.equals(stationName,stationsBean.getStationName())){
                mSelectStationIndex=i;
            }
            CopyBusStation station = new CopyBusStation();
            station.setTitle(stationsBean.getStationName());
            station.setType(0);
            station.setOver(false);
            station.setRepeatNum(0);
            mCopyBusStations.add(station);
        }
        mAdapter.setDataList(mCopyBusStations);
        // The selection must be set after setDataList, because it refers to the new list.
        mAdapter.setDefSelect(mSelectStationIndex);
        mRecyclerView.scrollToPosition(mSelectStationIndex);
        AppLogger.d("mSelectStationIndex is "+mSelectStationIndex+",mRoundSelectIndex is "+mRoundSelectIndex);
        mAdapter.setClickListener(new BusRouteDetailAdapter.OnStationClickListener() {
            @Override
            public void onStationClick(int position) {
                // The name is kept so that a direction change can find the same station.
                stationName = mStationsBeans.get(position).getStationName();
                String latitude = mStationsBeans.get(position).getLatitude();
                String longitude = mStationsBeans.get(position).getLongitude();

                mSelectStationIndex = position;
                // Gives the distance from the last station. For example, with 10 stations and
                // position 3 this is |3 - 10 + 1| = 6.
                mRoundSelectIndex=(position-mStationsBeans.size()+1);
                mRoundSelectIndex=Math.abs(mRoundSelectIndex);
                mAdapter.setDefSelect(mSelectStationIndex);
                // Each click requests live buses for the new station at once, without waiting for
                // the next poll.
                getCarForStation();
            }
        });
        // The first live request also starts the polling timer.
        getCarForStation();//初始化加载实时车辆

    }

    private void startStationUpdate() {
        if (!isInitTimer){
            isInitTimer =true;
            // Timer id 3 is also the id that stopStationUpdate uses. Each tick requests the live
            // buses again, but only once stations have been loaded.
            TimersUtil_.getInstance().startTimer(3, 15 * 1000, 5 * 1000, new TimersUtil_.TimerCallback() {
                @Override
                public void result() {
                    // 轮询请求，获取信息
                    if(CollectionUtils.isNotEmpty(mStationsBeans)){
                        getCarForStation();
                    }
                }
            });
        }
    }

    private void stopStationUpdate() {
        // Clearing the flag lets a later getCarForStation start the timer again.
        isInitTimer = false;
        TimersUtil_.getInstance().stopTimer(3);
    }

    /**
     * 根据线路名称、线路Id、方向和站点顺序（siteSeq）获取实时车辆
     */
    private void getCarForStation() {
        AppLogger.d("mSelectStationIndex is "+mSelectStationIndex+",mRoundSelectIndex is "+mRoundSelectIndex);
        startStationUpdate();
        mCarForStations.clear();

        mBusLineInfoLl.removeAllViews();
        mBusLineInfoTv.setVisibility(View.VISIBLE);
        mCopyBusStations.clear();
        mAdapter.clear();
        for (int i = 0; i < mStationsBeans.size(); i++) {
            CityLineStationsBean.StationsBean stationsBean = mStationsBeans.get(i);
            CopyBusStation station = new CopyBusStation();
            station.setTitle(stationsBean.getStationName());
            station.setType(0);
            station.setOver(false);
            station.setRepeatNum(0);
            mCopyBusStations.add(station);
        }
        mAdapter.addAll(mCopyBusStations);

        RxRestClient.builder()
                .lineName(mLineRoadName)
                .siteSeq(String.valueOf(mSelectStationIndex))
                .roundTrip(mRoundTrip)
                .lineId(mLineRoadId)
                .build()
                .realTimeBusStation()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRsp<List<CarForStation>>>() {
                    @Override
                    public void accept(BaseRsp<List<CarForStation>> baseRsp) throws Exception {
                        // The loading view is hidden for any response, successful or not.
                        mWaitingView.setVisibility(View.GONE);
                        if (!baseRsp.isSuccess()) {
                            toast(baseRsp.msg);
                            // mCarForStations was cleared at the start, so refresh shows the
                            // placeholder and unmarked stations.
                            refresh();
                            return;
                        }

                        List<CarForStation> carForStations = baseRsp.data;
                        // A successful but empty response leaves the cleared state from the start
                        // of this method.
                        if (CollectionUtils.isNotEmpty(carForStations)) {
                            int i = 0, size = carForStations.size();
                            for (int j = 0; j < size; j++) {
                                CarForStation carForStation = carForStations.get(j);
                                AppLogger.d("size is: " + size + "、" + carForStation.getBusNo() + "、" + carForStation.getArrSitetime() + "、" + carForStation.getWillDistance());
                            }
                            mCarForStations.clear();
                            // Keeps only the first four buses; for example, six buses returned
                            // give the first four.
                            size = (size > 4) ? 4 : size;
                            while (i < size) {
                                CarForStation carForStation = carForStations.get(i);
                                mCarForStations.add(carForStation);
                                i++;
                            }
                            AppLogger.d("call: mCarForStations size is " + mCarForStations.size());
                            // refresh must run first: it builds fresh station entries for
                            // setCarList to mark, and it hides the placeholder because buses were
                            // found.
                            refresh();
                            setCarList();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mWaitingView.setVisibility(View.GONE);
                        // An error returns the screen to the unmarked state with the placeholder
                        // shown.
                        refresh();
                    }
                });
    }

    private void refresh(){
        // INVISIBLE keeps the placeholder's space in the layout, while GONE would remove it.
        mBusLineInfoLl.removeAllViews();
        if(CollectionUtils.isEmpty(mCarForStations)){
            mBusLineInfoTv.setVisibility(View.VISIBLE);
        }else{
            mBusLineInfoTv.setVisibility(View.INVISIBLE);
        }
        mCopyBusStations.clear();
        mAdapter.clear();
        for (int i = 0; i < mStationsBeans.size(); i++) {
            CityLineStationsBean.StationsBean stationsBean = mStationsBeans.get(i);
            // New objects are built each time, so no mark from an earlier pass carries over.
            CopyBusStation station = new CopyBusStation();
            station.setTitle(stationsBean.getStationName());
            station.setType(0);
            station.setOver(false);
            station.setRepeatNum(0);
            mCopyBusStations.add(station);
        }
        mAdapter.addAll(mCopyBusStations);
    }

    /**
     * 根据实时车辆标记站点状态，并显示车辆到站信息
     */
    private void setCarList() {
        // Each bus's site indexes mCopyBusStations, so it must lie in 0 to size-1. For example,
        // with station 5 selected and a bus at site 3: at 400 m, station 2 gets type 1 and
        // arriveNum becomes 3; at 100 m, station 3 gets type 2 and arriveNum becomes 2.
        for (int i = 0; i < mCarForStations.size(); i++) {
            CarForStation station = mCarForStations.get(i);
            String busNo = station.getBusNo();
            int site = station.getSite();
            long arrSitetime = station.getArrSitetime();
            double willDistance = station.getWillDistance();
            AppLogger.d("setCarList: site is " + site + " ,busNo is " + busNo + " ,arrSitetime is " + arrSitetime + " ,willDistance is " + willDistance+" ,arriveNum is "+station.getArriveNum()+" ,mSelectStationIndex is "+mSelectStationIndex);

            CopyBusStation copyBusStation = mCopyBusStations.get(site);
            // A bus whose site is past the selected station sets over to true on that station.
            if(site>mSelectStationIndex){
                copyBusStation.setOver(true);
            }else {
                copyBusStation.setOver(false);
            }
            if(willDistance<150){
                mCopyBusStations.get(site).setType(2);
                // arriveNum counts the stations between the bus and the selected one; a negative
                // value means the bus has passed it.
                mCarForStations.get(i).setArriveNum(mSelectStationIndex-site);
            }else {
                // This branch marks the station before it; a bus not yet at the first station marks
                // that one.
                mCopyBusStations.get(Math.max(site - 1, 0)).setType(1);
                mCarForStations.get(i).setArriveNum(mSelectStationIndex-site+1);
            }

            // Inflated with a null parent, so the layout's own root parameters are not applied.
            View view = LayoutInflater.from(this).inflate(R.layout.item_bus_info, null);
            LinearLayout mBusInfoLl=view.findViewById(R.id.mBusInfoLl);
            LinearLayout mBusStatusLl=view.findViewById(R.id.mBusStatusLl);
            TextView mTimeTv = view.findViewById(R.id.mTimeTv);
            ImageView mTimeIv = view.findViewById(R.id.mTimeIv);
            // Each card starts its own animation on its own drawable.
            mTimeIv.setImageResource(R.drawable.voice_anima_list);
            AnimationDrawable mAnim = (AnimationDrawable) mTimeIv.getDrawable();
            mAnim.start();
            TextView mTimeUnitTv = view.findViewById(R.id.mTimeUnitTv);
            TextView mBusInfoTv = view.findViewById(R.id.mBusInfoTv);
            TextView mArrivedTv=view.findViewById(R.id.mArrivedTv);

            // -1 is MATCH_PARENT in both directions, with a weight of 1.
            mBusInfoLl.setLayoutParams(new LinearLayout.LayoutParams(-1, -1, 1));

            // A bus at the selected station shows its number with the arrived text instead of the
            // time row.
            if(station.getArriveNum()==0){
                mBusStatusLl.setVisibility(View.GONE);
                mArrivedTv.setVisibility(View.VISIBLE);
                mArrivedTv.setText(busNo+"\n"+"已到站");
            }else {
                mBusStatusLl.setVisibility(View.VISIBLE);
                mArrivedTv.setVisibility(View.GONE);
            }
            // A negative count shows the passed text; otherwise, for example, 3 and bus B give
            // "3站/B".
            mBusInfoTv.setText(station.getArriveNum()<0?"已过站":station.getArriveNum()+"站"+"/"+busNo);
            // arrSitetime is divided as a double, so Math.ceil rounds up. For example, 119 gives 2
            // and 59 gives 1.
            int minute = (int) Math.ceil((arrSitetime) / 60.0);
            // A time in (-60, 0] seconds gives a minute of 0.
            if(minute==0){
                if(arrSitetime>0){
                    minute=1;
                } else {
                    minute=0;
                }
            }
            mTimeUnitTv.setText("分");
            mTimeTv.setText(minute + "");
            if(station.getArriveNum()>=0){//过站不显示该辆车
                // Passed buses get no card, but the station marks they set above still apply.
                mBusLineInfoLl.addView(view);
            }
        }
        // The adapter gets the marked list, replacing the unmarked one that refresh gave it.
        mAdapter.clear();
        mAdapter.addAll(mCopyBusStations);
    }

}
