package com.kl.klapp.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalsalio.baselibrary.common.AppConstants;
import com.jalsalio.baselibrary.utils.EncryptionUtil;

import com.kl.klapp.mine.R;

import kl.enjoy.com.klapp.ScreenTestBase;

/**
 * The account screens' tests: the shared backend stand-in and helpers, a logged-out user, and the
 * account screens' own steps (the SMS check, list rows, toasts).
 */
public abstract class MineTestBase extends ScreenTestBase {

    protected static final String PHONE = "13800000001";
    protected static final String PASSWORD = "abc123";
    protected static final String MAIN = "kl.enjoy.com.klapp.intent.action.MainActivity";

    @Override
    protected String password() {
        return PASSWORD;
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

    protected static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    protected static void click(Activity screen, int id) {
        click(screen.findViewById(id));
    }
}
