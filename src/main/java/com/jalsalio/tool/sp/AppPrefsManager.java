/*
 * Startup hook for the app lifecycle: on create it logs the package name and process id, then
 * initialises AppPrefsUtils with the context and package name; trim-memory and destroy do nothing.
 */
package com.jalsalio.tool.sp;

import android.content.Context;
import android.util.Log;

import com.jalsalio.protocol.AppLifecycle;
import com.jalsalio.tool.AppUtils;

/**
 * 描述：Cache 管理者
 */
public class AppPrefsManager implements AppLifecycle<Context> {

    @Override
    public void onCreate(Context context) {
        Log.d("````", "onCreate:[AppPrefsManager] " + AppUtils.getPackageName(context) + "、" + android.os.Process.myPid());
        AppPrefsUtils.init(context, AppUtils.getPackageName(context));
    }

    @Override
    public void onTrimMemory(int i) {

    }

    @Override
    public void onDestroy(Context application) {

    }
}
