/*
 * Shows a paged list of transaction records that loads more rows as the user scrolls to the end,
 * reloads on pull-to-refresh, and opens a detail screen for a tapped row. Refresh, load-more and
 * network-error retry all go through requestData, which checks connectivity and posts a code to
 * mHandler. The handler then fetches one page from the server or, when offline, ends the loading
 * state and installs a retry hook. A card number from the launch intent selects the card
 * transaction endpoint, queried with today's date and the card sequence; without one the user
 * trade record endpoint is used. mPageIndex, mCurrentCounter and mTotal_Counter carry the paging
 * state between these callbacks, and showView switches between the list and the empty view after
 * every outcome.
 */
package com.kl.klapp.home.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnNetWorkErrorListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.util.WeakHandler;
import com.kl.klapp.home.R;
import com.kl.klapp.home.R2;
import com.kl.klapp.home.ui.adapter.rv.TransactionAdapter;
import com.jalsalio.baselibrary.bean.BaseRsp;
import com.jalsalio.baselibrary.bean.RecordBean;
import com.jalsalio.baselibrary.net.rx.RxRestClient;
import com.jalsalio.baselibrary.ui.activity.BaseActivity;
import com.jalsalio.net.NetworkUtils;
import com.jalsalio.tool.collect.CollectionUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.List;

public class TransactionActivity extends BaseActivity implements View.OnClickListener,OnRefreshListener,OnLoadMoreListener,OnItemClickListener{
    @BindView(R2.id.mLRecyclerView)
    LRecyclerView mLRecyclerView;
    @BindView(R2.id.mEmptyView)
    View mEmptyView;

    /**
     * Passed to refreshComplete after each load; the requests themselves ask for 10 rows through
     * rows(10).
     */
    private static final int REQUEST_COUNT = 10;
    /**
     * Rows added since the last refresh; onLoadMore compares it with mTotal_Counter to decide
     * whether another page exists.
     */
    private int mCurrentCounter=0;
    /**
     * Total row count reported by the most recent successful response; stays 0 until the first
     * page arrives.
     */
    private int mTotal_Counter = 0;
    LRecyclerViewAdapter mLRecyclerViewAdapter;
    TransactionAdapter mTransactionAdapter;
    /**
     * A non-empty cardnum makes the handler use the card transaction endpoint instead of the user
     * trade record endpoint.
     */
    private String cardnum="",cardSequence="";
    private boolean isTran=true;
    /**
     * 1-based page requested next: onRefresh resets it to 1, onLoadMore increments it, and every
     * failure path steps it back.
     */
    private int mPageIndex=1;


    /**
     * Handles the two codes posted by requestData; any other code is ignored.
     */
    private WeakHandler mHandler = new WeakHandler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                // no network available
                case -3:
                    // Ends the pull or load-more indicator first, so the list leaves its loading
                    // state even though no request is made.
                    mLRecyclerView.refreshComplete(REQUEST_COUNT);
                    notifyDataSetChanged();
                    showView();
                    // Lets the list call back into requestData to retry, which re-checks
                    // connectivity before fetching.
                    mLRecyclerView.setOnNetWorkErrorListener(new OnNetWorkErrorListener() {
                        @Override
                        public void reload() {
                            requestData();
                        }
                    });

