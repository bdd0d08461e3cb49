// Stand-in for the Baidu walk navigation SDK (com.baidu.platform.comapi.walknavi): outcome of a
// switch between normal and AR walking navigation.
package com.baidu.platform.comapi.walknavi;

public interface WalkNaviModeSwitchListener {
    void onSuccess();

    void onFail();
}
