package com.kl.klapp.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalsalio.tool.sp.AppPrefsUtils;
import com.kl.klapp.mine.MineTestBase;
import com.kl.klapp.mine.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest extends MineTestBase {

    @Test
    public void noticesShowTheirUnreadMarkAndOpeningOneReadsIt() throws Exception {
        login(PHONE);
        SystemNoticeActivity notices = start(SystemNoticeActivity.class);
        RecyclerView list = notices.findViewById(R.id.mLuRecyclerView);
        waitFor("the notices", () -> rows(list) == 3);
        View first = row(list, 0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.mMessageMarkTv).getVisibility());
        click(first);
        assertEquals(View.GONE, first.findViewById(R.id.mMessageMarkTv).getVisibility());

        PromotionsDetailActivity detail = next(notices, PromotionsDetailActivity.class);
        assertEquals("公告详情", text(detail.findViewById(R.id.mHeaderBar), R.id.mTitleTv));
        assertEquals(backend.baseUrl() + "/page/notice/3", shadowOf((WebView) detail.findViewById(R.id.web_view)).getLastLoadedUrl());

        SystemNoticeActivity again = start(SystemNoticeActivity.class);
        RecyclerView read = again.findViewById(R.id.mLuRecyclerView);
        waitFor("the notices", () -> rows(read) == 3);
        assertEquals(View.GONE, row(read, 0).findViewById(R.id.mMessageMarkTv).getVisibility());
        assertEquals(View.VISIBLE, row(read, 1).findViewById(R.id.mMessageMarkTv).getVisibility());
    }

    @Test
    public void promotionsOfTheCityOpenTheirPage() throws Exception {
        login(PHONE);
        AppPrefsUtils.put("current_city", "合肥市");
        PromotionsActivity promotions = start(PromotionsActivity.class);
        RecyclerView list = promotions.findViewById(R.id.mLuRecyclerView);
        waitFor("the promotions", () -> rows(list) == 2);
        View first = row(list, 0);
        assertEquals("新用户乘车立减", text(first, R.id.tv_title));
        click(first);

        PromotionsDetailActivity detail = next(promotions, PromotionsDetailActivity.class);
        assertEquals("活动详情", text(detail.findViewById(R.id.mHeaderBar), R.id.mTitleTv));
        assertEquals(backend.baseUrl() + "/page/promotion/1", shadowOf((WebView) detail.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
