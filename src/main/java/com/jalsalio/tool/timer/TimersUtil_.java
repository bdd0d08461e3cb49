/*
 * Integer-keyed variant of the timer registry that delivers callbacks through a Handler instead of
 * on the timer thread. Each tick sends a Message carrying the key as what and the callback as obj,
 * and handleMessage unpacks it and calls result(). Starting under an existing key stops the old
 * timer first, and stopTimer cancels the Timer and task registered for the key.
 */
package com.jalsalio.tool.timer;

import android.os.Handler;
import android.os.Message;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 描述：定时器，用户自定义
 *
 */
public class TimersUtil_ {

    public static TimersUtil_ instance;
    private Map<Integer, Map<Timer, TimerTask>> maps;

    public TimersUtil_() {
        maps = new HashMap<>();
    }

    public static TimersUtil_ getInstance() {
        if (instance == null) {
            synchronized (TimersUtil_.class) {
                if (instance == null) {
                    instance = new TimersUtil_();
                }
            }
        }
        return instance;
    }

    private void put(Timer timer, TimerTask timerTask, int key) {
        Map<Timer, TimerTask> map = new HashMap<>();
        map.put(timer, timerTask);
        maps.put(key, map);
    }

    private Map<Timer, TimerTask> get(int key) {
        return maps.get(key);
    }

    /**
     * 开启定时器
     *
     * @param what     定时器标识
     * @param callback 回调
     */
    public void startTimer(int what, long delay, long period, TimerCallback callback) {
        // Passing nulls makes the other overload create a fresh Timer and a task that posts to the
        // handler.
        startTimer(null, null, what, delay, period, callback);
    }

    /**
     * 开启定时器
     *
     * @param what     定时器标识
     * @param callback 回调
     */
    public void startTimer(Timer timer, TimerTask timerTask, int what, long delay, long period, final TimerCallback callback) {
        // 先关闭重复计时器
        stopTimer(what);
        // 获取可执行定时器
        timer = (null == timer) ? new Timer() : timer;

        // 获取可执行任务
        timerTask = (null == timerTask) ? new TimerTask() {
            @Override
            public void run() {
                Message message = Message.obtain();
                message.what = what;
                message.obj = callback;
                handler.sendMessage(message);
            }
        } : timerTask;

        // 开启定时器
        if (timer != null && timerTask != null) {
            // Timer.schedule with a period requires period > 0 and a Timer that has not been
            // cancelled, otherwise it throws; a caller-supplied task replaces the message-posting
            // one, so callback is then never used.
            timer.schedule(timerTask, delay, period);
        }
        put(timer, timerTask, what);
    }

    /**
     * 停止定时器
     *
     * @param what
     */
    public void stopTimer(int what) {
        Map<Timer, TimerTask> map = remove(what);
        if (null == map) return;
        for (Map.Entry<Timer, TimerTask> e : map.entrySet()) {
            Timer timer = e.getKey();
            TimerTask timerTask = e.getValue();
            if (timer != null) {
                timer.cancel();
            }
            if (timerTask != null) {
                timerTask.cancel();
            }
        }
    }

    private Map<Timer, TimerTask> remove(int key) {
        if (maps == null || maps.size() < 1) return null;
        for (Iterator<Integer> iterator = maps.keySet().iterator(); iterator.hasNext(); ) {
            Integer k = iterator.next();
            // k is unboxed here, so this compares key values, not Integer identity.
            if (k == key) {
                Map<Timer, TimerTask> value = get(k);
                iterator.remove();
                return value;
            }
        }
        return null;
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs this instance, so
     * getInstance must first run on a thread with a looper, and callbacks then run on that thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            TimerCallback callback = (TimerCallback) msg.obj;
            if (callback != null) {
                callback.result();
            }
        }
    };

    public interface TimerCallback {
        void result();
    }
}
