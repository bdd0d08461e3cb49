/*
 * Shows the user's system messages as a paged list with pull-to-refresh and an empty view. Every
 * load goes through requestData, which posts message -1 to mHandler to fetch page mPageIndex of
 * REQUEST_COUNT rows, or -3 when offline. The handler runs the request and appends each non-empty
 * page to mAdapter, and showView switches between the list and the empty view based on the
 * adapter's rows. onRefresh resets paging to page 1 after a one-second delay, and onLoadMore
 * advances the page until mCurrentCounter reaches the server total. All requests are held in
 * mDisposables so onDestroy can cancel them.
 */
package com.kl.klapp.mine.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnNetWorkErrorListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.github.jdsjlzx.util.WeakHandler;
import com.kl.klapp.mine.R;
import com.kl.klapp.mine.R2;
import com.kl.klapp.mine.ui.adapter.lv.SystemNoticeAdapter;
import com.jalsalio.baselibrary.bean.BaseRsp;
import com.jalsalio.baselibrary.bean.SystemAnnouncementBean;
import com.jalsalio.baselibrary.net.rx.RxRestClient;
import com.jalsalio.baselibrary.ui.activity.BaseActivity;
import com.jalsalio.net.NetworkUtils;
import com.jalsalio.tool.collect.CollectionUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 系统消息
 */
public class SystemNoticeActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {
    @BindView(R2.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R2.id.mLuRecyclerView)
    LuRecyclerView mLuRecyclerView;
    @BindView(R2.id.mEmptyView)
    View mEmptyView;

    /**
     * Wrapper adapter set on the list; change notifications go through it.
     */
    private LuRecyclerViewAdapter mLuRecyclerViewAdapter = null;
    private SystemNoticeAdapter mAdapter;
    /**
     * 1-based page number sent with each request; reset to 1 on refresh.
     */
    private int mPageIndex = 1;
    /**
     * Collects every request; once disposed, any request added later is disposed at once.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    /**
     * Total item count from the last successful non-empty response; onLoadMore compares it with
     * mCurrentCounter.
     */
    private int mTotal_Counter;
    /**
     * Number of rows appended since the last refresh.
     */
    private int mCurrentCounter = 0;
    private static final int REQUEST_COUNT = 10;


