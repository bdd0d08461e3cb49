/*
 * Shows recharge records in two swipeable pages under two title tabs, with a sliding indicator
 * image. Each page is a RechargeRecordFragment created with its page index. onCreate fills the tab
 * texts from mTitles, sizes the indicator to half the screen width, then installs the pager
 * adapter and a scroll listener that moves the indicator as the pages scroll. Tapping a title
 * selects its page: index 0 belongs to mCompletedTv and index 1 to mUnCompletedTv, matching the
 * order of mTitles.
 */
package com.kl.klapp.mine.ui.activity;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.kl.klapp.mine.R;
import com.kl.klapp.mine.R2;
import com.kl.klapp.mine.ui.fragment.RechargeRecordFragment;
import com.jalsalio.base.util.dimen.DimenUtil;
import com.jalsalio.baselibrary.ui.activity.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyRechargeActivity extends BaseActivity {
    @BindView(R2.id.mUnCompletedTv)
    TextView mUnCompletedTv;
    @BindView(R2.id.mCompletedTv)
    TextView mCompletedTv;
    @BindView(R2.id.mMarkIv)
    ImageView mMarkIv;
    @BindView(R2.id.mViewPager)
    ViewPager mViewPage;

    /**
     * Order matters: the page count comes from this list's size, and its entries at index 0 and 1
     * feed mCompletedTv and mUnCompletedTv.
     */
    private List<String> mTitles = new ArrayList<>(Arrays.asList("已完成", "未完成"));
    /**
     * 保存fragment
     */
    private SparseArray<RechargeRecordFragment> mFragments = new SparseArray<>();

    @Override
    public Object setLayout() {
        return R.layout.activity_my_recharge;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound view fields are used right after super.onCreate, so that call must already
        // have set the layout and bound the views.
        mCompletedTv.setText(mTitles.get(0));
        mUnCompletedTv.setText(mTitles.get(1));

        initMarkWidth();
        initViewPagerAdapter();
    }

    /**
     * 设置指示器宽度
     */
    private void initMarkWidth() {
        int screenWidth = DimenUtil.getScreenWidth(this);
        // 设置指示器宽度为屏幕宽度的一半
        mMarkIv.getLayoutParams().width = screenWidth / 2;
        // requestLayout is needed because only the existing layout params were changed, and that
        // alone does not trigger a new measure pass.
        mMarkIv.requestLayout();
    }

    private void initViewPagerAdapter() {
        // With a limit equal to the page count, both pages stay attached once they are created, so
        // neither is normally destroyed while swiping between them.
        mViewPage.setOffscreenPageLimit(mTitles.size());
        mViewPage.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return RechargeRecordFragment.newInstance(position);
            }

            @Override
            public int getCount() {
                return mTitles.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // fragment 保存到 SparseArray
                RechargeRecordFragment fragment = (RechargeRecordFragment) super.instantiateItem(container, position);
                // The superclass may return an existing fragment found by the fragment manager
                // without calling getItem, so the map is filled here rather than in getItem.
                mFragments.put(position, fragment);
                return fragment;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                mFragments.remove(position);
                super.destroyItem(container, position, object);
            }
        });
        mViewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The indicator offset is (position + positionOffset) times its width. On a 1080
                // px screen the width is 540, so halfway from page 0 to page 1 gives 0.5 × 540 =
                // 270, and resting on page 1 gives 540.
                float changeTranslationX = positionOffset * mMarkIv.getWidth();
                changeTranslationX = changeTranslationX + (position * mMarkIv.getWidth());
                mMarkIv.setTranslationX(changeTranslationX);
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @OnClick({R2.id.mUnCompletedTv, R2.id.mCompletedTv})
    public void onViewClicked(View view) {
        // Maps each title back to its page index as set in onCreate: mCompletedTv shows page 0 and
        // mUnCompletedTv shows page 1. setCurrentItem then drives onPageScrolled, which moves the
        // indicator.
        int i = view.getId();
        if (i == R.id.mUnCompletedTv) {
            mViewPage.setCurrentItem(1);

        } else if (i == R.id.mCompletedTv) {
            mViewPage.setCurrentItem(0);

        }

    }

}
