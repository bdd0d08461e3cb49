// Stand-in for the Baidu map SDK (com.baidu.mapapi): an end of a planned route.
package com.baidu.mapapi.search.route;

import java.io.Serializable;

public class TransitResultNode implements Serializable {
    private final String mCityName;

    TransitResultNode(String cityName) {
        mCityName = cityName;
    }

    public String getCityName() {
        return mCityName;
    }
}
