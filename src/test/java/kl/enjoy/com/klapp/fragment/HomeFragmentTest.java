package kl.enjoy.com.klapp.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.jalsalio.baselibrary.bean.LoginRspBean;
import com.jalsalio.baselibrary.common.AppConstants;
import com.jalsalio.baselibrary.utils.EncryptionUtil;
import com.kl.klapp.home.ui.activity.AccountRechargeActivity;
import com.kl.klapp.home.ui.activity.ReadNfcActivity;
import com.kl.klapp.home.ui.activity.SweepCarActivity;
import com.kl.klapp.home.ui.activity.TransactionActivity;
import com.kl.klapp.mine.ui.activity.LoginActivity;
import com.kl.klapp.mine.ui.activity.PinVerifyActivity;

import org.junit.Test;

import kl.enjoy.com.klapp.AppTestBase;
import kl.enjoy.com.klapp.R;
import kl.enjoy.com.klapp.activity.MainActivity;
import kl.enjoy.com.klapp.ui.dialog.EnterMiniProgramDialog;

public class HomeFragmentTest extends AppTestBase {

    @Test
    public void scanToRideNeedsALoginAndAPayPasswordThenShowsTheRideCode() throws Exception {
        MainActivity main = launch(MainActivity.class, null).get();
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.mConvenientBanner)).getChildAt(0);
        assertEquals(4, banner.getAdapter().getCount());

        click(main.findViewById(R.id.img_scan_bus));
        sent(LoginActivity.class);

        LoginRspBean user = login("13800000001");
        click(main.findViewById(R.id.img_scan_bus));
        dialog(AlertDialog.class).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent pin = sent(PinVerifyActivity.class);
        assertEquals("1", pin.getStringExtra("startFlag"));
        assertEquals("5", pin.getStringExtra("endFlag"));

        backend.call("/bang/user/setupPayPwd", user.getToken(), "paypwd", EncryptionUtil.finalEncrypt("654321"));
        user.setIsopen(1);
        click(main.findViewById(R.id.img_scan_bus));
        sent(SweepCarActivity.class);
    }

    @Test
    public void theServiceGridOpensItsScreens() throws Exception {
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        shadowOf(NfcAdapter.getDefaultAdapter(context)).setEnabled(false);
        MainActivity main = launch(MainActivity.class, null).get();
        while (shadowOf(context).getNextStartedActivity() != null) {
            // the permission dialog MainActivity asks for at its start, left unanswered
        }
        GridView grid = main.findViewById(R.id.mGridView);
        tap(grid, 1);
        sent(LoginActivity.class);

        login("13800000001");
        tap(grid, 0);
        dialog(AlertDialog.class).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("android.settings.NFC_SETTINGS", waitFor("NFC settings", () -> shadowOf(context).getNextStartedActivity()).getAction());
        shadowOf(context).grantPermissions(Manifest.permission.NFC);
        shadowOf(NfcAdapter.getDefaultAdapter(context)).setEnabled(true);
        tap(grid, 0);
        assertEquals("2", sent(ReadNfcActivity.class).getStringExtra("NFC_READ"));
        tap(grid, 1);
        sent(TransactionActivity.class);
        tap(grid, 2);
        sent(AccountRechargeActivity.class);
        tap(grid, 3);
        dialog(EnterMiniProgramDialog.class);
    }

    @Test
    public void anExpiredLoginIsSentToTheLoginScreen() throws Exception {
        LoginRspBean user = login("13800000001");
        backend.call("/bang/sysAppExit", user.getToken());
        launch(MainActivity.class, null);
        sent(LoginActivity.class);
        assertFalse(AppConstants.Variable.isLogin);
    }

    private static void tap(GridView grid, int position) {
        grid.performItemClick(grid.getChildAt(position), position, grid.getItemIdAtPosition(position));
    }
}
