package com.kl.klapp.home.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListAdapter;

import com.google.gson.Gson;
import com.kl.klapp.home.HomeTestBase;
import com.kl.klapp.home.R;
import com.kl.klapp.home.widgets.AutoTextView;
import com.jalsalio.baselibrary.bean.QRcodeBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest extends HomeTestBase {

    @Test
    public void qrCodeResultShowsTheMerchantAndAmountUntilCompleted() {
        QRcodeBean bean = new Gson().fromJson("{\"merName\":\"合肥公交集团\",\"money\":\"2.00\"}", QRcodeBean.class);
        QRcodeResultActivity screen = start(QRcodeResultActivity.class, new Intent(context, QRcodeResultActivity.class).putExtra("bean", bean));
        assertEquals("待合肥公交集团确认收钱", text(screen, R.id.tvName));
        assertEquals("￥2.00", text(screen, R.id.tvMoney));
        click(screen.findViewById(R.id.btnComplete));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void queriedCardNumberIsOfferedAgainNextTime() {
        QueryCardNoActivity screen = start(QueryCardNoActivity.class, new Intent(context, QueryCardNoActivity.class).putExtra("cardNo", "10000001"));
        assertEquals("一卡通卡号 10000001", text(screen, R.id.tvCardNo));
        AutoTextView input = screen.findViewById(R.id.auto);
        input.setText("20000002");
        click(screen.findViewById(R.id.btnQuery));
        click(screen.findViewById(R.id.mClearTv));
        assertEquals("", input.getText().toString());

        QueryCardNoActivity again = start(QueryCardNoActivity.class);
        ListAdapter offered = ((AutoTextView) again.findViewById(R.id.auto)).getAdapter();
        assertEquals(1, offered.getCount());
        assertEquals("20000002", offered.getItem(0));
    }

    @Test
    public void buyDemandOpensOnItsOwn() {
        BuyDemandActivity screen = start(BuyDemandActivity.class);
        assertEquals("购买需求", text(screen, R.id.mTitleTv));
    }
}
