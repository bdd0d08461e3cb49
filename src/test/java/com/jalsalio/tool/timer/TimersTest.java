package com.jalsalio.tool.timer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The periodic timers (bus real-time, QR refresh) and the SMS-code count-down.
 */
@RunWith(RobolectricTestRunner.class)
public class TimersTest {

    @Test
    public void timerCallsBackOnTheMainThreadUntilStopped() throws Exception {
        AtomicInteger ticks = new AtomicInteger();
        TimersUtil_.getInstance().startTimer(7, 0, 20, () -> {
            assertTrue(Thread.currentThread() == android.os.Looper.getMainLooper().getThread());
            ticks.incrementAndGet();
        });
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        assertTrue("ticks " + ticks.get(), ticks.get() >= 3);

        TimersUtil_.getInstance().stopTimer(7);
        ShadowLooper.idleMainLooper();
        int stoppedAt = ticks.get();
        Thread.sleep(100);
        ShadowLooper.idleMainLooper();
        assertEquals(stoppedAt, ticks.get());
    }

    @Test
    public void restartingAnIdReplacesItsTimer() throws Exception {
        AtomicInteger first = new AtomicInteger();
        AtomicInteger second = new AtomicInteger();
        TimersUtil_.getInstance().startTimer(8, 0, 20, first::incrementAndGet);
        TimersUtil_.getInstance().startTimer(8, 0, 20, second::incrementAndGet);
        Thread.sleep(150);
        ShadowLooper.idleMainLooper();
        TimersUtil_.getInstance().stopTimer(8);
        assertTrue(second.get() > 0);
        assertTrue("first " + first.get(), first.get() <= 1);
    }

    @Test
    public void countDownShowsSecondsThenOffersARetry() {
        TextView button = new TextView(RuntimeEnvironment.getApplication());
        new CountDownUtil(60 * 1000L, 1000L, button).start();
        ShadowLooper.idleMainLooper();
        assertEquals("60秒", button.getText().toString());
        assertFalse(button.isEnabled());

        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertEquals("30秒", button.getText().toString());

        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
        assertEquals("重复获取验证码", button.getText().toString());
        assertTrue(button.isEnabled());
    }
}
