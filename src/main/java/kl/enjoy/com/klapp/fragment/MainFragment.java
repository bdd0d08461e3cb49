/*
 * Hosts the app's four main tabs: a swipeable pager of TabFragment pages and a bottom bar of
 * TabView buttons. The pager and bar are kept in step in both directions. Tapping a tab jumps the
 * pager with no animation. Swiping the pager blends the highlight between neighbouring tabs and
 * records the selected index, which also picks the status bar colour. That index survives
 * recreation through the saved state bundle. A ChangeMainTabEvent received on the event bus
 * returns the pager to the first tab after a short delay.
 */
package kl.enjoy.com.klapp.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.jalsalio.baselibrary.ui.fragment.BaseFragment;
import com.jalsalio.baselibrary.widgets.viewpager.ViewPagerScroll;
import com.jalsalio.log.AppLogger;
import com.jalsalio.tool.statusbar.StatusBarUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kl.enjoy.com.klapp.R;
import kl.enjoy.com.klapp.event.ChangeMainTabEvent;
import kl.enjoy.com.klapp.widgets.view.TabView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Tab order is shared by mTitles, mTabs and the pager adapter, so index 0 through 3 means the same
 * tab in all three.
 */
public class MainFragment extends BaseFragment {


    @BindView(R.id.vp_main)
    ViewPagerScroll mVpMain;
    @BindView(R.id.tab_home)
    TabView mHomeTab;
    @BindView(R.id.tab_trip)
    TabView mTravelTab;
    @BindView(R.id.tab_money)
    TabView mMoneyTab;
    @BindView(R.id.tab_me)
    TabView mMeTab;

    /**
     * Selected tab index, restored in onCreate, updated in onPageSelected and read by
     * setTabBarColor.
     */
    private int mCurTabPos = 0;

    Handler HANDLER = new Handler(Looper.getMainLooper());

    private List<String> mTitles = new ArrayList<>(Arrays.asList("首页", "出行", "省钱", "我的"));

    private List<TabView> mTabs = new ArrayList<>();
    /**
     * Tracks the page fragments the pager currently holds, keyed by position; entries are added in
     * instantiateItem and removed in destroyItem.
     */
    private SparseArray<TabFragment> mFragmets = new SparseArray<>();


    public static MainFragment newInstance() {

        Bundle bundle = new Bundle();
        MainFragment fragment = new MainFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Falls back to the first tab when no position was saved.
            mCurTabPos = savedInstanceState.getInt("bundle_key_pos", 0);
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("bundle_key_pos", mCurTabPos);
    }

    @Override
    public Object setLayout() {
        return R.layout.fragment_main;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View view) {
        // initEvents only attaches listeners to tabs already in mTabs, so initView must have
        // filled the list for tab clicks to work.
        initViewPagerAdapter();
        initEvents();
        // The check prevents a second registration if the view is bound again, which the event bus
        // would reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        AppLogger.d("onLazyInitView[MainFragment]: ");
    }

    @Subscribe
    public void changeMainTabEvent(ChangeMainTabEvent event) {
        AppLogger.d("changeMainTabEvent: " + Thread.currentThread().getName() + ",mCurTabPos is " + mCurTabPos);
        // Always goes back to tab 0, whatever the event carries, after a 100 ms delay on the main
        // looper.
        HANDLER.postDelayed(new Runnable() {
            @Override
            public void run() {
                changeTabFragment(0);
            }
        }, 100);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onBindView so the bus stops delivering events to this
        // fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    @Override
    public void initView() {

        mHomeTab.setIconAndText(R.drawable.icon_home_default, R.drawable.icon_home_click, mTitles.get(0));
        mTravelTab.setIconAndText(R.drawable.icon_roadline_default, R.drawable.icon_roadline_click, mTitles.get(1));
        mMoneyTab.setIconAndText(R.drawable.icon_money_default, R.drawable.icon_money_click, mTitles.get(2));
        mMeTab.setIconAndText(R.drawable.icon_my_default, R.drawable.icon_my_click, mTitles.get(3));

        mTabs.add(mHomeTab);
        mTabs.add(mTravelTab);
        mTabs.add(mMoneyTab);
        mTabs.add(mMeTab);

        // Only highlights the saved tab in the bar; the pager's page is not changed here.
        setCurrentTab(mCurTabPos);
    }


    private void setCurrentTab(int position) {
        for (int i = 0; i < mTabs.size(); i++) {
            TabView tab = mTabs.get(i);
            // Progress 1 draws a tab fully selected and 0 unselected; values in between are used
            // during swipes.
            if (i == position) {
                tab.setProgress(1f);
            } else {
                tab.setProgress(0f);
            }
        }
    }

    private void initEvents() {

        for (int i = 0; i < mTabs.size(); i++) {
            // Copied into an effectively final local so that each anonymous listener captures its
            // own index.
            int finalI = i;
            mTabs.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeTabFragment(finalI);
                }
            });
        }

    }


    public void changeTabFragment(int position) {
        // Passing false makes the jump instant. onPageSelected still fires and updates mCurTabPos
        // and the bar colour.
        mVpMain.setCurrentItem(position, false);
        setCurrentTab(position);
    }

    private void initViewPagerAdapter() {

        // A limit equal to the tab count keeps all four pages alive, so pages are not destroyed
        // during normal swiping.
        mVpMain.setOffscreenPageLimit(mTitles.size());

        mVpMain.setAdapter(new FragmentPagerAdapter(getActivity().getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int i) {
                AppLogger.e("getItem: i=" + i);
                return TabFragment.newInstance(i);
            }

            @Override
            public int getCount() {
                return mTitles.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The cast assumes every page is a TabFragment, which getItem guarantees.
                TabFragment fragment = (TabFragment) super.instantiateItem(container, position);

                mFragmets.put(position, fragment);
                return fragment;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                mFragmets.remove(position);
                super.destroyItem(container, position, object);
            }
        });

        mVpMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The offset is above zero only while the pager sits between two pages, so
                // position + 1 refers to an existing tab. For example, at position 1 with offset
                // 0.3, tab 1 gets 0.7 and tab 2 gets 0.3.
                if (positionOffset > 0) {
                    TabView left = mTabs.get(position);
                    TabView right = mTabs.get(position + 1);
                    left.setProgress(1 - positionOffset);
                    right.setProgress(positionOffset);

                }
            }

            @Override
            public void onPageSelected(int position) {
                mCurTabPos = position;
                // Calls onStart so the status bar colour is reapplied for the newly selected tab.
                onStart();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }


    @Override
    public void onStart() {
        super.onStart();
        setTabBarColor();
    }


    private void setTabBarColor() {
        // Tabs 0 and 2 use a white status bar, and tab 0 also whitens the navigation bar through
        // ImmersionBar with automatic dark icons. Tab 1 and any other index use the navigation
        // colour.
        switch (mCurTabPos) {
            case 0:
                ImmersionBar.with(getActivity())
                        .statusBarColor(R.color.common_white)
                        .navigationBarColor(R.color.common_white)
                        .autoDarkModeEnable(true)
                        .init();
                break;
            case 1:
                StatusBarUtils.setStatusBarColor(getActivity(), R.color.navigation_bg);
                break;
            case 2:
                StatusBarUtils.setStatusBarColor(getActivity(), R.color.common_white);
                break;
            default:
                StatusBarUtils.setStatusBarColor(getActivity(), R.color.navigation_bg);
                break;
        }
    }


}