                    break;
                // network available: load the current page
                case -1:
                    if (!TextUtils.isEmpty(cardnum)){
                        // Today's date as yyyy-MM-dd, sent with the card query.
                        String nowTime = new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(System.currentTimeMillis()));
                        // cardnum must parse as a decimal integer here, since Integer.valueOf
                        // throws NumberFormatException for any other text.
                        RxRestClient.builder()
                                .page(mPageIndex)
                                .rows(10)
                                .cardId(Integer.valueOf(cardnum))
                                .date(nowTime)
                                .cardSequence(cardSequence)
                                .build()
                                .getCardTransData()
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<BaseRsp<RecordBean>>() {
                                    @Override
                                    public void accept(BaseRsp<RecordBean> mRecordBeanBaseRsp) {
                                        // The response can arrive after the views were unbound; a
                                        // null list means the screen is gone, so nothing is
                                        // touched.
                                        if (mLRecyclerView==null)return;
                                        if (!mRecordBeanBaseRsp.isSuccess()) {
                                            toast("一卡通充值刷卡交易★★异常");
                                            // Undoes the increment made by onLoadMore, so the next
                                            // load-more asks for the same page again. For example,
                                            // a failed page 3 leaves mPageIndex at 2, and the next
                                            // scroll requests page 3 again. Page 1 is never
                                            // decremented.
                                            if (mPageIndex > 1) mPageIndex--;
                                            mLRecyclerView.refreshComplete(REQUEST_COUNT);
                                            showView();
                                            return;
                                        }
                                        // Total is stored before the rows are appended, so the
                                        // next onLoadMore compares against the latest count.
                                        mTotal_Counter = mRecordBeanBaseRsp.data.getTotal();
                                        addItems(mRecordBeanBaseRsp.data.getRows());
                                        mLRecyclerView.refreshComplete(REQUEST_COUNT);
                                        showView();
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) {
                                        if (mLRecyclerView==null)return;
                                        toast("获取一卡通充值刷卡交易数据异常");
                                        if (mPageIndex > 1) mPageIndex--;
                                        mLRecyclerView.refreshComplete(REQUEST_COUNT);
                                        showView();
                                    }
                                });
                    }else {
                        // Without a card number only page and row count are sent.
                        RxRestClient.builder()
                                .page(mPageIndex)
                                .rows(10)
                                .build()
                                .getUserTradeRecord()
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<BaseRsp<RecordBean>>() {
                                    @Override
                                    public void accept(BaseRsp<RecordBean> mRecordBeanBaseRsp) {
                                        if (mLRecyclerView==null)return;
                                        if (!mRecordBeanBaseRsp.isSuccess()) {
                                            // On failure the server's own message is shown instead
                                            // of a fixed text.
                                            toast(mRecordBeanBaseRsp.msg);
                                            if (mPageIndex > 1) mPageIndex--;
                                            mLRecyclerView.refreshComplete(REQUEST_COUNT);
                                            showView();
                                            return;
                                        }
                                        mTotal_Counter = mRecordBeanBaseRsp.data.getTotal();
                                        addItems(mRecordBeanBaseRsp.data.getRows());
                                        mLRecyclerView.refreshComplete(REQUEST_COUNT);
                                        showView();
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) {
                                        if (mLRecyclerView==null)return;
                                        toast("获取交易数据异常");
                                        if (mPageIndex > 1) mPageIndex--;
                                        mLRecyclerView.refreshComplete(REQUEST_COUNT);
                                        showView();
                                    }
                                });
                    }
                    break;
            }
        }
    };
    @Override
    public Object setLayout() {
        // Returned to BaseActivity, which inflates this layout.
        return R.layout.activity_transaction;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Any intent, even one without these extras, sets isTran to false, and the extras may then
        // be null.
        if (intent!=null){
            cardnum = intent.getStringExtra("cardnum");
            cardSequence = intent.getStringExtra("cardSequence");
            isTran = false;
        }else {
            isTran=true;
        }
        mLRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The list adapter is wrapped so LRecyclerView can add its refresh and load-more views
        // around the rows.
        mTransactionAdapter = new TransactionAdapter(this,isTran);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mTransactionAdapter);
        mLRecyclerView.setAdapter(mLRecyclerViewAdapter);

        mLRecyclerView.setPullRefreshEnabled(true);
        mLRecyclerView.setOnRefreshListener(this);
        mLRecyclerView.setLoadMoreEnabled(true);
        mLRecyclerView.setOnLoadMoreListener(this);
        mLRecyclerViewAdapter.setOnItemClickListener(this);
        mEmptyView.setOnClickListener(this);
        // Starts the list's refresh, the path that reaches onRefresh and loads the first page.
        mLRecyclerView.refresh();
    }
    /**
     * Only picks a message code by connectivity; the fetch itself or the offline handling runs in
     * mHandler.
     */
    private void requestData() {
        if (mHandler != null) {
            // The view is null once bindings are cleared, and no request is posted then.
            if (mLRecyclerView==null)return;
            if (NetworkUtils.isNetWorkAvailable(getApplicationContext())) {
                mHandler.sendEmptyMessage(-1);
            } else {
                mHandler.sendEmptyMessage(-3);
            }
        }
    }

    private void notifyDataSetChanged() {
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * Appends a page and advances the loaded count; after two full pages of 10 rows
     * mCurrentCounter is 20.
     */
    private void addItems(List<RecordBean.RowsBean> list) {
        mTransactionAdapter.addAll(list);

        mCurrentCounter += list.size();
    }

    private void showView() {
        // An empty adapter shows the empty view in place of the list; tapping it reloads through
        // onClick.
        if (CollectionUtils.isNotEmpty(mTransactionAdapter.getDataList())) {
            mEmptyView.setVisibility(View.GONE);
            mLRecyclerView.setVisibility(View.VISIBLE);
        } else {
            mEmptyView.setVisibility(View.VISIBLE);
            mLRecyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // Shows the list again before refresh(), so the refresh runs on a visible list.
        mEmptyView.setVisibility(View.GONE);
        mLRecyclerView.setVisibility(View.VISIBLE);
        mLRecyclerView.refresh();
    }

    @Override
    public void onRefresh() {
        // The reload starts 1000 ms after the pull.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                // The adapter and counters are cleared before page 1 is requested, so it replaces
                // the old rows instead of being appended to them.
                mTransactionAdapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                mCurrentCounter = 0;
                mPageIndex = 1;
                requestData();
            }
        }, 1000);
    }

    @Override
    public void onLoadMore() {
        // With a total of 25 and 20 rows loaded, page 3 is requested; once all 25 are loaded, the
        // list is marked as having no more.
        if (mCurrentCounter < mTotal_Counter) {
            mPageIndex++;
            requestData();
        } else {
            mLRecyclerView.setNoMore(true);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes the adapter's data list directly, and each row is cast to RowsBean.
        RecordBean.RowsBean bean = (RecordBean.RowsBean) mTransactionAdapter.getDataList().get(position);
        Intent intent = new Intent(this, TransactionDetailActivity.class);
        // TransactionDetailActivity reads this back with getSerializableExtra("bean").
        intent.putExtra("bean",bean);
        startActivity(intent);
    }
}
