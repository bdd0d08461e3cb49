// Stand-in for the Baidu map SDK (com.baidu.mapapi): the ride of one transit step.
package com.baidu.mapapi.search.core;

import java.io.Serializable;

public class BusInfo implements Serializable {
    private final String mName;
    private final String mDepartureStation;
    private final String mArriveStation;
    private final int mStopNum;
    private final int mType;

    /** type: 0 bus, 1 subway. */
    public BusInfo(String name, String departureStation, String arriveStation, int stopNum, int type) {
        mName = name;
        mDepartureStation = departureStation;
        mArriveStation = arriveStation;
        mStopNum = stopNum;
        mType = type;
    }

    public String getName() {
        return mName;
    }

    public String getDepartureStation() {
        return mDepartureStation;
    }

    public String getArriveStation() {
        return mArriveStation;
    }

    public int getStopNum() {
        return mStopNum;
    }

    public int getType() {
        return mType;
    }
}
