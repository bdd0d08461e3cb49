// Stand-in for the Baidu map SDK (com.baidu.mapapi): a place found by a search. For a bus station the
// address lists the lines that stop there, joined by ";".
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
    public enum POITYPE {
        POINT, BUS_STATION, BUS_LINE
    }

    public String name;
    public String uid;
    public String address;
    public String city;
    public LatLng location;
    public POITYPE type;

    public String getUid() {
        return uid;
    }
}
