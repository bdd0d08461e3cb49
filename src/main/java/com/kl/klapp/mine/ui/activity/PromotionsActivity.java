/*
 * Shows a paged list of promotions for the city stored in preferences, with pull-to-refresh and an
 * empty view. A refresh waits one second, clears the adapter and resets paging, then calls
 * requestData. requestData posts -1 to mHandler when the network is up and -3 when it is not. A -1
 * message starts the request, and each non-empty page is appended through addItems, which counts
 * rows so onLoadMore can compare them with the server total. showView picks between the list and
 * the empty view from the adapter's contents, not from the last response.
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
import com.kl.klapp.mine.ui.adapter.lv.PromotionsAdapter;
import com.jalsalio.baselibrary.bean.BaseRsp;
import com.jalsalio.baselibrary.bean.PromotionsBean;
import com.jalsalio.baselibrary.net.rx.RxRestClient;
import com.jalsalio.baselibrary.ui.activity.BaseActivity;
import com.jalsalio.net.NetworkUtils;
import com.jalsalio.tool.collect.CollectionUtils;
import com.jalsalio.tool.sp.AppPrefsUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * @Description 活动列表
 */
public class PromotionsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.mLuRecyclerView)
    LuRecyclerView mLuRecyclerView;
    @BindView(R.id.mEmptyView)
    View mEmptyView;

    private LuRecyclerViewAdapter mLuRecyclerViewAdapter = null;
    private PromotionsAdapter mPromotionsAdapter;
    /**
     * Total row count from the last non-empty response; onLoadMore stops paging once
     * mCurrentCounter reaches it.
     */
    private int mTotal_Counter = 0; //总的数据
    /**
     * Rows appended since the last refresh; reset to 0 in onRefresh.
     */
    private int mCurrentCounter = 0; //当前页面的数据
    /**
     * Page number sent to the server, counting from 1; onRefresh resets it to 1 and onLoadMore
     * increments it.
     */
    private int mPageIndex = 1;
    /**
     * Page size for each request, also passed to refreshComplete.
     */
    private static final int REQUEST_COUNT = 10;

    @Override
    public Object setLayout() {
        return R.layout.fragment_promotions;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSwipeRefreshLayout(mSwipeRefreshLayout);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setRefreshing(true);
        // Called before the adapter is created below; this works because onRefresh defers its body
        // with postDelayed, so mPromotionsAdapter exists when the body runs.
        onRefresh();

        mLuRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mPromotionsAdapter = new PromotionsAdapter(this);
        mLuRecyclerViewAdapter = new LuRecyclerViewAdapter(mPromotionsAdapter);
        mLuRecyclerView.setAdapter(mLuRecyclerViewAdapter);
        // Load-more is switched off, although the listener is still registered.
        mLuRecyclerView.setLoadMoreEnabled(false);
        mLuRecyclerView.setOnLoadMoreListener(this);
    }

    private void requestData() {
        // A null list means the views have already been unbound, so no message is posted.
        if (mHandler != null && mLuRecyclerView != null) {
            if (NetworkUtils.isNetWorkAvailable(getApplicationContext())) {
                mHandler.sendEmptyMessage(-1);
            } else {
                mHandler.sendEmptyMessage(-3);
            }
        }
    }

    /**
     * Runs on the main thread, so both branches may touch views directly.
     */
    private WeakHandler mHandler = new WeakHandler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case -1:
                    String cityName = AppPrefsUtils.getString("current_city");
                    RxRestClient.builder()
                            .cityName(cityName)
                            .page(mPageIndex)
                            .rows(REQUEST_COUNT)
                            .build()
                            .myActivity()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(new Consumer<BaseRsp<PromotionsBean>>() {
                                @Override
                                public void accept(BaseRsp<PromotionsBean> promotionsBeanBaseRsp) throws Exception {
                                    // The response can arrive after the views are cleared; a null
                                    // list ends the callback early.
                                    if (mLuRecyclerView == null) return;
                                    mSwipeRefreshLayout.setRefreshing(false);
                                    mLuRecyclerView.refreshComplete(REQUEST_COUNT);
                                    // On a server failure the message is shown and rows already
                                    // loaded stay visible.
                                    if (!promotionsBeanBaseRsp.isSuccess()) {
                                        toast(promotionsBeanBaseRsp.msg);
                                        showView();
                                        return;
                                    }
                                    // Example: total 25 and 10 rows per page, so pages 1, 2 and 3
                                    // bring mCurrentCounter to 10, 20 and 25, and the next
                                    // onLoadMore marks the end.
                                    if (promotionsBeanBaseRsp.data != null && !CollectionUtils.isEmpty(promotionsBeanBaseRsp.data.getRows())) {
                                        mTotal_Counter = promotionsBeanBaseRsp.data.getTotal();
                                        addItems(promotionsBeanBaseRsp.data.getRows());

                                        mEmptyView.setVisibility(View.GONE);
                                        mLuRecyclerView.setVisibility(View.VISIBLE);
                                    } else {
                                        // An empty page shows the empty view only when no rows
                                        // were loaded before.
                                        showView();
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    if (mLuRecyclerView == null) return;
                                    // A request error shows no message and only restores the list
                                    // state.
                                    showView();
                                    mSwipeRefreshLayout.setRefreshing(false);
                                    mLuRecyclerView.refreshComplete(REQUEST_COUNT);
                                }
                            });
                    break;
                case -3:
                    mSwipeRefreshLayout.setRefreshing(false);
                    mLuRecyclerView.refreshComplete(REQUEST_COUNT);
                    notifyDataSetChanged();
                    showView();
                    // Reload retries with the current mPageIndex, which is not reset here.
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

    private void showView() {
        if (CollectionUtils.isNotEmpty(mPromotionsAdapter.getDataList())) {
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

    private void addItems(List<PromotionsBean.RowsBean> rowsBeans) {
        mPromotionsAdapter.addAll(rowsBeans);
        // Counts the rows actually returned, so a short last page, such as 5 rows, adds 5 and not
        // REQUEST_COUNT.
        mCurrentCounter += rowsBeans.size();
    }

    @Override
    public void onRefresh() {
        // The handler is created on the main thread, so the delayed body runs there one second
        // later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mPromotionsAdapter.clear();
                mLuRecyclerViewAdapter.notifyDataSetChanged();
                mCurrentCounter = 0;
                mPageIndex = 1;
                requestData();
            }
        }, 1000);
    }

    @Override
    public void onLoadMore() {
        // Example: with 20 of 25 rows loaded, page 3 is requested; at 25 of 25 the list is told
        // there is no more.
        if (mCurrentCounter < mTotal_Counter) {
            // loading more
            mPageIndex += 1;
            requestData();
        } else {
            //the end
            mLuRecyclerView.setNoMore(true);
        }
    }
}
