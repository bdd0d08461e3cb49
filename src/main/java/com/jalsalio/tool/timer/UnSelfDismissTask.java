/*
 * Counts killTime down once per second on a Timer thread and, once it reaches zero, calls the
 * listener's onFinish on every later tick until releaseTask cancels the timer.
 */
package com.jalsalio.tool.timer;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 倒计时任务，倒计时结束后每秒回调一次
 * 1000=1s
 */
public class UnSelfDismissTask {

    private OnFinishListener onFinishListener;
    private Timer timer = null;
    private SelfDismissTask task = null;
    private int killTime;

    class SelfDismissTask extends TimerTask {
        @Override
        public void run() {
            // With killTime 3, the ticks at 1, 2 and 3 s decrement it to 0, and onFinish runs at 4
            // s, 5 s and onward.
            if (killTime > 0) {
                killTime--;
            } else {
                if (onFinishListener != null) {
                    onFinishListener.onFinish();
                }
            }
        }
    }

    public interface OnFinishListener {
        void onFinish();
    }

    public UnSelfDismissTask() {
    }

    public void setKillTime(int killTime) {
        this.killTime = killTime;
    }

    /**
     * 开始定时任务
     */
    public void startTask() {
        //释放任务，避免启动多个
        releaseTask();
        timer = new Timer();
        //创建一个任务定时器
        task = new SelfDismissTask();
        timer.schedule(task, 1000, 1000);
    }

    /**
     * 释放任务
     */
    public void releaseTask() {
        // killTime is not reset here, so a later startTask resumes from the remaining count unless
        // setKillTime is called first.
        if (timer != null) {
            timer.cancel();
            task = null;
            timer = null;
        }
    }

    public void setOnFinishListener(OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
    }
}
