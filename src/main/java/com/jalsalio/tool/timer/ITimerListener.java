/*
 * Single-method callback, onTimer, for code that reacts to a timer tick.
 */
package com.jalsalio.tool.timer;

/**
 * 定时器监听
 */
public interface ITimerListener {
    void onTimer();
}
