// Stand-in for the Baidu map SDK (com.baidu.mapapi): a bus line's stations in riding order.
package com.baidu.mapapi.search.busline;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class BusLineResult extends SearchResult {
    public static class BusStation {
        private final String mTitle;

        BusStation(String title) {
            mTitle = title;
        }

        public String getTitle() {
            return mTitle;
        }
    }

    private final List<BusStation> mStations;

    BusLineResult(List<BusStation> stations) {
        mStations = stations;
        error = stations.isEmpty() ? ERRORNO.RESULT_NOT_FOUND : ERRORNO.NO_ERROR;
    }

    public List<BusStation> getStations() {
        return mStations;
    }
}
