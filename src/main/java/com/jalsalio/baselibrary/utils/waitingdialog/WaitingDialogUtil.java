/*
 * Shows waiting dialogs and cancels them all at once, per activity class, or after a timeout. Each
 * showWaiting call creates a new dialog, adds it to the list and the activity-keyed map, and
 * schedules its own cleanup 10 seconds later. dismissWaiting() cancels every listed dialog still
 * showing; dismissWaiting(Activity) cancels matching map entries and removes them.
 */
package com.jalsalio.baselibrary.utils.waitingdialog;

import android.app.Activity;
import android.os.Handler;

import com.jalsalio.baselibrary.widgets.dialog.WaitingDialog;
import com.jalsalio.log.AppLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class WaitingDialogUtil {
    /**
     * Each dialog stays in LOADERS until its own 10 second timer removes it; until then
     * dismissWaiting() checks it and cancels it if still showing.
     */
    private static final ArrayList<WaitingDialog> LOADERS = new ArrayList<>();
    /**
     * Keyed by activity, so a second showWaiting for the same activity overwrites its entry while
     * the earlier dialog stays in LOADERS.
     */
    private static final Map<Activity, WaitingDialog> LOADERS_ = new HashMap<>();

    public static WaitingDialogUtil getInstance() {
        return HolderInstance.INSTANCE;
    }

    /**
     * The JVM creates INSTANCE on first access to this holder class, giving lazy, once-only
     * creation without locking.
     */
    private static class HolderInstance {
        private static final WaitingDialogUtil INSTANCE = new WaitingDialogUtil();
    }

    private WaitingDialog mWaitingDialog = null;

    public void showWaiting(Activity activity) {
        if (!activity.isFinishing()) {
            if (mWaitingDialog != null) {
                mWaitingDialog = null;
            }
            mWaitingDialog = new WaitingDialog(activity);
            LOADERS.add(mWaitingDialog);
            LOADERS_.put(activity, mWaitingDialog);
            mWaitingDialog.show();
            // Captured so the delayed cleanup targets this call's dialog even after later calls
            // replace mWaitingDialog. The no-argument Handler below binds to the calling thread's
            // looper, so this must run on a looper thread.
            final WaitingDialog shownDialog = mWaitingDialog;
            //10秒后自动关闭
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // After 10000 ms this cancels the dialog shown by this call and drops it from
                    // the stored collections.
                    if (shownDialog.isShowing()) {
                        shownDialog.cancel();
                    }
                    LOADERS.remove(shownDialog);
                    LOADERS_.values().remove(shownDialog);
                    if (mWaitingDialog == shownDialog) {
                        mWaitingDialog = null;
                    }
                }
            }, 10000);
        }
    }

    public void dismissWaiting() {
        AppLogger.d("dismissWaiting: " + LOADERS.size());
        for (WaitingDialog loader : LOADERS) {
            if (loader != null && loader.isShowing()) {
                loader.cancel();
            }
        }
    }

    public void dismissWaiting(Activity activity) {
        AppLogger.d("dismissWaiting: " + LOADERS_.size());
        if (LOADERS_ == null || LOADERS_.size() < 1) {
            return;
        }

        Iterator<Map.Entry<Activity, WaitingDialog>> iterator = LOADERS_.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Activity, WaitingDialog> entry = iterator.next();
            Activity activity1 = entry.getKey();
            WaitingDialog waitingDialog = entry.getValue();
            // Matches on the simple class name, not the instance, so a dialog shown for another
            // instance of the same activity class is cancelled too.
            if (activity.getClass().getSimpleName().equals(activity1.getClass().getSimpleName())) {
                waitingDialog.cancel();
                // Removing through the iterator keeps the loop valid while entries are deleted.
                iterator.remove();
            }
        }
    }
}
