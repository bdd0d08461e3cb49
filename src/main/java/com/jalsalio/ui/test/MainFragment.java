/*
 * Hosts a three-page pager whose bottom tabs follow both taps and swipes. initIntent reads the
 * starting page from the arguments. onBindView finds the pager and the three tabs, and initData
 * relies on those views. initData then sets up the adapter, labels the tabs and adds them to mTabs
 * in page order. It then opens the starting page and wires the tab clicks. Each tab's index in
 * mTabs must equal its page index and its index in mTitles, because the scroll and selection
 * callbacks look tabs up by page position.
 */
package com.jalsalio.ui.test;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jalsalio.base.ui.fragment.BaseFragment;
import com.jalsalio.ui.machine.R;
import com.jalsalio.ui.widgets.TabView;
import com.jalsalio.ui.widgets.viewpager.ViewPagerScroll;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainFragment extends BaseFragment {


    public static MainFragment newInstance() {
        return new MainFragment();
    }

    public static MainFragment newInstance(Bundle bundle){
        MainFragment fragment = new MainFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    ViewPagerScroll mVpMain;
    TabView mHomeTab;
    TabView mOpenTab;
    TabView mMeTab;
    private int mCurTabPos = 0;
    /**
     * The size of this list sets the page count and the offscreen limit, and indexes 0 to 2 supply
     * the three tab labels.
     */
    private List<String> mTitles = new ArrayList<>(Arrays.asList("首页","开门","我的"));
    private List<TabView> mTabs = new ArrayList<>();
    /**
     * Caches the live page for each position; entries are added in instantiateItem and removed in
     * destroyItem.
     */
    private SparseArray<TabFragment> mFragments = new SparseArray<>();

    @Override
    public void initIntent() {
        Bundle args = getArguments();
        if (args != null) {
            // Falls back to page 0 when the key is absent; the value is later used to index both
            // the pager and mTabs.
            mCurTabPos = args.getInt("bundle_key_pos",0);
        }
    }
    @Override
    public Object setLayout() {
        return R.layout.fragment_ui_main;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View view) {
        mVpMain = (ViewPagerScroll) view.findViewById(R.id.vp_main);
        mHomeTab = (TabView) view.findViewById(R.id.tab_home);
        mOpenTab = (TabView) view.findViewById(R.id.tab_open);
        mMeTab = (TabView) view.findViewById(R.id.tab_me);
    }

    @Override
    public void initData() {
        // The adapter must be in place before changeTabFragment moves the pager to mCurTabPos.
        initViewPagerAdapter();

        mHomeTab.setIconAndText(R.drawable.ic_launcher,
                R.drawable.ic_launcher_round,mTitles.get(0));
        mOpenTab.setIconAndText(R.drawable.ic_launcher,
                R.drawable.ic_launcher_round,mTitles.get(1));
        mMeTab.setIconAndText(R.drawable.ic_launcher,
                R.drawable.ic_launcher_round,mTitles.get(2));
        // The order of these adds makes each tab's mTabs index match its page index.
        mTabs.add(mHomeTab);
        mTabs.add(mOpenTab);
        mTabs.add(mMeTab);

        // Moves the pager and updates tab progress.
        changeTabFragment(mCurTabPos);
        // Runs after mTabs is filled, so each listener is bound to its final index.
        initEvents();
    }
    private void setCurrentTab(int position){
        // Gives the selected tab full progress and clears the rest; for position 1 the home tab
        // gets 0, the open tab 1 and the me tab 0.
        for (int index = 0 ; index < mTabs.size() ; index++){
            TabView tab  = mTabs.get(index);
            if (index == position){
                tab.setProgress(1.0f);
            }else {
                tab.setProgress(0.0f);
            }
        }

    }

    private void initEvents() {
        for (int i = 0; i < mTabs.size(); i++) {
            // Copied into a final local so each anonymous listener keeps its own index.
            final int finalI = i;
            mTabs.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeTabFragment(finalI);
                }
            });

        }
    }

    @Override
    public void initView() {

    }
    public void changeTabFragment(int pos) {
        // Jumps without animation; setCurrentTab is called directly because the pager fires no
        // selection callback when pos is already the current page.
        mVpMain.setCurrentItem(pos, false);
        setCurrentTab(pos);
    }

    /**
     * 初始化ViewPager的适配器
     */
    private void  initViewPagerAdapter(){
        // A limit equal to the page count keeps all three pages alive, so ordinary swiping does
        // not destroy them.
        mVpMain.setOffscreenPageLimit(mTitles.size());
        mVpMain.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter reuses a fragment it already holds for the position, so
                // this runs only when no page exists yet.
                return TabFragment.newInstance(position);
            }

            @Override
            public int getCount() {
                return mTitles.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The cast holds because getItem only creates TabFragment pages.
                TabFragment pageFragment = (TabFragment) super.instantiateItem(container, position);
                mFragments.put(position, pageFragment);
                return pageFragment;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                mFragments.remove(position);
                super.destroyItem(container, position, object);
            }
        });
        mVpMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // A positive offset means the next page is partly visible, so position + 1 exists;
                // at position 0 with offset 0.3, home gets 0.7 and open gets 0.3.
                if (positionOffset > 0){
                    TabView left = mTabs.get(position);
                    TabView right = mTabs.get(position + 1);

                    left.setProgress(1-positionOffset);
                    right.setProgress(positionOffset);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // After start-up, mCurTabPos changes only here.
                mCurTabPos = position;
                setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }
}