    /**
     * Messages are handled on the main thread, where this handler was created, so each fetch
     * starts and updates views there.
     */
    private WeakHandler mHandler = new WeakHandler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case -1:
                    // mPageIndex is read when the message is handled, so the request uses whatever
                    // page onRefresh or onLoadMore last set.
                    mDisposables.add(RxRestClient.builder().page(mPageIndex).rows(REQUEST_COUNT).build().getAppMessage()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<BaseRsp<SystemAnnouncementBean>>() {
                                @Override
                                public void accept(BaseRsp<SystemAnnouncementBean> systemNoticeBeanBaseRsp) throws Exception {
                                    // The view fields are nulled on unbind; returning here keeps a
                                    // late response from touching cleared views.
                                    if (mLuRecyclerView == null) {
                                        return;
                                    }
                                    mSwipeRefreshLayout.setRefreshing(false);
                                    // Ends the list's loading state before the result is examined,
                                    // so it ends on both success and server failure.
                                    mLuRecyclerView.refreshComplete(REQUEST_COUNT);
                                    if (systemNoticeBeanBaseRsp.isSuccess()) {
                                        // An empty page keeps the existing rows: e.g. if page 2
                                        // returns no rows, showView still shows page 1's items.
                                        if (systemNoticeBeanBaseRsp.data == null || CollectionUtils.isEmpty(systemNoticeBeanBaseRsp.data.getRows())) {
                                            showView();
                                            return;
                                        }
                                        // The total is refreshed from every non-empty page.
                                        mTotal_Counter = systemNoticeBeanBaseRsp.data.getTotal();
                                        addItems(systemNoticeBeanBaseRsp.data.getRows());
                                        mEmptyView.setVisibility(View.GONE);
                                        mLuRecyclerView.setVisibility(View.VISIBLE);
                                    } else {
                                        // A server failure toasts its message; showView then
                                        // chooses between the list and the empty view.
                                        toast(systemNoticeBeanBaseRsp.msg);
                                        showView();
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    if (mLuRecyclerView == null) {
                                        return;
                                    }
                                    showView();
                                    mSwipeRefreshLayout.setRefreshing(false);
                                    mLuRecyclerView.refreshComplete(REQUEST_COUNT);
                                }
                            }));
                    break;
                // Offline: ends the loading state and registers a reload that calls requestData
                // again, which checks the network again.
                case -3://无网络状态
                    mLuRecyclerView.refreshComplete(REQUEST_COUNT);
                    notifyDataSetChanged();
                    showView();
                    mLuRecyclerView.setOnNetWorkErrorListener(new OnNetWorkErrorListener() {
                        @Override
                        public void reload() {
                            requestData();
                        }
                    });
                    break;
            }
        }
    };

    @Override
    public Object setLayout() {
        return R.layout.fragment_system_notice;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSwipeRefreshLayout(mSwipeRefreshLayout);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Shows the spinner at once, because onRefresh only starts the fetch after its delay.
        mSwipeRefreshLayout.setRefreshing(true);
        onRefresh();

        mLuRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SystemNoticeAdapter(this);
        mLuRecyclerViewAdapter = new LuRecyclerViewAdapter(mAdapter);
        mLuRecyclerView.setAdapter(mLuRecyclerViewAdapter);
        mLuRecyclerView.setLoadMoreEnabled(false);
        mLuRecyclerView.setOnLoadMoreListener(this);
    }

    /**
     * 请求数据
     */
    private void requestData() {
        // Skips the request when either the handler or the list view is null.
        if (mHandler == null || mLuRecyclerView == null) {
            return;
        }
        if (NetworkUtils.isNetWorkAvailable(getApplicationContext())) {
            // The request itself starts when handleMessage processes -1, not inside this method.
            mHandler.sendEmptyMessage(-1);
        } else {
            mHandler.sendEmptyMessage(-3);
        }
    }

    /**
     * 显示空图
     */
    private void showView() {
        // Decides only from the adapter's current rows, so it behaves the same after a failure or
        // after an empty page.
        if (CollectionUtils.isNotEmpty(mAdapter.getDataList())) {
            mEmptyView.setVisibility(View.GONE);
            mLuRecyclerView.setVisibility(View.VISIBLE);
        } else {
            mEmptyView.setVisibility(View.VISIBLE);
            mLuRecyclerView.setVisibility(View.GONE);
        }
    }

    private void notifyDataSetChanged() {
        mLuRecyclerViewAdapter.notifyDataSetChanged();
    }

    private void addItems(List<SystemAnnouncementBean.RowsBean> newDataList) {
        mAdapter.addAll(newDataList);
        // e.g. 10 rows from page 1 and 10 from page 2 make mCurrentCounter 20.
        mCurrentCounter += newDataList.size();
    }

    @Override
    public void onRefresh() {
        // Delays the reset by 1000 ms; when called from onCreate, the runnable therefore runs
        // after mAdapter and mLuRecyclerViewAdapter are assigned below.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Rows and counters are cleared before the page-1 request, so the refreshed data
                // does not append to old rows.
                mAdapter.clear();
                mLuRecyclerViewAdapter.notifyDataSetChanged();
                mCurrentCounter = 0;
                mPageIndex = 1;
                requestData();
            }
        }, 1000);
    }

    @Override
    public void onLoadMore() {
        // e.g. with a total of 25: after pages 1 and 2, 20 < 25 so page 3 is requested; after
        // that, 25 is not less than 25 and setNoMore(true) runs.
        if (mCurrentCounter < mTotal_Counter) {
            // loading more
            mPageIndex += 1;
            requestData();
        } else {
            //the end
            mLuRecyclerView.setNoMore(true);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels pending requests so their callbacks do not run on a destroyed activity.
        mDisposables.dispose();
        super.onDestroy();
    }
}
