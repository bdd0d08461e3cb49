/*
 * Shows one tab of the user's recharge records as a paged, pull-to-refresh list, with the adapter
 * and query status chosen from the tab index given to newInstance. onLazyInitView triggers a
 * refresh, and onRefresh waits one second, clears the list and resets paging. requestData then
 * posts message -1 (network available) or -3 (none) to mHandler, which calls the account-order
 * endpoint and appends rows through addItems. onLoadMore fetches further pages while fewer rows
 * are loaded than the server total. Item clicks offer a refund on tab 0, or open a detail screen
 * for orders under 24 hours old on the other tab.
 */
package com.kl.klapp.mine.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnNetWorkErrorListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.util.WeakHandler;
import com.kl.klapp.mine.R;
import com.kl.klapp.mine.R2;
import com.kl.klapp.mine.bean.MyRechargeBean;
import com.kl.klapp.mine.ui.activity.MyRecharceDetailActivity;
import com.kl.klapp.mine.ui.adapter.lv.RechargeCompleteAdapter;
import com.kl.klapp.mine.ui.adapter.lv.RechargeNotCompleteAdapter;
import com.kl.klapp.mine.widgets.dialog.RefundDialog;
import com.jalsalio.baselibrary.bean.BaseRsp;
import com.jalsalio.baselibrary.bean.FindAccountOrderRspBean;
import com.jalsalio.baselibrary.net.rx.RxRestClient;
import com.jalsalio.baselibrary.ui.fragment.BaseFragment;
import com.jalsalio.baselibrary.widgets.WaitingView;
import com.jalsalio.log.AppLogger;
import com.jalsalio.net.NetworkUtils;
import com.jalsalio.tool.collect.CollectionUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 充值记录：充值完成/充值未完成
 */
public class RechargeRecordFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, OnItemClickListener, View.OnClickListener {
    /**
     * Page size sent as rows on every request and passed to refreshComplete.
     */
    private static final int REQUEST_COUNT = 10;
    /**
     * Tab index read from the arguments: 0 uses the complete adapter and status 1 queries, 1 uses
     * the not-complete adapter and status 2 queries.
     */
    private int mPosition;
    /**
     * Wraps whichever tab adapter onLazyInitView creates; item clicks and notifyDataSetChanged
     * both go through this wrapper.
     */
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * Only one of these two adapters is created, depending on mPosition; the other stays null.
     */
    private RechargeCompleteAdapter mRechargeCompleteAdapter = null;
    private RechargeNotCompleteAdapter mRechargeNotCompleteAdapter = null;
    /**
     * Total row count reported by the latest successful response; onLoadMore compares
     * mCurrentCounter against it.
     */
    private int mTotal_Counter = 0;
    /**
     * Rows appended since the last refresh: addItems adds each page's size and onRefresh resets it
     * to 0. With a total of 25 and pages of 10 it goes 10, 20, 25, and the next load-more then
     * sets no more.
     */
    private int mCurrentCounter = 0;
    /**
     * 1-based page number, reset to 1 on refresh and incremented before each load-more request.
     */
    private int mPageIndex = 1;
    /**
     * Holds only the rows of the most recent page and is replaced on every successful response.
     */
    private List<FindAccountOrderRspBean.RowsBean> mRowsBeanList;

    /**
     * Bound by the generated view binding; null again after unbind.
     */
    @BindView(R2.id.mLRecyclerView)
    LRecyclerView mLRecyclerView;
    @BindView(R2.id.mEmptyView)
    View mEmptyView;
    /**
     * Overlay shown while a refund request is in flight.
     */
    @BindView(R2.id.mWaitingView)
    WaitingView mWaitingView;

