package kl.enjoy.com.klapp;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.google.gson.Gson;
import com.jalsalio.baselibrary.bean.LoginRspBean;
import com.jalsalio.baselibrary.common.AppConstants;
import com.jalsalio.baselibrary.utils.EncryptionUtil;
import com.jalsalio.tool.sp.AppPrefsUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import stubs.backend.BackendServer;

/**
 * The app's tests: a fresh backend stand-in on 127.0.0.1 that the app reaches through the
 * base_url_formal setting, a logged-out user, and the host's part (starting what the app asks to
 * start, waiting for its network answers).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static final String PASSWORD = "123456";
    protected BackendServer backend;
    protected Application app;

    @Before
    public void startBackend() throws Exception {
        app = RuntimeEnvironment.getApplication();
        backend = BackendServer.start(0);
        AppPrefsUtils.put(AppConstants.InVariable.BASE_URL_FORMAL, backend.baseUrl());
        AppConstants.Variable.isLogin = false;
        AppConstants.Variable.loginRspBean = null;
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Registers and logs in a phone, leaving what LoginActivity leaves: the login answer, token and password. */
    protected LoginRspBean login(String phone) throws Exception {
        String hash = EncryptionUtil.finalEncrypt(PASSWORD);
        LoginRspBean bean = new Gson().fromJson(backend.registerAndLogin(phone, hash), LoginRspBean.class);
        AppConstants.Variable.loginRspBean = bean;
        AppConstants.Variable.isLogin = true;
        AppPrefsUtils.put(AppConstants.IS_LOGIN, true);
        AppPrefsUtils.put(AppConstants.PHONE, phone);
        AppPrefsUtils.put(AppConstants.PASSWORD, hash);
        return bean;
    }

    protected <T extends Activity> ActivityController<T> launch(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        ShadowLooper.idleMainLooper();
        return controller;
    }

    /** Starts the screen that the app asked to start, with the Intent it sent. */
    protected <T extends Activity> T next(Class<T> screen) {
        return launch(screen, sent(screen)).get();
    }

    /**
     * The Intent with which the app asked to start the screen (by class or by an action it resolves
     * to). The system's permission dialogs on the way are not screens of the app.
     */
    protected Intent sent(Class<? extends Activity> screen) {
        return waitFor("a start of " + screen.getSimpleName(), () -> {
            Intent i = shadowOf(app).getNextStartedActivity();
            while (i != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(i.getAction())) {
                i = shadowOf(app).getNextStartedActivity();
            }
            if (i == null) {
                return null;
            }
            ResolveInfo info = app.getPackageManager().resolveActivity(i, 0);
            if (info == null || !info.activityInfo.name.equals(screen.getName())) {
                fail("started " + i + " instead of " + screen.getSimpleName());
            }
            return i;
        });
    }

    /** The system's permission dialog for the screen's last request, answered by allowing all. */
    protected void allowPermissions(Activity screen) {
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        shadowOf(app).grantPermissions(request.requestedPermissions);
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
        ShadowLooper.idleMainLooper();
    }

    /** Runs the services the app started, as the system does. */
    protected void runServices() throws Exception {
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            Class<? extends Service> type = Class.forName(i.getComponent().getClassName()).asSubclass(Service.class);
            Robolectric.buildService(type, i).create().startCommand(0, 1);
        }
    }

    protected <T extends Dialog> T dialog(Class<T> type) {
        return waitFor("a " + type.getSimpleName(), () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return type.isInstance(d) && d.isShowing() ? type.cast(d) : null;
        });
    }

    protected static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Runs the main looper, its clock keeping pace with the real one, until the condition holds
     * (network calls run on their own threads).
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
