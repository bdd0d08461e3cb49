package com.jalsalio.tool.thread.task;

/**
 * A task with a priority, run on a worker thread.
 */
public abstract class SimpleTask implements Runnable {

    protected final Priority priority;

    public SimpleTask() {
        this(Priority.NORMAL);
    }

    public SimpleTask(Priority priority) {
        this.priority = priority;
    }
}
