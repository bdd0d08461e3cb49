package com.jalsalio.log.logger;

import android.app.ActivityManager;
import android.content.Context;
import android.os.StatFs;

import java.util.List;

/**
 * Helpers of the log package.
 */
public final class Util {

    private Util() {
    }

    public static <T> T checkNotNull(T obj) {
        if (obj == null) {
            throw new NullPointerException();
        }
        return obj;
    }

    /**
     * The free space of the file system holding the path, e.g. "可用空间:1024MB".
     */
    public static String getAvailableSize(String path) {
        StatFs statFs = new StatFs(path);
        long mb = statFs.getAvailableBytes() / (1024 * 1024);
        return "可用空间:" + mb + "MB";
    }

    /**
     * The name of the process with the pid, or null when it is not running.
     */
    public static String getProcessName(Context context, int pid) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return null;
    }
}
