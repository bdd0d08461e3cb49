/*
 * Deletes leftover files whose names start with Log and end with .log from the top-level log
 * directory. create(context) runs the base setup, then queues the scan and deletion on the
 * inherited service, so the call returns at once.
 */
package com.jalsalio.log.command.kernel;

import android.content.Context;
import android.util.Log;

import com.jalsalio.log.FileUtil;
import com.jalsalio.log.LogPath;
import com.jalsalio.log.command.AbsLogManager;

import java.io.File;
import java.io.FilenameFilter;

/**
 * 删除日志目录下之前遗留的 Log*.log 文件
 */
public class V2DeletePreviousLog extends AbsLogManager {

    /**
     * 构造函数
     */
    public V2DeletePreviousLog() {
        super("");
    }

    /**
     * 执行操作
     */
    public void create(final Context context) {
        super.create();

        service.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    // Only the top level of the log path is listed. Files inside subfolders are
                    // not reached.
                    File parentFolder = new File(LogPath.getLogPath());
                    // isDirectory is false for a missing path, so nothing happens when the folder
                    // does not exist.
                    if (parentFolder.isDirectory()) {
                        File[] listFiles = parentFolder.listFiles(new FilenameFilter() {
                            @Override
                            public boolean accept(File dir, String name) {
                                return name.startsWith("Log") && name.endsWith(".log");
                            }
                        });
                        // listFiles returns null on an I/O error, which this check guards.
                        if (listFiles != null) {
                            for (File logFile : listFiles) {
                                Log.e("UploadLogcat", "run【V2DeletePreviousLog】: " + logFile.getAbsolutePath());
                                FileUtil.delete(logFile);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception is logged by its message only and the task ends. Matching
                    // files after the failing one are left in place.
                    Log.e("UploadLogcat", "删除之前的log文件报错【V2DeletePreviousLog】:" + e.getMessage());
                }
            }
        });
    }

}
