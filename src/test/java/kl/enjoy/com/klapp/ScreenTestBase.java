package kl.enjoy.com.klapp;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jalsalio.baselibrary.bean.LoginRspBean;
import com.jalsalio.baselibrary.common.AppConstants;
import com.jalsalio.baselibrary.utils.EncryptionUtil;
import com.jalsalio.tool.sp.AppPrefsUtils;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import stubs.backend.BackendServer;

/**
 * What every area's tests share: a fresh backend stand-in on 127.0.0.1 that the app reaches
 * through the base_url_formal setting, logging in, starting screens and waiting for the app's
 * network answers.
 */
public abstract class ScreenTestBase {

    protected static final String PASSWORD = "123456";
    protected BackendServer backend;
    protected Application context;

    @Before
    public void startBackend() throws Exception {
        context = RuntimeEnvironment.getApplication();
        backend = BackendServer.start(0);
        AppPrefsUtils.init(context, context.getPackageName());
        AppPrefsUtils.put(AppConstants.InVariable.BASE_URL_FORMAL, backend.baseUrl());
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** The password with which login registers the user. */
    protected String password() {
        return PASSWORD;
    }

    /** Registers and logs in a phone as LoginActivity leaves it: the login answer, token and password kept. */
    protected LoginRspBean login(String phone) throws Exception {
        String hash = EncryptionUtil.finalEncrypt(password());
        LoginRspBean bean = new Gson().fromJson(backend.registerAndLogin(phone, hash), LoginRspBean.class);
        AppConstants.Variable.loginRspBean = bean;
        AppConstants.Variable.isLogin = true;
        AppPrefsUtils.put(AppConstants.PHONE, phone);
        AppPrefsUtils.put(AppConstants.PASSWORD, hash);
        return bean;
    }

    protected static <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return launch(screen, intent).get();
    }

    protected static <T extends Activity> ActivityController<T> launch(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        ShadowLooper.idleMainLooper();
        return controller;
    }

    /** Starts the screen that {@code from} asked to start, with the Intent it sent. */
    protected static <T extends Activity> T next(Activity from, Class<T> screen) {
        return start(screen, sent(from, screen));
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

    protected static <T extends Dialog> T dialog(Class<T> type) {
        return waitFor("a " + type.getSimpleName(), () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return type.isInstance(d) && d.isShowing() ? type.cast(d) : null;
        });
    }

    protected static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Waits for a toast with this text. */
    protected static void toast(String text) {
        waitFor("the toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Runs the main looper, its clock keeping pace with the real one, until the condition holds
     * (network calls and timers run on their own threads).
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
        fail("timed out waiting for " + what + " (last toast: " + ShadowToast.getTextOfLatestToast() + ")");
        return null;
    }
}
