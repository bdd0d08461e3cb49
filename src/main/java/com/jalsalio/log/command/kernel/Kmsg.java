/*
 * Starts a root-run copy of kernel messages into a per-boot log file. create() on the singleton
 * queues a task that removes old logs and then passes su a shell command: cat of /dev/kmsg with
 * append redirection. The copying therefore happens in the child process, not in Java.
 */
package com.jalsalio.log.command.kernel;

import android.util.Log;

import com.jalsalio.log.FileUtil;
import com.jalsalio.log.command.AbsLogManager;

import java.io.IOException;

public class Kmsg extends AbsLogManager {
    private static volatile Kmsg instance;

    private Kmsg() {
        super("kmsg");

    }

    String TAG = "Kmsg";

    public static Kmsg getInstance() {
        if (instance == null) {
            synchronized (Kmsg.class) {
                if (instance == null) {
                    instance = new Kmsg();
                }
            }
        }
        return instance;
    }

    @Override
    public void create() {
        super.create();
        service.submit(new Runnable() {
            @Override
            public void run() {
                //先清掉三天前的日志
                FileUtil.deleteFolderBeforeThreeDays(folder);
                //将内核日志追加写入日志文件
                String _command = "/system/bin/cat /dev/kmsg >> " +
                        getLogFile(folder, bootTime + "-" + "kmsg").getAbsolutePath();
                try {
                    // The >> redirect is handled by the shell that su starts, which is why the
                    // whole command is one -c string. exec does not wait for it, so the task ends
                    // while cat keeps running.
                    Runtime.getRuntime().exec(new String[]{"su", "-c", _command});
                } catch (IOException e) {
                    Log.e(TAG, "内核日志kmsg记录报错", e);
                }
            }
        });
    }
}
