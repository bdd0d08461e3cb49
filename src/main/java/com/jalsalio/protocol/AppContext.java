/*
 * Main-process lifecycle hook that stores the application context on its first onCreate so
 * getAppContext can hand it out statically; getAppContext returns null before that.
 */
package com.jalsalio.protocol;

import android.content.Context;
import android.os.Process;
import android.util.Log;

import com.jalsalio.annotations.ProcessEnum;
import com.jalsalio.annotations.ProcessScope;

@ProcessScope(ProcessEnum.MAIN)
public class AppContext implements AppLifecycle<Context> {


    private static Context appContext;

    @Override
    public void onCreate(Context context) {

        Log.d("````", "onCreate:[AppContext] 全局上下文:" + context + "、" + Process.myPid());
        // Later onCreate calls keep the first stored context.
        if (appContext == null) {
            appContext = context.getApplicationContext();
        }
    }

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onDestroy(Context context) {

    }

    @Override
    public void onTrimMemory(int level) {

    }

}
