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
 * adb shell ps
 */
public class AdbShellPs extends AbsLogManager {

    private AdbShellPs() {
        super("ps");
    }

    private volatile static AdbShellPs instance;

    public static AdbShellPs getInstance() {
        if (instance == null) {
            synchronized (AdbShellPs.class) {
                if (instance == null) {
                    instance = new AdbShellPs();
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
                    Process process = Runtime.getRuntime().exec("ps");
                    InputStream inputStream = process.getInputStream();
                    in = new BufferedReader(new InputStreamReader(inputStream));
                    String line;

                    File logFile = getLogFile(folder, bootTime + "-ps");
                    writer = new FileWriter(logFile, true);
                    writeLog(writer, "==========================" + new Date().toString() + "==========================");
                    while ((line = in.readLine()) != null) {
                        writeLog(writer,line);
                    }
                    writer.flush();
                    writer.close();
                } catch (IOException ex) {
                    Log.e("内核日志ps记录报错","",ex);
                } finally {
                    if (writer != null) {
                        try {
                            writer.close();
                        } catch (IOException e) {
                        }
                    }
                    if (in != null) {
                        try {
                            in.close();
                        } catch (IOException e) {
                        }
                    }
                }
            }


        });


    }

}
