package com.kl.klapp.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.jalsalio.baselibrary.bean.LoginRspBean;
import com.jalsalio.baselibrary.common.AppConstants;
import com.jalsalio.baselibrary.utils.EncryptionUtil;
import com.jalsalio.pay.wxapi.respoitory.WeChatADRepository;
import com.jalsalio.tool.sp.AppPrefsUtils;
import com.kl.klapp.mine.MineTestBase;
import com.kl.klapp.mine.R;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import kl.enjoy.com.klapp.wxapi.WXEntryActivity;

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

    /**
     * The WeChat sign-in: a cancel in WeChat, and a code that can't be traded (WeChat's service
     * isn't here), each end the login screen's wait with 登录失败.
     */
    @Test
    public void aWeChatSignInThatFailsEndsTheWait() {
        WeChatADRepository.init("http://127.0.0.1:1/sns/");
        LoginActivity screen = start(LoginActivity.class);
        View waiting = screen.findViewById(R.id.mWaitingView);
        click(screen, R.id.mSignInWechat);
        assertEquals(View.VISIBLE, waiting.getVisibility());
        SendAuth.Resp answer = new SendAuth.Resp();
        answer.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        start(WXEntryActivity.class, new Intent()).onResp(answer);
        toast("登录失败");
        assertEquals(View.GONE, waiting.getVisibility());

        click(screen, R.id.mSignInWechat);
        answer.errCode = BaseResp.ErrCode.ERR_OK;
        answer.code = "CODE1";
        start(WXEntryActivity.class, new Intent()).onResp(answer);
        toast("登录失败");
        assertEquals(View.GONE, waiting.getVisibility());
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
