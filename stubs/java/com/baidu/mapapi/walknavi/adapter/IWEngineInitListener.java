// Stand-in for the Baidu walk navigation SDK (com.baidu.mapapi.walknavi): engine start-up outcome.
package com.baidu.mapapi.walknavi.adapter;

public interface IWEngineInitListener {
    void engineInitSuccess();

    void engineInitFail();
}
