/*
 * Shows the route search results for a start and end location taken from the launching intent. It
 * also records that start and end pair in the local search history, unless a record with the same
 * names already exists. The results sit in a four-page ViewPager, with one BusLineResultFragment
 * per title. An image mark under the tab row slides with the pager scroll. Tapping one of the four
 * tab texts jumps to the matching page.
 */
package com.kl.klapp.trip.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.kl.klapp.trip.R;
import com.kl.klapp.trip.R2;
import com.kl.klapp.trip.bean.LocationBean;
import com.kl.klapp.trip.database.DataBaseManage;
import com.kl.klapp.trip.database.entity.SearchRecordBean;
import com.kl.klapp.trip.ui.fragment.BusLineResultFragment;
import com.jalsalio.base.util.dimen.DimenUtil;
import com.jalsalio.baselibrary.ui.activity.BaseActivity;
import com.jalsalio.baselibrary.widgets.WaitingView;
import com.jalsalio.log.AppLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BusLineResultActivity extends BaseActivity {

    /**
     * Tab titles in page order: index 0 to 3 must match the page indexes used in onViewClicked.
     * The list size sets the page count, while initMarkWidth divides the screen by a fixed 4 and
     * so assumes exactly four entries.
     */
    private List<String> mTitles = new ArrayList<>(Arrays.asList("较快捷", "少换乘", "少步行", "不坐地铁"));

    @BindView(R2.id.mTabLl)
    LinearLayout mTabLl;
    @BindView(R2.id.mTimeFirstTv)
    TextView mTimeFirstTv;
    @BindView(R2.id.mTransferFirstTv)
    TextView mTransferFirstTv;
    @BindView(R2.id.mWalkFirstTv)
    TextView mWalkFirstTv;
    @BindView(R2.id.mNoSubwayTv)
    TextView mNoSubwayTv;
    @BindView(R2.id.mMarkIv)
    ImageView mMarkIv;
    @BindView(R2.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R2.id.mWaitingView)
    WaitingView mWaitingView;
    /**
     * Fragments the pager currently holds, keyed by page index: instantiateItem adds them and
     * destroyItem removes them, so only live pages are present.
     */
    private SparseArray<BusLineResultFragment> mFragmets = new SparseArray<>();
    /**
     * Start and end of the search; either stays null if its extra is absent, and both are passed
     * unchanged to every page fragment.
     */
    private LocationBean mMeLocationBean;
    private LocationBean mEndLocationBean;

    @Override
    public Object setLayout() {
        return R.layout.activity_bus_line_result;
    }

    @Override
    public void initIntent() {
        Intent intent = getIntent();
        if (null != intent) {
            // Both extras are read as Serializable and cast to LocationBean; a missing extra
            // yields null here.
            mMeLocationBean = (LocationBean) intent.getSerializableExtra("me_location");
            mEndLocationBean = (LocationBean) intent.getSerializableExtra("end_location");
            AppLogger.d("mMeLocationBean is " + mMeLocationBean);
            AppLogger.d("mEndLocationBean is " + mEndLocationBean);
            // History is written only when both ends are known, so a half-filled record is never
            // built.
            if (null != mMeLocationBean && null != mEndLocationBean) {
                SearchRecordBean bean = new SearchRecordBean();
                bean.setStartAdd(mMeLocationBean.getName());
                bean.setStartLat(mMeLocationBean.getLatitude());
                bean.setStartLog(mMeLocationBean.getLongitude());
                bean.setEndAdd(mEndLocationBean.getName());
                bean.setEndLat(mEndLocationBean.getLatitude());
                bean.setEndLog(mEndLocationBean.getLongitude());
                saveDB(bean);
            }
        }
    }

    /**
     * Saves the record only if no stored record has the same start and end names, compared with
     * TextUtils.equals, which treats two nulls as equal. Coordinates are not compared: a stored
     * pair with names "A" and "B" blocks saving a new "A" to "B" even when its latitude differs.
     */
    private void saveDB(SearchRecordBean bean) {
        List<SearchRecordBean> recordBeans = DataBaseManage.getInstance().queryAll();
        // hasSave starts true and turns false at the first stored record whose start and end names
        // both match; once false it stays false for the rest of the loop.
        boolean hasSave = true;
        for (SearchRecordBean recordBean : recordBeans) {
            String startAdd = recordBean.getStartAdd();
            String endAdd = recordBean.getEndAdd();
            String sA = bean.getStartAdd();
            String eA = bean.getEndAdd();
            if (TextUtils.equals(sA, startAdd) && TextUtils.equals(eA, endAdd)) {
                hasSave = false;
            }
        }
        if (hasSave) {
            DataBaseManage.getInstance().save(bean);
        }
    }

    /**
     * 初始化mark宽度
     */
    private void initMarkWidth() {
        // The mark spans one of four equal tabs; on a 1080 px wide screen it becomes 270 px wide.
        int screenWidth = DimenUtil.getScreenWidth(this);
        ViewGroup.LayoutParams layoutParams = mMarkIv.getLayoutParams();
        layoutParams.width = screenWidth / 4;
        // Setting layoutParams.width alone does not resize the view; requestLayout makes the new
        // width take effect.
        mMarkIv.requestLayout();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The calls below read the bound views and the intent fields, so both must be ready once
        // super.onCreate returns.
        super.onCreate(savedInstanceState);
        initMarkWidth();
        initViewPagerAdapter();
    }

    /**
     * 初始化viewpager
     */
    private void initViewPagerAdapter() {
        // With the limit equal to the title count (4), every page stays alive, so swiping never
        // destroys a fragment and its loaded results.
        mViewPager.setOffscreenPageLimit(mTitles.size());
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                // Called only when the fragment manager has no fragment for this position; each
                // page gets its own title plus both locations.
                return BusLineResultFragment.newInstance(mTitles.get(i), mMeLocationBean, mEndLocationBean);
            }

            @Override
            public int getCount() {
                return mTitles.size();
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // super may return a fragment the manager already holds instead of calling
                // getItem, so registering here covers both new and reused pages.
                BusLineResultFragment fragment = (BusLineResultFragment) super.instantiateItem(container, position);
                mFragmets.put(position, fragment);
                return fragment;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // The entry is dropped before the fragment is detached, so the map never holds a
                // page the pager has released.
                mFragmets.remove(position);
                super.destroyItem(container, position, object);
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //position为当前显示的页面下标
                //positionOffset为滑动偏移量(小数点间隔)
                //positionOffsetPixels滑动距离
                float mCurrentPositionOffset = positionOffset * mMarkIv.getWidth();
                // The mark moves by whole tab widths plus the scrolled fraction: with width 270,
                // position 1 and offset 0.5, it gives 270 + 135 = 405 px, halfway between the
                // second and third tabs.
                float TranslationX = position * mMarkIv.getWidth() + mCurrentPositionOffset;
                ViewCompat.setTranslationX(mMarkIv, TranslationX);
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R2.id.mTimeFirstTv, R2.id.mTransferFirstTv, R2.id.mWalkFirstTv, R2.id.mNoSubwayTv})
    public void onViewClicked(View view) {
        // Each tab text maps to the page index of its title in mTitles; a view with any other id
        // does nothing.
        int vId = view.getId();
        if (vId == R.id.mTimeFirstTv) {
            mViewPager.setCurrentItem(0);
        } else if (vId == R.id.mTransferFirstTv) {
            mViewPager.setCurrentItem(1);
        } else if (vId == R.id.mWalkFirstTv) {
            mViewPager.setCurrentItem(2);
        } else if (vId == R.id.mNoSubwayTv) {
            mViewPager.setCurrentItem(3);
        }
    }
}
