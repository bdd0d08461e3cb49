/*
 * Locates the device, finds the bus companies that serve the current city and lists bus stations
 * near the last location fix for the chosen company. Lazy init builds the location client, then
 * checks the system location switch. Once the switch is on, it checks the runtime permission,
 * starts the client if allowed and loads the city saved in prefs. A fix or a picked city goes to
 * getMerCodesByCityid, which passes its first company to nearBusStation, whose stations fill the
 * RecyclerView. The callbacks share mCity, mCodesByCityidBeans and the latitude/longitude fields,
 * and the current_* prefs keys carry the last fixed city between sessions.
 */
package com.kl.klapp.trip.ui.fragment;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.blankj.utilcode.util.LocationUtils;
import com.kl.klapp.trip.R2;
import com.kl.klapp.trip.bean.City;
import com.kl.klapp.trip.bean.LocationBean;
import com.kl.klapp.trip.ui.activity.BaiduWalkNaviActivity;
import com.kl.klapp.trip.ui.activity.BusLineSearchActivity;
import com.kl.klapp.trip.ui.activity.CityPickerActivity;
import com.kl.klapp.trip.ui.activity.InputSearchBus;
import com.kl.klapp.trip.ui.activity.StationDetailActivity;
import com.kl.klapp.trip.ui.adapter.lv.GoingOutGridAdapter;
import com.kl.klapp.trip.ui.adapter.rv.CityNearbyBusAdapter;
import com.kl.klapp.trip.widgets.GoingOutGridView;
import com.kl.klapp.trip.widgets.SearchBoxView;
import com.jalsalio.base.util.dimen.DimenUtil;
import com.jalsalio.baselibrary.bean.BaseRsp;
import com.jalsalio.baselibrary.bean.CodesByCityidBean;
import com.jalsalio.baselibrary.bean.NearBusStationBean;
import com.jalsalio.baselibrary.net.rx.RxRestClient;
import com.jalsalio.baselibrary.ui.fragment.BaseMainFragment;
import com.jalsalio.baselibrary.widgets.WaitingView;
import com.jalsalio.log.AppLogger;
import com.jalsalio.net.NetworkUtils;
import com.jalsalio.tool.collect.CollectionUtils;
import com.jalsalio.tool.sp.AppPrefsUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import kl.enjoy.com.klapp.R;

/**
 * Serves as both the swipe-refresh listener and the search box click listener; onLazyInitView
 * registers it for both.
 */
public class GoingOutFragment extends BaseMainFragment implements SwipeRefreshLayout.OnRefreshListener, SearchBoxView.SearchBoxViewOnClickListeer {

