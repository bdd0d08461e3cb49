// Stand-in for the Baidu walk navigation SDK (com.baidu.mapapi.walknavi): the two ends of a walk.
package com.baidu.mapapi.walknavi.params;

import com.baidu.mapapi.model.LatLng;

public class WalkNaviLaunchParam {
    private LatLng mStart;
    private LatLng mEnd;

    public WalkNaviLaunchParam stPt(LatLng start) {
        mStart = start;
        return this;
    }

    public WalkNaviLaunchParam endPt(LatLng end) {
        mEnd = end;
        return this;
    }

    public LatLng getStPt() {
        return mStart;
    }

    public LatLng getEndPt() {
        return mEnd;
    }
}
