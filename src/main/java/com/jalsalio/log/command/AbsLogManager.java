package com.jalsalio.log.command;

import android.util.Log;

import com.jalsalio.log.AppLogger;
import com.jalsalio.log.LogPath;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class AbsLogManager implements ILogManager, ICommand {
    protected ExecutorService service = Executors.newSingleThreadExecutor();
    private static final Set<ILogManager> instances = new HashSet<>();

    /**
     * 命令开始的时间
     */
    protected String bootTime = new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.getDefault()).format(new Date());
    protected final String folder;

    public AbsLogManager(String log){
        folder = LogPath.getLogPath() + File.separator + log;
        AppLogger.e("AbsLogManager: folder=" + folder);
        File fd = new File(folder);
        fd.mkdirs();
        instances.add(this);
    }

    @Override
    public void create() {
    }

    /**
     * 写入到文件
     *
     * @param record
     */
    protected void writeLog(FileWriter writer, String record) throws IOException {
        writer.append(record).append("\n");
    }

    protected File getLogFile(String path, String fileName){
        // 找到最后一个已存在的编号文件，超过 1MB 时使用下一个编号
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File lastFile = null;
        File logFile = new File(dir, String.format("%s_%s.log", fileName, 0));
        int count = 0;
        while (logFile.exists()) {
            lastFile = logFile;
            logFile = new File(dir, String.format("%s_%s.log", fileName, ++count));
        }
        if (lastFile != null) {
            if (lastFile.length() >= 1048576L) {
                return logFile;
            } else {
                return lastFile;
            }
        } else {
            return logFile;
        }
    }

    @Override
    public void executeCmd(String command, String... params) {
    }

    @Override
    public String executeCmdWithCommunication(String command) {
        return "";
    }

    @Override
    public void destroy() {
    }

    @Override
    public String getFolder() {
        return folder;
    }

    public static void destroyAll() {
        for (ILogManager executor : instances) {
            if (executor == null) {
                continue;
            }
            executor.destroy();
        }
        instances.clear();
    }

    protected void removeFile(String path) {
        // su -c /system/bin/rm folderPath
        try {
            Process process = Runtime.getRuntime().exec(new String[]{"su", "-c", "/system/bin/rm " + path});
            process.waitFor();
        } catch (Exception e) {
            Log.e("AbsLogManager: ","removeFile",e);
        }
    }
}
