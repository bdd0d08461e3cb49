/*
 * Runs a rotating logcat capture of the main and crash buffers into a folder named from an address
 * string. It keeps the child process so that destroy() can stop it. The constructor sets the name
 * and a day stamp. create() removes old logs, builds the command, makes the folder and starts
 * logcat.
 */
package com.jalsalio.log.command.kernel;

import android.util.Log;

import com.jalsalio.log.FileUtil;
import com.jalsalio.log.command.AbsLogManager;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LogWithParam2X extends AbsLogManager {
    String TAG = LogWithParam2X.class.toString();
    private final int mBlockCount;

    private Process mProcess;

    public LogWithParam2X(String ip, int even) {
        super(ip.replace(".", "_").replace(":", "_") + "_log");
        mBlockCount = even;
        // bootTime is replaced with a yyyyMMdd day stamp, so every run on the same day writes
        // under the same file prefix.
        bootTime = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date());
    }

    @Override
    public void create() {
        super.create();

        //先清掉三天前的日志
        FileUtil.deleteFolderBeforeThreeDays(folder);

        StringBuilder commandBuilder = new StringBuilder("logcat ");
        commandBuilder.append(" -b main -b crash -v threadtime ");
        // -f writes to the given file. -r rotates it after 262144 KB (256 MB). -n keeps
        // mBlockCount rotated files.
        commandBuilder.append(" -f ").append(folder)
                .append("/").append(bootTime).append("-logfile.log -r 262144 -n ").append(mBlockCount);
        File fFile = new File(folder);
        // The folder is created before exec so the path given to logcat -f exists.
        if (!fFile.exists()) {
            fFile.mkdirs();
        }
        Log.i(TAG, "create: 执行 log 命令 " + commandBuilder.toString());
        try {
            mProcess = Runtime.getRuntime().exec(commandBuilder.toString());
        } catch (IOException e) {
            Log.e(TAG, "create 执行logcat 命令出错" + commandBuilder, e);
        }
    }

    @Override
    public void destroy() {
        // Stops the logcat child started in create. If exec failed, mProcess stays null and
        // nothing happens.
        if (mProcess != null) {
            mProcess.destroy();
        }
    }
}
