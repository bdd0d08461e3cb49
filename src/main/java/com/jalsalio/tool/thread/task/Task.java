/*
 * Base task whose run() computes a result with doInBackground on the calling thread, then posts
 * onSuccess with that result, or onFail with any Throwable thrown, to TinyTaskExecutor's
 * main-thread handler.
 */
package com.jalsalio.tool.thread.task;

/**
 * description：泛型T是指任务需要返回的类型
 **/

public abstract class Task<T> extends SimpleTask {
    // 构造方法，使用默认优先级
    public Task() {
    }

    // 构造方法，可设置指定的优先级
    public Task(Priority priority) {
        super(priority);
    }

    /**
     * 在异步线程中，执行任务，可能会抛出异常
     * @return 执行结果
     */
    public abstract T doInBackground();

    /**
     * 执行成功后，传递数据回主线程
     * @param t 任务的执行结果
     */
    public abstract void onSuccess(final T t);

    /**
     * 执行失败的回调
     * @param throwable 异常信息
     */
    public abstract void onFail(Throwable throwable);

    @Override
    public void run() {
        // Only doInBackground is inside the try; exceptions from onSuccess or onFail happen later
        // on the handler's thread and are not routed to onFail, while Errors from doInBackground
        // are caught because the catch takes Throwable.
        try {
            final T t = doInBackground();
            TinyTaskExecutor.getMainThreadHandler().post(new Runnable() {
                @Override
                public void run() {
                    onSuccess(t);
                }
            });
        } catch (final Throwable throwable) {
            TinyTaskExecutor.getMainThreadHandler().post(new Runnable() {
                @Override
                public void run() {
                    onFail(throwable);
                }
            });
        }
    }
}
