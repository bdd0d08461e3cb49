package kl.enjoy.com.klapp.fragment;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.kl.klapp.mine.ui.activity.AccountSettingActivity;
import com.kl.klapp.mine.ui.activity.BusComplainActivity;
import com.kl.klapp.mine.ui.activity.ExpGoldActivity;
import com.kl.klapp.mine.ui.activity.FaceCollectActivity;
import com.kl.klapp.mine.ui.activity.LoginActivity;
import com.kl.klapp.mine.ui.activity.MyRechargeActivity;
import com.kl.klapp.mine.ui.activity.MyWalletActivity;
import com.kl.klapp.mine.ui.activity.PromotionsActivity;
import com.kl.klapp.mine.ui.activity.PromotionsDetailActivity;
import com.kl.klapp.mine.ui.activity.SetUpActivity;
import com.kl.klapp.mine.ui.activity.SystemNoticeActivity;
import com.jalsalio.tool.sp.AppPrefsUtils;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import kl.enjoy.com.klapp.AppTestBase;
import kl.enjoy.com.klapp.R;
import kl.enjoy.com.klapp.activity.MainActivity;

public class MeDetailFragmentTest extends AppTestBase {

    @Test
    public void aLoggedInUserSeesTheWalletSumsAndOpensEachEntry() throws Exception {
        login("13800000001");
        MainActivity main = launch(MainActivity.class, null).get();
        click(main.findViewById(R.id.tab_me));
        waitFor("the balances", () -> !"0.00".equals(text(main, R.id.tvMoney)));
        assertEquals("13800000001", text(main, R.id.tvLoginRegister));
        assertEquals("100.00", text(main, R.id.tvMoney));
        assertEquals("5.00", text(main, R.id.tv_ty_price));

        open(main, R.id.ivHead, AccountSettingActivity.class);
        open(main, R.id.mE_WalletLl, MyWalletActivity.class);
        open(main, R.id.mSubsidies_WalletLl, ExpGoldActivity.class);
        open(main, R.id.mMyRechargeLl, MyRechargeActivity.class);
        open(main, R.id.mSystemNoticeLl, SystemNoticeActivity.class);
        open(main, R.id.mFavourableActivityLl, PromotionsActivity.class);
        open(main, R.id.mComplainServiceLl, BusComplainActivity.class);
        open(main, R.id.mFaceCollectLl, FaceCollectActivity.class);
        open(main, R.id.mSetUpLl, SetUpActivity.class);
    }

    @Test
    public void theTabCountsUnreadNoticesAndTheCitysPromotions() throws Exception {
        String token = login("13800000001").getToken();
        AppPrefsUtils.put("current_city", "芜湖市");
        ActivityController<MainActivity> controller = launch(MainActivity.class, null);
        MainActivity main = controller.get();
        click(main.findViewById(R.id.tab_me));
        waitFor("the counts", () -> "3".equals(text(main, R.id.tv_system)) && "1".equals(text(main, R.id.tv_promotion)));

        click(main.findViewById(R.id.mSystemNoticeLl));
        RecyclerView list = next(SystemNoticeActivity.class).findViewById(R.id.mLuRecyclerView);
        click(waitFor("a notice", () -> list.findViewHolderForAdapterPosition(0)).itemView);
        next(PromotionsDetailActivity.class);
        waitFor("the notice read", () -> { // the screen reports it without waiting for the answer
            try {
                return backend.call("/bang/user/unReadPubMsgCount", token).contains("\"data\":2");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        controller.pause().resume();
        waitFor("one unread notice fewer", () -> "2".equals(text(main, R.id.tv_system)));
    }

    @Test
    public void withoutALoginTheEntriesAskForOne() {
        MainActivity main = launch(MainActivity.class, null).get();
        click(main.findViewById(R.id.tab_me));
        assertEquals("登录/注册", text(main, R.id.tvLoginRegister));
        assertEquals("0.00", text(main, R.id.tvMoney));
        open(main, R.id.tvLoginRegister, LoginActivity.class);
        open(main, R.id.mE_WalletLl, LoginActivity.class);
        open(main, R.id.mSystemNoticeLl, LoginActivity.class);
        open(main, R.id.mSetUpLl, SetUpActivity.class);
    }

    private void open(MainActivity main, int entry, Class<? extends Activity> screen) {
        click(main.findViewById(entry));
        sent(screen);
    }
}
