package com.kl.klapp.trip.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.jalsalio.log.AppLogger;
import com.jalsalio.tool.sp.AppPrefsUtils;

/**
 * Background location, started by MainActivity once location is allowed. Every good fix (61 GPS, 161
 * network) that names a city is kept in the preferences the trip screens read, in the form
 * GoingOutFragment writes them; fixes repeat each minute until the service is destroyed.
 */
public class LocationService extends Service {
    private LocationClient mLocationClient;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mLocationClient = new LocationClient(getApplicationContext());
        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                int locType = location.getLocType();
                AppLogger.d("LocationService: locType is " + locType + ", city is " + location.getCity());
                if ((locType == 61 || locType == 161) && !TextUtils.isEmpty(location.getCity())) {
                    AppPrefsUtils.put("current_longitude", String.valueOf(location.getLongitude()));
                    AppPrefsUtils.put("current_latitude", String.valueOf(location.getLatitude()));
                    AppPrefsUtils.put("current_city", location.getCity());
                    AppPrefsUtils.put("current_cityCode", location.getCityCode());
                    AppPrefsUtils.put("current_addres", location.getAddrStr());
                }
            }
        });
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setScanSpan(60 * 1000);
        option.setOpenGps(true);
        option.setIsNeedAddress(true);
        mLocationClient.setLocOption(option);
        mLocationClient.start();
    }

    @Override
    public void onDestroy() {
        mLocationClient.stop();
        super.onDestroy();
    }
}
