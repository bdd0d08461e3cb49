package com.kl.klapp.home.ui.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.kl.klapp.home.HomeTestBase;
import com.kl.klapp.home.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.nfc.CpuCard;
import stubs.nfc.ShadowCardIsoDep;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowCardIsoDep.class)
public class MyCartoonListActivityTest extends HomeTestBase {

    @Test
    public void cardHeldToThePhoneIsBoundAndThenListed() throws Exception {
        login("13800000001");
        MyCartoonListActivity list = start(MyCartoonListActivity.class);
        waitFor("the empty list", () -> list.findViewById(R.id.mEmptyView).getVisibility() == View.VISIBLE);
        click(list.findViewById(R.id.mAddIv));

        ReadNfcActivity reader = hold(launch(ReadNfcActivity.class, sent(list, ReadNfcActivity.class)),
                new CpuCard(new byte[]{(byte) 0xA1, (byte) 0xB2, (byte) 0xC3, (byte) 0xD4}, "10000001", 1250, 0, "08",
                        "20200101", "20301231"));
        BindCartoonActivity bind = next(reader, BindCartoonActivity.class);
        ((EditText) bind.findViewById(R.id.mEdtPhone)).setText("13800000001");
        click(bind.findViewById(R.id.mTvBind));
        toast("绑卡成功");

        MyCartoonListActivity again = start(MyCartoonListActivity.class);
        ListView cards = again.findViewById(R.id.mListView);
        waitFor("the bound card", () -> cards.getAdapter().getCount() == 1);
        cards.performItemClick(cards.getAdapter().getView(0, null, cards), 0, 0);
        BalanceQueryDetailActivity detail = next(again, BalanceQueryDetailActivity.class);
        assertEquals("卡号 10000001", text(detail, R.id.mCardNoTv));
        assertEquals("12.50", text(detail, R.id.mBalanceTv));
    }
}
