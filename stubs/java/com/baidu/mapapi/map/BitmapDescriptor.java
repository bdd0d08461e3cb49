// Stand-in for the Baidu map SDK (com.baidu.mapapi): an image for a map marker.
package com.baidu.mapapi.map;

public final class BitmapDescriptor {
    final int mResourceId;

    BitmapDescriptor(int resourceId) {
        mResourceId = resourceId;
    }
}
