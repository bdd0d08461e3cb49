package com.kl.klapp.home.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.kl.klapp.home.HomeTestBase;
import com.kl.klapp.home.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TransactionActivityTest extends HomeTestBase {

    @Test
    public void recordsAreListedAndOneOpensItsDetailWhoseBannerShowsTheCodes() throws Exception {
        login("13800000001");
        TransactionActivity list = start(TransactionActivity.class);
        ViewGroup records = list.findViewById(R.id.mLRecyclerView);
        TextView record = waitFor("the records", () -> (TextView) records.findViewById(R.id.tvName));
        assertEquals("合肥公交集团 柜台充值", record.getText().toString());
        assertEquals("100.00", ((TextView) records.findViewById(R.id.tvBalance)).getText().toString());
        click((View) record.getParent());

        TransactionDetailActivity detail = next(list, TransactionDetailActivity.class);
        assertEquals("合肥公交集团 柜台充值", text(detail, R.id.mDetailTv));
        assertEquals("0551-63600000", text(detail, R.id.mServiceTelTv));
        ViewGroup pages = (ViewGroup) ((ViewGroup) detail.findViewById(R.id.mConvenientBanner)).getChildAt(0);
        click(waitFor("a banner page", () -> pages.getChildAt(0)));

        BannerInfoActivity codes = next(detail, BannerInfoActivity.class);
        click(codes.findViewById(R.id.mLeftIv));
        Dialog full = ShadowDialog.getLatestDialog();
        assertTrue(full.isShowing());
        ImageView code = (ImageView) ((ViewGroup) full.findViewById(android.R.id.content)).getChildAt(0);
        click(code);
        assertTrue(!full.isShowing());
    }
}
