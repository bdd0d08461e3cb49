/*
 * Keeps at most one running java.util.Timer per string key. startTimer first stops whatever is
 * stored under the key, then starts a new Timer whose task calls the listener's onFinish on that
 * timer's own background thread, and records the pair; stopTimer removes the key and cancels both
 * the Timer and its task. A one-shot timer stays registered after firing until stopTimer is called
 * for its key.
 */
package com.jalsalio.tool.timer;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 描述：定时器，用户自定义、轮询定时器
 *
 */
public class TimersUtil {

    private static final int DEFAULT_DELAY = 1000;
    private static final int DEFAULT_PERIOD = 5000;

    private static TimersUtil instance;
    /**
     * Each key maps to a one-entry map holding the Timer and the TimerTask scheduled on it.
     */
    private Map<String, Map<Timer, TimerTask>> maps;

    public TimersUtil() {
        maps = new HashMap<>();
    }

    public static TimersUtil getInstance() {
        if (instance == null) {
            synchronized (TimersUtil.class) {
                if (instance == null) {
                    instance = new TimersUtil();
                }
            }
        }
        return instance;
    }

    private void put(Timer timer, TimerTask timerTask, String key) {
        Map<Timer, TimerTask> map = new HashMap<>();
        map.put(timer, timerTask);
        maps.put(key, map);
    }

    private Map<Timer, TimerTask> get(String key) {
        return maps.get(key);
    }


    /**
     * 使用默认延迟和周期开启定时器
     *
     * @param onTimerListener
     */
    public void startTimer(final OnTimerListener onTimerListener, String key) {
        // Defaults give the first onFinish after 1000 ms and then roughly every 5000 ms: about 1
        // s, 6 s, 11 s.
        startTimer(onTimerListener, DEFAULT_DELAY, DEFAULT_PERIOD, key);
    }

    /**
     * 开启定时器
     *
     * @param onTimerListener
     * @param delay           执行任务的延迟时间，单位毫秒
     * @param period          轮询周期，单位毫秒，不大于0时只执行一次
     */
    public void startTimer(final OnTimerListener onTimerListener, int delay, int period, String key) {
        // 先关闭重复计时器
        stopTimer(key);
        Timer timer = new Timer();
        final TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                if (null != onTimerListener) onTimerListener.onFinish();
            }
        };

        // A positive period repeats with a fixed delay between runs; zero or a negative period
        // schedules a single run after delay.
        if (period > 0) {
            timer.schedule(timerTask, delay, period);
        } else {
            timer.schedule(timerTask, delay);
        }
        put(timer,timerTask,key);
    }

    /**
     * 停止定时器
     */
    public void stopTimer(String key) {
        Map<Timer, TimerTask> map = remove(key);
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

    private Map<Timer, TimerTask> remove(String key) {
        if (maps == null || maps.size() < 1) return null;
        // Linear scan with TextUtils.equals, which treats two nulls as equal, so a null key can be
        // stored and stopped like any other.
        for (Iterator<String> iterator = maps.keySet().iterator(); iterator.hasNext(); ) {
            String k = iterator.next();
            if (TextUtils.equals(key,k)) {
                Map<Timer, TimerTask> value = get(k);
                iterator.remove();
                return value;
            }
        }
        return null;
    }

    public interface OnTimerListener {
        void onFinish();
    }

    /**
     * 类 TimersKey
     */
    public static final class TimerKey{
        //未自销毁任务
        public static final String UN_SELF_DISMISS_TASK = "UnSelfDismissTask";
    }
}
