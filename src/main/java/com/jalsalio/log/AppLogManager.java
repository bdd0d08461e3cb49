/*
 * Lifecycle hook limited to the main process; on creation it first initializes AppLogger and then
 * installs the crash handler. The logger comes first because LogPath, used when a crash file is
 * written, logs through AppLogger.
 */
package com.jalsalio.log;

import android.content.Context;
import android.os.Process;
import android.util.Log;

import com.jalsalio.annotations.ProcessEnum;
import com.jalsalio.annotations.ProcessScope;
import com.jalsalio.protocol.AppLifecycle;

@ProcessScope(ProcessEnum.MAIN)
public class AppLogManager implements AppLifecycle<Context> {
    @Override
    public void onCreate(Context application) {
        Log.d("````", "onCreate:[AppLogManager] 全局上下文:" + application + "、" + Process.myPid());
        //注意第一个初始化
        AppLogger.init(application);
        AppcaughtCrashHandler instance = AppcaughtCrashHandler.getInstance();
        instance.init();
    }

    @Override
    public void onDestroy(Context context) {

    }

    @Override
    public void onTrimMemory(int level) {

    }
}
