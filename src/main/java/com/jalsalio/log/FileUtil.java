/*
 * File helpers for log cleanup. One deletes a file or folder recursively. The other prunes entries
 * in one folder whose names start with an eight-digit day stamp that is not later than three days
 * back.
 */
package com.jalsalio.log;

import android.util.Log;

import java.io.File;
import java.io.FilenameFilter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class FileUtil {
    private static final String TAG = FileUtil.class.getSimpleName();

    /**
     * Deletion is depth-first: a directory is removed only after all its children. The first
     * failure stops the walk and is returned as false; a missing file counts as success.
     */
    public static boolean delete(File file) {
        boolean res = true;
        if (file.exists()) {
            if (file.isDirectory()) {
                File[] child = file.listFiles();
                if (child.length == 0) {
                    res = file.delete();
                } else {
                    for (File c : child) {
                        res = delete(c);
                        if (!res) {
                            break;
                        }
                    }
                    // 子文件全部删除后再删除目录本身
                    if (res) {
                        res = file.delete();
                    }
                }
            } else {
                res = file.delete();
            }
        }
        return res;
    }

    public static void deleteFolderBeforeThreeDays(String path) {
        final Calendar calendar = Calendar.getInstance();
        DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        // The cutoff is today minus three days, formatted as yyyyMMdd, so names compare as plain
        // integers in date order.
        calendar.add(Calendar.DAY_OF_MONTH, -3);
        final String three_days_ago = dateFormat.format(calendar.getTime());
        File file = new File(path);

        //过滤获取三天前文件夹中要删除的日志文件
        File[] files = file.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File file, String name) {
                boolean isDelete = true;
                try {
                    // A prefix equal to the cutoff is deleted; only newer days are kept. Names
                    // shorter than eight characters or not numeric throw, leave isDelete at true,
                    // and are deleted too.
                    isDelete = Integer.parseInt(name.substring(0, 8)) > Integer.parseInt(three_days_ago) ? false : true;
                } catch (Exception e) {
                    Log.w(TAG, "文件名对比时差出错,也要删除,不留后患;name=" + name);
                }
                return isDelete;
            }
        });
        if (files != null) {
            for (File item : files) {
                if (item.delete()) {
                    Log.i(TAG, "删除文件成功:" + item.getAbsolutePath());
                } else {
                    Log.w(TAG, "文件删除失败" + item.getAbsolutePath());
                }
            }
        }

    }
}
