package kl.enjoy.com.klapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalsalio.baselibrary.common.AppConstants;
import com.jalsalio.tool.sp.AppPrefsUtils;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.backend.BackendServer;

/**
 * The start command (README): starts the backend stand-in on 127.0.0.1, points the app at it (the
 * base_url_formal setting) and launches LauncherActivity as the launcher does, then follows the program
 * where it goes by itself. For each screen it reaches it prints the activity and its visible views (id,
 * class, text) and saves a PNG drawn by Robolectric's native graphics. It does the host's part only:
 * it starts the activities and services that the program asks for, lets the clock run, and answers
 * permission dialogs as a user who allows them. It stops where the program waits for the user.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(StartApp.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    private final File mOut = new File(System.getProperty("start.out", "target/start-screens"));
    private final List<ActivityController<? extends Activity>> mActivities = new ArrayList<>();
    private final List<Object> mAnswered = new ArrayList<>();
    private Application mApp;
    private int mScreens;
    private int mStartId;
    private Dialog mShownDialog;
    private CharSequence mShownToast;

    @Test
    public void run() throws Exception {
        BackendServer backend = BackendServer.start(Integer.getInteger("backend.port", 0));
        try {
            mApp = RuntimeEnvironment.getApplication();
            AppPrefsUtils.put(AppConstants.InVariable.BASE_URL_FORMAL, backend.baseUrl());
            System.out.println("[host] backend stand-in at " + backend.baseUrl() + ", screens in " + mOut);
            mOut.mkdirs();
            Intent next = mApp.getPackageManager().getLaunchIntentForPackage(mApp.getPackageName());
            Activity current = null;
            while (next != null) {
                current = start(next);
                settle();
                show(current);
                next = nextActivity();
            }
            System.out.println("[host] nothing more starts by itself: " + current.getClass().getSimpleName() + " waits for the user");
        } finally {
            backend.stop();
        }
    }

    /** Starts the activity that an Intent names or resolves to; the one before it goes to the background. */
    private Activity start(Intent intent) throws Exception {
        ResolveInfo info = mApp.getPackageManager().resolveActivity(intent, 0);
        Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        if (!mActivities.isEmpty()) {
            ActivityController<? extends Activity> previous = mActivities.get(mActivities.size() - 1);
            previous.pause().stop();
            if (previous.get().isFinishing()) {
                previous.destroy();
            }
        }
        System.out.println("[host] start " + type.getName() + (intent.getAction() != null ? " (" + intent.getAction() + ")" : ""));
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        mActivities.add(controller);
        return controller.get();
    }

    /** Lets the program run (its clock, its services, its network answers) until it waits or starts a screen. */
    private void settle() throws Exception {
        for (int i = 0; i < 40; i++) {
            startServices();
            answerPermissions();
            if (peekActivity() != null) {
                return;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    /** The next screen the program asked for; the system's permission dialogs are answered apart. */
    private Intent nextActivity() {
        Intent next = shadowOf(mApp).getNextStartedActivity();
        while (next != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
            next = shadowOf(mApp).getNextStartedActivity();
        }
        return next;
    }

    private Intent peekActivity() {
        Intent next = shadowOf(mApp).peekNextStartedActivity();
        while (next != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
            shadowOf(mApp).getNextStartedActivity();
            next = shadowOf(mApp).peekNextStartedActivity();
        }
        return next;
    }

    private void startServices() throws Exception {
        for (Intent intent; (intent = shadowOf(mApp).getNextStartedService()) != null; ) {
            ResolveInfo info = mApp.getPackageManager().resolveService(intent, 0);
            Class<? extends Service> type = Class.forName(info.serviceInfo.name).asSubclass(Service.class);
            System.out.println("[host] start service " + type.getName());
            Robolectric.buildService(type, intent).create().startCommand(0, ++mStartId);
        }
    }

    /** The system's permission dialog, answered as a user who allows what the app declares. */
    private void answerPermissions() {
        for (ActivityController<? extends Activity> controller : mActivities) {
            Activity activity = controller.get();
            ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            if (request == null || mAnswered.contains(request)) {
                continue;
            }
            mAnswered.add(request);
            String[] permissions = request.requestedPermissions;
            int[] results = new int[permissions.length];
            List<String> declared = declaredPermissions();
            for (int i = 0; i < permissions.length; i++) {
                if (declared.contains(permissions[i])) {
                    shadowOf(mApp).grantPermissions(permissions[i]);
                    results[i] = PackageManager.PERMISSION_GRANTED;
                } else {
                    results[i] = PackageManager.PERMISSION_DENIED;
                }
            }
            System.out.println("[host] permission dialog " + Arrays.toString(permissions) + ": allowed");
            activity.onRequestPermissionsResult(request.requestCode, permissions, results);
        }
    }

    private List<String> declaredPermissions() {
        try {
            String[] requested = mApp.getPackageManager()
                    .getPackageInfo(mApp.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            return requested == null ? new ArrayList<String>() : Arrays.asList(requested);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Prints the screen (and a dialog or toast over it) and saves it as PNG. */
    private void show(Activity activity) throws Exception {
        String name = activity.getClass().getSimpleName();
        mScreens++;
        System.out.println("== screen " + mScreens + ": " + activity.getClass().getName());
        printViews(activity.getWindow().getDecorView().findViewById(android.R.id.content), "  ");
        save(activity.getWindow().getDecorView(), String.format("%02d-%s.png", mScreens, name));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog != mShownDialog) {
            mShownDialog = dialog;
            System.out.println("  dialog " + dialog.getClass().getName());
            printViews(dialog.getWindow().getDecorView(), "    ");
            save(dialog.getWindow().getDecorView(), String.format("%02d-%s-dialog.png", mScreens, name));
        }
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && !toast.equals(mShownToast)) {
            mShownToast = toast;
            System.out.println("  toast \"" + toast + "\"");
        }
    }

    private void printViews(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        String id = "-";
        if (view.getId() != View.NO_ID) {
            try {
                id = view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException e) {
                id = "#" + Integer.toHexString(view.getId());
            }
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + id + " " + view.getClass().getSimpleName() + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printViews(group.getChildAt(i), indent + "  ");
            }
        }
    }

    private void save(View view, String file) throws Exception {
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream os = new FileOutputStream(new File(mOut, file))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
    }
}
