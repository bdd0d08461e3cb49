// Stand-in for the Baidu map SDK (com.baidu.mapapi): which line to look up (the uid a POI search gave).
package com.baidu.mapapi.search.busline;

public class BusLineSearchOption {
    String mCity;
    String mUid;

    public BusLineSearchOption city(String city) {
        mCity = city;
        return this;
    }

    public BusLineSearchOption uid(String uid) {
        mUid = uid;
        return this;
    }
}
