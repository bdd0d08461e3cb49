package com.jalsalio.tool.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * One shared pool for background work.
 */
public class ThreadPoolManager {

    private static final ThreadPoolManager INSTANCE = new ThreadPoolManager();

    private final ExecutorService executor;

    private ThreadPoolManager() {
        int cpu = Runtime.getRuntime().availableProcessors();
        executor = new ThreadPoolExecutor(cpu + 1, cpu * 2 + 1, 30L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(), new NameableThreadFactory("ThreadPoolManager-"));
    }

    public static ThreadPoolManager getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
