package com.kl.klapp.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.webkit.WebView;
import android.widget.ImageView;

import com.kl.klapp.mine.MineTestBase;
import com.kl.klapp.mine.R;
import com.kl.klapp.mine.widgets.AvoidCloseView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** The screens that nothing in the app starts, each opened on its own. */
@RunWith(RobolectricTestRunner.class)
public class UnstartedScreensTest extends MineTestBase {

    @Test
    public void payForAnotherShowsTheBalanceHelpAndTheQrCode() throws Exception {
        login("13800000002");
        ShareQrCodeActivity screen = start(ShareQrCodeActivity.class);
        waitFor("the balance", () -> text(screen, R.id.mBalanceTv).equals("70.00"));
        click(screen, R.id.mHelpRl);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        click(screen, R.id.btnPay);
        ShareQRcodeDetailActivity detail = next(screen, ShareQRcodeDetailActivity.class);
        assertNotNull(((ImageView) detail.findViewById(R.id.ivQRcode)).getDrawable());
    }

    @Test
    public void avoidCloseTabsSelectTheTappedOne() {
        AvoidCloseActivity screen = start(AvoidCloseActivity.class);
        AvoidCloseView second = screen.findViewById(R.id.mAvoidCloseView2);
        AvoidCloseView fourth = screen.findViewById(R.id.mAvoidCloseView4);
        assertEquals(1f, (float) ReflectionHelpers.getField(second, "mProgress"), 0f);
        click(fourth);
        assertEquals(1f, (float) ReflectionHelpers.getField(fourth, "mProgress"), 0f);
        assertEquals(0f, (float) ReflectionHelpers.getField(second, "mProgress"), 0f);
    }

    @Test
    public void theTestQrCodeIsDrawn() {
        RechangeCardDetailActivity screen = start(RechangeCardDetailActivity.class);
        BitmapDrawable qr = (BitmapDrawable) ((ImageView) screen.findViewById(R.id.ivQRcode)).getDrawable();
        assertEquals(600, qr.getBitmap().getWidth());
    }

    @Test
    public void theUserAgreementIsShownAndAgreedTo() {
        UserProtocolActivity screen = start(UserProtocolActivity.class);
        assertEquals("file:///android_asset/user_protocol.html", shadowOf((WebView) screen.findViewById(R.id.webView)).getLastLoadedUrl());
        click(screen, R.id.lin_yes);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void thePagesWithoutViewsOpen() {
        assertTrue(start(AuthPhoneNumActivity.class).findViewById(R.id.mTitleTv).isShown());
        assertTrue(start(PrivacyProtocolActivity.class).findViewById(R.id.mTitleTv).isShown());
    }
}
