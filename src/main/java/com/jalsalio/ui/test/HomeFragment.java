/*
 * Home screen fragment that fills a banner, a service grid, a horizontal list and a
 * pull-to-refresh vertical list with fixed sample data, all set up in onBindView from the inflated
 * view. Refresh and load-more gestures only log and, after a fixed delay, turn their spinners off;
 * only the horizontal list adds data on load-more. Clicks on the grid and the banner are logged
 * with their position.
 */
package com.jalsalio.ui.test;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jalsalio.base.ui.fragment.BaseMainFragment;
import com.jalsalio.ui.OnLoadMoreListener;
import com.jalsalio.ui.machine.R;
import com.jalsalio.ui.utils.banner.BannerCreator;
import com.jalsalio.ui.widgets.MyGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：首页UI
 */
public class HomeFragment extends BaseMainFragment implements OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener {

    //Banner
    ConvenientBanner mConvenientBanner;
    //当天体验
    RecyclerView mTodayOptimizationRv;
    //品牌巨惠
    XRecyclerView mBrandHugeBenefitsRv;
    MyGridView mGridView;

    /**
     * Adapters are kept as fields so the scroll and loading callbacks can reach their data after
     * setup.
     */
    private TodayOptimizationAdapter mTodayOptimizationAdapter;
    private BrandHugeBenefitsAdapter mBrandHugeBenefitsAdapter;
    private ServiceAdapter mServiceAdapter;
    SwipeRefreshLayout mSwipeRefreshLayout ;

    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        return fragment;
    }

    /**
     * Arguments are only stored; nothing in this fragment reads them.
     */
    public static HomeFragment newInstance(Bundle bundle) {
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Object setLayout() {
        return R.layout.fragment_ui_home;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View view) {
        // Every view is looked up before the init calls below, because each of them dereferences
        // one of these fields.
        mSwipeRefreshLayout = view.findViewById(R.id.mSwipeRefreshLayout);
        mConvenientBanner = (ConvenientBanner)view.findViewById(R.id.mConvenientBanner);
        mGridView = view.findViewById(R.id.mGridView);
        mTodayOptimizationRv = (RecyclerView)view.findViewById(R.id.mTodayOptimizationRv);
        //品牌巨惠
        mBrandHugeBenefitsRv = (XRecyclerView) view.findViewById(R.id.mBrandHugeBenefitsRv);

        initService();
        initBanner();
        initTodayOptimization();
        initBrandHugeBenefits();

        initSwipeRefreshLayout(mSwipeRefreshLayout);
        mSwipeRefreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // Pull gestures on this layout go to onRefresh at the bottom of the class.
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * The lazy-init and visibility hooks only delegate to the base fragment.
     */
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
    }

    private void initTodayOptimization() {
        // Horizontal list seeded with three sample beans; its adapter's list grows in place on
        // load-more.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mTodayOptimizationRv.setLayoutManager(linearLayoutManager);
        List<TodayOptimizationBean> mList = new ArrayList<>();
        TodayOptimizationBean todayOptimizationBean = new TodayOptimizationBean("today1","today11",1);
        TodayOptimizationBean todayOptimizationB = new TodayOptimizationBean("today2","today22",2);
        TodayOptimizationBean todayOptimizationC = new TodayOptimizationBean("today3","today33",3);
        mList.add(todayOptimizationBean);
        mList.add(todayOptimizationB);
        mList.add(todayOptimizationC);
        mTodayOptimizationAdapter = new TodayOptimizationAdapter(_mActivity, mList);
        mTodayOptimizationRv.setAdapter(mTodayOptimizationAdapter);

        // On each load-more one placeholder bean is appended straight to the adapter's mDatas and
        // the whole list is rebound, so three items become four, then five.
        mTodayOptimizationRv.setOnScrollListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                Log.d("bunny", "onLoadMore[mTodayOptimizationRv]: ");
                List<TodayOptimizationBean> list = new ArrayList<>();
                list.add(new TodayOptimizationBean("today", "today",0));
                mTodayOptimizationAdapter.mDatas.addAll(list);
                mTodayOptimizationAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initBrandHugeBenefits() {
        // The adapter starts empty and receives nine rows through setDataList: three distinct
        // beans and six more copies of the Brand3 bean.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        mBrandHugeBenefitsRv.setLayoutManager(linearLayoutManager);
        mBrandHugeBenefitsAdapter = new BrandHugeBenefitsAdapter(_mActivity);
        mBrandHugeBenefitsRv.setAdapter(mBrandHugeBenefitsAdapter);
        //数据刷新
        List<BrandHugeBenefitsBean> list = new ArrayList<>();
        BrandHugeBenefitsBean BrandHugeBenefitsBeanA = new BrandHugeBenefitsBean("Brand1","Brand11",1);
        BrandHugeBenefitsBean BrandHugeBenefitsBeanB = new BrandHugeBenefitsBean("Brand2","Brand22",2);
        BrandHugeBenefitsBean BrandHugeBenefitsBeanC = new BrandHugeBenefitsBean("Brand3","Brand33",3);
        list.add(BrandHugeBenefitsBeanA);
        list.add(BrandHugeBenefitsBeanB);
        list.add(BrandHugeBenefitsBeanC);
        list.add(new BrandHugeBenefitsBean("Brand3","Brand33",3));
        list.add(new BrandHugeBenefitsBean("Brand3","Brand33",3));
        list.add(new BrandHugeBenefitsBean("Brand3","Brand33",3));
        list.add(new BrandHugeBenefitsBean("Brand3","Brand33",3));
        list.add(new BrandHugeBenefitsBean("Brand3","Brand33",3));
        list.add(new BrandHugeBenefitsBean("Brand3","Brand33",3));
        mBrandHugeBenefitsAdapter.setDataList(list);
        //下拉刷新与加载更多
        mBrandHugeBenefitsRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                Log.d("bunny", "onRefresh[mBrandHugeBenefitsRv]: ");
                // The Handler binds to the looper of the thread running this callback; after 2000
                // ms it only ends the refresh animation, leaving the data unchanged.
                new Handler().postDelayed(new Runnable(){
                    public void run() {
                        mBrandHugeBenefitsRv.refreshComplete();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore() {
                Log.d("bunny", "onLoadMore[mBrandHugeBenefitsRv]: ");
                // Same as refresh: no rows are added, and the load-more footer is just closed
                // after 2000 ms.
                new Handler().postDelayed(new Runnable(){
                    public void run() {
                        mBrandHugeBenefitsRv.loadMoreComplete();
                    }
                }, 2000);
            }
        });
        //设置XRecyclerView刷新的动画图案
        mBrandHugeBenefitsRv.setRefreshProgressStyle(22);
        //设置XRecyclerView加载更多的动画图案
        mBrandHugeBenefitsRv.setLoadingMoreProgressStyle(25);
        //设置往下拉的时候，头部箭头的图案
        mBrandHugeBenefitsRv.setArrowImageView(R.drawable.ic_launcher_round);
    }

    private void initService() {
        // One column per service item puts every service in a single row; four items give four
        // columns.
        mServiceAdapter = new ServiceAdapter(getActivity());
        mGridView.setAdapter(mServiceAdapter);
        mGridView.setOnItemClickListener(this);
        mGridView.setNumColumns(mServiceAdapter.getCount());
    }

    /**
     * Banner配置
     */
    private void initBanner() {
        // Banner pages are drawable resource ids; the indicator sits at the right and clicks come
        // back to onItemClick(int).
        List<Object> list = new ArrayList<>();
        list.add(R.drawable.ic_launcher);
        list.add(R.drawable.ic_launcher_round);
        BannerCreator.setDefault(mConvenientBanner, list, ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT, this);
    }

    ///GridView回调监听
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Grid clicks arrive here; the int overload below handles the banner, and the two are told
        // apart by their parameter lists.
        Log.d("bunny", "onItemClick[mGridView]: position="+i);
    }

    //Banner回调监听
    @Override
    public void onItemClick(int positon) {
        Log.d("bunny", "onItemClick[mConvenientBanner]: position="+positon);
    }

    //swiperefreshlayout控件事件
    @Override
    public void onRefresh() {
        Log.d("bunny", "onRefresh[mSwipeRefreshLayout]: ");
        // Nothing is reloaded: after 3000 ms the spinner is simply hidden, on the looper of the
        // thread that called onRefresh.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        }, 3000);
    }
}
