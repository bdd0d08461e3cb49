package com.kl.klapp.home.widgets.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.kl.klapp.home.HomeTestBase;
import com.kl.klapp.home.R;
import com.kl.klapp.home.ui.activity.BannerInfoActivity;
import com.kl.klapp.home.ui.activity.BuyDemandActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OneSweepSuccessDialogTest extends HomeTestBase {

    @Test
    public void showsTheAmountLeadsToTheBannerAndClosesWithItsScreen() {
        BuyDemandActivity host = start(BuyDemandActivity.class);
        OneSweepSuccessDialog dialog = new OneSweepSuccessDialog(host, "2.00");
        dialog.show();
        assertEquals("￥2.00", ((TextView) dialog.findViewById(R.id.tv_in_price)).getText().toString());

        click(dialog.findViewById(R.id.img_banner));
        sent(host, BannerInfoActivity.class);
        click(dialog.findViewById(R.id.img_cancel));
        assertFalse(dialog.isShowing());
        assertTrue(host.isFinishing());
    }
}
