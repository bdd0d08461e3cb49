// Stand-in for the Baidu map SDK (com.baidu.mapapi): reverse geocoding against the map data: the
// address is the street of the nearest place, the POI list the places within 1 km, nearest first.
// Points more than 20 km from every place are outside the data: not found.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.CityData;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GeoCoder {
    private OnGetGeoCoderResultListener mListener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        mListener = listener;
    }

    public void reverseGeoCode(ReverseGeoCodeOption option) {
        final CityData data = CityData.get();
        final LatLng point = option.mLocation;
        CityData.Place nearest = data.placeAt(point);
        String address = null;
        ReverseGeoCodeResult.AddressComponent detail = new ReverseGeoCodeResult.AddressComponent();
        List<PoiInfo> pois = new ArrayList<>();
        if (nearest != null) {
            address = data.addressOf(nearest);
            detail.province = data.province;
            detail.city = data.city;
            detail.district = data.district;
            detail.street = nearest.street;
            List<CityData.Place> near = new ArrayList<>();
            for (CityData.Place place : data.places) {
                if (CityData.distance(point, place.location) <= 1000) {
                    near.add(place);
                }
            }
            Collections.sort(near, new Comparator<CityData.Place>() {
                @Override
                public int compare(CityData.Place a, CityData.Place b) {
                    return Double.compare(CityData.distance(point, a.location), CityData.distance(point, b.location));
                }
            });
            for (CityData.Place place : near) {
                pois.add(data.toPoi(place));
            }
        }
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult(point, address, detail, pois);
        CityData.deliver(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onGetReverseGeoCodeResult(result);
                }
            }
        });
    }

    public void destroy() {
        mListener = null;
    }
}
