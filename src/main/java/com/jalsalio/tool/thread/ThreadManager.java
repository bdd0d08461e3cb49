/*
 * Supplies shared executors: a growable I/O pool, a thread-per-task executor, and main-thread
 * executors that either post through one lazily created main-looper Handler or, when already on
 * the main thread, run the command inline.
 */
package com.jalsalio.tool.thread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 描述：线程管理者
 */
public class ThreadManager {

    /**
     * Nothing is queued here: each task takes an idle thread or a new one, so five concurrent
     * tasks use five threads, and threads beyond the core three exit after 60 s idle.
     */
    private static Executor io = new ThreadPoolExecutor(3, Integer.MAX_VALUE,
            60L, TimeUnit.SECONDS,
            new SynchronousQueue<Runnable>());

    private static Executor newThread = null;

    private static Handler handler = null;

    /**
     * Built during static initialisation, after handler's null initialiser has run; declaring
     * handler below this line would reset the Handler that getHandler just created back to null.
     */
    private static Executor mainThread = getHandler()::post;

    /**
     * 自动切换主线程
     * 方法内的操作总是在主线程中执行
     * 无论你是在子线程还是主线程执行
     */
    public final static Executor autoMainThread = command -> {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            command.run();
        } else {
            getMainThread().execute(command);
        }
    };


    public static Executor getIo() {
        return io;
    }

    /**
     * 每次都创建一个新线程
     */
    public static Executor getNewThread() {
        if (newThread == null) {
            newThread = command -> new Thread(command).start();
        }
        return newThread;
    }

    private synchronized static Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    public static Executor getMainThread() {
        return mainThread;
    }
}
