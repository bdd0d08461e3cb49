package com.kl.klapp.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.jalsalio.baselibrary.common.AppConstants;
import com.jalsalio.baselibrary.utils.EncryptionUtil;
import com.jalsalio.baselibrary.widgets.dialog.PwdInputDialog;
import com.jalsalio.baselibrary.widgets.dialog.SetPayPwdDialog;
import com.jalsalio.tool.sp.AppPrefsUtils;
import com.kl.klapp.mine.MineTestBase;
import com.kl.klapp.mine.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

import kl.enjoy.com.klapp.activity.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class PasswordsTest extends MineTestBase {

    private static final String PAY = "135790";

    @Test
    public void changesTheLoginPasswordByTheOldOne() throws Exception {
        login(PHONE);
        LoginPwdSettingActivity setting = start(LoginPwdSettingActivity.class);
        click(setting, R.id.mLoginPwdLl);
        PwdVerifyActivity verify = next(setting, PwdVerifyActivity.class);
        type(verify, R.id.mPwdEt, "abc999");
        click(verify, R.id.btnSubmit);
        assertEquals(context.getString(R.string.error_pwd), error(verify));
        type(verify, R.id.mPwdEt, PASSWORD);
        click(verify, R.id.btnSubmit);

        ResetPwdByPwdActivity reset = next(verify, ResetPwdByPwdActivity.class);
        type(reset, R.id.mPwdEt, PASSWORD);
        click(reset, R.id.mSubmitTv);
        assertEquals(context.getString(R.string.input_pwd_same), error(reset));
        type(reset, R.id.mPwdEt, "abc456");
        click(reset, R.id.mSubmitTv);
        toast("密码修改成功");
        assertEquals(EncryptionUtil.finalEncrypt("abc456"), AppPrefsUtils.getString("password"));
        assertEquals(200, loginAnswer(PHONE, "abc456").get("status").getAsInt());
    }

    @Test
    public void changesTheLoginPasswordBySmsCode() throws Exception {
        login(PHONE);
        LoginPwdSettingActivity setting = start(LoginPwdSettingActivity.class);
        click(setting, R.id.mVerifyCodeLl);
        PinVerifyActivity pin = next(setting, PinVerifyActivity.class);
        assertEquals("138****0001", text(pin, R.id.mPhoneTv));
        passSmsCheck(pin, PHONE);

        ResetPwdByPinActivity reset = next(pin, ResetPwdByPinActivity.class);
        type(reset, R.id.mPwdEt, "abc456");
        click(reset, R.id.mSubmitTv);
        MainActivity main = start(MainActivity.class, sentAction(reset, MAIN));
        click(main, R.id.tab_me);
        waitFor("the balance, still logged in", () -> "100.00".equals(text(main, R.id.tvMoney)));
        assertEquals(200, loginAnswer(PHONE, "abc456").get("status").getAsInt());
    }

    @Test
    public void setsChangesAndResetsThePayPassword() throws Exception {
        login(PHONE);
        AccountSettingActivity account = start(AccountSettingActivity.class);
        click(account, R.id.mPaySetLl);
        click(dialog(AlertDialog.class).getButton(DialogInterface.BUTTON_POSITIVE));
        PinVerifyActivity pin = next(account, PinVerifyActivity.class);
        passSmsCheck(pin, PHONE);
        ResetResetPayPwdActivity set = next(pin, ResetResetPayPwdActivity.class);
        assertEquals("请输入新的支付密码", text(set, R.id.mTitleTv));
        type(set, R.id.mPwdEditText, PAY);
        waitFor("the pay password set", () -> AppConstants.Variable.loginRspBean.getIsopen() == 1);
        assertEquals(200, verifyPayPwd(PAY));

        // change it: the old one, then the new one
        ResetPayPwdSettingActivity change = start(ResetPayPwdSettingActivity.class);
        click(change, R.id.mPayPwdLl);
        type(dialog(PwdInputDialog.class), PAY);
        type(dialog(PwdInputDialog.class), "246810");
        toast("支付密码修改成功");
        assertEquals(200, verifyPayPwd("246810"));

        // forgotten: reset by SMS code, without the old one
        change = start(ResetPayPwdSettingActivity.class);
        click(change, R.id.mVerifyCodeLl);
        pin = next(change, PinVerifyActivity.class);
        passSmsCheck(pin, PHONE);
        ResetResetPayPwdActivity reset = next(pin, ResetResetPayPwdActivity.class);
        type(reset, R.id.mPwdEditText, PAY);
        TextView status = dialog(SetPayPwdDialog.class).findViewById(R.id.mSetStatusTv);
        assertEquals("密码设置成功", status.getText().toString());
        assertEquals(200, verifyPayPwd(PAY));
    }

    @Test
    public void paySettingsKeepTheNoPasswordSwitchAndDailyCountAndRefuseFingerprintWithoutAReader() throws Exception {
        AppPrefsUtils.put(AppConstants.SMALL_PAY_STATUS, login(PHONE).getSmall_pwd_pay_onoff());
        call("/bang/user/setupPayPwd", "paypwd", EncryptionUtil.finalEncrypt(PAY), "oldPayPwd", "");
        PaySettingActivity settings = start(PaySettingActivity.class);
        waitFor("the daily count", () -> text(settings, R.id.mAvoidCloseCountTv).equals("10次/日"));
        click(settings, R.id.mAvoidCloseCountLl);
        type(dialog(PwdInputDialog.class), PAY);
        ImmunityMoneyActivity count = next(settings, ImmunityMoneyActivity.class);
        click(count, R.id.tv3);
        waitFor("the count saved", count::isFinishing);
        assertEquals(15, freeRides());
        CheckBox noPassword = settings.findViewById(R.id.mAvoidClosePayCb);
        assertTrue(noPassword.isChecked());
        click(noPassword);
        waitFor("the switch off", () -> settings.findViewById(R.id.mWaitingView).getVisibility() == View.GONE);
        assertEquals(0, freeRides());
        PaySettingActivity again = start(PaySettingActivity.class);
        assertFalse(((CheckBox) again.findViewById(R.id.mAvoidClosePayCb)).isChecked());

        CheckBox fingerprint = settings.findViewById(R.id.mFingerprintPayCb);
        click(fingerprint);
        type(dialog(PwdInputDialog.class), PAY);
        toast("此设备不支持指纹支付");
        assertFalse(fingerprint.isChecked());
        assertFalse(AppPrefsUtils.getBoolean(PHONE + "_state", false));

        // with a reader, fingerprint pay is on for PayUtil (which reads <phone>_state)
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ((ShadowFingerprintManager) Shadow.extract(context.getSystemService(FingerprintManager.class))).setIsHardwareDetected(true);
        click(fingerprint);
        type(dialog(PwdInputDialog.class), PAY);
        waitFor("fingerprint pay on", () -> AppPrefsUtils.getBoolean(PHONE + "_state", false));
        assertTrue(fingerprint.isChecked());
    }

    private int freeRides() {
        try {
            return call("/bang/user/getAppBalance").getAsJsonObject("data").get("password_setting").getAsInt();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private int verifyPayPwd(String pay) throws Exception {
        return call("/bang/user/verifyPayPwd", "paypwd", EncryptionUtil.finalEncrypt(pay)).get("status").getAsInt();
    }

    private static String error(android.app.Activity screen) {
        CharSequence error = ((EditText) screen.findViewById(R.id.mPwdEt)).getError();
        return error == null ? null : error.toString();
    }

    private static void type(android.app.Dialog dialog, String text) {
        ((EditText) dialog.findViewById(R.id.mPwdEditText)).setText(text);
    }
}
