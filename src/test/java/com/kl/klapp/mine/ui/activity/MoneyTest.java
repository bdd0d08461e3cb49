package com.kl.klapp.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.kl.klapp.home.ui.activity.AccountRechargeActivity;
import com.kl.klapp.mine.MineTestBase;
import com.kl.klapp.mine.R;
import com.kl.klapp.mine.ui.fragment.RechargeRecordFragment;
import com.kl.klapp.mine.widgets.dialog.RefundDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kl.enjoy.com.klapp.service.InitializeService;

@RunWith(RobolectricTestRunner.class)
public class MoneyTest extends MineTestBase {

    private static final String RICH = "13800000002";
    private static final String HEFEI = "340100001";

    @Test
    public void theWalletShowsTheBalancePerBusCompanyRefreshesAndOpensTheTopUp() throws Exception {
        login(RICH);
        InitializeService.start(context);
        Robolectric.buildIntentService(InitializeService.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).handleIntent();
        ActivityController<MyWalletActivity> controller = launch(MyWalletActivity.class, new Intent(context, MyWalletActivity.class));
        MyWalletActivity wallet = controller.get();
        waitFor("the balance", () -> text(wallet, R.id.mBalance_TV).equals("70.00"));
        ListView list = wallet.findViewById(R.id.mLoadMoreListView);
        assertEquals("20.00", companyBalance(list, "威海公交集团"));

        // 10.00 moved from 威海 to 合肥 (paid from the other company's balance), then a pull to refresh
        order("3", "1000");
        wallet.onRefresh();
        waitFor("the refreshed rows", () -> "10.00".equals(companyBalance(list, "威海公交集团")));
        assertEquals("60.00", companyBalance(list, "合肥公交集团"));

        click(wallet, R.id.mRecharge_Btn);
        Intent topUp = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AccountRechargeActivity.class.getName(), topUp.getComponent().getClassName());
    }

    @Test
    public void subsidiesAreListed() throws Exception {
        login(PHONE);
        ExpGoldActivity gold = start(ExpGoldActivity.class);
        ListView list = gold.findViewById(R.id.mLoadMoreListView);
        waitFor("the subsidy", () -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("合肥公交集团", ((TextView) row.findViewById(R.id.mMerName_Tv)).getText().toString());
        assertEquals("5.00", ((TextView) row.findViewById(R.id.mExpGoldMoney_Tv)).getText().toString());
        assertEquals(View.GONE, gold.findViewById(R.id.mEmptyView).getVisibility());
    }

    @Test
    public void rechargeRecordsPageEachTabAndAPendingOrderIsPaidUnpaidOrCancelled() throws Exception {
        login(RICH);
        order("3", "500");
        for (int i = 0; i < 11; i++) {
            order("1", "1000");
        }
        order("2", "2000");
        String alipay = orders("2").get(0).getAsJsonObject().get("orderNo").getAsString();

        MyRechargeActivity screen = start(MyRechargeActivity.class);
        RecyclerView done = list(screen, 0);
        waitFor("the completed order", () -> rows(done) == 1);
        assertEquals(context.getString(R.string.order_complete_non_refundable), text(row(done, 0), R.id.mStatus_Tv));

        click(screen, R.id.mUnCompletedTv);
        RecyclerView pending = list(screen, 1);
        waitFor("the first page", () -> rows(pending) == 10);
        // a pull to refresh on the other tab does not disturb this tab's paging
        AtomicBoolean cleared = new AtomicBoolean(); // the empty list lasts only until page 1 is back
        done.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                cleared.compareAndSet(false, rows(done) == 0);
            }
        });
        ((LRecyclerView) done).refresh();
        waitFor("the completed tab cleared", cleared::get);
        waitFor("the completed tab reloaded", () -> rows(done) == 1);
        pending.scrollToPosition(rows(pending));
        waitFor("the last row laid out", () -> pending.findViewHolderForAdapterPosition(rows(pending)) != null);
        pending.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        waitFor("the second page", () -> rows(pending) == 12);

        // the newest order (Alipay) opens its detail; paying stays unpaid, as no payment service answers here
        click(row(pending, 0));
        MyRecharceDetailActivity detail = next(screen, MyRecharceDetailActivity.class);
        assertEquals(context.getString(R.string.pay_wait), text(detail, R.id.tv_order_status));
        assertEquals("20.00", text(detail, R.id.tv_recharge_money));
        click(detail, R.id.btn_start_pay);
        waitFor("the Alipay answer", () -> detail.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        assertEquals(1, status(alipay));

        click(detail, R.id.tv_cancel_pay);
        waitFor("the order cancelled", detail::isFinishing);
        assertEquals(5, status(alipay));

        // a WeChat order: its own order is asked for, not a new one
        click(row(pending, 1));
        MyRecharceDetailActivity wechat = next(screen, MyRecharceDetailActivity.class);
        assertEquals(context.getString(R.string.wx_pay), text(wechat, R.id.tv_pay_type));
        click(wechat, R.id.btn_start_pay);
        waitFor("the WeChat order", () -> wechat.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        assertEquals(11, orders("2").size());
    }

    @Test
    public void anOrderPaidOnlineIsRefundedThroughTheRefundDialog() throws Exception {
        login(RICH);
        order("1", "1000");
        String orderNo = orders("2").get(0).getAsJsonObject().get("orderNo").getAsString();
        // WeChat's payment service tells the backend that the order was paid (nothing here pays it)
        Object order = ((List<?>) ReflectionHelpers.getField(backend, "orders")).get(0);
        ReflectionHelpers.setField(order, "status", 4);
        ReflectionHelpers.setField(order, "payStatus", 3);

        MyRechargeActivity screen = start(MyRechargeActivity.class);
        RecyclerView done = list(screen, 0);
        waitFor("the paid order", () -> rows(done) == 1);
        View paid = row(done, 0);
        assertEquals("可退款", text(paid, R.id.mStatus_Tv));
        click(paid);
        RefundDialog refund = dialog(RefundDialog.class);
        assertEquals("退款金额：10.00元", text(refund.getWindow().getDecorView(), R.id.mRefundMoneyTv));
        click(refund.findViewById(R.id.mRefundConfirmTv));
        toast("退款申请已提交");
        assertEquals(9, status(orderNo));
    }

    private void order(String transType, String fen) throws Exception {
        JsonObject answer = call("/bang/ali/aliPay", "province", "安徽省", "city", "合肥市", "merCode", HEFEI,
                "userMobile", RICH, "totalFee", fen, "transType", transType, "orderChannel", "1");
        assertEquals(answer.toString(), 200, answer.get("status").getAsInt());
    }

    /** The account top-up orders of one tab at the backend: "1" completed, "2" not completed. */
    private JsonArray orders(String status) throws Exception {
        return call("/bang/ali/findAccountOrder", "type", "2", "status", status, "page", "1", "rows", "50")
                .getAsJsonObject("data").getAsJsonArray("rows");
    }

    private int status(String orderNo) throws Exception {
        for (String tab : new String[]{"1", "2"}) {
            for (JsonElement o : orders(tab)) {
                if (o.getAsJsonObject().get("orderNo").getAsString().equals(orderNo)) {
                    return o.getAsJsonObject().get("orderStatus").getAsInt();
                }
            }
        }
        return -1;
    }

    private static RecyclerView list(MyRechargeActivity screen, int tab) {
        return waitFor("tab " + tab, () -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                if (f instanceof RechargeRecordFragment && f.getArguments().getInt("bundle_key_pos") == tab && f.getView() != null) {
                    return (RecyclerView) f.getView().findViewById(R.id.mLRecyclerView);
                }
            }
            return null;
        });
    }

    private static String companyBalance(ListView list, String company) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount() - 1; i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (company.equals(text(row, R.id.mBusCompany_Tv))) {
                return text(row, R.id.mMoney_Tv);
            }
        }
        return null;
    }

}
