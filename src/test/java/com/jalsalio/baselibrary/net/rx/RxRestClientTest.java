package com.jalsalio.baselibrary.net.rx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.jalsalio.baselibrary.bean.BaseRsp;
import com.jalsalio.baselibrary.bean.BindCardBean;
import com.jalsalio.baselibrary.bean.LoginRspBean;
import com.jalsalio.baselibrary.common.AppConstants;
import com.jalsalio.baselibrary.utils.EncryptionUtil;
import com.jalsalio.tool.sp.AppPrefsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import kl.enjoy.com.klapp.ScreenTestBase;
import stubs.backend.BackendServer;

/**
 * The Rx REST client against the backend stand-in, reached through the base_url_formal setting.
 */
@RunWith(RobolectricTestRunner.class)
public class RxRestClientTest extends ScreenTestBase {

    @Test
    public void loginAnswersTheUserWithAToken() throws Exception {
        String hash = EncryptionUtil.finalEncrypt("abc123");
        backend.registerAndLogin("13900000001", hash);

        BaseRsp<LoginRspBean> rsp = RxRestClient.builder().phone("13900000001").password(hash)
                .build().login().blockingFirst();
        assertTrue(rsp.msg, rsp.isSuccess());
        assertFalse(rsp.data.getToken().isEmpty());

        BaseRsp<LoginRspBean> wrong = RxRestClient.builder().phone("13900000001")
                .password(EncryptionUtil.finalEncrypt("other1")).build().login().blockingFirst();
        assertFalse(wrong.isSuccess());
    }

    @Test
    public void cardBindingIsSentAsAForm() {
        // A GET with form fields is refused by Retrofit before anything is sent.
        BaseRsp<BindCardBean> rsp = RxRestClient.builder().cardId(10000001L).merCode("340100001")
                .build().bindCard().blockingFirst();
        assertNotNull(rsp.msg);
    }

    @Test
    public void anotherServerSettingIsFollowed() throws Exception {
        BackendServer other = BackendServer.start(0);
        try {
            other.registerAndLogin("13900000002", EncryptionUtil.finalEncrypt("abc123"));
            AppPrefsUtils.put(AppConstants.InVariable.BASE_URL_FORMAL, other.baseUrl());
            BaseRsp<LoginRspBean> rsp = RxRestClient.builder().phone("13900000002")
                    .password(EncryptionUtil.finalEncrypt("abc123")).build().login().blockingFirst();
            assertEquals(200, rsp.status);
        } finally {
            other.stop();
        }
    }
}
