package kl.enjoy.com.klapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.jalsalio.tool.sp.AppPrefsUtils;
import com.kl.klapp.mine.ui.activity.WebViewActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import kl.enjoy.com.klapp.AppTestBase;
import kl.enjoy.com.klapp.R;
import kl.enjoy.com.klapp.widgets.view.TabView;

public class LauncherActivityTest extends AppTestBase {

    @Test
    public void firstRunAsksConsentShowsTheGuideThenTheTabsAndASecondRunGoesStraightToTheTabs() {
        launch(LauncherActivity.class, null);
        WarmTipsActivity tips = next(WarmTipsActivity.class);
        click(tips.findViewById(R.id.tips_agree));

        GuideActivity guide = next(GuideActivity.class);
        ViewPager pager = guide.findViewById(R.id.mViewPager);
        assertEquals(2, pager.getAdapter().getCount());
        pager.setCurrentItem(1);
        click(enterButton(pager));
        assertTrue(guide.isFinishing());

        MainActivity main = next(MainActivity.class);
        List<String> titles = new ArrayList<>();
        for (int id : new int[] {R.id.tab_home, R.id.tab_trip, R.id.tab_money, R.id.tab_me}) {
            TabView tab = main.findViewById(id);
            titles.add(((TextView) ((ViewGroup) tab).getChildAt(1)).getText().toString());
        }
        assertEquals("[首页, 出行, 省钱, 我的]", titles.toString());
        ViewPager tabs = main.findViewById(R.id.vp_main);
        click(main.findViewById(R.id.tab_me));
        assertEquals(3, tabs.getCurrentItem());

        launch(LauncherActivity.class, null);
        next(MainActivity.class);
    }

    @Test
    public void theConsentLinksOpenTheAgreementsAndDisagreeingCloses() {
        WarmTipsActivity tips = launch(WarmTipsActivity.class, null).get();
        TextView privacy = tips.findViewById(R.id.tips_privacy);
        ClickableSpan[] links = ((Spanned) privacy.getText()).getSpans(0, privacy.length(), ClickableSpan.class);
        links[0].onClick(privacy);
        assertEquals("隐私协议", sent(WebViewActivity.class).getStringExtra("TITLE"));
        links[1].onClick(privacy);
        assertEquals("用户协议", sent(WebViewActivity.class).getStringExtra("TITLE"));

        click(tips.findViewById(R.id.tips_disAgree));
        assertTrue(tips.isFinishing());
        assertFalse(AppPrefsUtils.getBoolean("is_warm_tips", false));
    }

    /** The guide's "enter" button: only the last page shows one. */
    private static View enterButton(ViewPager pager) {
        View shown = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            View enter = pager.getChildAt(i).findViewById(R.id.mEnterTv);
            if (enter.getVisibility() == View.VISIBLE) {
                assertEquals(null, shown);
                shown = enter;
            }
        }
        return shown;
    }
}
