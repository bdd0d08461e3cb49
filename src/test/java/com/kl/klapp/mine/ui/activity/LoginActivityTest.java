package com.kl.klapp.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.jalsalio.baselibrary.bean.LoginRspBean;
import com.jalsalio.baselibrary.common.AppConstants;
import com.jalsalio.baselibrary.utils.EncryptionUtil;
import com.jalsalio.tool.sp.AppPrefsUtils;
import com.kl.klapp.mine.MineTestBase;
import com.kl.klapp.mine.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends MineTestBase {

    @Test
    public void aWrongPasswordIsRefusedAndTheRightOneLogsIn() throws Exception {
        backend.registerAndLogin(PHONE, EncryptionUtil.finalEncrypt(PASSWORD));
        LoginActivity screen = start(LoginActivity.class);
        type(screen, R.id.mAccountEt, PHONE);
        type(screen, R.id.mPwdEt, "abc999");
        click(screen, R.id.mLoginTv);
        toast("密码错误");
        assertFalse(AppConstants.Variable.isLogin);

        type(screen, R.id.mPwdEt, PASSWORD);
        click(screen, R.id.mLoginTv);
        sentAction(screen, MAIN);
        assertTrue(AppConstants.Variable.isLogin);
        assertTrue(AppPrefsUtils.getBoolean("is_login"));
        assertEquals(EncryptionUtil.finalEncrypt(PASSWORD), AppPrefsUtils.getString("password"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void logoutEndsTheLoginHereAndAtTheServer() throws Exception {
        LoginRspBean bean = login(PHONE);
        SetUpActivity screen = start(SetUpActivity.class);
        click(screen, R.id.mLoginOutTv);
        click(dialog(AlertDialog.class).getButton(DialogInterface.BUTTON_NEGATIVE));

        sentAction(screen, MAIN);
        assertFalse(AppConstants.Variable.isLogin);
        assertFalse(AppPrefsUtils.getBoolean("is_login"));
        assertEquals("", AppPrefsUtils.getString("password"));
        assertEquals(10101, call("/bang/user/getAppBalance").get("status").getAsInt());
    }

    @Test
    public void accountCancelShowsTheMaskedPhoneAndLogsOut() throws Exception {
        login(PHONE);
        AccountCancelActivity screen = start(AccountCancelActivity.class);
        assertEquals("将138****0001所绑定账号注销", text(screen, R.id.tv_account));
        click(screen, R.id.tv_account_cancel);

        assertEquals("LoginOut", sentAction(screen, MAIN).getStringExtra("BACKNAME"));
        assertFalse(AppConstants.Variable.isLogin);
        assertEquals("", AppPrefsUtils.getString("password"));
    }
}
