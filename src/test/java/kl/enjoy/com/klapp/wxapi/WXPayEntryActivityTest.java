package kl.enjoy.com.klapp.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import kl.enjoy.com.klapp.AppTestBase;

public class WXPayEntryActivityTest extends AppTestBase {

    /** WeChat opens the entry by its name in the app's package, then its SDK hands it the payment result. */
    @Test
    public void thePaymentResultIsShownAndTheEntryCloses() {
        Intent fromWeChat = new Intent().setClassName(context, "kl.enjoy.com.klapp.wxapi.WXPayEntryActivity");
        assertEquals(WXPayEntryActivity.class.getName(), context.getPackageManager().resolveActivity(fromWeChat, 0).activityInfo.name);

        WXPayEntryActivity entry = (WXPayEntryActivity) launch(WXPayEntryActivity.class, fromWeChat).get();
        PayResp paid = new PayResp();
        paid.errCode = BaseResp.ErrCode.ERR_OK;
        entry.onResp(paid);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());

        WXPayEntryActivity again = launch(WXPayEntryActivity.class, fromWeChat).get();
        PayResp cancelled = new PayResp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        again.onResp(cancelled);
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
    }
}
