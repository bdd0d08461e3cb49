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
 * ADB命令
 *
 * 参数格式: 每个参数为 前缀('-' 或 '+') + 值个数(一位数字) + 参数名，其后紧跟对应个数的值
 *
 */
@Deprecated
public class Cmd extends AbsLogManager {

    private Cmd() {
        super("cmd");
    }

    private volatile static Cmd instance;
    public static Cmd getInstance() {
        if (instance == null) {
            synchronized (Cmd.class) {
                if (instance == null) {
                    instance = new Cmd();
                }
            }
        }
        return instance;
    }

    @Override
    public void executeCmd(final String cmd, final String... params) {
        super.executeCmd(cmd, params);
        service.submit(new Runnable() {
            @Override
            public void run() {
                // 删除三天前产生的日志文件
                FileUtil.deleteFolderBeforeThreeDays(folder);
                BufferedReader in = null;
                FileWriter writer = null;
                try {
                    StringBuilder command = new StringBuilder(cmd);
                    if (params != null) {
                        // 拼接参数
                        for (int i = 0; i < params.length; i++) {
                            String target = params[i].replaceAll("\\)","/");
                            String operator = target.substring(0, 1); // 前缀: "-" 直接拼接, "+" 加 "-" 拼接
                            int count = Integer.parseInt(target.substring(1, 2)); // 参数个数
                            if ("-".equalsIgnoreCase(operator)) {
                                command.append(" ").append(target.substring(2));
                            } else if ("+".equalsIgnoreCase(operator)) {
                                command.append(" -").append(target.substring(2));
                            } else {
                                return;
                            }
                            if (count >= 1) {
                                // 有传参
                                command.append(" ");
                                for (int j = 1; j <= count; j++) {
                                    command.append(params[i + j]).append(" ");
                                }
                            }
                            // 最后位置
                            i += count;
                        }
                    }

                    Process process = Runtime.getRuntime().exec(new String[]{"su", "-c", command.toString()});
                    InputStream inputStream = process.getInputStream();
                    in = new BufferedReader(new InputStreamReader(inputStream));
                    String line;

                    File logFile = getLogFile(folder, bootTime + "-cmd");
                    writer = new FileWriter(logFile, true);
                    writeLog(writer, "==========================" + new Date().toString() + "==========================");
                    writeLog(writer, "执行命令: " + command.toString());
                    while ((line = in.readLine()) != null) {
                        writeLog(writer, line);
                    }
                    writer.flush();
                    writer.close();
                } catch (IOException ex) {
                    Log.e("执行命令 + " + cmd + "报错","",ex);
                } finally {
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
