/*
 * Main-process lifecycle hook that, on creation, starts a LogWithParam logcat capture named after
 * the current process. It passes 7 as the rotated-file count given to logcat -n; the other
 * callbacks do nothing.
 */
package com.jalsalio.log;

import android.content.Context;
import android.os.Process;
import android.util.Log;

import com.jalsalio.annotations.ProcessEnum;
import com.jalsalio.annotations.ProcessScope;
import com.jalsalio.log.logger.Util;
import com.jalsalio.protocol.AppLifecycle;

@ProcessScope(ProcessEnum.MAIN)
public class CmdLogManager implements AppLifecycle<Context> {

    @Override
    public void onCreate(Context application) {
        Log.d("````", "onCreate:[CmdLogManager] 全局上下文:" + application + "、" + Process.myPid());
        // 启动日志记录，并清除三天前的日志
        new LogWithParam(Util.getProcessName(application, Process.myPid()), 7).create();
    }

    @Override
    public void onDestroy(Context context) {

    }

    @Override
    public void onTrimMemory(int level) {

    }
}
