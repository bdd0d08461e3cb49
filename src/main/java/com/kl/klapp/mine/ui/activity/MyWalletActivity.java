/*
 * Shows the user's account balance and a list of balance entries. Both are fetched from the server
 * each time the screen resumes and on pull-to-refresh. getAppBalance runs the request on an io
 * thread and handles the result on the main thread, where it stops the refresh spinner, shows the
 * summed recharge balance and hands the entries to MyWalletAdapter. The list's load-more callback
 * ends at once without another request, and the recharge button opens another screen by route.
 */
package com.kl.klapp.mine.ui.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.kl.klapp.mine.R;
import com.kl.klapp.mine.R2;
import com.kl.klapp.mine.ui.adapter.rv.MyWalletAdapter;
import com.kl.klapp.mine.widgets.LoadMoreListView;
import com.jalsalio.baselibrary.bean.BaseRsp;
import com.jalsalio.baselibrary.bean.UserAccountBalanceRspBean;
import com.jalsalio.baselibrary.net.rx.RxRestClient;
import com.jalsalio.baselibrary.ui.activity.BaseActivity;
import com.jalsalio.baselibrary.utils.BaseUtil;
import com.jalsalio.tool.collect.CollectionUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Acts as the refresh listener for both the swipe layout and the list, so onRefresh serves
 * pull-to-refresh and onLoadingMore serves the list.
 */
public class MyWalletActivity extends BaseActivity implements
        SwipeRefreshLayout.OnRefreshListener,
        LoadMoreListView.OnRefreshListener{
    @BindView(R2.id.mBalance_TV)
    TextView mBalanceTV;
    @BindView(R2.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R2.id.mLoadMoreListView)
    LoadMoreListView mLoadMoreListView;
    @BindView(R2.id.mRecharge_Btn)
    Button mRechargeBtn;

    @Override
    public Object setLayout() {
        return R.layout.activity_mywallet;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching in onResume rather than onCreate means the balance loads on first open and
        // reloads whenever the user returns to this screen, for example from the recharge screen.
        getAppBalance();
    }

    private void initListener() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mLoadMoreListView.setOnRefreshListener(this);
    }

    private void initData(List<UserAccountBalanceRspBean> appBalanceInfos) {
        // On a null or empty list the existing adapter, if there is one, is left in place.
        if (CollectionUtils.isEmpty(appBalanceInfos)) {
            return;
        }
        MyWalletAdapter adapter = new MyWalletAdapter(this, appBalanceInfos);
        mLoadMoreListView.setAdapter(adapter);
    }

    /**
     * 余额查询
     */
    private void getAppBalance() {
        RxRestClient.builder()
                .build()
                .getUserAccountBalance()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRsp<List<UserAccountBalanceRspBean>>>() {
                    @Override
                    public void accept(BaseRsp<List<UserAccountBalanceRspBean>> rsp) {
                        // The spinner is stopped first so that it ends on every branch, including
                        // failure and empty data.
                        mSwipeRefreshLayout.setRefreshing(false);
                        if (!rsp.isSuccess()) {
                            // A failed response shows 0.00 along with the server's message.
                            mBalanceTV.setText("0.00");
                            toast(rsp.msg);
                            return;
                        }
                        List<UserAccountBalanceRspBean> appBalances = rsp.data;
                        if (CollectionUtils.isEmpty(appBalances)) {
                            mBalanceTV.setText("0.00");
                            return;
                        }

                        // Sums recharge_balance over all entries. For entries of 10.5 and 2 the
                        // total is 12.5, which is passed to getBalanceFormat as the string "12.5".
                        double balance = 0;
                        for (UserAccountBalanceRspBean appBalance : appBalances) {
                            balance += appBalance.getRecharge_balance();
                        }
                        mBalanceTV.setText(BaseUtil.getBalanceFormat(String.valueOf(balance)));
                        initData(appBalances);
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Request errors also stop the spinner, so the swipe layout is not left
                        // spinning; the balance text keeps its previous value.
                        mSwipeRefreshLayout.setRefreshing(false);
                        toast(throwable.getMessage());
                    }
                });
    }

    @Override
    public void onRefresh() {
        getAppBalance();
    }

    @Override
    public void onLoadingMore() {
        // No further data is loaded; this only takes the list out of its loading state.
        mLoadMoreListView.loadMoreComplete();
    }

    @OnClick(R2.id.mRecharge_Btn)
    public void onClick() {
        // Navigates by route path through ARouter, so the target screen only has to be registered
        // under that path.
        ARouter.getInstance()
                .build("/homeModule/accountRecharge")
                .navigation();
    }
}
