package com.kl.klapp.home.ui.activity;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.google.gson.JsonParser;
import com.kl.klapp.home.HomeTestBase;
import com.kl.klapp.home.R;
import com.jalsalio.baselibrary.bean.LoginRspBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AccountRechargeActivityTest extends HomeTestBase {

    /** 13800000002 holds 50.00 with 合肥公交集团 and 20.00 with 威海公交集团. */
    @Test
    public void topUpOfTheCompanyPickedIsPaidFromTheBalance() throws Exception {
        LoginRspBean user = login("13800000002");
        AccountRechargeActivity screen = start(AccountRechargeActivity.class);
        waitFor("the balance", () -> "70.00".equals(text(screen, R.id.mAccountBalance_Tv)));
        Dialog picker = waitFor("the provinces", () -> {
            click(screen.findViewById(R.id.mProvinceAndCity_Tv));
            return ShadowDialog.getLatestDialog();
        });
        ArrayList<View> ok = new ArrayList<>();
        picker.getWindow().getDecorView().findViewsWithText(ok, "确定", View.FIND_VIEWS_WITH_TEXT);
        click(ok.stream().filter(v -> v instanceof Button).findFirst().get());
        assertEquals("安徽省-合肥市", text(screen, R.id.mProvinceAndCity_Tv));
        waitFor("the bus companies", () -> screen.findViewById(R.id.mRecyclerView).getVisibility() == View.VISIBLE);

        ((EditText) screen.findViewById(R.id.mMoney_Et)).setText("10");
        click(screen.findViewById(R.id.mAccountBalance_Ll));
        click(screen.findViewById(R.id.mRecharge_Btn));
        toast("充值成功");

        assertEquals(60.0, JsonParser.parseString(backend.call("/bang/ali/findAccountBalance", user.getToken(), "merCode", "340100001"))
                .getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject().get("recharge_balance").getAsDouble(), 0.001);
    }
}
