// Stand-in for the Baidu map SDK (com.baidu.mapapi): receives bus line answers.
package com.baidu.mapapi.search.busline;

public interface OnGetBusLineSearchResultListener {
    void onGetBusLineResult(BusLineResult result);
}
