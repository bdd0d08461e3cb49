package com.kl.klapp.mine;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalsalio.baselibrary.bean.LoginRspBean;
import com.jalsalio.baselibrary.common.AppConstants;
import com.jalsalio.baselibrary.utils.EncryptionUtil;
import com.jalsalio.tool.sp.AppPrefsUtils;

import com.kl.klapp.mine.R;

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
 * The account screens' tests: a fresh backend stand-in on 127.0.0.1 that the app reaches through
 * the base_url_formal setting, and waiting for the app's network answers.
 */
public abstract class MineTestBase {

    protected static final String PHONE = "13800000001";
    protected static final String PASSWORD = "abc123";
    protected static final String MAIN = "kl.enjoy.com.klapp.intent.action.MainActivity";
    protected BackendServer backend;
    protected Context context;

    @Before
    public void startBackend() throws Exception {
        context = RuntimeEnvironment.getApplication();
        backend = BackendServer.start(0);
        AppPrefsUtils.init(context, context.getPackageName());
        AppPrefsUtils.put(AppConstants.InVariable.BASE_URL_FORMAL, backend.baseUrl());
        AppConstants.Variable.isLogin = false;
        AppConstants.Variable.loginRspBean = null;
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Registers and logs in a phone as LoginActivity leaves it: the login answer, token and password kept. */
    protected LoginRspBean login(String phone) throws Exception {
        String hash = EncryptionUtil.finalEncrypt(PASSWORD);
        LoginRspBean bean = new Gson().fromJson(backend.registerAndLogin(phone, hash), LoginRspBean.class);
        AppConstants.Variable.loginRspBean = bean;
        AppConstants.Variable.isLogin = true;
        AppPrefsUtils.put("phone", phone);
        AppPrefsUtils.put("password", hash);
        return bean;
    }

    /** The backend's answer to a login with this password (as the app sends it). */
    protected JsonObject loginAnswer(String phone, String password) throws Exception {
        JsonObject param = new JsonObject();
        param.addProperty("phone", phone);
        param.addProperty("password", EncryptionUtil.finalEncrypt(password));
        return JsonParser.parseString(backend.call("/bang/common/appLogin", null, "param", param.toString())).getAsJsonObject();
    }

    /** The backend's answer to a form post with the logged-in user's token. */
    protected JsonObject call(String path, String... fields) throws Exception {
        return JsonParser.parseString(backend.call(path, AppConstants.Variable.loginRspBean.getToken(), fields)).getAsJsonObject();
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

    /** The implicit Intent with which {@code from} asked for an action. */
    protected static Intent sentAction(Activity from, String action) {
        return waitFor("an Intent " + action, () -> {
            Intent i = shadowOf(from).getNextStartedActivity();
            return i != null && action.equals(i.getAction()) ? i : null;
        });
    }

    /** Gets past PinVerifyActivity: the captcha it shows, the SMS code sent to the phone, next. */
    protected void passSmsCheck(Activity pin, String phone) {
        waitFor("the captcha", () -> ((ImageView) pin.findViewById(R.id.mIdentifyCodeIv)).getDrawable());
        type(pin, R.id.mIdentifyCodeEt, backend.captchaCode());
        click(pin, R.id.mVerifyCodeTv);
        toast("验证码发送成功");
        type(pin, R.id.mVerifyCodeEdt, backend.smsCode(phone));
        click(pin, R.id.mNextStepTv);
    }

    /** The data rows a list of the LRecyclerView library shows (LRecyclerView adds a header and a load-more footer). */
    protected static int rows(RecyclerView list) {
        return list.getAdapter().getItemCount() - (list instanceof LRecyclerView ? 2 : 0);
    }

    /** The view of a data row, laid out. */
    protected static View row(RecyclerView list, int row) {
        int position = row + (list instanceof LRecyclerView ? 1 : 0);
        list.scrollToPosition(position);
        return waitFor("row " + row, () -> {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            return holder == null ? null : holder.itemView;
        });
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    protected static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    protected static void click(Activity screen, int id) {
        click(screen.findViewById(id));
    }

    protected static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    protected static <T extends Dialog> T dialog(Class<T> type) {
        return waitFor("a " + type.getSimpleName(), () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return type.isInstance(d) && d.isShowing() ? type.cast(d) : null;
        });
    }

    /** Waits for a toast with this text. */
    protected static void toast(String text) {
        waitFor("the toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Runs the main looper, its clock keeping pace with the real one, until the app's answer is
     * there (network calls and timers run on their own threads).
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
