package com.jalsalio.tool.thread;

/**
 * application 捕获异常的机制
 */
public class UnUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Holds no state, so one instance can serve every thread.
     */
    public UnUncaughtExceptionHandler() {
    }

    /**
     * 捕获异常方法
     * @param thread
     * @param ex
     */
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
    }

}
