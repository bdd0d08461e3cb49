package com.jalsalio.log.upload;

import android.app.Activity;

import com.jalsalio.baselibrary.bean.BaseRsp;
import com.jalsalio.baselibrary.net.rx.RxRestClient;
import com.jalsalio.log.AppLogger;
import com.jalsalio.log.LogPath;
import com.jalsalio.tool.time.TimesUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Packs the log folder into one zip (logcat_&lt;phone&gt;_&lt;time&gt;.zip, kept in that folder) and
 * uploads it; the zip is deleted once the server has it.
 */
public class UploadZip {

    /**
     * Blocks until the upload ends, so call it off the main thread.
     */
    public static void UploadLogFiles(Activity activity, String phone) {
        File logDir = new File(LogPath.getLogPath());
        String time = TimesUtil.getNowDate();
        File zip = new File(logDir, "logcat_" + phone + "_" + time + ".zip");
        try {
            try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
                addToZip(out, logDir, "");
            }
            BaseRsp<String> rsp = RxRestClient.builder().file(zip).build().uploadFile().blockingFirst();
            AppLogger.d("UploadLogFiles: " + zip.getName() + " status=" + rsp.status);
            if (rsp.isSuccess()) {
                zip.delete();
            }
        } catch (Exception e) {
            AppLogger.e("UploadLogFiles: 上传日志失败", e);
        }
    }

    private static void addToZip(ZipOutputStream out, File dir, String prefix) throws IOException {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                addToZip(out, file, prefix + file.getName() + "/");
            } else if (!file.getName().endsWith(".zip")) {
                out.putNextEntry(new ZipEntry(prefix + file.getName()));
                try (InputStream in = new FileInputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                }
                out.closeEntry();
            }
        }
    }
}
