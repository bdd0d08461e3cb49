package kl.enjoy.com.klapp;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.jalsalio.baselibrary.bean.LoginRspBean;
import com.jalsalio.baselibrary.common.AppConstants;
import com.jalsalio.tool.sp.AppPrefsUtils;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app's tests: the shared backend stand-in and helpers, a logged-out user, and the host's
 * part (starting what the app asks to start, permissions, services).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase extends ScreenTestBase {

    /** Logs in as LoginActivity leaves it, with the login flag BackendLoginService reads at start-up. */
    @Override
    protected LoginRspBean login(String phone) throws Exception {
        AppPrefsUtils.put(AppConstants.IS_LOGIN, true);
        return super.login(phone);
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
            Intent i = shadowOf(context).getNextStartedActivity();
            while (i != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(i.getAction())) {
                i = shadowOf(context).getNextStartedActivity();
            }
            if (i == null) {
                return null;
            }
            ResolveInfo info = context.getPackageManager().resolveActivity(i, 0);
            if (info == null || !info.activityInfo.name.equals(screen.getName())) {
                fail("started " + i + " instead of " + screen.getSimpleName());
            }
            return i;
        });
    }

    /** The system's permission dialog for the screen's last request, answered by allowing all. */
    protected void allowPermissions(Activity screen) {
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        shadowOf(context).grantPermissions(request.requestedPermissions);
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
        ShadowLooper.idleMainLooper();
    }

    /** Runs the services the app started, as the system does. */
    protected void runServices() throws Exception {
        for (Intent i; (i = shadowOf(context).getNextStartedService()) != null; ) {
            Class<? extends Service> type = Class.forName(i.getComponent().getClassName()).asSubclass(Service.class);
            Robolectric.buildService(type, i).create().startCommand(0, 1);
        }
    }
}
