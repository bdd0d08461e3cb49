// Stand-in for the Baidu map SDK (com.baidu.mapapi): finds the places and bus lines of the map data
// whose name holds the keyword (exact names first, then by where the keyword appears); a bus line
// is found in both directions.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.CityData;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {
    private OnGetPoiSearchResultListener mListener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        mListener = listener;
    }

    public void searchInCity(PoiCitySearchOption option) {
        CityData data = CityData.get();
        final String keyword = option.mKeyword == null ? "" : option.mKeyword.trim();
        List<PoiInfo> hits = new ArrayList<>();
        if (data.isCity(option.mCity) && !keyword.isEmpty()) {
            for (CityData.Line line : data.lines) {
                if (line.name.contains(keyword)) {
                    hits.add(data.toPoi(line));
                    hits.add(data.toPoi(data.reversed(line)));
                }
            }
            for (CityData.Place place : data.places) {
                if (place.name.contains(keyword)) {
                    hits.add(data.toPoi(place));
                }
            }
        }
        Collections.sort(hits, new Comparator<PoiInfo>() {
            @Override
            public int compare(PoiInfo a, PoiInfo b) {
                int exact = Boolean.compare(!a.name.equals(keyword), !b.name.equals(keyword));
                return exact != 0 ? exact : Integer.compare(a.name.indexOf(keyword), b.name.indexOf(keyword));
            }
        });
        int from = Math.min(hits.size(), option.mPageNum * option.mPageCapacity);
        final PoiResult result = new PoiResult(new ArrayList<>(hits.subList(from, Math.min(hits.size(), from + option.mPageCapacity))));
        CityData.deliver(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onGetPoiResult(result);
                }
            }
        });
    }

    public void destroy() {
        mListener = null;
    }
}
