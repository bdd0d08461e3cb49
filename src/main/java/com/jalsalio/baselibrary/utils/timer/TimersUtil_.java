/*
 * Runs repeating java.util.Timer jobs keyed by an integer id and delivers each tick to a callback
 * through an Android Handler. startTimer first stops any timer already stored under the id,
 * schedules the task with the given delay and period in milliseconds, then records the Timer and
 * task in maps. stopTimer takes that record out and cancels both.
 */
package com.jalsalio.baselibrary.utils.timer;

import android.os.Handler;
import android.os.Message;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 定时器工具类
 */
@Deprecated
public class TimersUtil_ {
    public static TimersUtil_ instance;
    /**
     * One entry per timer id; each value holds a single Timer-to-TimerTask pair, so a repeat put
     * for the same id replaces the previous pair.
     */
    private Map<Integer, Map<Timer, TimerTask>> maps = new HashMap<>();

    /**
     * Double-checked lazy creation: the second null check inside the lock stops two threads that
     * both saw null from creating two instances. Creating the instance also creates the handler
     * field, which binds to the creating thread's looper.
     */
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

    /**
     * 存储定时器
     *
     * @param timer
     * @param timerTask
     * @param what
     */
    private void put(Timer timer, TimerTask timerTask, int what) {
        Map<Timer, TimerTask> map = new HashMap<>();
        map.put(timer, timerTask);
        maps.put(what, map);
    }

    /**
     * 通过 Key 获取 Map
     *
     * @param what
     */
    private Map<Timer, TimerTask> get(int what) {
        return maps.get(what);
    }

    /**
     * 开启定时，使用默认定时器Timer()
     *
     * @param what       定时器id
     * @param delay      延时时间  毫秒
     * @param period     间隔时间  毫秒
     * @param mCallback
     */
    public void startTimer(int what, long delay, long period, TimerCallback mCallback) {
        // Null timer and task make the full overload create a new Timer and the default
        // message-posting task.
        startTimer(null, null, what, delay, period, mCallback);
    }

    /**
     * 定时器开启,注意定时时间单位为毫秒
     *
     * @param timer      Timer 定时器,为空时自动生成Timer
     * @param timerTask  定时任务 TimerTask,为空时，使用默认定时任务
     * @param what       定时器id
     * @param delay      延时时间  毫秒
     * @param period     间隔时间  毫秒
     */
    public void startTimer(
            Timer timer,
            TimerTask timerTask,
            final int what,
            long delay,
            long period,
            final TimerCallback mCallback
    ) {
        //如果以前开启了定时，添加时,先尝试关闭
        stopTimer(what);

        // A caller-supplied Timer is used as given; stopTimer later cancels the whole Timer, which
        // also discards any other tasks scheduled on it.
        if (timer == null) {
            timer = new Timer();
        }
        if (timerTask == null) {
            // The task runs on the Timer's background thread, so it only packs the id and callback
            // into a Message for the handler. Example: delay 0 and period 1000 calls result()
            // about once a second until stopTimer with the same id.
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    Message msg = Message.obtain();
                    msg.what = what;
                    msg.obj = mCallback;
                    handler.sendMessage(msg);
                }
            };
        }

        if (timer != null && timerTask != null) {
            timer.schedule(timerTask, delay, period);//开启
        }
        put(timer, timerTask, what);
    }

    /**
     * An unknown id does nothing. A cancelled Timer cannot be scheduled again, so a
     * caller-supplied Timer must be fresh for each start.
     */
    public void stopTimer(int what) {
        Map<Timer, TimerTask> map = remove(what);
        if (map == null) {
            return;
        }
        for (Map.Entry<Timer, TimerTask> entry : map.entrySet()) {
            Timer timer = entry.getKey();
            TimerTask timerTask = entry.getValue();
            if (timer != null) {
                timer.cancel();
            }
            if (timerTask != null) {
                timerTask.cancel();
            }
        }
    }

    private Map<Timer, TimerTask> remove(int what) {
        Map<Timer, TimerTask> map = null;
        if (maps != null && maps.size() >= 1) {
            Iterator iterator = maps.keySet().iterator();
            while (iterator.hasNext()) {
                Integer keyWhat = (Integer) iterator.next();
                // keyWhat is unboxed here, so this compares int values, not Integer identity.
                if (keyWhat == what) {
                    map = get(keyWhat);
                    iterator.remove();
                    break;
                }
            }
        }
        return map;
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            // A message whose obj holds no callback is ignored.
            TimerCallback mCallback = (TimerCallback) msg.obj;
            //定时器回调
            if (mCallback != null) {
                mCallback.result();
            }
        }
    };

    public interface TimerCallback {
        void result();
    }
}
