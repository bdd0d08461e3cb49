package com.kl.klapp.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;
import android.widget.TextView;

import com.jalsalio.baselibrary.common.AppConstants;
import com.jalsalio.tool.sp.AppPrefsUtils;
import com.kl.klapp.mine.MineTestBase;
import com.kl.klapp.mine.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest extends MineTestBase {

    @Test
    public void registersWithCaptchaAndSmsCodeAndTheNewAccountIsLoggedIn() throws Exception {
        String phone = "13900000009";
        RegisterActivity screen = start(RegisterActivity.class);
        waitFor("the captcha image", () -> ((ImageView) screen.findViewById(R.id.mIdentifyCodeIv)).getDrawable());

        type(screen, R.id.mAccountEt, phone);
        type(screen, R.id.mIdentifyCodeEt, backend.captchaCode());
        click(screen, R.id.mSendVerifyCodeTv);
        toast("验证码发送成功");
        TextView send = screen.findViewById(R.id.mSendVerifyCodeTv);
        assertFalse(send.isEnabled());
        assertTrue(send.getText().toString().endsWith("秒"));

        type(screen, R.id.mVerifyCodeEdt, backend.smsCode(phone));
        type(screen, R.id.mPwdEt, PASSWORD);
        click(screen, R.id.mLoginTv);

        sentAction(screen, MAIN);
        assertTrue(AppConstants.Variable.isLogin);
        assertEquals(phone, AppPrefsUtils.getString("phone"));
        assertEquals(AppConstants.Variable.loginRspBean.getToken(), AppPrefsUtils.getString("authorization"));
        assertEquals(200, loginAnswer(phone, PASSWORD).get("status").getAsInt());
    }
}
