/*
 * Static helpers that query the running app and other installed packages through PackageManager
 * and ActivityManager, launch other apps, and compare dotted version strings. The only shared
 * state is the debuggable flag, which syncIsDebug caches once and isDebug reads; isApkInDebug
 * reads the same manifest flag afresh on each call. Lookups that fail because a package is missing
 * fall back to a default (0, empty string, null or false) rather than throwing. The version
 * comparators parse parts with Integer.parseInt and so can throw NumberFormatException on a
 * non-numeric part.
 */
package com.jalsalio.tool;

import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.util.List;

public class AppUtils {
    private static final String TAG = "AppUtil";

    /**
     * Tri-state cache of the debuggable flag: it stays null until syncIsDebug runs, and isDebug
     * reports false in that case, so calls made before syncing read false even in a debuggable
     * build.
     */
    static Boolean isDebug;

    public static boolean isDebug() {
        if (isDebug == null) {
            return false;
        }
        return isDebug;
    }

    /**
     * @param context 上下文
     */
    public static void syncIsDebug(Context context) {
        // The flag is set only while it is still null, so the first successful call wins and later
        // calls change nothing.
        if (AppUtils.isDebug == null && context.getApplicationInfo() != null) {
            AppUtils.isDebug = ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }
    }

    public static void showProcessInfo(Context context, String tag) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> pids = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo info : pids) {
        }
    }

    /**
     * 获取应用的名称
     *
     * @param context 上下文
     * @return 应用的名称
     */
    public static String getAppName(Context context) {
        if (context == null) {
            return null;
        }
        PackageManager packageManager = context.getPackageManager();
        return packageManager.getApplicationLabel(context.getApplicationInfo()).toString();
    }

    /**
     * 获取app的versionCode
     *
     * @param context 上下文
     * @return app的versionCode
     */
    public static int getAppVersionCode(Context context) {
        long versionCode = 0;
        try {
            PackageManager pm = context.getApplicationContext().getPackageManager();
            PackageInfo packageinfo = pm.getPackageInfo(context.getPackageName(), 0);
            // From API 28 (P), getLongVersionCode also carries versionCodeMajor in its upper 32
            // bits. The int cast below keeps only the lower 32, and 0 is returned when the package
            // is not found.
            versionCode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? packageinfo.getLongVersionCode() : packageinfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, e.getMessage());
        }
        return (int) versionCode;
    }

    /**
     * 获取app的versionName
     *
     * @param context 上下文
     * @return app的versionName
     */
    public static String getAppVersionName(Context context) {
        String versionName = "";
        try {
            PackageManager pm = context.getApplicationContext().getPackageManager();
            PackageInfo packageinfo = pm.getPackageInfo(context.getPackageName(), 0);
            // versionName is null when the manifest leaves it out; the empty string comes back
            // only when the lookup itself fails.
            versionName = packageinfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, e.getMessage());
        }
        return versionName;
    }

    /**
     * 获取应用的包名
     *
     * @param context 上下文
     * @return 应用的包名
     */
    public static String getPackageName(Context context) {
        PackageManager manager = context.getPackageManager();

        try {
            PackageInfo packageInfo = manager.getPackageInfo(context.getPackageName(),
                    0);
            return packageInfo.packageName;
        } catch (PackageManager.NameNotFoundException ex) {
            ex.printStackTrace();
        }

        return null;
    }

    /**
     * 判断当前正在运行的进程是否是主进程
     *
     * @param context 上下文
     * @return true/false
     */
    public static boolean isMainProcess(Context context) {
        String processName = null;
        int pid = android.os.Process.myPid();

        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List list = activityManager.getRunningAppProcesses();
        for (Object aList : list) {
            ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo) aList;
            if (pid == info.pid) {
                processName = info.processName;
                break;
            }
        }
        // The main process is the one whose name equals the package name. If this pid is missing
        // from the list, processName stays null and the result is false.
        return TextUtils.equals(processName, context.getPackageName());
    }

    /**
     * 获取当前进程的名字
     *
     * @param context 上下文
     * @return 进程名字
     */
    public static String getProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
            if (pid == appProcess.pid) {
                return appProcess.processName;
            }
        }
        return null;
    }

    /**
     * 判断服务是否开启
     *
     * @param context 上下文
     * @return 是否开启
     */
    public static boolean isServiceRunning(Context context, String ServiceName) {
        ActivityManager myManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Only the first 30 running services the system reports are searched, and ServiceName must
        // be the full class name to match getClassName.
        List<ActivityManager.RunningServiceInfo> runningService = myManager.getRunningServices(30);
        if (runningService.size() <= 0) {
            return false;
        }
        for (int i = 0; i < runningService.size(); i++) {
            if (runningService.get(i).service.getClassName().equals(ServiceName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * check current process is app process
     *
     * @param context 上下文
     */
    public static boolean isAppProcess(Context context) {
        String processName = getProcessName(context);
        // Same test as isMainProcess but through getProcessName and ignoring letter case; a
        // secondary process named like "pkg:remote" gives false.
        if (processName != null && processName.equalsIgnoreCase(context.getPackageName())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * @param context     上下文
     * @param packageName 要检查的app包名
     * @param version     最低版本号
     * @return 是否已安装。返回 false 代表没有安装过 app，或者安装过的 versionCode 版本号小于最低要求的版本号
     */
    public static boolean checkApkVersion(Context context, String packageName, int version) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);
            Log.i(TAG, "checkApkExist: " + packageInfo.packageName);
            // Compares the int versionCode, so a versionCodeMajor plays no part. For example,
            // installed code 120 against version 120 gives true, and against 121 gives false. A
            // missing package throws NameNotFoundException, which is swallowed to give false.
            if (packageInfo.versionCode >= version) {
                return true;
            }

        } catch (PackageManager.NameNotFoundException e) {
        }
        return false;
    }

    public static boolean isIntentAvailable(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);
            // True as soon as the package is found, whatever its version; no Intent is built or
            // resolved.
            Log.i(TAG, "isPackageExist: " + packageInfo.packageName + "、" + packageInfo.versionCode);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "检测是否有包名失败:", e);
            return false;
        }
    }

    /**
     * 通过包名启动 app
     *
     * @param context     上下文
     * @param packageName 包名
     */
    public static void openAppByPackageName(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            // Without a launcher intent, the package name is reused as an Intent action string.
            // The start then succeeds only if some activity handles that action; otherwise
            // ActivityNotFoundException is logged below.
            intent = new Intent(packageName);
        }
        else {
            Log.i(TAG,"Action:" + intent.getAction());
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, "openAppByPackageName: " + packageName, e);
        }
    }

    /**
     * 启动app 的页面
     */
    public static boolean openAppActivity(Context context, String packageName, String activityClass) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);

        // The component names the exact activity to start. Any exception from startActivity, not
        // only a missing activity, yields false.
        ComponentName componentName = new ComponentName(packageName, activityClass);
        intent.setComponent(componentName);
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * 通过字符串比较大小
     *
     * @param ver1 app 版本
     * @param ver2 app 版本
     * @return true ：ver1 大于 ver2
     */
    public static final boolean isUpdateSoftVersion(String ver1, String ver2) {
        // Missing input counts as an update; identical strings do not.
        if (TextUtils.isEmpty(ver1) || TextUtils.isEmpty(ver2)) {
            return true;
        }
        if (TextUtils.equals(ver1, ver2)) {
            return false;
        }
        // 目前只支持 1.0.0 这种形式的
        String[] ver1Item = ver1.split("\\.");
        String[] ver2Item = ver2.split("\\.");
        // Any shape other than exactly three dot-separated parts counts as newer. split drops
        // trailing empty parts, so "1.2." gives two parts and true, while "1..2" keeps an empty
        // middle part that returns true in the loop.
        if (ver1Item.length != 3 || ver2Item.length != 3) {
            return true;
        }
        for (int i = 0; i < 3; i++) {
            if (!TextUtils.isEmpty(ver1Item[i]) && !TextUtils.isEmpty(ver2Item[i])) {
                if (ver1Item[i].equals(ver2Item[i])) {
                    continue;
                } else {
                    // The first part that differs as text decides numerically: "1.2.10" vs "1.2.9"
                    // passes 1 and 2, then 10 > 9 gives true. Parts differing only in leading
                    // zeros, such as "02" and "2", give false here without checking later parts.
                    return Integer.parseInt(ver1Item[i]) > Integer.parseInt(ver2Item[i]);
                }
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * 比较版本号 ver1 与 ver2
     *
     * @param ver1 第一个版本号
     * @param ver2 第二个版本号
     * @return 0 (ver1 = ver2) ，-1 (ver1 < ver2) ，1 (ver1 > ver2) ，也可能存在非法输入的情况
     */
    public static int comparisonVersion(String ver1, String ver2) {
        // A null ver2 throws here and a null ver1 throws at split; unlike isUpdateSoftVersion, any
        // number of parts is accepted.
        if (ver2.equals(ver1)) {
            return 0;
        }
        String[] ver1Item = ver1.split("\\.");
        String[] ver2Item = ver2.split("\\.");
        int length = Math.min(ver1Item.length, ver2Item.length);
        int diff = 0;
        int i = 0;
        for (; i < length; i++) {
            // The loop stops at the first differing part with i left there; if none differ, i ends
            // at the shorter length.
            diff = Integer.parseInt(ver1Item[i]) - Integer.parseInt(ver2Item[i]);
            if (diff != 0) {
                break;
            }
        }

        // When the shared prefix is equal, the longer version is bigger only if it has a non-zero
        // extra part. "1.2" vs "1.2.0" gives 0, "1.2" vs "1.2.1" gives -1, and "1.2.3" vs "1.2"
        // gives 1.
        if (diff == 0) {
            for (int j = i; j < ver1Item.length; j++) {
                if (Integer.parseInt(ver1Item[j]) > 0) {
                    return 1;
                }
            }
            for (int j = i; j < ver2Item.length; j++) {
                if (Integer.parseInt(ver2Item[j]) > 0) {
                    return -1;
                }
            }
            return 0;
        } else {
            return diff > 0 ? 1 : -1;
        }
    }

    public static boolean isApkInDebug(Context context) {
        try {
            ApplicationInfo info = context.getApplicationInfo();
            // Reads the manifest flag on every call instead of the cached value isDebug uses; any
            // exception gives false.
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            return false;
        }
    }
}
