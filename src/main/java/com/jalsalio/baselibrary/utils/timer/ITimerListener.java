/*
 * Single-method callback interface whose onTimer takes no arguments and returns nothing.
 */
package com.jalsalio.baselibrary.utils.timer;

/**
 * 定时器回调
 */
@Deprecated
public interface ITimerListener {
    void onTimer();
}
