/*
 * Shows one transit route search result as a swipeable pager, with one BusLineResultDetialFragment
 * per route line, starting at the line index passed in the intent. A row of dot images under the
 * pager marks the current page. Strings posted on the default EventBus show or hide a waiting view
 * during a search. initIntent must fill the route lines before initDotsGroup and
 * initViewPagerAdapter run, because both take their sizes from that list. The dots must also exist
 * before the pager's current item is set, because page selection updates them.
 */
package com.kl.klapp.trip.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.baidu.mapapi.search.route.MassTransitRouteLine;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.kl.klapp.trip.R;
import com.kl.klapp.trip.R2;
import com.kl.klapp.trip.ui.fragment.BusLineResultDetialFragment;
import com.jalsalio.base.util.dimen.DimenUtil;
import com.jalsalio.baselibrary.ui.activity.BaseActivity;
import com.jalsalio.baselibrary.widgets.WaitingView;
import com.jalsalio.log.AppLogger;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BusLineResultDetialActivity extends BaseActivity {

    @BindView(R2.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R2.id.mDotsLl)
    LinearLayout mDotsLl;
    private MassTransitRouteResult mMassTransitRouteResult;
    /**
     * Fragments the pager currently holds, keyed by page index; kept in step by instantiateItem
     * and destroyItem.
     */
    private SparseArray<BusLineResultDetialFragment> mFragments = new SparseArray<>();
    private List<MassTransitRouteLine> mMassTransitRouteLines;
    /**
     * Index of the highlighted dot: it starts as the intent's index and setCurrentDot moves it.
     */
    private int mPosition;
    /**
     * One image per route line, in the same order as the children of mDotsLl.
     */
    private ImageView[] dots;
    @BindView(R2.id.mWaitingView)
    WaitingView mWaitingView;

    @Override
    public Object setLayout() {
        return R.layout.activity_bus_line_result_detial;
    }

    /**
     * 获取数据
     */
    @Override
    public void initIntent() {
        Intent intent = getIntent();
        if (null != intent) {
            mMassTransitRouteResult = intent.getParcelableExtra("massTransitRouteResult");
            // Defaults to 0 when the extra is absent, so the first route line is shown.
            mPosition = intent.getIntExtra("bus_result_position", 0);
            // The size of this list sets both the page count and the dot count.
            mMassTransitRouteLines = mMassTransitRouteResult.getRouteLines();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDotsGroup();
        initViewPagerAdapter();
        // Registered last, after the views are set up, so a posted message can reach the waiting
        // view; onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onEvent(String message) {
        AppLogger.d("onEvent: =================");
        if ("start_search".equals(message)) {
            mWaitingView.setVisibility(View.VISIBLE);
        } else if ("end_search".equals(message)) {
            mWaitingView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initViewPagerAdapter() {
        // Keeps every route page alive, so swiping never destroys a fragment.
        mViewPager.setOffscreenPageLimit(mMassTransitRouteLines.size());
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Each fragment gets the whole result plus its own index, not just a single line.
                return BusLineResultDetialFragment.newInstance(position, mMassTransitRouteResult);
            }

            @Override
            public int getCount() {
                return mMassTransitRouteLines.size();
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                BusLineResultDetialFragment fragment = (BusLineResultDetialFragment) super.instantiateItem(container, position);
                mFragments.put(position, fragment);
                return fragment;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                mFragments.remove(position);
                super.destroyItem(container, position, object);
            }

        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setCurrentDot(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Selecting mPosition fires onPageSelected with the index already highlighted, so
        // setCurrentDot returns early and the dots stay as initDotsGroup left them.
        mViewPager.setCurrentItem(mPosition);
    }


    private void initDotsGroup() {
        // Clearing first keeps child indexes equal to dot indexes, which the second loop relies
        // on.
        mDotsLl.removeAllViews();
        dots = new ImageView[mMassTransitRouteLines.size()];
        for (int i = 0; i < dots.length; i++) {
            ImageView imageView = new ImageView(this);
            // Each dot is 16 by 8 dp and centred inside that box.
            imageView.setLayoutParams(new LinearLayoutCompat.LayoutParams(DimenUtil.dp2px(this, 16), DimenUtil.dp2px(this, 8)));
            imageView.setClickable(true);
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            mDotsLl.addView(imageView);
        }
        for (int i = 0; i < dots.length; i++) {
            dots[i] = (ImageView) mDotsLl.getChildAt(i);
            dots[i].setImageResource(R.drawable.ic_circle_dot_shape);
        }
        // Only the starting index gets the rectangular image; mPosition must be below the number
        // of route lines.
        dots[mPosition].setImageResource(R.drawable.ic_rect_dot_shape);
    }

    /**
     * 小点更换
     *
     * @param position 新选中的页面下标
     */
    private void setCurrentDot(int position) {
        // Ignores indexes outside the dot array and reselection of the current page, so the two
        // images are never swapped onto the same dot.
        if (position < 0 || position > dots.length - 1 || mPosition == position) {
            return;
        }
        // The old drawable is cleared before the new resource is set on each dot.
        dots[position].setImageDrawable(null);
        dots[position].setImageResource(R.drawable.ic_rect_dot_shape);

        dots[mPosition].setImageDrawable(null);
        dots[mPosition].setImageResource(R.drawable.ic_circle_dot_shape);

        // The new index is stored last, so the line above can still find the previously
        // highlighted dot.
        mPosition = position;
    }
}
