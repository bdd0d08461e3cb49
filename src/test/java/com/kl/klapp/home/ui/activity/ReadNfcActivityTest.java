package com.kl.klapp.home.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.kl.klapp.home.HomeTestBase;
import com.kl.klapp.home.R;
import com.kl.klapp.home.widgets.dialog.MerCodeChooseDialog;
import com.kl.klapp.home.widgets.dialog.VerifyPwdDailog;
import com.jalsalio.baselibrary.utils.EncryptionUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNfcAdapter;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import stubs.nfc.CpuCard;
import stubs.nfc.M1Card;
import stubs.nfc.NfcCard;
import stubs.nfc.ShadowCardIsoDep;

/** Cards held to the phone: read, recharged from the account balance, and bought orders written on. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowCardIsoDep.class)
public class ReadNfcActivityTest extends HomeTestBase {

    /** The seeded cards: CPU 10000001 and M1 20000002 of 合肥公交集团, whose M1 key is A0B1C2D3E4F5. */
    private static CpuCard cpuCard() {
        return new CpuCard(new byte[]{(byte) 0xA1, (byte) 0xB2, (byte) 0xC3, (byte) 0xD4}, "10000001", 1250, 0, "08",
                "20200101", "20301231");
    }

    private static M1Card m1Card(byte[] uid) {
        return new M1Card(uid, "A0B1C2D3E4F5", 1, "20000002", "01", "20301231", 800, 150);
    }

    private ReadNfcActivity hold(NfcCard card, String mode) {
        return hold(launch(ReadNfcActivity.class, new Intent(context, ReadNfcActivity.class).putExtra("NFC_READ", mode)), card);
    }

    @Test
    public void cpuCardReadShowsBalanceValidityAndType() {
        BalanceQueryDetailActivity detail = next(hold(cpuCard(), "2"), BalanceQueryDetailActivity.class);

        assertEquals("12.50", text(detail, R.id.mBalanceTv));
        assertEquals("卡号 10000001", text(detail, R.id.mCardNoTv));
        assertEquals("20301231", text(detail, R.id.mPeriodOfValidityTv));
        waitFor("the card type", () -> "普通卡(有效期)".equals(text(detail, R.id.mCardTypeTv)));
    }

    @Test
    public void m1CardOfAnUnknownMerchantIsReadOnceTheBusCompanyIsPicked() {
        ReadNfcActivity reader = hold(m1Card(new byte[]{0x11, 0x22, 0x33, 0x44}), "2");
        MerCodeChooseDialog choose = dialog(MerCodeChooseDialog.class);
        waitFor("the provinces", () -> {
            click(choose.findViewById(R.id.mProvinceAndCity_Tv));
            return ShadowDialog.getLatestDialog() != choose;
        });
        click(button(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        waitFor("the bus companies", () -> choose.findViewById(R.id.mRecyclerView).getVisibility() == View.VISIBLE);
        click(choose.findViewById(R.id.tvNote));

        BalanceQueryDetailActivity detail = next(reader, BalanceQueryDetailActivity.class);
        assertEquals("8.00", text(detail, R.id.mBalanceTv));
        assertEquals("卡号 20000002", text(detail, R.id.mCardNoTv));
        assertEquals("1.50", text(detail, R.id.mGiveBalanceTv));
        assertEquals("你好卡(有效期)", text(detail, R.id.mCardTypeTv));
    }

    @Test
    public void cardRechargePaidFromTheBalanceIsWrittenOntoTheCard() throws Exception {
        payPassword(login("13800000001").getToken());
        CpuCard card = cpuCard();
        BalanceQueryDetailActivity detail = next(hold(card, "2"), BalanceQueryDetailActivity.class);
        click(detail.findViewById(R.id.mRechargeTv));
        AccountlistRechargeActivity recharge = next(detail, AccountlistRechargeActivity.class);
        pickAmount(recharge, 0);
        pay(recharge);

        ReadNfcActivity writer = next(recharge, ReadNfcActivity.class);
        waitFor("the recharge", () -> writer.findViewById(R.id.mLlSuccessTip).getVisibility() == View.VISIBLE);
        assertEquals("充值金额：30.00元", text(writer, R.id.mTvRechargeAmount));
        assertEquals(1250 + 3000, card.getBalance());
    }

    @Test
    public void rechargeWithoutNfcGivesAReceiptAndIsWrittenAtTheNextRead() throws Exception {
        payPassword(login("13800000001").getToken());
        ShadowNfcAdapter.setNfcHardwareExists(false);
        BalanceQueryDetailActivity detail = start(BalanceQueryDetailActivity.class,
                new Intent(context, BalanceQueryDetailActivity.class).putExtra("cardNo", "20000002").putExtra("money", "8.0"));
        click(detail.findViewById(R.id.mRechargeTv));
        RechargeLisActivity recharge = next(detail, RechargeLisActivity.class);
        pickAmount(recharge, 1);
        pay(recharge);
        RechargeDeatilActivity receipt = next(recharge, RechargeDeatilActivity.class);
        assertEquals("余额支付", text(receipt, R.id.tvConsumType));
        assertEquals("50.00", text(receipt, R.id.tvBalance));

        ShadowNfcAdapter.setNfcHardwareExists(true);
        M1Card card = m1Card(new byte[]{0x5E, 0x6F, 0x7A, (byte) 0x8B});
        ReadNfcActivity reader = hold(card, "2");
        waitFor("the order to be written", () -> reader.findViewById(R.id.mLlSuccessTip).getVisibility() == View.VISIBLE);
        assertEquals(800 + 5000, card.getValue(18));
        assertEquals(800 + 5000, card.getValue(17));
    }

    @Test
    public void m1CardReadLeavesTheAccountWithEveryBusCompany() throws Exception {
        login("13800000002"); // 50.00 with 合肥公交集团, the card's, and 20.00 with 威海公交集团
        next(hold(m1Card(new byte[]{0x5E, 0x6F, 0x7A, (byte) 0x8B}), "2"), BalanceQueryDetailActivity.class);
        AccountRechargeActivity topUp = start(AccountRechargeActivity.class);
        waitFor("the balance of both companies", () -> "70.00".equals(text(topUp, R.id.mAccountBalance_Tv)));
    }

    @Test
    public void otherAmountTypedIsPaid() throws Exception {
        payPassword(login("13800000001").getToken());
        RechargeLisActivity recharge = recharge();
        pickAmount(recharge, 0);
        click(recharge.findViewById(R.id.mPayBtn));
        VerifyPwdDailog dialog = dialog(VerifyPwdDailog.class);
        assertEquals("￥30", ((TextView) dialog.findViewById(R.id.tvPrice)).getText().toString());
        click(dialog.findViewById(R.id.ivClose));
        pickAmount(recharge, 3);
        waitFor("the amount input", () -> recharge.findViewById(R.id.mMoneyEdt).isShown());
        ((TextView) recharge.findViewById(R.id.mMoneyEdt)).setText("40");
        pay(recharge);
        assertEquals("￥40", ((TextView) dialog.findViewById(R.id.tvPrice)).getText().toString());
        assertEquals("40.00", text(next(recharge, RechargeDeatilActivity.class), R.id.tvBalance));
    }

    @Test
    public void cardRechargeByAlipayOrWeChatStaysUnpaid() throws Exception {
        String token = login("13800000001").getToken();
        RechargeLisActivity recharge = recharge();
        pickAmount(recharge, 0);
        click(recharge.findViewById(R.id.mAliPayWay_Ll));
        click(recharge.findViewById(R.id.mPayBtn));
        toast("支付失败");
        click(recharge.findViewById(R.id.mWeChatPayWay_Ll));
        click(recharge.findViewById(R.id.mPayBtn));
        waitFor("the unpaid WeChat card order", () -> {
            try {
                return backend.call("/bang/ali/findAccountOrder", token, "type", "1", "status", "0").contains("\"payChannel\":1");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });

        M1Card card = m1Card(new byte[]{0x5E, 0x6F, 0x7A, (byte) 0x8B});
        assertEquals("8.00", text(next(hold(card, "2"), BalanceQueryDetailActivity.class), R.id.mBalanceTv));
    }

    @Test
    public void rechargeIsRefusedWhenAnotherCardIsHeld() {
        Bundle order = new Bundle();
        order.putString("money", "30");
        order.putString("cardCode", "10000001");
        CpuCard other = new CpuCard(new byte[]{0x01, 0x02, 0x03, 0x04}, "10000009", 500, 0, "08", "20200101", "20301231");
        hold(launch(ReadNfcActivity.class, new Intent(context, ReadNfcActivity.class).putExtra("NFC_READ", "3")
                .putExtra("bundle", order)), other);

        assertEquals("卡片卡号不一致", ShadowToast.getTextOfLatestToast());
        assertEquals(500, other.getBalance());
    }

    private void payPassword(String token) throws Exception {
        backend.call("/bang/user/setupPayPwd", token, "paypwd", EncryptionUtil.finalEncrypt(PASSWORD));
    }

    /** Pays from the balance: the pay password typed into the dialog that asks for it. */
    private void pay(RechargeLisActivity screen) {
        click(screen.findViewById(R.id.mPayBtn));
        ((TextView) dialog(VerifyPwdDailog.class).findViewById(R.id.mPwdEditText)).setText(PASSWORD);
    }

    /** The recharge screen of M1 card 20000002 on a phone without NFC. */
    private RechargeLisActivity recharge() {
        return start(RechargeLisActivity.class, new Intent(context, RechargeLisActivity.class)
                .putExtra("rechargeTo", "2").putExtra("cardNo", "20000002"));
    }

    private static void pickAmount(RechargeLisActivity screen, int position) {
        GridView amounts = screen.findViewById(R.id.mGridView);
        amounts.performItemClick(null, position, position);
    }

    private static View button(View root, String label) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (v instanceof Button) {
                return v;
            }
        }
        throw new AssertionError("no button " + label);
    }
}
