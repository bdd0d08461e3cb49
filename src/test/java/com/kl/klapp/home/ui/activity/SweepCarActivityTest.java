package com.kl.klapp.home.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.kl.klapp.home.HomeTestBase;
import com.kl.klapp.home.R;
import com.kl.klapp.home.widgets.dialog.GoSweepSuccessDialog;
import com.kl.klapp.home.widgets.dialog.OutSweepSuccessDialog;
import com.kl.klapp.home.widgets.dialog.RecommendDialog;
import com.jalsalio.baselibrary.bean.LoginRspBean;
import com.jalsalio.baselibrary.utils.EncryptionUtil;
import com.jalsalio.baselibrary.widgets.dialog.PwdInputDialog;
import com.jalsalio.baselibrary.widgets.dialog.SetPayPwdDialog;

import androidx.appcompat.app.AlertDialog;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SweepCarActivityTest extends HomeTestBase {

    /** K2路 charges 3.00 on boarding and 1.00 + 0.50 a station on alighting. */
    private static final String BUS = "皖A·20201";

    @Test
    public void rideIsChargedOnBoardingRefundedOnAlightingAndRated() throws Exception {
        LoginRspBean user = login("13800000001");
        SweepCarActivity screen = start(SweepCarActivity.class);
        ImageView qr = screen.findViewById(R.id.mQrCodeIv);

        backend.call("/device/reader/scan", null, "ticket", waitFor("the ride code", () -> read(qr)),
                "busNo", BUS, "stationNo", "0", "door", "in");
        GoSweepSuccessDialog boarding = dialog(GoSweepSuccessDialog.class);
        assertEquals("￥3.00", text(boarding.findViewById(R.id.mPriceTv)));
        click(boarding.findViewById(R.id.mCloseIv));

        String before = read(qr);
        refresh(screen);
        String second = codeAfter(qr, before);
        backend.call("/device/reader/scan", null, "ticket", second, "busNo", BUS, "stationNo", "2", "door", "out");
        OutSweepSuccessDialog alighting = dialog(OutSweepSuccessDialog.class);
        assertEquals("￥2.00", text(alighting.findViewById(R.id.mPriceTv)));
        assertEquals("返还金额：￥1.00", text(alighting.findViewById(R.id.mBackPriceTv)));

        click(alighting.findViewById(R.id.mRecommendTv));
        RecommendDialog rating = dialog(RecommendDialog.class);
        assertEquals(BUS, text(rating.findViewById(R.id.mBusNo)));
        tapStar(rating.findViewById(R.id.mStartview_Service), 4);
        click(rating.findViewById(R.id.mSubmitTv));
        toast("提交成功");
        assertTrue(screen.isFinishing());

        JsonObject balance = JsonParser.parseString(backend.call("/bang/ali/findAccountBalance", user.getToken(), "merCode", "340100001"))
                .getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("the boarding fare comes from the 5.00 new-user gold", 2.0, balance.get("experience_balance").getAsDouble(), 0.001);
        assertEquals("the alighting refund goes to the balance", 101.0, balance.get("recharge_balance").getAsDouble(), 0.001);
    }

    @Test
    public void ridesBeyondTheFreeOnesAskForThePayPassword() throws Exception {
        String token = login("13800000001").getToken();
        backend.call("/bang/user/setupPayPwd", token, "paypwd", EncryptionUtil.finalEncrypt(PASSWORD));
        backend.call("/bang/user/smallPwdPayOnOff", token, "type", "0"); // no free rides
        SweepCarActivity screen = start(SweepCarActivity.class);
        ImageView qr = screen.findViewById(R.id.mQrCodeIv);
        String first = waitFor("the ride code", () -> read(qr));
        backend.call("/device/reader/scan", null, "ticket", first, "busNo", "皖A·10101", "stationNo", "0");
        toast("扫码成功");

        refresh(screen);
        type(dialog(PwdInputDialog.class), "654321");
        SetPayPwdDialog wrong = dialog(SetPayPwdDialog.class);
        assertEquals("支付密码错误", text(wrong.findViewById(R.id.mSetStatusTv)));
        type(dialog(PwdInputDialog.class), PASSWORD);
        String second = codeAfter(qr, first);
        assertTrue(backend.call("/device/reader/scan", null, "ticket", second, "busNo", "皖A·10101", "stationNo", "0")
                .contains("\"status\":200"));
    }

    @Test
    public void withNoBalanceLeftTheScreenLeadsToTopUp() throws Exception {
        login("13800000003"); // only the 5.00 new-user gold
        SweepCarActivity screen = start(SweepCarActivity.class);
        ImageView qr = screen.findViewById(R.id.mQrCodeIv);
        String first = waitFor("the ride code", () -> read(qr));
        backend.call("/device/reader/scan", null, "ticket", first, "busNo", BUS, "stationNo", "0"); // 3.00
        click(dialog(GoSweepSuccessDialog.class).findViewById(R.id.mCloseIv));
        refresh(screen);
        String second = codeAfter(qr, first);
        backend.call("/device/reader/scan", null, "ticket", second, "busNo", "皖A·10101", "stationNo", "0"); // 2.00

        click(screen.findViewById(R.id.mRefreshLl));
        AlertDialog prompt = dialog(AlertDialog.class);
        assertEquals("您的账户余额不足暂不能扫码消费，请先充值", text(prompt.findViewById(android.R.id.message)));
        click(prompt.getButton(DialogInterface.BUTTON_POSITIVE));
        sent(screen, AccountRechargeActivity.class);
    }

    @Test
    public void theRideCodeShowsAgainWhenTheScreenComesBack() throws Exception {
        login("13800000001");
        ActivityController<SweepCarActivity> controller = launch(SweepCarActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SweepCarActivity.class));
        ImageView qr = controller.get().findViewById(R.id.mQrCodeIv);
        String code = waitFor("the ride code", () -> read(qr));
        controller.pause().stop().restart().resume();
        assertEquals(code, read(qr));
    }

    /** Asks the screen for a new ride code. */
    private static void refresh(SweepCarActivity screen) throws InterruptedException {
        Thread.sleep(1100); // a new code needs a new second
        click(screen.findViewById(R.id.mRefreshLl));
    }

    /** The ride code on the screen once it is another than {@code old}. */
    private static String codeAfter(ImageView qr, String old) {
        return waitFor("a new ride code", () -> {
            String code = read(qr);
            return code != null && !code.equals(old) ? code : null;
        });
    }

    private static void type(PwdInputDialog dialog, String pwd) {
        ((TextView) dialog.findViewById(R.id.mPwdEditText)).setText(pwd);
        ShadowLooper.idleMainLooper();
    }

    /** What the bus reader sees: the text of the QR code on the screen, or null before there is one. */
    static String read(ImageView image) {
        if (!(image.getDrawable() instanceof BitmapDrawable)) {
            return null;
        }
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))),
                    Collections.singletonMap(DecodeHintType.PURE_BARCODE, true)).getText(); // a camera-free read of the image itself
        } catch (Exception e) {
            return null;
        }
    }

    private static void tapStar(View stars, int n) {
        stars.layout(0, 0, 500, 100);
        long now = SystemClock.uptimeMillis();
        float x = 100 * n - 50;
        stars.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 50, 0));
        stars.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 50, 0));
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
