package kl.enjoy.com.klapp.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsalio.baselibrary.common.AppConstants;
import com.jalsalio.protocol.AppContext;
import com.jalsalio.protocol.AppLifecycle;
import com.jalsalio.protocol.ProtocolLoader;
import com.kl.klapp.home.ui.activity.AccountRechargeActivity;
import com.kl.klapp.mine.ui.activity.LoginActivity;
import com.kl.klapp.mine.ui.activity.PinVerifyActivity;

import org.junit.Test;

import kl.enjoy.com.klapp.AppTestBase;

public class InitializeServiceTest extends AppTestBase {

    @Test
    public void startUpRegistersTheRoutesThatTheScreensNavigateTo() throws Exception {
        // The lifecycles that the Application started are the ones it ends at onTerminate.
        assertEquals(AppContext.class, ProtocolLoader.getInstance(context).getSpecialProtocol(AppLifecycle.class).iterator().next().getClass());
        InitializeService.start(context);
        runServices();
        Intent next = waitFor("the start-up work", () -> shadowOf(context).peekNextStartedService());
        assertEquals(UpgradeWgtService.class.getName(), next.getComponent().getClassName());

        ARouter.getInstance().build(AppConstants.InVariable.PATH_MINE_LOGIN).navigation();
        sent(LoginActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("startFlag", "3");
        ARouter.getInstance().build(AppConstants.InVariable.PATH_MINE_PINVERIFY).with(bundle).navigation();
        assertEquals("3", sent(PinVerifyActivity.class).getStringExtra("startFlag"));
        ARouter.getInstance().build(AppConstants.InVariable.PATH_ACCOUNTRECHARGE).navigation();
        sent(AccountRechargeActivity.class);
    }
}
