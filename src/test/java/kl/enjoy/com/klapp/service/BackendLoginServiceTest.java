package kl.enjoy.com.klapp.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import com.jalsalio.baselibrary.bean.LoginRspBean;
import com.jalsalio.baselibrary.common.AppConstants;
import com.jalsalio.baselibrary.utils.EncryptionUtil;
import com.jalsalio.tool.sp.AppPrefsUtils;

import org.junit.Test;

import kl.enjoy.com.klapp.AppTestBase;
import kl.enjoy.com.klapp.activity.LauncherActivity;

public class BackendLoginServiceTest extends AppTestBase {

    /** The app starts again (a new process) after a login: the saved login is restored at the start. */
    @Test
    public void theSavedLoginIsRestoredAtTheStart() throws Exception {
        LoginRspBean before = login("13800000001");
        AppConstants.Variable.isLogin = false;
        AppConstants.Variable.loginRspBean = null;

        launch(LauncherActivity.class, null);
        runServices();
        waitFor("the login", () -> AppConstants.Variable.isLogin);
        assertEquals("13800000001", AppConstants.Variable.loginRspBean.getPhone());
        assertNotEquals(before.getToken(), AppConstants.Variable.loginRspBean.getToken());
        assertEquals(AppConstants.Variable.loginRspBean.getToken(), AppPrefsUtils.getString(AppConstants.AUTHTOKEN));
    }

    @Test
    public void aPasswordChangedElsewhereLeavesTheUserLoggedOut() throws Exception {
        login("13800000001");
        AppConstants.Variable.isLogin = false;
        AppPrefsUtils.put(AppConstants.PASSWORD, EncryptionUtil.finalEncrypt("other"));

        launch(LauncherActivity.class, null);
        runServices();
        long end = System.currentTimeMillis() + 2000;
        waitFor("the answer", () -> System.currentTimeMillis() > end);
        assertFalse(AppConstants.Variable.isLogin);
    }
}
