/*
 * Runs logcat as a child process that writes the main and crash buffers to a daily file in the
 * inherited folder, after pruning files older than three days; destroy kills that process. The day
 * stamp in the file name is fixed at construction.
 */
package com.jalsalio.log;

import android.os.Build;

import com.jalsalio.log.command.AbsLogManager;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 可以在执行命令里传递参数
 */
public class LogWithParam extends AbsLogManager {

    private final int mBlockCount;

    private Process mProcess;

    public LogWithParam(String name, int blockCount) {
        // Dots and colons are replaced so the process name works as a folder name, e.g.
        // com.app:push becomes com_app_push_log.
        super(name.replace(".", "_").replace(":", "_") + "_log");
        this.mBlockCount = blockCount;
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        bootTime = dateFormat.format(new Date());
    }

    @Override
    public void create() {
        super.create();
        //删除3天前的日志文件
        FileUtil.deleteFolderBeforeThreeDays(folder);

        StringBuilder builder = new StringBuilder();
        builder.append("logcat ");
        // Both branches build the same command, except that from API 25 on a list of tags is
        // silenced with :S.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            builder.append(" -b main -b crash -v threadtime");
            builder.append(" TelephonyIcons:S mm-camera:S MtcnnSo:S MtcnnCpp:S QCamera:S IJKMEDIA:S");
            builder.append(" -f ");
            builder.append(folder).append("/").append(bootTime).append("-logfile.log");
            // logcat -r takes kilobytes, so each file rotates at 262144 KB (256 MB), and -n keeps
            // that many rotated files.
            builder.append(" -r ").append(0x40000);
            builder.append(" -n ").append(mBlockCount);
        } else {
            builder.append(" -b main -b crash -v threadtime");
            builder.append(" -f ");
            builder.append(folder).append("/").append(bootTime).append("-logfile.log");
            builder.append(" -r ").append(0x40000);
            builder.append(" -n ").append(mBlockCount);
        }
        File logPathFile = new File(folder);
        if (!logPathFile.exists()) {
            logPathFile.mkdirs();
        }

        AppLogger.i("create: 执行 log 命令 " + builder.toString());
        try {
            // If exec fails, mProcess stays null and destroy does nothing.
            mProcess = Runtime.getRuntime().exec(builder.toString());
        } catch (IOException e) {
            AppLogger.e("create 执行logcat 命令出错" + builder, e);
        }
    }

    @Override
    public void destroy() {
        AppLogger.e("destroy: LogWithParam");
        if (mProcess != null) {
            mProcess.destroy();
        }
    }

}
