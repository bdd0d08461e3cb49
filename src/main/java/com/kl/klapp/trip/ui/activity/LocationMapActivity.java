/*
 * Lets the user pick a trip start or end point by panning a Baidu map and then confirming. One
 * location fix centres the map on the device, and each time the map settles, its centre is
 * reverse-geocoded into mLocationBean; the confirm button does nothing useful until that bean
 * exists. Confirming writes the point to shared preferences and a global address field under the
 * start or end keys chosen by mFlags. Once both ends are marked complete, it opens
 * BusLineResultActivity with both points read back from preferences.
 */
package com.kl.klapp.trip.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.kl.klapp.trip.R;
import com.kl.klapp.trip.bean.LocationBean;
import com.jalsalio.base.widget.heardbar.HeaderBar;
import com.jalsalio.baselibrary.common.AppConstants;
import com.jalsalio.baselibrary.ui.activity.BaseActivity;
import com.jalsalio.log.AppLogger;
import com.jalsalio.tool.collect.CollectionUtils;
import com.jalsalio.tool.sp.AppPrefsUtils;

import java.util.List;

public class LocationMapActivity extends BaseActivity implements OnGetGeoCoderResultListener {
    private BaiduMap mBaiduMap;
    private MyLocationData locData;
    private int mCurrentDirection = 0;
    private LocationClient mLocationClient;
    private GeoCoder mSearch = null;
    private BitmapDescriptor mark = BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding);
    /**
     * Snapshot of the first location fix only: coordinates, address and city.
     */
    private LocationBean mStationBean;
    private int mFlags = 0;
    /**
     * The last successfully reverse-geocoded map centre; it stays null until the first success,
     * and that null is what blocks confirm.
     */
    private LocationBean mLocationBean;
    /**
     * Guards the one-time camera move and reverse geocode in MyLocationListener, separately from
     * isFirst, which guards the mStationBean snapshot.
     */
    boolean isFirstLoc = true;

    @BindView(R.id.mHeaderBar)
    HeaderBar mHeaderBar;
    @BindView(R.id.mMapView)
    MapView mMapView;
    @BindView(R.id.mProgressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.mLocationNameTv)
    TextView mLocationNameTv;
    @BindView(R.id.mConfirmTv)
    TextView mConfirmTv;


    @Override
    public Object setLayout() {
        return R.layout.activity_location_map;
    }

    @Override
    public void initIntent() {
        Intent intent = getIntent();
        if(intent != null){
            // The mode travels in the "flag" extra. 33333 selects the start point and 22222 the
            // end point. With any other value the title stays as laid out and confirm does
            // nothing.
            mFlags = intent.getIntExtra("flag", 0);
        }
    }

    private void initToolBar(){
        TextView textView = (TextView) mHeaderBar.findViewById(R.id.mTitleTv);
        if(mFlags == 33333){
            textView.setText("选择起点");
        }else if(mFlags == 22222){
            textView.setText("选择终点");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mHeaderBar and mMapView must already be bound here, or both calls fail on a null view.
        initToolBar();
        initLocation();
    }


    private void initLocation() {
        //获取地图控件引用
        mBaiduMap = mMapView.getMap();
        //开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        // Ties the chosen point to the map centre: when a drag or zoom settles, this listener
        // geocodes the new centre.
        mBaiduMap.setOnMapStatusChangeListener(new MyMapStatusChangeListener());
        // 初始化搜索模块，注册事件监听
        mSearch = GeoCoder.newInstance();
        // The listener is registered before any request is made, and the first request comes from
        // the location fix started just below.
        mSearch.setOnGetGeoCodeResultListener(this);
        initBaiduLocation();
    }

    private void initBaiduLocation() {
        //定位初始化
        mLocationClient = new LocationClient(getApplicationContext());
        // 注册监听函数
        mLocationClient.registerLocationListener(new MyLocationListener());
        // 初始化定位周期
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        // A fix is requested every 1000 ms, but MyLocationListener stops the client after its
        // first callback, so in practice only one fix is taken.
        option.setScanSpan(1000);
        // 设置定位参数
        mLocationClient.setLocOption(option);
        // 启动定位
        mLocationClient.start();

    }

    //反向地理编码回调
    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // On failure the progress bar stays visible and mLocationBean keeps its earlier value, so
        // confirm may save the last centre that was found rather than the one now shown.
        if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
            mProgressBar.setVisibility(View.GONE);

            //获取详细的经纬度
            LatLng latLng = result.getLocation();
            double latitude = latLng.latitude;
            double longitude = latLng.longitude;

            String address = result.getAddress();
            if (!TextUtils.isEmpty(address)) {
                mLocationNameTv.setText("地址：" + address);
            } else {
                mLocationNameTv.setText("地址：没有找到该地方名称");
            }

            mLocationBean = new LocationBean();
            mLocationBean.setCity(result.getAddressDetail().city);
            List<PoiInfo> poiInfoList = result.getPoiList();
            // The stored address joins the address and the first POI name, so address "X" with
            // first POI "Y" gives "XY"; with no POIs it stays empty rather than falling back to
            // the plain address.
            String name = "";
            if(CollectionUtils.isNotEmpty(poiInfoList)){
                 name = address + poiInfoList.get(0).name;
            }
            mLocationBean.setAddrStr(name);
            mLocationBean.setLongitude(result.getLocation().longitude);
            mLocationBean.setLatitude(result.getLocation().latitude);

        } else {
            toast("亲，没找到该地址");
        }
    }

    /**
     * The caller must ensure mLocationBean is non-null. The completion flag written here is what
     * lets a later confirm of the other end open the results.
     */
    private void putSP(){
        if(mFlags == 33333){
            AppConstants.Variable.START_ADD = mLocationBean.getAddrStr();
        }else if(mFlags == 22222){
            AppConstants.Variable.END_ADD = mLocationBean.getAddrStr();
        }
        switch (mFlags){
            case 33333:
                AppPrefsUtils.put("search_complete_start",true);
                AppPrefsUtils.put("start_addres",mLocationBean.getAddrStr());
                // The coordinate is stored as a float, which holds about seven significant digits,
                // so a latitude of 39.9151190 reads back as roughly 39.91512.
                AppPrefsUtils.put("start_latitude",(float)mLocationBean.getLatitude());
                AppPrefsUtils.put("start_longitude",(float)mLocationBean.getLongitude());
                break;
            case 22222:
                AppPrefsUtils.put("search_complete_end",true);
                AppPrefsUtils.put("end_addres",mLocationBean.getAddrStr());
                AppPrefsUtils.put("end_latitude",(float)mLocationBean.getLatitude());
                AppPrefsUtils.put("end_longitude",(float)mLocationBean.getLongitude());
                break;
        }
    }

    @OnClick(R.id.mConfirmTv)
    public void onViewClicked() {
        // Taps that come before the first successful reverse geocode only show a wait message.
        if (mLocationBean == null) {
            toast("正在获取地址，请稍候");
            return;
        }
        //放入sp中
        putSP();

        switch (mFlags){
            case 33333:
                //如果已选了终点地址就直接返回并进入到查询结果页面
                if(AppPrefsUtils.getBoolean("search_complete_end",false)){
                    goToBusLineResult();
                }
                finish();
                break;
            case 22222:
                if(AppPrefsUtils.getBoolean("search_complete_start",false)){
                    goToBusLineResult();
                }
                finish();
                break;
        }
    }

    /**
     * Rebuilds both endpoints from preferences rather than from mLocationBean, so putSP must run
     * first for the current end. The start bean travels under "me_location" and the end bean under
     * "end_location".
     */
    private void goToBusLineResult(){
        Intent intent = new Intent(this,BusLineResultActivity.class);
        Bundle bundle = new Bundle();
        LocationBean startBean = new LocationBean();
        String start_addres = AppPrefsUtils.getString("start_addres");
        float startLatitude = AppPrefsUtils.getFloat("start_latitude");
        float startLongitude = AppPrefsUtils.getFloat("start_longitude");
        startBean.setName(start_addres);
        startBean.setLatitude(startLatitude);
        startBean.setLongitude(startLongitude);


        LocationBean endBean = new LocationBean();
        String end_address = AppPrefsUtils.getString("end_addres");
        double endLatitude = AppPrefsUtils.getFloat("end_latitude");
        double endLongitude = AppPrefsUtils.getFloat("end_longitude");
        endBean.setName(end_address);
        endBean.setLatitude(endLatitude);
        endBean.setLongitude(endLongitude);

        //判断起点和终点地址是否为空，空则为我的位置
        if(TextUtils.isEmpty(start_addres)){
            start_addres = getString(R.string.me_location);
        }
        if(TextUtils.isEmpty(end_address)){
            end_address = getString(R.string.me_location);
        }

        AppConstants.Variable.START_ADD = start_addres;
        AppConstants.Variable.END_ADD = end_address;

        bundle.putSerializable("me_location",startBean);
        bundle.putSerializable("end_location",endBean);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
    }

    @Override
    protected void onPause() {
        // The map view's lifecycle is forwarded so its rendering pauses and resumes with the
        // activity.
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mMapView.onResume();
        super.onResume();
    }

    /**
     * Read by MyLocationListener so that only the first fix is copied into mStationBean.
     */
    private boolean isFirst = true;
    @Override
    protected void onStop() {

        super.onStop();
    }


    @Override
    protected void onDestroy() {
        // The location client is stopped before the map is torn down, so no new fix should reach
        // the map after it is cleared.
        mLocationClient.stop();
        mLocationClient = null;
        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        mBaiduMap.clear();
        mBaiduMap = null;
        mMapView.onDestroy();
        // MyLocationListener checks this null, so a fix that arrives after teardown is dropped.
        mMapView = null;
        mSearch.destroy();

        super.onDestroy();
    }

    /**
     * Shows the progress bar while the map moves and geocodes the centre once it settles;
     * onGetReverseGeoCodeResult hides the bar again on success.
     */
    public class MyMapStatusChangeListener implements BaiduMap.OnMapStatusChangeListener {


        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus) {
            AppLogger.d("onMapStatusChangeStart: ");



            mProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus, int i) {
            AppLogger.d("onMapStatusChangeStart: ");


            mProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onMapStatusChange(MapStatus mapStatus) {
            AppLogger.d("onMapStatusChange: ");


            LatLng target = mapStatus.target;
        }

        @Override
        public void onMapStatusChangeFinish(MapStatus mapStatus) {
            AppLogger.d("onMapStatusChange: ");

            LatLng target = mapStatus.target;
                            double longitude = target.longitude;
                            double latitude = target.latitude;


            //滑动结束后对地图中心点做反向地理编码
            LatLng point =  new LatLng(latitude,longitude);
            // Each settle sends a new request, and each successful answer replaces mLocationBean,
            // so the last answer to arrive decides what confirm saves.
            mSearch.reverseGeoCode(new ReverseGeoCodeOption()
                    .location(point));


        }
    }


    /**
     * 百度地图定位监听
     */
    public class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null || mMapView == null) {
                return;
            }

            String city = location.getCity();
            String addrStr = location.getAddrStr();
            double longitude = location.getLongitude();
            double latitude = location.getLatitude();

            //第一次回调到我的位置
            if(isFirst){
                isFirst = false;
                mStationBean = new LocationBean();
                mStationBean.setLongitude(longitude);
                mStationBean.setLatitude(latitude);
                mStationBean.setAddrStr(addrStr);
                mStationBean.setCity(city);
            }

            // The direction comes from mCurrentDirection, which stays 0 because nothing in this
            // class changes it.
            locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(mCurrentDirection).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);

            // On the first fix the map centres on the device at zoom 18 and that point is geocoded
            // directly, so an address appears even before any drag.
            if (isFirstLoc) {
                isFirstLoc = false;
                LatLng ll = new LatLng(location.getLatitude(),
                        location.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(ll).zoom(18.0f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

                //反向地理编码
                mSearch.reverseGeoCode(new ReverseGeoCodeOption()
                        .location(ll));
            }

            // Stopping after every callback turns the 1000 ms periodic request into a single fix,
            // so the first-time branches above only run again if the client is restarted.
            mLocationClient.stop();
        }

    }
}
