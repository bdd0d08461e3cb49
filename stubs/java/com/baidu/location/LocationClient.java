// Stand-in for the Baidu location SDK (com.baidu.location): reports where the device is, as a setting
// gives it: the system property baidu.stub.location = "latitude,longitude" (e.g. 36.9195,121.5360);
// unset, the "location" of the map data (baidu_map_stub.json); "none" reports no fix (locType 62).
// Fixes come on the main thread after start(), again every scan span (when it is 1000 ms or more)
// until stop(). The address is the map data's reverse geocoding of the point.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.CityData;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private static final String LOCATION_PROPERTY = "baidu.stub.location";

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> mListeners = new ArrayList<>();
    private LocationClientOption mOption = new LocationClientOption();
    private boolean mStarted;

    private final Runnable mFix = new Runnable() {
        @Override
        public void run() {
            if (!mStarted) {
                return;
            }
            BDLocation location = locate();
            for (BDLocationListener listener : new ArrayList<>(mListeners)) {
                listener.onReceiveLocation(location);
            }
            if (mStarted && mOption.scanSpan >= 1000) {
                mHandler.postDelayed(this, mOption.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        mListeners.add(listener);
    }

    public void registerLocationListener(final BDAbstractLocationListener listener) {
        mListeners.add(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                listener.onReceiveLocation(location);
            }
        });
    }

    public void setLocOption(LocationClientOption option) {
        mOption = option;
    }

    public void start() {
        if (!mStarted) {
            mStarted = true;
            mHandler.post(mFix);
        }
    }

    public void stop() {
        mStarted = false;
        mHandler.removeCallbacks(mFix);
    }

    private BDLocation locate() {
        CityData data = CityData.get();
        BDLocation location = new BDLocation();
        location.coorType = mOption.coorType;
        String setting = System.getProperty(LOCATION_PROPERTY);
        if ("none".equals(setting)) {
            location.locType = 62;
            return location;
        }
        LatLng point = data.defaultLocation;
        if (setting != null && setting.contains(",")) {
            String[] parts = setting.split(",");
            point = new LatLng(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()));
        }
        location.locType = 161;
        location.latitude = point.latitude;
        location.longitude = point.longitude;
        location.radius = 40f;
        CityData.Place nearest = data.placeAt(point);
        if (mOption.needAddress && nearest != null) {
            location.country = "中国";
            location.province = data.province;
            location.city = data.city;
            location.cityCode = data.cityCode;
            location.district = data.district;
            location.adCode = data.adCode;
            location.street = nearest.street;
            location.addrStr = location.country + data.addressOf(nearest);
        }
        return location;
    }
}
