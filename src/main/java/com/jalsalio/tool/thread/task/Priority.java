/*
 * Three priority levels a task can be constructed with: HIGH, NORMAL, LOW.
 */
package com.jalsalio.tool.thread.task;

/**
 * description：任务执行的优先级
 **/

public enum Priority {

    HIGH,

    NORMAL,

    LOW
}
