/*
 * Shows a swipeable onboarding pager of full-page images, one GuideFragment per drawable in
 * mResIds, and animates page-indicator dots as the user swipes. onCreate restores the last page
 * index and styles the system bars. It then fills mTabs with the dots and lights the current one,
 * and only after that installs the adapter and scroll listener, which read mTabs. The scroll
 * listener cross-fades the two dots on either side of a swipe, and onPageSelected keeps mCurTabPos
 * current. onSaveInstanceState writes the pager position so a recreated activity starts with the
 * right dot lit.
 */
package kl.enjoy.com.klapp.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.jalsalio.baselibrary.ui.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import kl.enjoy.com.klapp.R;
import kl.enjoy.com.klapp.fragment.GuideFragment;
import kl.enjoy.com.klapp.widgets.transformer.ScaleTransformer;
import kl.enjoy.com.klapp.widgets.view.DotView;

/**
 * <pre>
 *     @desc   : 引导页
 * </pre>
 */
public class GuideActivity extends BaseActivity {

    /**
     * Drawables shown in order, one per page; the array length sets both the page count and the
     * offscreen limit.
     */
    private int[] mResIds = new int[] {R.drawable.guide2, R.drawable.guide3};
    /**
     * Dots indexed by page position: index 0 is the second dot view and index 1 is the third.
     */
    private List<DotView> mTabs;
    /**
     * Index of the page whose dot is fully lit; restored from the saved bundle in onCreate and
     * updated on each page selection.
     */
    private int mCurTabPos;

    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.mFirstDotView)
    DotView mFirstDotView;
    @BindView(R.id.mSecondDotView)
    DotView mSecondDotView;
    @BindView(R.id.mThirdDotView)
    DotView mThirdDotView;

    @Override
    public Object setLayout() {
        return R.layout.activity_guide;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt("bundle_key_pos", mViewPager.getCurrentItem());
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only a recreated activity has a bundle; on a fresh start mCurTabPos keeps its default of
        // 0.
        if (savedInstanceState != null) {
            mCurTabPos = savedInstanceState.getInt("bundle_key_pos", 0);
        }

        ImmersionBar.with(this).
                statusBarColor(R.color.common_white)
                .navigationBarColor(R.color.common_white)
                .autoDarkModeEnable(true)
                .hideBar(BarHide.FLAG_HIDE_BAR).
                init();

        mTabs = new ArrayList<>();
        // The first dot gets the same icons but is not added to mTabs, so paging never changes its
        // progress.
        mFirstDotView.setIconAndText(R.drawable.ic_circle_dot_shape, R.drawable.ic_rect_dot_shape);
        mSecondDotView.setIconAndText(R.drawable.ic_circle_dot_shape, R.drawable.ic_rect_dot_shape);
        mThirdDotView.setIconAndText(R.drawable.ic_circle_dot_shape, R.drawable.ic_rect_dot_shape);
        mTabs.add(mSecondDotView);
        mTabs.add(mThirdDotView);

        setCurrentTab(mCurTabPos);
        initViewPagerAdapter();
    }

    /**
     * Sets progress 1 on the dot at pos and 0 on all others; a pos outside 0..size-1 leaves every
     * dot at 0.
     */
    private void setCurrentTab(int pos) {
        for (int i = 0; i < mTabs.size(); i++) {
            DotView tab = mTabs.get(i);
            if (i == pos) {
                tab.setProgress(1f);
            } else {
                tab.setProgress(0f);
            }
        }
    }

    private void initViewPagerAdapter() {
        // With a limit equal to the page count (2 here), every page stays attached while swiping.
        mViewPager.setOffscreenPageLimit(mResIds.length); // 全部缓存, 不进行销毁
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int pos) {
                // Passes pos + 1, so the first page receives 1, together with that page's
                // drawable.
                return GuideFragment.newInstance(pos + 1, mResIds[pos]);
            }

            @Override
            public int getCount() {
                return mResIds.length;
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Offset is 0 when a page is settled, so that case is skipped; mid-swipe from page
                // 0 at offset 0.25, the left dot gets 0.75 and the right dot gets 0.25.
                if (positionOffset > 0) {
                    DotView left = mTabs.get(position);
                    DotView right = mTabs.get(position + 1);

                    left.setProgress(1 - positionOffset);
                    right.setProgress(positionOffset);
                }
            }

            @Override public void onPageScrollStateChanged(int state) {}

            @Override public void onPageSelected(int position) {
                mCurTabPos = position;
            }
        });

        mViewPager.setPageTransformer(true, new ScaleTransformer());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
