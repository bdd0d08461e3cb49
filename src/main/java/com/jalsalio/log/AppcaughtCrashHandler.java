/*
 * Single process-wide handler for uncaught exceptions: init remembers the previous default handler
 * and installs this one. On a crash, the stack trace is appended to a timestamped file in the
 * crash subfolder of the log folder, and then the process is killed. The saved handler is
 * consulted only when handleException returns false, which happens for a null throwable.
 */
package com.jalsalio.log;

import android.os.Process;
import android.util.Log;

import com.jalsalio.log.command.AbsLogManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/*
 * 用来捕获程序运行过程中所发生的未被捕获的异常信息并记录到文件
 * 单例模式
 */
public class AppcaughtCrashHandler implements Thread.UncaughtExceptionHandler {
    private static final AppcaughtCrashHandler INSTANCE = new AppcaughtCrashHandler();
    private Thread.UncaughtExceptionHandler mDefaultHandler; // 系统默认的异常处理类
    public static final String TAG = "UncaughtCrashHandler";
    public static String native_EXCEPTION = ".nativeDataIsRecorded(int, long)";
    /*
     * private constructor
     */
    private AppcaughtCrashHandler() {

    }

    public static AppcaughtCrashHandler getInstance() {
        return INSTANCE;
    }

    /**
     * 外部类调用初始化方法
     */
    public void init() {
        // Call this only once; a second call would record this instance as its own previous
        // handler.
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();//获取系统默认的异常处理器
        Thread.setDefaultUncaughtExceptionHandler(this);//将当前实例设为系统默认的异常处理器
    }
    private void exit(int code){
        // killProcess ends the current process, so System.exit only matters if that call returns.
        Process.killProcess(Process.myPid());
        System.exit(code);
    }
    /**
     * 自定义异常处理:将异常信息写入崩溃日志文件后退出进程.
     *
     * @param e 未被捕获的异常
     * @return true:如果处理了该异常信息;否则返回false.
     */
    private boolean handleException(final Throwable e) {
        Log.e(TAG, "崩溃异常打印", e);
        if (null == e) {
            return false;
        }
        //记录崩溃异常
        try {
            recordErrLog(e);
        } finally {
            // The finally block kills the process even if writing the log throws, so the return
            // below is normally not reached.
            exit(0);
        }
        return true;
    }
    private static String getCrashFileName () {
        // The timestamp has one-second resolution, so two crashes in the same second share one
        // file; opening it in append mode keeps both traces.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        String time = simpleDateFormat.format(new Date());
        return time + ".log";
    }
    private static FileOutputStream createCrashFile(){
        try {
            String crashFileName = getCrashFileName();
            File folder = new File(LogPath.getLogPath() + File.separator + "crash");
            if (!folder.exists()) {
                folder.mkdirs();
            }
            File file = new File(folder, crashFileName);
            if (!file.exists()) {
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return new FileOutputStream(file, true);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }
    private void recordErrLog(Throwable ex) {
        AbsLogManager.destroyAll();
        // The stream is closed by try-with-resources; an IOException while writing is only logged,
        // and handleException still exits afterwards.
        try (FileOutputStream file = createCrashFile()) {
            PrintStream errStream = new PrintStream(file);
            byte[] title = ("---------------系统崩溃---------------------\n").getBytes();
            errStream.write(title);
            // printStackTrace also writes causes and suppressed exceptions, between the header and
            // footer lines.
            ex.printStackTrace(errStream);
            byte[] tail = ("----------------exit------------------\n").getBytes();
            errStream.write(tail);
            errStream.flush();
        } catch (IOException e) {
            Log.e(TAG, "", e);
        }
    }

    /*
     * 当UncaughtException发生时会转入该重写的方法来处理
	 */
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        if (!handleException(ex) && mDefaultHandler != null) {
            //如果用户没有处理则让系统默认的异常处理器来处理
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }
}
