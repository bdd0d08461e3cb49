package com.jalsalio.log;

import android.content.Context;
import android.os.HandlerThread;

import com.jalsalio.log.logger.AppLogDiskStrategy;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.CsvFormatStrategy;
import com.orhanobut.logger.DiskLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

/**
 * The app's log: logcat always, and after init also the files under LogPath.getLogPath().
 */
public class AppLogger {

    private static final String TAG = "AppLogger";
    private static final int MAX_FILE_SIZE = 500 * 1024;

    private static HandlerThread sThread;

    static {
        Logger.addLogAdapter(logcatAdapter());
    }

    private static AndroidLogAdapter logcatAdapter() {
        return new AndroidLogAdapter(PrettyFormatStrategy.newBuilder()
                .showThreadInfo(false).methodCount(0).tag(TAG).build());
    }

    /**
     * Logs to logcat and to files in the log folder of the context's app.
     */
    public static synchronized void init(Context context) {
        Logger.clearLogAdapters();
        Logger.addLogAdapter(logcatAdapter());
        if (sThread == null) {
            sThread = new HandlerThread("AppLogger." + context.getPackageName());
            sThread.start();
        }
        AppLogDiskStrategy.WriteHandler handler =
                new AppLogDiskStrategy.WriteHandler(sThread.getLooper(), LogPath.getLogPath(), MAX_FILE_SIZE);
        Logger.addLogAdapter(new DiskLogAdapter(CsvFormatStrategy.newBuilder()
                .logStrategy(new AppLogDiskStrategy(handler)).tag(TAG).build()));
    }

    public static void d(String msg) {
        Logger.d(msg);
    }

    public static void i(String msg) {
        Logger.i(msg);
    }

    public static void e(String msg) {
        Logger.e(msg);
    }

    public static void e(String msg, Throwable tr) {
        Logger.e(tr, msg);
    }

    public static void e(String tag, String msg, Throwable tr) {
        Logger.t(tag).e(tr, msg);
    }
}
