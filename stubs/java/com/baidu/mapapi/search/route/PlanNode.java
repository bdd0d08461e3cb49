// Stand-in for the Baidu map SDK (com.baidu.mapapi): one end of a route: a point, or a place by name.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;

public class PlanNode {
    final LatLng mLocation;
    final String mCity;
    final String mName;

    private PlanNode(LatLng location, String city, String name) {
        mLocation = location;
        mCity = city;
        mName = name;
    }

    public static PlanNode withLocation(LatLng location) {
        return new PlanNode(location, null, null);
    }

    public static PlanNode withCityNameAndPlaceName(String city, String placeName) {
        return new PlanNode(null, city, placeName);
    }
}
