/*
 * Lists experience/gold records in a LoadMoreListView inside a SwipeRefreshLayout. getExpGold runs
 * on every onResume and on each pull-to-refresh. It fetches a single request off the main thread
 * and handles the response on the main thread, and each handled response ends the refresh spinner.
 * A successful, non-empty response replaces the adapter with the new rows. Load-more is answered
 * immediately without fetching. Subscriptions collect in mDisposables and are dropped in
 * onDestroy.
 */
package com.kl.klapp.mine.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.kl.klapp.mine.R;
import com.kl.klapp.mine.R2;
import com.kl.klapp.mine.ui.adapter.rv.ExpGoldAdapter;
import com.kl.klapp.mine.widgets.LoadMoreListView;
import com.jalsalio.baselibrary.bean.BaseRsp;
import com.jalsalio.baselibrary.bean.ExpGoldRspBean;
import com.jalsalio.baselibrary.net.rx.RxRestClient;
import com.jalsalio.baselibrary.ui.activity.BaseActivity;
import com.jalsalio.tool.collect.CollectionUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ExpGoldActivity extends BaseActivity implements
        SwipeRefreshLayout.OnRefreshListener,LoadMoreListView.OnRefreshListener {

    @BindView(R2.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R2.id.mLoadMoreListView)
    LoadMoreListView mLoadMoreListView;
    @BindView(R2.id.mEmptyView)
    View mEmptyView;

    /**
     * Every request made here is added to this set, so clearing it in onDestroy drops pending
     * callbacks that would touch views.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    public Object setLayout() {
        return R.layout.activity_exp_gold;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here means returning to this screen refreshes the list, not only first entry.
        getExpGold();
    }

    @Override
    protected void onDestroy() {
        mDisposables.clear();
        super.onDestroy();
    }

    private void initListener(){
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mLoadMoreListView.setOnRefreshListener(this);
    }

    /**
     * For a null or empty list this returns without hiding the empty view or touching the current
     * adapter.
     */
    private void initData(List<ExpGoldRspBean.RowsBean> rowsBeanList) {
        if (CollectionUtils.isEmpty(rowsBeanList)){
            return;
        }
        mEmptyView.setVisibility(View.GONE);
        // A new adapter is built on each load, so rows replace the previous list and are never
        // appended.
        ExpGoldAdapter adapter = new ExpGoldAdapter(this,rowsBeanList);
        mLoadMoreListView.setAdapter(adapter);
    }

    private void getExpGold(){
        // Asks for type 1 and 10 rows; page -1 means no paging parameter is sent.
        mDisposables.add(RxRestClient.builder()
                .type(1)
                .page(-1)//不传分页参数
                .rows(10)
                .build()
                .getExpGoldList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRsp<ExpGoldRspBean>>() {
                    @Override
                    public void accept(BaseRsp<ExpGoldRspBean> baseRsp) {
                        mSwipeRefreshLayout.setRefreshing(false);
                        // A failed response shows the empty view and toasts the server message,
                        // leaving the current list in place.
                        if (!baseRsp.isSuccess()){
                            mEmptyView.setVisibility(View.VISIBLE);
                            toast(baseRsp.msg);
                            return;
                        }
                        ExpGoldRspBean expGoldRspBean = baseRsp.data;
                        // A successful response with no data or no rows returns early, so the
                        // empty view stays in its current state.
                        if (expGoldRspBean == null || CollectionUtils.isEmpty(expGoldRspBean.getRows())){
                            return;
                        }
                        expGoldRspBean.getTotal();
                        List<ExpGoldRspBean.RowsBean> rowsBeanList = expGoldRspBean.getRows();
                        initData(rowsBeanList);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        mSwipeRefreshLayout.setRefreshing(false);
                        toast(throwable.getMessage());
                    }
                }));
    }


    @Override
    public void onRefresh() {
        getExpGold();
    }

    /**
     * This only ends the loading-more state, so scrolling to the bottom never fetches another
     * page.
     */
    @Override
    public void onLoadingMore() {
        mLoadMoreListView.loadMoreComplete();
    }

}
