package com.jalsalio.baselibrary.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jalsalio.base.presenter.view.BaseView;
import com.jalsalio.baselibrary.bean.LoginRspBean;
import com.jalsalio.baselibrary.utils.EncryptionUtil;
import com.jalsalio.net.ext.CommonExtKt;
import com.jalsalio.net.rx.BaseSubscriber;
import com.kl.klapp.mine.service.impl.UserServiceImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import kl.enjoy.com.klapp.ScreenTestBase;

/**
 * The Kotlin Retrofit factory of the account screens, with execute/convert and BaseSubscriber, as
 * the login presenter uses them.
 */
@RunWith(RobolectricTestRunner.class)
public class RetrofitFactoryTest extends ScreenTestBase {

    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        backend.registerAndLogin("13900000003", EncryptionUtil.finalEncrypt("abc123"));
    }

    @Test
    public void loginGoesToTheConfiguredServerAndReachesOnNext() throws Exception {
        loginWith("abc123");
        assertTrue(events.toString(), events.get(0).startsWith("next "));
        assertFalse(events.get(0).endsWith("null"));
        assertEquals("hide", events.get(events.size() - 1));
    }

    @Test
    public void refusedLoginReachesOnErrorWithTheServerStatus() throws Exception {
        loginWith("wrong1");
        assertEquals(2, events.size());
        assertEquals("hide", events.get(0));
        assertTrue(events.toString(), events.get(1).startsWith("error "));
        assertFalse(events.get(1).startsWith("error 200"));
    }

    private void loginWith(String password) {
        BaseView view = new BaseView() {
            @Override
            public void showLoading() {
            }

            @Override
            public void hideLoading() {
                events.add("hide");
            }

            @Override
            public void onError(int status, String msg) {
                events.add("error " + status + " " + msg);
            }
        };
        CommonExtKt.execute(new UserServiceImpl().login("13900000003", EncryptionUtil.finalEncrypt(password),
                "android", "id", "", ""), new BaseSubscriber<LoginRspBean>(view) {
            @Override
            public void onNext(LoginRspBean data) {
                events.add("next " + data.getToken());
            }
        });
        waitFor("the login's end", () -> events.contains("hide"));
        ShadowLooper.idleMainLooper();
    }
}
