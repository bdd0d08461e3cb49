package com.jalsalio.log.command.kernel;

import android.util.Log;

import com.jalsalio.log.FileUtil;
import com.jalsalio.log.command.AbsLogManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Date;

/**
 * adb shell meminfo
 */
public class AdbShellMemInfo extends AbsLogManager {

    private AdbShellMemInfo() {
        super("meminfo");
    }

    private volatile static AdbShellMemInfo instance;
    public static AdbShellMemInfo getInstance() {
        if (instance == null) {
            synchronized (AdbShellMemInfo.class) {
                if (instance == null) {
                    instance = new AdbShellMemInfo();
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
                // 删除三天前产生的日志文件
                FileUtil.deleteFolderBeforeThreeDays(folder);

                BufferedReader in = null;
                FileWriter writer = null;
                try {
                    Process process = Runtime.getRuntime().exec(new String[]{"su", "-c", "/system/bin/cat /proc/meminfo"});
                    InputStream inputStream = process.getInputStream();
                    in = new BufferedReader(new InputStreamReader(inputStream));
                    String line;

                    File logFile = getLogFile(folder, bootTime + "-meminfo");
                    writer = new FileWriter(logFile, true);
                    writeLog(writer, "==========================" + new Date().toString() + "==========================");
                    while ((line = in.readLine()) != null) {
                        writeLog(writer, line);
                    }
                    writer.flush();
                    writer.close();
                } catch (IOException ex) {
                    Log.e("内核日志meminfo记录报错","",ex);
                } finally {
                    if (in != null) {
                        try {
                            in.close();
                        } catch (IOException e) {
                        }
                    }
                    if (writer != null) {
                        try {
                            writer.close();
                        } catch (IOException e) {
                        }
                    }
                }
            }

        });
    }

}
