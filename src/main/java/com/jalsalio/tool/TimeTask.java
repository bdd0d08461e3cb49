/*
 * Shows the current time in a TextView once a second. A java.util.Timer runs TimeCountTask on its
 * own thread, which formats the time there and posts only the setText call to the activity's UI
 * thread. startTask restarts the schedule, and releaseTask must be called to stop the timer
 * thread.
 */
package com.jalsalio.tool;

import android.app.Activity;
import android.widget.TextView;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

@Deprecated
public class TimeTask {

    private static final long WAIT_TIME = 1000; //间隔时间
    private static final long FIRST_TIME = 0;   //延时时间

    private Timer timer; //定时器
    private TimeCountTask task; //定时任务
    private Activity activity;
    private TextView tvTime; //显示的时间控件

    public TimeTask(Activity activity, TextView tvTime) {
        this.activity = activity;
        this.tvTime = tvTime;
    }

    public void startTask() {
        // Cancels any running timer first so repeated calls never leave two timers updating the
        // view; a fresh task is also required because a TimerTask cannot be scheduled twice.
        releaseTask(); //释放定时和任务
        timer = new Timer();
        task = new TimeCountTask(); //初始化任务
        /**
         * 调度任务
         *  task:调度任务
         *  FIRST_TIME：调度开始时间
         *  WAIT_TIME：两次连续执行此任务之间的时间
         */
        timer.schedule(task, FIRST_TIME, WAIT_TIME);
    }

    /**
     * 释放定时器和任务
     */
    public void releaseTask() {
        if (timer != null) {
            timer.cancel(); //取消定时器
            task = null; //释放定时任务
            timer = null;   //释放定时器
        }
    }

    /**
     * 定义定时任务
     */
    class TimeCountTask extends TimerTask {

        @Override
        public void run() {
            // Formatting runs on the timer thread, and only the final string is captured for the
            // runnable, because views may be touched only from the UI thread.
            final String timeStr = DateUtil.stampToDateStr(new Date().getTime());
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //更新界面
                    if (tvTime != null) {
                        tvTime.setText(timeStr);
                    }
                }
            });
        }
    }
}
