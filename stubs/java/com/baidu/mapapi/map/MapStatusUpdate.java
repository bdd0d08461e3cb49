// Stand-in for the Baidu map SDK (com.baidu.mapapi): a change of map status to apply.
package com.baidu.mapapi.map;

public final class MapStatusUpdate {
    final MapStatus mStatus;

    MapStatusUpdate(MapStatus status) {
        mStatus = status;
    }
}
