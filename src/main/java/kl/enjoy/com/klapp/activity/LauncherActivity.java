/*
 * Decides the first screen at launch. It starts BackendLoginService and then reads the
 * "is_warm_tips" preference flag. If that flag is not set it opens WarmTipsActivity. Otherwise it
 * posts a task that opens GuideActivity or MainActivity according to the "is_guide" flag and then
 * closes this screen. onDestroy clears pending work on the handler the task was posted to.
 */
package kl.enjoy.com.klapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.jalsalio.baselibrary.ui.activity.BaseActivity;
import com.jalsalio.log.AppLogger;
import com.jalsalio.tool.sp.AppPrefsUtils;
import com.jalsalio.tool.statusbar.StatusBarUtils;

import kl.enjoy.com.klapp.R;
import kl.enjoy.com.klapp.app.Cardlan;
import kl.enjoy.com.klapp.service.BackendLoginService;

public class LauncherActivity extends BaseActivity {

    private Handler mHandler;
    private Runnable mRunnable;

    @Override
    public Object setLayout() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtils.setStatusBarColor(this, R.color.transparent);

        startService(new Intent(this, BackendLoginService.class));

        nextStep();
    }

    private void nextStep() {
        // Stays false until the tips screen's agree button stores true, so a first launch goes to
        // WarmTipsActivity.
        boolean is_warm_tips = AppPrefsUtils.getBoolean("is_warm_tips", false);
        AppLogger.d("nextStep: is_warm_tips="+is_warm_tips);
        if (is_warm_tips) {
            mHandler = Cardlan.getHandler();
            mRunnable = new Runnable() {
                @Override
                public void run() {
                    // MainActivity is the fallback; it is replaced only when "is_guide" reads
                    // true, which is also that flag's default.
                    Intent intent = new Intent(LauncherActivity.this, MainActivity.class);
                    try {
                        boolean is_guide = AppPrefsUtils.getBoolean("is_guide", true);
                        if (is_guide) {
                            intent = new Intent(LauncherActivity.this, GuideActivity.class);
                        }
                    } catch (Exception e) {
                        AppLogger.e(TAG, "run: ", e);
                    } finally {
                        startActivity(intent);
                        finish();
                    }
                }
            };
            // A zero delay still queues the task, so it runs after onCreate returns rather than
            // inside it.
            mHandler.postDelayed(mRunnable, 0);
        } else {
            startActivity(new Intent(LauncherActivity.this, WarmTipsActivity.class));
        }
    }

    private void removeCall() {
        if (mHandler != null) {
            // A null token removes every pending callback and message on the handler obtained from
            // Cardlan.getHandler(), not only mRunnable.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        removeCall();
    }
}
