/*
 * Shows five AvoidCloseView tabs with gray and yellow thumb icons and marks one of them as
 * selected. initData sets each tab's icons and text, collects the tabs in mTabs in order, and
 * selects index 1. Selecting a tab sets its progress to 1 and every other tab's progress to 0. The
 * click listeners attached in initEvents call the same selection for their own index.
 */
package com.kl.klapp.mine.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.kl.klapp.mine.R;
import com.kl.klapp.mine.widgets.AvoidCloseView;
import com.jalsalio.baselibrary.ui.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class AvoidCloseActivity extends BaseActivity {

    @BindView(R.id.mAvoidCloseView1)
    AvoidCloseView mAvoidCloseView1;
    @BindView(R.id.mAvoidCloseView2)
    AvoidCloseView mAvoidCloseView2;
    @BindView(R.id.mAvoidCloseView3)
    AvoidCloseView mAvoidCloseView3;
    @BindView(R.id.mAvoidCloseView4)
    AvoidCloseView mAvoidCloseView4;
    @BindView(R.id.mAvoidCloseView5)
    AvoidCloseView mAvoidCloseView5;
    /**
     * The position in this list is the index used by setCurrentTab and initEvents; the list is
     * filled in initData.
     */
    private List<AvoidCloseView> mTabs = new ArrayList<>();

    @Override
    public Object setLayout() {
        return R.layout.fragment_avoid_close_money;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initEvents();
    }

    @Override
    public void initData() {
        mAvoidCloseView1.setIconAndText(R.drawable.thumb_gray, R.drawable.thumb_yellow, "...");
        mAvoidCloseView2.setIconAndText(R.drawable.thumb_gray, R.drawable.thumb_yellow, "...");
        mAvoidCloseView3.setIconAndText(R.drawable.thumb_gray, R.drawable.thumb_yellow, "...");
        mAvoidCloseView4.setIconAndText(R.drawable.thumb_gray, R.drawable.thumb_yellow, "...");
        mAvoidCloseView5.setIconAndText(R.drawable.thumb_gray, R.drawable.thumb_yellow, "...");

        mTabs.add(mAvoidCloseView1);
        mTabs.add(mAvoidCloseView2);
        mTabs.add(mAvoidCloseView3);
        mTabs.add(mAvoidCloseView4);
        mTabs.add(mAvoidCloseView5);

        // The index is zero-based, so this selects the second tab, mAvoidCloseView2.
        setCurrentTab(1);
    }

    /**
     * Only tabs already in mTabs when this runs get a listener; each listener captures its own
     * index through the final copy.
     */
    private void initEvents() {
        for (int index = 0; index < mTabs.size(); index++) {
            final int tabIndex = index;
            mTabs.get(index).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentTab(tabIndex);
                }
            });
        }
    }

    /**
     * An index outside 0 to mTabs.size() - 1 leaves every tab at progress 0.
     */
    private void setCurrentTab(int selectedIndex) {
        for (int index = 0; index < mTabs.size(); index++) {
            AvoidCloseView tab = mTabs.get(index);
            if (index == selectedIndex) {
                tab.setProgress(1.f);
            } else {
                tab.setProgress(0.f);
            }
        }
    }
}
