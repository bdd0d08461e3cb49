/*
 * Writes app log messages to text files away from the caller's thread. AppLogDiskStrategy only
 * posts each message to a Handler. WriteHandler runs on the Looper it is given and appends each
 * message to a numbered file under folder. It moves to the next index when the current file
 * reaches maxFileSize and deletes the file fifty indices back. Building a WriteHandler also starts
 * a thread that deletes files in the folder whose names begin with a day stamp three or more days
 * old.
 */
package com.jalsalio.log.logger;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.orhanobut.logger.LogStrategy;

import java.io.File;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class AppLogDiskStrategy implements LogStrategy {
    private final Handler handler;

    public AppLogDiskStrategy(Handler handler) {
        this.handler = Util.checkNotNull(handler);
    }

    @Override
    public void log(int priority, String tag, String message) {
        Util.checkNotNull(message);
        // The priority travels as msg.what and the text as msg.obj. handleMessage reads only obj.
        handler.sendMessage(handler.obtainMessage(priority, message));
    }

    public static class WriteHandler extends Handler {
        private final String folder;
        private final String bootTime;
        private final int maxFileSize;
        /**
         * This is the index of the file in use. It starts at 0 for every new WriteHandler, whose
         * bootTime also differs.
         */
        private int fileCount = 0;
        /**
         * This sets the window of indices kept. On reaching index n of 50 or more, the file at n
         * minus 50 is deleted.
         */
        private static final int MAX_FILE_COUNT = 50;

        public WriteHandler(Looper looper, String folder, int maxFileSize) {
            super(Util.checkNotNull(looper));

            this.folder = Util.checkNotNull(folder);
            this.maxFileSize = maxFileSize;
            // The stamp includes seconds, giving each WriteHandler its own file set such as
            // <stamp>-app_log_0.txt. Its first eight characters are the day stamp the cleanup
            // thread parses.
            bootTime = new SimpleDateFormat("yyyyMMdd-HHmmss",
                    Locale.getDefault())
                    .format(new Date());


            new Thread(new Runnable() {
                @Override
                public void run() {
                    Calendar calendar = Calendar.getInstance();
                    SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
                    // This is today minus three days as yyyyMMdd. A file stamped exactly that day
                    // compares equal and is deleted.
                    calendar.add(Calendar.DATE, -3);
                    final String three_days_ago = format.format(calendar.getTime());
                    File parent = new File(folder);
                    File[] listFiles = parent.listFiles(new FilenameFilter() {
                        @Override
                        public boolean accept(File dir, String name) {
                            try {
                                // The first eight characters are compared as a number. Names
                                // shorter than eight characters or not numeric throw, and the
                                // catch deletes those too. Files from this instance start with
                                // today's date, so they are never matched.
                                return Integer.parseInt(name.substring(0, 8)) <= Integer.parseInt(three_days_ago);
                            } catch (Exception e) {
                                //毫无疑问,也要删除,不留后患
                                Log.e("文件名对比时差出错,也要删除,不留后患", ";name=" + name);
                                return true;
                            }
                        }
                    });
                    // listFiles is null when the folder is missing or unreadable, for example
                    // before the first write creates it.
                    if (listFiles != null)
                        for (File file : listFiles) {
                            if (file.delete())
                                Log.i("删除文件成功:", file.getAbsolutePath());
                            else
                                Log.w("文件删除失败", file.getAbsolutePath());
                        }
                }
            }).start();
        }

        @Override
        public void handleMessage(Message msg) {
            String content = (String) msg.obj;
            // The file is resolved for each message, so the size rollover is checked before every
            // write.
            File logFile=getLogFile(folder,bootTime+"-"+"app_log");
            FileWriter writer=null;
            try {
                // Each message opens a new append-mode writer and closes it again, so earlier
                // messages are already on disk if a later write fails.
                writer=new FileWriter(logFile,true);
                writeLog(writer,content);
                writer.flush();
                writer.close();
            }catch (IOException e){
                if (writer!=null){
                    try {
                        writer.flush();
                        writer.close();
                    }catch (IOException ignored){ }
                }
            }
        }

        private void writeLog(FileWriter fileWriter,String log) throws IOException {
            Util.checkNotNull(fileWriter);
            Util.checkNotNull(log);
            // append writes the text exactly as given, adding no separator between messages.
            fileWriter.append(log);
        }

        private File getLogFile(String folderName, String fileName) {
            Util.checkNotNull(folderName);
            Util.checkNotNull(fileName);

            File folder = new File(folderName);
            if (!folder.exists()) {
                folder.mkdirs();
            }

            File newFile = new File(folder, String.format("%s_%s.txt", fileName, fileCount));
            // Rollover happens only when the current file exists and has reached maxFileSize. For
            // example, with maxFileSize 500000 and _0 at 500000 bytes, writing moves to _1.
            if (newFile.exists()) {
                if (newFile.length() >= maxFileSize) {
                    fileCount++;
                    newFile = new File(folder, String.format("%s_%s.txt", fileName, fileCount));
                    if (fileCount >= MAX_FILE_COUNT) {
                        // With 50 as the limit, moving to index 50 deletes _0 and moving to 51
                        // deletes _1. At most 50 files from this instance remain.
                        File oldFile = new File(folder, String.format("%s_%s.txt", fileName, fileCount - MAX_FILE_COUNT));
                        if (oldFile.exists()) {
                            oldFile.delete();
                        }
                    }
                }
            }
            return newFile;
        }
    }
}
