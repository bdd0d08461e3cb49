// Stand-in for the Baidu walk navigation SDK (com.baidu.mapapi.walknavi): speaks guidance text.
package com.baidu.mapapi.walknavi.adapter;

public interface IWTTSPlayer {
    int playTTSText(String text, boolean force);
}
