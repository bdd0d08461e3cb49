package com.jalsalio.log.command.kernel;

import com.jalsalio.log.AppLogger;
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
 * adb shell dumpsys activities
 *
 * 拿到task组件启动顺序
 */
@Deprecated
public class AdbShellDumpsysActivities extends AbsLogManager {

    public AdbShellDumpsysActivities() {
        super("dumpsys_activities");
    }

    @Override
    public void create() {
        super.create();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 删除三天前产生的日志文件
                FileUtil.deleteFolderBeforeThreeDays(folder);

                BufferedReader in = null;
                FileWriter writer = null;
                try {
                    Process process = Runtime.getRuntime().exec("dumpsys activity activities");
                    InputStream inputStream = process.getInputStream();
                    in = new BufferedReader(new InputStreamReader(inputStream));
                    String line;

                    File logFile = getLogFile(folder, bootTime + "-dumpsys-activities");
                    writer = new FileWriter(logFile, true);
                    writeLog(writer, "==========================" + new Date().toString() + "==========================");
                    while ((line = in.readLine()) != null) {
                        writeLog(writer, line);
                    }
                    writer.flush();
                    writer.close();
                } catch (IOException ex) {
                    AppLogger.e("dumpsys activity activities 记录报错", ex);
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
        }).start();
    }
}
