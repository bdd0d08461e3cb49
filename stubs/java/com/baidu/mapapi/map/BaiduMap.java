// Stand-in for the Baidu map SDK (com.baidu.mapapi): the state of one map: its status (centre, zoom),
// the my-location layer, and the listener told of status changes (app-made or dragged).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.CityData;

public class BaiduMap {
    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        /** reason: 1 a gesture on the map, 3 a change the app made. */
        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    static final int REASON_GESTURE = 1;
    static final int REASON_APP = 3;

    private final MapView mView;
    private MapStatus mStatus;
    private boolean mMyLocationEnabled;
    private MyLocationData mMyLocationData;
    private OnMapStatusChangeListener mListener;

    BaiduMap(MapView view, LatLng centre) {
        mView = view;
        mStatus = new MapStatus(centre, 12f);
    }

    MapStatus getStatus() {
        return mStatus;
    }

    MyLocationData getShownLocation() {
        return mMyLocationEnabled ? mMyLocationData : null;
    }

    public void setMyLocationEnabled(boolean enabled) {
        mMyLocationEnabled = enabled;
        mView.invalidate();
    }

    public void setMyLocationData(MyLocationData data) {
        mMyLocationData = data;
        mView.invalidate();
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        mListener = listener;
    }

    /** Moves the map; the listener hears of it (start, change, finish) after this call returns. */
    public void animateMapStatus(MapStatusUpdate update) {
        final MapStatus status = new MapStatus(update.mStatus.target != null ? update.mStatus.target : mStatus.target, update.mStatus.zoom);
        CityData.deliver(new Runnable() {
            @Override
            public void run() {
                startChange(REASON_APP);
                moveTo(status);
                finishChange();
            }
        });
    }

    /** Removes what was drawn on the map (the my-location data). */
    public void clear() {
        mMyLocationData = null;
        mView.invalidate();
    }

    void startChange(int reason) {
        if (mListener != null) {
            mListener.onMapStatusChangeStart(mStatus);
            mListener.onMapStatusChangeStart(mStatus, reason);
        }
    }

    void moveTo(MapStatus status) {
        mStatus = status;
        mView.invalidate();
        if (mListener != null) {
            mListener.onMapStatusChange(mStatus);
        }
    }

    void finishChange() {
        if (mListener != null) {
            mListener.onMapStatusChangeFinish(mStatus);
        }
    }
}
