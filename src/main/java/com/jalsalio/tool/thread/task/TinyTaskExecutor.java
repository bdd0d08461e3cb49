package com.jalsalio.tool.thread.task;

import android.os.Handler;
import android.os.Looper;

/**
 * Hands task results to the main thread.
 */
public class TinyTaskExecutor {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public static Handler getMainThreadHandler() {
        return MAIN_HANDLER;
    }
}
