package com.jalsalio.tool.thread;

/**
 * Background work on the shared io pool of ThreadManager.
 */
public class ThreadPoolManager {

    private static final ThreadPoolManager INSTANCE = new ThreadPoolManager();

    public static ThreadPoolManager getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable runnable) {
        ThreadManager.getIo().execute(runnable);
    }
}
