/*
 * A Logger adapter that accepts every priority and tag and sends each message to the floating
 * on-screen log.
 */
package com.jalsalio.log.logger;

import com.orhanobut.logger.LogAdapter;

public class ScreenLogAdapter implements LogAdapter {
    @Override
    public boolean isLoggable(int priority, String tag) {
        return true;
    }

    @Override
    public void log(int priority, String tag, String message) {
        ShowLogUtils.showLogToScreen(message);
    }
}
