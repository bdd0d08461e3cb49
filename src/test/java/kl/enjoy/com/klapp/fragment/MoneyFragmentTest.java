package kl.enjoy.com.klapp.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import kl.enjoy.com.klapp.AppTestBase;
import kl.enjoy.com.klapp.R;
import kl.enjoy.com.klapp.activity.MainActivity;
import kl.enjoy.com.klapp.ui.dialog.EnterMiniProgramDialog;

public class MoneyFragmentTest extends AppTestBase {

    @Test
    public void theMoneyTabOffersTheWeChatMiniProgramAndClosingTheOfferGoesBackHome() {
        MainActivity main = launch(MainActivity.class, null).get();
        ViewPager tabs = main.findViewById(R.id.vp_main);
        click(main.findViewById(R.id.tab_money));
        EnterMiniProgramDialog offer = dialog(EnterMiniProgramDialog.class);
        click(offer.findViewById(R.id.mEnterTv));
        assertFalse(offer.isShowing());
        assertEquals("请先安装微信客户端", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, moneyTab(main).findViewById(R.id.mWaitingView).getVisibility());

        click(main.findViewById(R.id.tab_home));
        click(main.findViewById(R.id.tab_money));
        EnterMiniProgramDialog again = waitFor("a new offer", () -> {
            EnterMiniProgramDialog d = dialog(EnterMiniProgramDialog.class);
            return d != offer ? d : null;
        });
        click(again.findViewById(R.id.mCloseIv));
        waitFor("the home tab", () -> tabs.getCurrentItem() == 0);
    }

    private static View moneyTab(MainActivity main) {
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            for (Fragment child : tab.getChildFragmentManager().getFragments()) {
                if (child instanceof MoneyFragment) {
                    return child.getView();
                }
            }
        }
        throw new AssertionError("no money tab");
    }
}
