// Stand-in for the Baidu map SDK (com.baidu.mapapi): looks a bus line of the map data up by uid,
// in either direction.
package com.baidu.mapapi.search.busline;

import com.baidu.mapapi.search.core.CityData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BusLineSearch {
    private OnGetBusLineSearchResultListener mListener;

    public static BusLineSearch newInstance() {
        return new BusLineSearch();
    }

    public void setOnGetBusLineSearchResultListener(OnGetBusLineSearchResultListener listener) {
        mListener = listener;
    }

    public void searchBusLine(BusLineSearchOption option) {
        CityData data = CityData.get();
        List<BusLineResult.BusStation> stations = new ArrayList<>();
        if (data.isCity(option.mCity)) {
            for (CityData.Line line : data.lines) {
                for (CityData.Line way : Arrays.asList(line, data.reversed(line))) {
                    if (way.uid.equals(option.mUid)) {
                        for (CityData.Place station : way.stations) {
                            stations.add(new BusLineResult.BusStation(station.name));
                        }
                    }
                }
            }
        }
        final BusLineResult result = new BusLineResult(stations);
        CityData.deliver(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onGetBusLineResult(result);
                }
            }
        });
    }
}