    /**
     * onActivityResult uses these request codes to tell apart results from the city picker, the
     * network settings screen and the location settings screen.
     */
    private static final int REQUEST_CODE_PICK_CITY = 333;
    private static final int REQUEST_CODE_DIALOG_NETWORK = 111;
    private static final int REQUEST_CODE_DIALOG_GPS = 222;
    /**
     * Created in initLocationOption during lazy init. startLocation and stopLocation check for
     * null, so calls made before then do nothing.
     */
    LocationClient locationClient;
    @BindView(R2.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R2.id.search_box_view)
    SearchBoxView mSearchBoxView;
    @BindView(R2.id.going_out_grid_view)
    GoingOutGridView mGoingOutGridView;
    @BindView(R2.id.passenger_company_ll)
    LinearLayout mPassengerCompanyLl;
    @BindView(R2.id.hint_ll)
    LinearLayout mHintLl;
    @BindView(R2.id.hint_city_tv)
    TextView mHintCityTv;
    @BindView(R2.id.waiting_view)
    WaitingView mWaitingView;
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.empty_tv)
    TextView mEmptyTv;

    /**
     * Hint text that offers to switch back to the located city. Rebuilt from prefs in initData_
     * and after each successful fix.
     */
    private String mHintPrompt;
    /**
     * City shown in the search box and passed to the bus line search. It is set from prefs, from a
     * fix or from the city picker.
     */
    private String mCity;
    private String mCityCode = "";
    /**
     * Last company list from a successful getMerCodesByCityid answer, which may be null or empty.
     * Grid click positions index into it, so it must stay the list the grid adapter was built
     * from.
     */
    private List<CodesByCityidBean> mCodesByCityidBeans;
    /**
     * Created on the first non-empty station list, reused for later lists, and dropped in
     * onDestroy.
     */
    private CityNearbyBusAdapter mCityNearbyBusAdapter;
    /**
     * Both stay 0 until the first successful location fix, so a bus-station query made earlier sends
     * "0.0" for each coordinate.
     */
    private double latitude = 0, longitude = 0;

    /**
     * Attaches an empty argument bundle, so the fragment has no launch parameters.
     */
    public static GoingOutFragment newInstance() {
        Bundle args = new Bundle();
        GoingOutFragment fragment = new GoingOutFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object setLayout() {
        return com.kl.klapp.trip.R.layout.fragment_going_out;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        AppLogger.d("onBindView[GoingOutFragment]: ");
    }

    /**
     * Runs when the fragment is first shown, after views are bound. The listeners, refresh styling
     * and location client must exist before isLocServiceEnable can start the first location
     * request.
     */
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        mSearchBoxView.setInputTypeHide();
        mSearchBoxView.setSearchBoxViewOnClickListener(this);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        initSwipeRefreshLayout(mSwipeRefreshLayout);
        initLocationOption();
        isLocServiceEnable();
    }

    /**
     * Builds the client and its options but does not start it; startLocation does that. The
     * listener is registered before setLocOption, and every report reaches
     * MyLocationListener.onReceiveLocation.
     */
    private void initLocationOption() {
        locationClient = new LocationClient(_mActivity);
        LocationClientOption option = new LocationClientOption();
        MyLocationListener myLocationListener = new MyLocationListener();
        locationClient.registerLocationListener(myLocationListener);

        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

        // Coordinates come back in the bd09ll system. The latitude and longitude sent to the
        // server and to walking navigation are therefore in that system.
        option.setCoorType("bd09ll");

        // A non-zero scan span makes the client keep reporting, here every 1000 ms, until
        // stopLocation runs after a fix that gives a city.
        option.setScanSpan(1000);

        option.setOpenGps(true);
        option.setIsNeedAddress(true);
        option.setIsNeedAltitude(false);
        option.setNeedDeviceDirect(false);
        option.setLocationNotify(false);
        option.setIgnoreKillProcess(true);
        option.SetIgnoreCacheException(false);
        option.setIsNeedLocationDescribe(true);

        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);
        option.setOpenAutoNotifyMode();
        option.setOpenAutoNotifyMode(3000,1,1);
        locationClient.setLocOption(option);
    }

    private void startLocation() {
        if (locationClient != null) {
            locationClient.start();
        }
    }

    private void stopLocation() {
        if (locationClient != null) {
            locationClient.stop();
        }
    }

    /**
     * Returns true only when fine and coarse location are both already granted, or when the API
     * level is below 23, where no runtime check is made. Otherwise it asks for both and returns
     * false, so the caller must not start location yet.
     */
    private boolean requestLocationPermissions() {
        if (Build.VERSION.SDK_INT >= 23) {
            int f = ContextCompat.checkSelfPermission(getContext(), ACCESS_FINE_LOCATION);
            int c = ContextCompat.checkSelfPermission(getContext(), ACCESS_COARSE_LOCATION);
            if (f == PackageManager.PERMISSION_GRANTED && c == PackageManager.PERMISSION_GRANTED) {
                return true;

            } else {
                // The result comes back in onRequestPermissionsResult, which reports a denial
                // or starts location after a grant.
                requestPermissions(new String[]{ACCESS_FINE_LOCATION,ACCESS_COARSE_LOCATION}, 1);
                return false;
            }
        }else {
            return true;
        }
    }

    /**
     * Checks the system location switch, not the app permission. When the switch is on, it goes on
     * to the permission check and the data load. When it is off, it shows a dialog whose settings
     * button returns through onActivityResult with REQUEST_CODE_DIALOG_GPS. The returned flag
     * reflects only the switch.
     */
    private boolean isLocServiceEnable() {
        boolean isLocationPer = LocationUtils.isLocationEnabled();
        if (isLocationPer) {
            checkLocationPermission();

        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(_mActivity);
            builder.setTitle("请开启位置服务");
            builder.setMessage("为了成功获取您周边的公交站信息，请先请开启位置服务");
            builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    Intent intent = new Intent(
                            Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivityForResult(intent, REQUEST_CODE_DIALOG_GPS);
                }
            });
            builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.show();

        }
        return isLocationPer;
    }


    /**
     * initData_ runs whether or not permission is granted. The city saved by an earlier fix is
     * therefore shown and queried even while the permission dialog is still open.
     */
    private void checkLocationPermission() {
        boolean locationPermission = requestLocationPermissions();
        AppLogger.d("onLazyInitView: isLocationPer is " + locationPermission);
        if (locationPermission) {
            startLocation();
        }

        initData_();
    }


    /**
     * Reloads the city, code and hint text from prefs. With no saved city, for example before any
     * fix, nothing is queried, and the screen waits for a fix to call getMerCodesByCityid.
     */
    public void initData_() {
        mCity = AppPrefsUtils.getString("current_city");
        mCityCode = AppPrefsUtils.getString("current_cityCode");
        mHintPrompt = "当前定位城市为：" + mCity + "！是否切换回定位城市";

        if (!TextUtils.isEmpty(mCity)) {
            mHintCityTv.setText(mHintPrompt);
            mSearchBoxView.setCity(mCity);
            getMerCodesByCityid(mCityCode, mCity);
        }
        AppLogger.e("initData: mHintPrompt is " + mHintPrompt + ",mCityCode is " + mCityCode);
    }


    /**
     * With location on, a refresh repeats the permission check, starts the client again and
     * reloads the saved city. That in turn queries the companies and then the stations.
     */
    @Override
    public void onRefresh() {
        boolean locationEnabled = isLocServiceEnable();
        AppLogger.d("onRefresh: isLocationEnabled is " + locationEnabled + "\n mCodesByCityidBeans is null " + CollectionUtils.isEmpty(mCodesByCityidBeans));

        // When location is enabled, the spinner is cleared later by the nearBusStation result,
        // by a company answer without companies or a failed company request, or by a failed fix.
        if (!locationEnabled) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Opens the city picker and passes it the last fixed city. The picked city comes back in
     * onActivityResult under REQUEST_CODE_PICK_CITY. Without a network, it offers the settings
     * screen instead.
     */
    @Override
    public void onClickLeft() {
        boolean netWorkAvailable = NetworkUtils.isNetWorkAvailable(_mActivity);
        if (netWorkAvailable) {
            City city = new City();
            city.setName(AppPrefsUtils.getString("current_city"));
            // Saved values 37.1 and 122.4 give "37.1,122.4", the format that switchingCityResult
            // splits on the comma.
            city.setLalong(
                    AppPrefsUtils.getString("current_latitude")
                            + ","
                            + AppPrefsUtils.getString("current_longitude")
            );

            Intent intent = new Intent(getActivity(), CityPickerActivity.class);
            Bundle b = new Bundle();
            b.putSerializable("city", city);
            intent.putExtras(b);
            startActivityForResult(intent, REQUEST_CODE_PICK_CITY);
        } else {
            new AlertDialog.Builder(_mActivity)
                    .setTitle("网络设置提示")
                    .setMessage("网络连接不可用,是否进行设置?")
                    .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            Intent intent = null;
                            // API 10 and below open the wireless settings component directly.
                            // Later versions open the general settings screen.
                            if (Build.VERSION.SDK_INT > 10) {
                                intent = new Intent(Settings.ACTION_SETTINGS);
                            } else {
                                intent = new Intent();
                                ComponentName component = new ComponentName("com.android.settings", "com.android.settings.WirelessSettings");
                                intent.setComponent(component);
                                intent.setAction("android.intent.action.VIEW");
                            }
                            startActivityForResult(intent, REQUEST_CODE_DIALOG_NETWORK);

                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                            // Cancelling clears the refresh spinner and hides the station list,
                            // because no city can be picked without a network.
                            mSwipeRefreshLayout.setRefreshing(false);
                            mRecyclerView.setVisibility(View.GONE);
                        }
                    }).show();
        }
    }

    /**
     * Clears the saved start and end addresses, their coordinates and their flags before opening
     * the bus line search, so that screen starts with no endpoints. Only the current city is
     * passed on.
     */
    @Override
    public void onClickRight() {
        AppPrefsUtils.put("is_defaule_start_location", false);
        AppPrefsUtils.put("is_defaule_end_location", false);
        AppPrefsUtils.put("search_complete_start", false);
        AppPrefsUtils.put("search_complete_end", false);
        AppPrefsUtils.remove("start_addres");
        AppPrefsUtils.remove("start_latitude");
        AppPrefsUtils.remove("start_longitude");
        AppPrefsUtils.remove("end_addres");
        AppPrefsUtils.remove("end_latitude");
        AppPrefsUtils.remove("end_longitude");

        Intent intent = new Intent(getActivity(), BusLineSearchActivity.class);
        intent.putExtra("city", mCity);
        startActivity(intent);
    }

    @Override
    public void onClickEdt() {
        // The company list is attached only after one has been loaded; before that, the search
        // screen gets no "dataBean" extra.
        Intent intent = new Intent(getActivity(), InputSearchBus.class);
        if (mCodesByCityidBeans != null) {
            intent.putParcelableArrayListExtra("dataBean", (ArrayList<? extends Parcelable>) mCodesByCityidBeans);
        }
        startActivity(intent);
    }

    @Override
    public void onSearchInputString(String searchString) {
    }

    @Override
    public void onResume() {
        super.onResume();
        hideKeyboard();
    }

    /**
     * Stopping the client here keeps fixes from arriving after the fragment is gone.
     */
    @Override
    public void onDestroy() {
        if(mCityNearbyBusAdapter != null){
            mCityNearbyBusAdapter = null;
        }
        stopLocation();
        super.onDestroy();
    }

    /**
     * Lays the companies out in a single row. The grid gets one column per company, each of fixed
     * width, and its width is set to fit all of them exactly.
     */
    private void setGridViewAdapter(List<CodesByCityidBean> data) {
        int columnWidth = DimenUtil.dp2px(getActivity(), 110);
        int horizontalSpacing = DimenUtil.dp2px(getActivity(), 1);
        int size = data.size();
        // With 3 companies on a 3.0-density screen, 110 dp is 330 px and 1 dp is 3 px, so the
        // width is (330 + 3) * 3 = 999 px.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((columnWidth + horizontalSpacing) * size, LinearLayout.LayoutParams.MATCH_PARENT);
        mGoingOutGridView.setLayoutParams(layoutParams);

        mGoingOutGridView.setColumnWidth(columnWidth);
        mGoingOutGridView.setHorizontalSpacing(horizontalSpacing);
        mGoingOutGridView.setStretchMode(GridView.NO_STRETCH);
        mGoingOutGridView.setNumColumns(size);

        final GoingOutGridAdapter adapter = new GoingOutGridAdapter(getContext(), data);
        mGoingOutGridView.setAdapter(adapter);
        mGoingOutGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The waiting view is hidden again by either callback of nearBusStation.
                mWaitingView.setVisibility(View.VISIBLE);
                // The position indexes mCodesByCityidBeans, which was set to this same list just
                // before the grid was built.
                String merCode = mCodesByCityidBeans.get(position).getMerCode();
                nearBusStation(merCode);
                adapter.setDefSelect(position);
            }
        });
    }

    /**
     * Fetches the bus companies for a city by name on an io thread and handles the answer on the
     * main thread. A non-empty list shows the company row, fills the grid and loads stations for
     * the first company. mCodesByCityidBeans is replaced on every successful answer, including an
     * empty one, which hides the row.
     */
    private void getMerCodesByCityid(String cityCode, String cityCity) {
        RxRestClient.builder()
                .cityName(cityCity)
                .build()
                .getMerCodesByCityid()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRsp<List<CodesByCityidBean>>>() {
                    @Override
                    public void accept(BaseRsp<List<CodesByCityidBean>> baseRsp) {
                        if (baseRsp.isSuccess()) {
                            List<CodesByCityidBean> data = baseRsp.data;
                            mCodesByCityidBeans = data;
                            if (CollectionUtils.isNotEmpty(data)) {
                                mPassengerCompanyLl.setVisibility(View.VISIBLE);
                                setGridViewAdapter(data);
                                CodesByCityidBean codesByCityidBean = data.get(0);
                                nearBusStation(codesByCityidBean.getMerCode());
                            } else {
                                mPassengerCompanyLl.setVisibility(View.GONE);
                                mSwipeRefreshLayout.setRefreshing(false);
                            }
                        } else {
                            // A failed answer stops the spinner and shows the server message, but
                            // keeps the previous company list and grid.
                            mSwipeRefreshLayout.setRefreshing(false);
                            toast(baseRsp.msg);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        mSwipeRefreshLayout.setRefreshing(false);
                        mRecyclerView.setVisibility(View.GONE);
                        toast(e.getMessage());
                    }
                });
    }

    /**
     * Sends the current latitude and longitude fields as strings along with the company code; for
     * example, 37.5 becomes "37.5".
     */
    private void nearBusStation(String merCode) {
        RxRestClient.builder()
                .longitude(longitude + "")
                .latitude(latitude + "")
                .merCode(merCode)
                .build()
                .nearBusStation()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRsp<List<NearBusStationBean>>>() {
                    @Override
                    public void accept(BaseRsp<List<NearBusStationBean>> baseRsp) {
                        // Any response clears the spinner and waiting view. The error path clears
                        // both as well.
                        mWaitingView.setVisibility(View.GONE);
                        mSwipeRefreshLayout.setRefreshing(false);

                        if (baseRsp.isSuccess()) {
                            List<NearBusStationBean> data = baseRsp.data;
                            if (CollectionUtils.isNotEmpty(data)) {
                                mEmptyTv.setVisibility(View.GONE);
                                setBusStationAdapter(data);
                            } else {
                                // An empty list shows the empty text and hides the list without
                                // clearing the adapter. The old stations stay in it, out of view,
                                // until setBusStationAdapter makes the list visible again.
                                mEmptyTv.setVisibility(View.VISIBLE);
                                mRecyclerView.setVisibility(View.GONE);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        mWaitingView.setVisibility(View.GONE);
                        mSwipeRefreshLayout.setRefreshing(false);
                        toast(e.getMessage());
                    }
                });
    }

    private void setBusStationAdapter(List<NearBusStationBean> list) {
        // Always shows the list again, because an earlier empty answer or a cancelled network
        // dialog may have hidden it.
        mRecyclerView.setVisibility(View.VISIBLE);
        // The adapter and its listeners are created only once. Later responses only replace its
        // data, so initRecycleViewListener never attaches twice.
        if (mCityNearbyBusAdapter == null) {
            mCityNearbyBusAdapter = new CityNearbyBusAdapter(getContext(), list);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            mRecyclerView.setLayoutManager(linearLayoutManager);
            mRecyclerView.setAdapter(mCityNearbyBusAdapter);

            initRecycleViewListener();
        } else {
            mCityNearbyBusAdapter.setDataList(list);
        }
    }

    /**
     * Both handlers take the station's coordinates from its first line. They expect getLines() to
     * have at least one entry whose latitude and longitude parse as doubles.
     */
    private void initRecycleViewListener() {
        mCityNearbyBusAdapter.setClickListener(new CityNearbyBusAdapter.OnNavigationClickListener() {
            @Override
            public void onNavigationClick(NearBusStationBean navigationBean, int position) {
                if (navigationBean != null) {
                    Intent intent = new Intent(_mActivity, BaiduWalkNaviActivity.class);

                    Bundle bundle = new Bundle();
                    // Navigation starts from the latest fix held in the fields, not from the
                    // coordinates saved in prefs.
                    LatLng startPt = new LatLng(latitude, longitude);
                    LatLng endPt = new LatLng(
                            Double.valueOf(navigationBean.getLines().get(0).getLatitude()),
                            Double.valueOf(navigationBean.getLines().get(0).getLongitude())
                    );
                    bundle.putParcelable("startPt", startPt);
                    bundle.putParcelable("endPt", endPt);
                    intent.putExtras(bundle);

                    startActivity(intent);
                } else {
                    toast("获取位置失败，无法进行导航");
                }
            }
        });

        mCityNearbyBusAdapter.setItemClickListener(new CityNearbyBusAdapter.OnNavigationItemClickListener() {
            @Override
            public void OnNavigationItemClick(NearBusStationBean navigationBean, int position) {
                LocationBean station = new LocationBean();
                station.setName(navigationBean.getStation_name());
                station.setCity(mCity);
                StringBuilder lines = new StringBuilder();
                // The separator goes in only once the builder has text, so lines "K1" and "K2"
                // give "K1;K2", with no leading or trailing semicolon.
                for (NearBusStationBean.LinesBean line : navigationBean.getLines()) {
                    lines.append(lines.length() > 0 ? ";" : "").append(line.getLine_road_name());
                }
                station.setAddrStr(lines.toString());
                station.setLatitude(Double.valueOf(navigationBean.getLines().get(0).getLatitude()));
                station.setLongitude(Double.valueOf(navigationBean.getLines().get(0).getLongitude()));
                // The station reaches the detail screen as the "poiInfo" extra, carrying its name,
                // the current city, the joined line names and the first line's coordinates.
                startActivity(new Intent(_mActivity, StationDetailActivity.class).putExtra("poiInfo", station));
            }
        });
    }

    /**
     * Switches back to the last fixed city saved in prefs: it hides the hint, updates the search
     * box and reloads that city's companies. switchingCityResult also calls it when the picked
     * city matches that saved city.
     */
    @OnClick(R2.id.hint_ll)
    public void onViewClicked() {
        mHintLl.setVisibility(View.GONE);
        String currentCity = AppPrefsUtils.getString("current_city");
        mCity = currentCity;
        mSearchBoxView.setCity(currentCity);
        getMerCodesByCityid("", currentCity);
    }

    /**
     * A blank name leaves everything unchanged. Picking the located city acts like tapping the
     * hint. Any other city shows the switch-back hint and loads that city's companies.
     */
    private void switchingCityResult(Intent intent) {
        City city = (City) intent.getSerializableExtra("picked_city");
        String cityName = city.getName();
        String currentCityStr = AppPrefsUtils.getString("current_city");

        if (TextUtils.isEmpty(cityName)) {
            return;
        }

        if (cityName.equals(currentCityStr)) {
            onViewClicked();
        } else {
            mHintLl.setVisibility(View.VISIBLE);
            String longitude = city.getLalong();
            // getLalong must hold "latitude,longitude"; for example, "37.1,122.4" parses to 37.1
            // and 122.4. A value without a comma or number throws here.
            String[] split = longitude.split(",");
            Double mCityLatitude = Double.parseDouble(split[0]);
            Double mCityLongitude = Double.parseDouble(split[1]);
            mCity = cityName;
            mSearchBoxView.setCity(cityName);
            String s = "";
            // This one picked city name is swapped for the other before the company query. The
            // search box and mCity still show the picked name.
            if (TextUtils.equals("乳山市", cityName)) {
                s = "威海市";
            } else {
                s = cityName;
            }
            getMerCodesByCityid("", s);
        }
    }

    /**
     * The picker's data is used only with RESULT_OK and non-null data. Returning from location
     * settings checks the permission again whatever the result code, since location may now be on.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_PICK_CITY && resultCode == Activity.RESULT_OK) {
            if (data != null){
                switchingCityResult(data);
            }
        } else if (requestCode == REQUEST_CODE_DIALOG_NETWORK) {

        } else if (requestCode == REQUEST_CODE_DIALOG_GPS) {
            checkLocationPermission();
        }
    }

    /**
     * Treats the request as granted unless some entry was denied, so an empty grantResults array
     * also starts location. A denial only shows a toast and leaves the client stopped.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean isAllGranted = true;

        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                isAllGranted = false;
            }
        }

        if (!isAllGranted) {
            toast("定位禁用了。请务必开启定位权限");
        } else {
            startLocation();
        }
    }

    /**
     * Gets every report from the client until stopLocation runs. Each report first updates the
     * coordinates, then passes through the city handling in the switch.
     */
    public class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {

            // Only a successful fix (61 or 161) replaces the point used by nearBusStation and by
            // the walking-navigation start; any other result clears the refresh spinner.
            if (location.getLocType() == 61 || location.getLocType() == 161) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
            } else {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            // These values are read only for the debug log below and for the city and address used
            // in the switch.
            float  radius = location.getRadius();
            String coorType = location.getCoorType();
            int    errorCode = location.getLocType();
            String addresstr = location.getAddrStr();
            String  country = location.getCountry();
            String  province = location.getProvince();
            String  city = location.getCity();
            String  district = location.getDistrict();
            String  street = location.getStreet();
            String  adcode = location.getAdCode();
            String cityCode=location.getCityCode();
            String town=location.getTown();
            AppLogger.d(
                    "获取定位类型、定位错误返回码: " + errorCode+
                    "\n经度: " + longitude+
                    "\n纬度: " + latitude+

                    "\n定位成功,获取详细地址信息: " + addresstr+
                    "\n城市编码 : " + cityCode+
                    "\n区域码: " + adcode+
                    "\n市: " + city+

                    "\n获取区县地址: " + district+
                    "\n获取乡镇信息: " + town+
                    "\n获取街道信息地址: " + street+
                    "\n"
            );

            // Only 61 and 161 update the city. Both re-query the companies, save the fix to prefs
            // and stop the client. Every other code shows a toast and keeps the previous city.
            switch (errorCode){
                case 66:
                    toast("网络异常,请确认当前测试手机网络是否通畅，尝试重新请求定位");
                    return;
                case 67:
                    toast("网络异常,请确认当前测试手机网络是否通畅，尝试重新请求定位");
                    return;
                // The coordinates were already updated above. If the city name is empty, the code
                // returns here: nothing is saved, and the client keeps reporting.
                case 161:
                    mCity = city;
                    mCityCode = cityCode;

                    if (TextUtils.isEmpty(mCity)) {
                        return;
                    }

                    // Companies for the new city are requested before the search box and hint are
                    // updated. The answer is handled later on the main thread.
                    getMerCodesByCityid(mCityCode, mCity);
                    mSearchBoxView.setCity(mCity);
                    mHintPrompt = "当前定位城市为：" + mCity + "！是否切换回定位城市";
                    mHintCityTv.setText(mHintPrompt);

                    // initData_, onViewClicked and onClickLeft read these keys, so they carry this
                    // fix into later launches and the city picker.
                    AppPrefsUtils.put("current_longitude", String.valueOf(longitude));
                    AppPrefsUtils.put("current_latitude", String.valueOf(latitude));
                    AppPrefsUtils.put("current_city", mCity);
                    AppPrefsUtils.put("current_cityCode", mCityCode);
                    AppPrefsUtils.put("current_addres", addresstr);

                    // Stopping here ends the repeating scan after the first fix that gives a city.
                    // A refresh is needed to locate again.
                    stopLocation();
                    return;
                case 162:
                    toast("定位失败,请求串密文解析失败");
                    return;
                case 167:
                    toast("定位失败,服务端定位失败");
                    return;
                case 505:
                    toast("定位失败,AK不存在或者非法");
                    return;
                case 62:
                    toast("定位失败,无法获取有效定位依据，请检查运营商网络或者WiFi网络是否正常开启，尝试重新请求定位");
                    return;
                // Handled the same way as 161: an empty city returns early, and otherwise the city
                // is queried, shown, saved and the client stopped.
                case 61:
                    mCity = city;
                    mCityCode = cityCode;

                    if (TextUtils.isEmpty(mCity)) {
                        return;
                    }

                    getMerCodesByCityid(mCityCode, mCity);
                    mSearchBoxView.setCity(mCity);
                    mHintPrompt = "当前定位城市为：" + mCity + "！是否切换回定位城市";
                    mHintCityTv.setText(mHintPrompt);

                    AppPrefsUtils.put("current_longitude", String.valueOf(longitude));
                    AppPrefsUtils.put("current_latitude", String.valueOf(latitude));
                    AppPrefsUtils.put("current_city", mCity);
                    AppPrefsUtils.put("current_cityCode", mCityCode);
                    AppPrefsUtils.put("current_addres", addresstr);

                    stopLocation();
                    return;
                case 63:
                    toast("网络异常,请确认当前测试手机网络是否通畅，尝试重新请求定位");
                    return;
                // Any unlisted code only shows a toast. The client keeps running and may deliver a
                // usable fix on a later report.
                default:
                    toast("定位失败,UnKnown");
            }
        }
    }
}
