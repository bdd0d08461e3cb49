package com.kl.klapp.trip;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jalsalio.baselibrary.common.AppConstants;
import com.jalsalio.tool.sp.AppPrefsUtils;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import stubs.backend.BackendServer;

/**
 * The trip screens' tests: a fresh backend stand-in on 127.0.0.1 that the app reaches through the
 * base_url_formal setting, location allowed, and waiting for the app's network and map answers.
 */
public abstract class TripTestBase {

    protected BackendServer backend;
    protected Context context;

    @Before
    public void startBackend() throws Exception {
        context = RuntimeEnvironment.getApplication();
        backend = BackendServer.start(0);
        AppPrefsUtils.put(AppConstants.InVariable.BASE_URL_FORMAL, backend.baseUrl());
        AppConstants.Variable.START_ADD = "";
        AppConstants.Variable.END_ADD = "";
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void stopBackend() {
        backend.stop();
        System.clearProperty("baidu.stub.location");
    }

    protected <T extends Activity> ActivityController<T> launch(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        ShadowLooper.idleMainLooper();
        return controller;
    }

    protected <T extends Activity> T start(Class<T> screen, Intent intent) {
        return launch(screen, intent).get();
    }

    /** Starts the screen that {@code from} asked to start, with the Intent it sent. */
    protected <T extends Activity> T next(Activity from, Class<T> screen) {
        return launch(screen, sent(from, screen)).get();
    }

    /** The Intent with which {@code from} asked to start the screen. */
    protected static Intent sent(Activity from, Class<? extends Activity> screen) {
        return waitFor("a start of " + screen.getSimpleName(), () -> {
            Intent i = shadowOf(from).getNextStartedActivity();
            return i != null && i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName()) ? i : null;
        });
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    protected static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Runs the main looper, its clock keeping pace with the real one, until the app's answer is
     * there (network calls run on their own threads).
     */
    protected static <T> T waitFor(String what, Supplier<T> condition) {
        long end = System.currentTimeMillis() + 15_000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            T value = condition.get();
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        fail("timed out waiting for " + what);
        return null;
    }
}