    /**
     * Stores the tab index under bundle_key_pos, which onCreate reads back.
     */
    public static RechargeRecordFragment newInstance(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("bundle_key_pos", position);

        RechargeRecordFragment fragment = new RechargeRecordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing key falls back to tab 0.
            mPosition = arguments.getInt("bundle_key_pos", 0);
        }
    }

    @Override
    public Object setLayout() {
        return R.layout.fragment_recharge_record;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View view) {
        AppLogger.d("onBindView: mPosition is " + mPosition);
    }

    /**
     * Builds the list when the fragment is first shown; the closing refresh() call leads to
     * onRefresh, which loads the first page.
     */
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        AppLogger.d("onLazyInitView: mPosition is " + mPosition);
        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity, RecyclerView.VERTICAL, false);
        mLRecyclerView.setLayoutManager(layoutManager);

        // Any non-zero position gets the not-complete adapter here.
        if (mPosition == 0) {
            mRechargeCompleteAdapter = new RechargeCompleteAdapter(_mActivity);
            mLRecyclerViewAdapter = new LRecyclerViewAdapter(mRechargeCompleteAdapter);
            mLRecyclerView.setAdapter(mLRecyclerViewAdapter);
        } else {
            mRechargeNotCompleteAdapter = new RechargeNotCompleteAdapter(_mActivity);
            mLRecyclerViewAdapter = new LRecyclerViewAdapter(mRechargeNotCompleteAdapter);
            mLRecyclerView.setAdapter(mLRecyclerViewAdapter);
        }

        mLRecyclerView.setRefreshProgressStyle(22);
        mLRecyclerView.setPullRefreshEnabled(true);
        mLRecyclerView.setOnRefreshListener(this);
        mLRecyclerView.setLoadMoreEnabled(true);
        mLRecyclerView.setOnLoadMoreListener(this);
        // Clicks are registered on the wrapper, so onItemClick receives positions from it.
        mLRecyclerViewAdapter.setOnItemClickListener(this);

        // Tapping the empty view retries the load; see onClick.
        mEmptyView.setOnClickListener(this);

        mLRecyclerView.refresh();
    }

    /**
     * Called by the list on pull-down and by refresh(). After 1000 ms it empties the tab's
     * adapter, resets the counter and page to their start values and loads page 1. Only positions
     * 0 and 1 are handled.
     */
    @Override
    public void onRefresh() {
        AppLogger.d("onRefresh:  mPosition=" + mPosition + ",mTotal_Counter is " + mTotal_Counter);
        if (mPosition == 0) {
            // The reset runs inside the delayed task, so the old rows stay visible until the delay
            // has passed.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRechargeCompleteAdapter.clear();
                    mLRecyclerViewAdapter.notifyDataSetChanged();
                    mCurrentCounter = 0;
                    mPageIndex = 1;
                    requestData();
                }
            }, 1000);
        } else if (mPosition == 1) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRechargeNotCompleteAdapter.clear();
                    mLRecyclerViewAdapter.notifyDataSetChanged();
                    mCurrentCounter = 0;
                    mPageIndex = 1;
                    requestData();
                }
            }, 1000);
        }
    }

    /**
     * Requests the next page while fewer rows are loaded than the server total, and otherwise
     * marks the list as having no more data.
     */
    @Override
    public void onLoadMore() {
        AppLogger.d("onLoadMore:  mPosition=" + mPosition);
        if (mCurrentCounter < mTotal_Counter) {
            // The page number advances before the request is sent.
            mPageIndex++;
            requestData();
        } else {
            mLRecyclerView.setNoMore(true);
        }
    }

    /**
     * Only the empty view is registered for clicks, so this hides it, shows the list again and
     * starts a full refresh.
     */
    @Override
    public void onClick(View v) {
        mEmptyView.setVisibility(View.GONE);
        mLRecyclerView.setVisibility(View.VISIBLE);
        mLRecyclerView.refresh();
    }

    /**
     * Handles the messages posted by requestData: -1 sends the account-order request for the
     * current tab and page, and -3 handles the no-network case.
     */
    private WeakHandler mHandler = new WeakHandler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case -1:
                    if (mPosition == 0) {
                        // Tab 0 queries with status 1. The request runs on the io scheduler, and
                        // results arrive on the main thread.
                        RxRestClient.builder()
                                .type(2)
                                .page(mPageIndex)
                                .rows(REQUEST_COUNT)
                                .status(1)
                                .build()
                                .getAccountOrder()
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<BaseRsp<FindAccountOrderRspBean>>() {
                                    @Override
                                    public void accept(BaseRsp<FindAccountOrderRspBean> rsp) throws Exception {
                                        // Responses that arrive while the fragment is not resumed
                                        // are ignored without touching the views.
                                        if (!isResumed()) {
                                            return;
                                        }
                                        // Stops the refresh or load-more indicator before the
                                        // result is examined, whether the call succeeded or
                                        // failed.
                                        mLRecyclerView.refreshComplete(REQUEST_COUNT);
                                        // A failure reported by the server replaces the list with
                                        // the empty view and shows the server's message.
                                        if (!rsp.isSuccess()) {
                                            mEmptyView.setVisibility(View.VISIBLE);
                                            mLRecyclerView.setVisibility(View.GONE);
                                            toast(rsp.msg);
                                            return;
                                        }

                                        FindAccountOrderRspBean data = rsp.data;
                                        // A successful response with no data leaves the list and
                                        // counters unchanged.
                                        if (data == null) {
                                            return;
                                        }

                                        // The total and the rows come from the same response, and
                                        // the total drives onLoadMore.
                                        mTotal_Counter = data.getTotal();
                                        mRowsBeanList = data.getRows();
                                        // An empty row list shows the empty view; otherwise the
                                        // rows are appended to the current adapter.
                                        if (CollectionUtils.isEmpty(mRowsBeanList)) {
                                            mEmptyView.setVisibility(View.VISIBLE);
                                            mLRecyclerView.setVisibility(View.GONE);
                                        } else {
                                            mEmptyView.setVisibility(View.GONE);
                                            mLRecyclerView.setVisibility(View.VISIBLE);
                                            addItems(mRowsBeanList);
                                        }
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        if (!isResumed()) {
                                            return;
                                        }
                                        // Request errors only stop the indicator; the list and
                                        // counters stay as they were.
                                        mLRecyclerView.refreshComplete(REQUEST_COUNT);
                                    }
                                });
                    } else if (mPosition == 1) {
                        // Tab 1 sends the same request with status 2. Its callbacks check that the
                        // list view is still bound instead of checking isResumed.
                        RxRestClient.builder()
                                .type(2)
                                .page(mPageIndex)
                                .rows(REQUEST_COUNT)
                                .status(2)
                                .build()
                                .getAccountOrder()
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<BaseRsp<FindAccountOrderRspBean>>() {
                                    @Override
                                    public void accept(BaseRsp<FindAccountOrderRspBean> rsp) throws Exception {
                                        if (mLRecyclerView == null) {
                                            return;
                                        }
                                        mLRecyclerView.refreshComplete(REQUEST_COUNT);
                                        if (!rsp.isSuccess()) {
                                            mEmptyView.setVisibility(View.VISIBLE);
                                            mLRecyclerView.setVisibility(View.GONE);
                                            toast(rsp.msg);
                                            return;
                                        }

                                        FindAccountOrderRspBean data = rsp.data;
                                        if (data == null) {
                                            return;
                                        }

                                        mTotal_Counter = data.getTotal();
                                        mRowsBeanList = data.getRows();
                                        if (CollectionUtils.isEmpty(mRowsBeanList)) {
                                            mEmptyView.setVisibility(View.VISIBLE);
                                            mLRecyclerView.setVisibility(View.GONE);
                                        } else {
                                            mEmptyView.setVisibility(View.GONE);
                                            mLRecyclerView.setVisibility(View.VISIBLE);
                                            addItems(mRowsBeanList);
                                        }
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        if (mLRecyclerView == null) {
                                            return;
                                        }
                                        mLRecyclerView.refreshComplete(REQUEST_COUNT);
                                    }
                                });
                    }
                    break;
                // No network: stops the indicator, sets reload to retry through requestData, then
                // shows the list or the empty view depending on whether rows are already loaded.
                case -3:
                    mLRecyclerView.refreshComplete(REQUEST_COUNT);
                    notifyDataSetChanged();
                    mLRecyclerView.setOnNetWorkErrorListener(new OnNetWorkErrorListener() {
                        @Override
                        public void reload() {
                            requestData();
                        }
                    });
                    showEmpty();
                    break;
            }
        }
    };

    /**
     * Every load goes through here. It returns silently if the handler or the bound list view is
     * gone, and otherwise posts -1 when the network is available and -3 when it is not. Callers
     * must set the page and counter first.
     */
    private void requestData() {
        if (null == mHandler || null == mLRecyclerView) {
            return;
        }
        if (NetworkUtils.isNetWorkAvailable(_mActivity)) {
            mHandler.sendEmptyMessage(-1);
        } else {
            mHandler.sendEmptyMessage(-3);
        }
    }

    /**
     * Appends one page to the current tab's adapter and adds its size to mCurrentCounter, which
     * onLoadMore compares with the total.
     */
    private void addItems(List<FindAccountOrderRspBean.RowsBean> rowsBeanList) {
        if (mPosition == 0) {
            mRechargeCompleteAdapter.addAll(rowsBeanList);
        } else if (mPosition == 1) {
            mRechargeNotCompleteAdapter.addAll(rowsBeanList);
        }

        mCurrentCounter += rowsBeanList.size();
    }

    private void notifyDataSetChanged() {
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * Chooses visibility from rows already in the adapter, so failing the network check keeps
     * earlier pages on screen.
     */
    private void showEmpty() {
        if (mPosition == 0) {
            List<FindAccountOrderRspBean.RowsBean> dataList = mRechargeCompleteAdapter.getDataList();
            if (CollectionUtils.isNotEmpty(dataList)) {
                mEmptyView.setVisibility(View.GONE);
                mLRecyclerView.setVisibility(View.VISIBLE);
            } else {
                mEmptyView.setVisibility(View.VISIBLE);
                mLRecyclerView.setVisibility(View.GONE);
            }
        } else if (mPosition == 1) {
            List<FindAccountOrderRspBean.RowsBean> dataList = mRechargeNotCompleteAdapter.getDataList();
            if (CollectionUtils.isNotEmpty(dataList)) {
                mEmptyView.setVisibility(View.GONE);
                mLRecyclerView.setVisibility(View.VISIBLE);
            } else {
                mEmptyView.setVisibility(View.VISIBLE);
                mLRecyclerView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * On tab 0 a row may offer a refund; on the other tab it opens the detail screen.
     */
    @Override
    public void onItemClick(View view, int position) {
        AppLogger.d("onItemClick: position=" + position + " mPosition=" + mPosition);
        if (mPosition == 0) {
            // position indexes the adapter's data list directly.
            FindAccountOrderRspBean.RowsBean rowsBean = mRechargeCompleteAdapter.getDataList().get(position);
            int orderStatus = rowsBean.getOrderStatus();
            int payStatus = rowsBean.getPayStatus();
            String orderNo = rowsBean.getOrderNo();
            String merCode = rowsBean.getMerCode();
            String merName = rowsBean.getMerName();
            String tradeNo = rowsBean.getTradeNo();
            double orderAmount = rowsBean.getOrderAmount();

            // Only rows with order status 4 and pay status 3 open the refund dialog; other rows on
            // this tab do nothing.
            if (orderStatus == 4 && payStatus == 3) {
                RefundDialog.create(_mActivity, orderAmount).showDialog();
                // The listener is set through a static call after the dialog is already shown.
                RefundDialog.OnClickListener(new RefundDialog.OnClickListener() {
                    @Override
                    public void onClick(View v, boolean isPositive) {
                        // A positive choice sends the refund request with the row's order, trade
                        // and merchant fields. The waiting view stays up until either callback
                        // hides it and toasts the server or error message.
                        if (isPositive) {
                            mWaitingView.setVisibility(View.VISIBLE);
                            RxRestClient.builder()
                                    .orderNo(orderNo)
                                    .tradeNo(tradeNo)
                                    .merCode(merCode)
                                    .merName(merName)
                                    .build()
                                    .refund()
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<BaseRsp>() {
                                        @Override
                                        public void accept(BaseRsp baseRsp) throws Exception {
                                            mWaitingView.setVisibility(View.GONE);
                                            toast(baseRsp.msg);
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) throws Exception {
                                            mWaitingView.setVisibility(View.GONE);
                                            toast(throwable.getMessage());
                                        }
                                    });
                        }
                    }
                });
            }
        } else {
            // Any exception here is caught and only logged, so the click does nothing. Examples
            // are a createTime that does not match the pattern or a position outside the data
            // list.
            try {
                FindAccountOrderRspBean.RowsBean rowsBean = mRechargeNotCompleteAdapter.getDataList().get(position);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date now = null;
                Date beginDate = null;

                // Formatting and then parsing the current time drops its milliseconds, so both
                // dates are compared at whole-second precision.
                now = sdf.parse(sdf.format(new java.util.Date()));
                beginDate = sdf.parse(rowsBean.getCreateTime());
                long between = now.getTime() - beginDate.getTime();
                // 24 hours is 86,400,000 ms. For example, a row created at 10:00:00 the previous
                // day is 25 hours old at 11:00:00 and is refused.
                if (between > 24 * 3600 * 1000) {
                    toast("此订单已超过24小时，已关闭");
                } else {
                    // Copies the row into the bean type the detail screen takes. Fields the order
                    // row does not supply are set to empty strings, and the order channel is set
                    // to -1.
                    MyRechargeBean.RowsBean detailRowsBean = new MyRechargeBean.RowsBean();
                    detailRowsBean.setMerCode(rowsBean.getMerCode());
                    detailRowsBean.setProvince(rowsBean.getProvince());
                    detailRowsBean.setCity(rowsBean.getCity());
                    detailRowsBean.setId(rowsBean.getId());
                    detailRowsBean.setOrderNo(rowsBean.getOrderNo());
                    detailRowsBean.setUserId(rowsBean.getUserId());
                    detailRowsBean.setCardnum("");
                    detailRowsBean.setOrderType(rowsBean.getOrderType());
                    detailRowsBean.setOrderSubject("");
                    detailRowsBean.setOrderBody("");
                    detailRowsBean.setOrderAmount(rowsBean.getOrderAmount());
                    detailRowsBean.setOrderRemark(rowsBean.getOrderRemark());
                    detailRowsBean.setOrderChannel(-1);
                    detailRowsBean.setOrderStatus(rowsBean.getOrderStatus());
                    detailRowsBean.setPayStatus(rowsBean.getPayStatus());
                    detailRowsBean.setPayChannel(rowsBean.getPayChannel());
                    detailRowsBean.setPayTime("");
                    detailRowsBean.setTradeNo(rowsBean.getTradeNo());
                    detailRowsBean.setBusId("");
                    detailRowsBean.setCreateTime(rowsBean.getCreateTime());
                    detailRowsBean.setUpdateTime("");

                    Intent intent = new Intent(_mActivity, MyRecharceDetailActivity.class);
                    Bundle bundle = new Bundle();
                    // The detail screen reads the bean from the MyRecharceDetail extra.
                    bundle.putSerializable("MyRecharceDetail", detailRowsBean);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            } catch (Exception e) {
                AppLogger.d("onItemClick: cannot open order at position " + position + ", " + e);
            }
        }
    }

}
