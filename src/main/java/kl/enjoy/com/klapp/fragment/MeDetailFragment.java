/*
 * Builds the account tab: a pull-to-refresh list whose only row is an inflated header. The header
 * holds the user's name and avatar, two wallet balances, promotion and unread-notice counts, and
 * entry rows to other account screens. updateUI, initProNum and initSysNum run together on first
 * lazy init, each time the fragment becomes visible, and on pull-to-refresh. Each one reads the
 * global login flag and either clears its labels or starts Rx requests on the IO scheduler, with
 * results applied on the main thread. Every subscription is kept in mDisposables and cleared when
 * the view is destroyed, and most row clicks pass through isLogin first.
 */
package kl.enjoy.com.klapp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.kl.klapp.mine.ui.activity.AccountSettingActivity;
import com.kl.klapp.mine.ui.activity.BusComplainActivity;
import com.kl.klapp.mine.ui.activity.ExpGoldActivity;
import com.kl.klapp.mine.ui.activity.FaceCollectActivity;
import com.kl.klapp.mine.ui.activity.LoginActivity;
import com.kl.klapp.mine.ui.activity.MyRechargeActivity;
import com.kl.klapp.mine.ui.activity.MyWalletActivity;
import com.kl.klapp.mine.ui.activity.PromotionsActivity;
import com.kl.klapp.mine.ui.activity.SetUpActivity;
import com.kl.klapp.mine.ui.activity.SystemNoticeActivity;
import com.jalsalio.baselibrary.bean.BaseRsp;
import com.jalsalio.baselibrary.bean.PromotionsBean;
import com.jalsalio.baselibrary.bean.UserAccountBalanceRspBean;
import com.jalsalio.baselibrary.common.AppConstants;
import com.jalsalio.baselibrary.net.rx.RxRestClient;
import com.jalsalio.baselibrary.ui.fragment.BaseMainFragment;
import com.jalsalio.baselibrary.utils.BaseUtil;
import com.jalsalio.baselibrary.widgets.CircleImageView;
import com.jalsalio.log.AppLogger;
import com.jalsalio.net.NetworkUtils;
import com.jalsalio.tool.collect.CollectionUtils;
import com.jalsalio.tool.sp.AppPrefsUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import kl.enjoy.com.klapp.R;
import kl.enjoy.com.klapp.ui.adapter.EmptyAdapter;

public class MeDetailFragment extends BaseMainFragment implements View.OnClickListener {

    /**
     * Points at the instance whose view was bound most recently; onDestroyView clears it only if
     * it still points at the instance being destroyed.
     */
    public static MeDetailFragment meDetailFragment;
    @BindView(R.id.mLuRecyclerView)
    LuRecyclerView mLuRecyclerView;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    CircleImageView ivHead;
    TextView tvLoginRegister;
    LinearLayout mE_WalletLl;
    LinearLayout mSubsidies_WalletLl;
    LinearLayout mMyRechargeLl;
    LinearLayout mSystemNoticeLl;
    LinearLayout mFavourableActivityLl;
    LinearLayout mComplainServiceLl;
    LinearLayout mFaceCollectLl;
    LinearLayout mSetUpLl;
    TextView mBalanceOfElecMoneyTv;
    TextView mBalanceOfSubsidyMoneyTv;
    TextView mTvSystem; //系统通知条数
    TextView mTvPromotion; //优惠活动

    private LuRecyclerViewAdapter mLuRecyclerViewAdapter = null;

    /**
     * Holds every in-flight request started by queryBalance, initProNum and initSysNum, so all of
     * them can be disposed together when the view goes away.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    /**
     * The arguments are an empty Bundle; nothing in this fragment reads them.
     */
    public static MeDetailFragment newInstance() {
        Bundle bundle = new Bundle();
        MeDetailFragment meDetailFragment = new MeDetailFragment();
        meDetailFragment.setArguments(bundle);
        return meDetailFragment;
    }

    @Override
    public Object setLayout() {
        return R.layout.fragment_me_detial;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View view) {
        AppLogger.d("onBindView[MeDetailFragment]: ");

        mLuRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The adapter gets an empty list, so the only row the list ever shows is the header added
        // below; the list mainly gives the header pull-to-refresh.
        EmptyAdapter dataAdapter = new EmptyAdapter(getActivity(), new ArrayList<>());
        mLuRecyclerViewAdapter = new LuRecyclerViewAdapter(dataAdapter);
        mLuRecyclerView.setAdapter(mLuRecyclerViewAdapter);

        // Inflated with no parent because LuRecyclerViewAdapter attaches it as a header row
        // itself; every header child below is looked up in this view, not in the fragment's root.
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_me_detial, null);

        ivHead = (CircleImageView) headerView.findViewById(R.id.ivHead);
        ivHead.setOnClickListener(this);
        tvLoginRegister = (TextView) headerView.findViewById(R.id.tvLoginRegister);
        tvLoginRegister.setOnClickListener(this);
        mE_WalletLl = (LinearLayout) headerView.findViewById(R.id.mE_WalletLl);
        mE_WalletLl.setOnClickListener(this);
        mBalanceOfElecMoneyTv = (TextView) headerView.findViewById(R.id.tvMoney);
        mSubsidies_WalletLl = (LinearLayout) headerView.findViewById(R.id.mSubsidies_WalletLl);
        mSubsidies_WalletLl.setOnClickListener(this);
        mBalanceOfSubsidyMoneyTv = (TextView) headerView.findViewById(R.id.tv_ty_price);
        mMyRechargeLl = (LinearLayout) headerView.findViewById(R.id.mMyRechargeLl);
        mMyRechargeLl.setOnClickListener(this);
        mSystemNoticeLl = (LinearLayout) headerView.findViewById(R.id.mSystemNoticeLl);
        mSystemNoticeLl.setOnClickListener(this);
        mFavourableActivityLl = (LinearLayout) headerView.findViewById(R.id.mFavourableActivityLl);
        mFavourableActivityLl.setOnClickListener(this);
        mComplainServiceLl = (LinearLayout) headerView.findViewById(R.id.mComplainServiceLl);
        mComplainServiceLl.setOnClickListener(this);
        mFaceCollectLl = (LinearLayout) headerView.findViewById(R.id.mFaceCollectLl);
        mFaceCollectLl.setOnClickListener(this);
        mSetUpLl = (LinearLayout) headerView.findViewById(R.id.mSetUpLl);
        mSetUpLl.setOnClickListener(this);
        mTvSystem = (TextView) headerView.findViewById(R.id.tv_system);
        mTvPromotion = (TextView) headerView.findViewById(R.id.tv_promotion);
        mLuRecyclerViewAdapter.addHeaderView(headerView);

        // Published only after all header fields are assigned, so code reaching the fragment
        // through the static field finds them set.
        meDetailFragment = this;

        // Load-more is turned off because the list has no further pages to fetch.
        mLuRecyclerView.setLoadMoreEnabled(false);

        initSwipeRefreshLayout(mSwipeRefreshLayout);

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner stops at once; the requests started below update the header when
                // they return and never touch the refresh state.
                mSwipeRefreshLayout.setRefreshing(false);
                // Without a network the refresh ends after a toast, and the header keeps its
                // previous values.
                if (!NetworkUtils.isNetWorkAvailable(_mActivity)) {
                    toast("网络出错，请稍后再试");
                    return;
                }
                updateUI();
                initProNum();
                initSysNum();
            }
        });
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first lazy init loads the same three pieces as a pull-to-refresh.
        updateUI();

        initProNum();
        initSysNum();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

        // Repeating the refresh whenever the fragment becomes visible again lets name, balances
        // and counts pick up changes made while other screens were on top.
        updateUI();

        initProNum();
        initSysNum();
    }

    @Override
    public void onDestroyView() {
        // Disposing first stops pending callbacks from writing to header views after the view is
        // gone.
        mDisposables.clear();
        // The identity check keeps the destruction of an older instance from wiping a newer
        // instance's reference.
        if (meDetailFragment == this) {
            meDetailFragment = null;
        }
        super.onDestroyView();
    }

    /**
     * The phone number from preferences, refreshed on each logged-in updateUI call and shown as
     * the title when no nickname is stored.
     */
    private String mPhonNum;

    /**
     * Login state comes from the global flag and profile data from preferences; only the balances
     * come from a request. Example: with an empty nickname and a stored phone, the header title is
     * the phone number.
     */
    public void updateUI() {
        if (AppConstants.Variable.isLogin) {
            String nickName = AppPrefsUtils.getString("nickname");
            mPhonNum = AppPrefsUtils.getString("phone");
            if (TextUtils.isEmpty(nickName)) {
                tvLoginRegister.setText(mPhonNum);
            } else {
                tvLoginRegister.setText(nickName);
            }

            String userLogo = AppPrefsUtils.getString("userlogo");
            // With no stored logo, the avatar keeps whatever image it already shows; the
            // placeholder and the error image both fall back to the default head icon.
            if (!TextUtils.isEmpty(userLogo)) {
                Glide.with(getContext())
                        .load(userLogo)
                        .dontAnimate()
                        .placeholder(R.drawable.icon_head)
                        .error(R.drawable.icon_head)
                        .into(ivHead);
            }

            // The balance is queried only when logged in, and its callback may itself end the
            // session.
            queryBalance();
        } else {
            // When logged out, the header shows a fixed prompt, the default avatar and zero
            // balances, and no request is made.
            tvLoginRegister.setText("登录/注册");
            ivHead.setImageResource(R.drawable.icon_head);

            mBalanceOfElecMoneyTv.setText("0.00");
            mBalanceOfSubsidyMoneyTv.setText("0.00");
        }
    }

    /** The number of promotions for the current city, the list PromotionsActivity shows. */
    private void initProNum() {
        // Logged-out users get an empty count and no request.
        if (!AppConstants.Variable.isLogin) {
            mTvPromotion.setText("");
            return;
        }
        // The current city comes from preferences. A non-success response or null data leaves the
        // previous count in place, and errors are only logged.
        mDisposables.add(RxRestClient.builder()
                .cityName(AppPrefsUtils.getString("current_city"))
                .build()
                .myActivity()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRsp<PromotionsBean>>() {
                    @Override
                    public void accept(BaseRsp<PromotionsBean> baseRsp) {
                        if (baseRsp.isSuccess() && baseRsp.data != null) {
                            mTvPromotion.setText(String.valueOf(baseRsp.data.getTotal()));
                        }
                    }
                }, throwable -> AppLogger.e("initProNum", throwable)));
    }

    /** The number of unread system notices. */
    private void initSysNum() {
        // Logged-out users get an empty count and no request.
        if (!AppConstants.Variable.isLogin) {
            mTvSystem.setText("");
            return;
        }
        // The raw unread count is shown as is; a non-success response leaves the label unchanged,
        // and errors are only logged.
        mDisposables.add(RxRestClient.builder()
                .build()
                .unReadPubMsgCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRsp<Integer>>() {
                    @Override
                    public void accept(BaseRsp<Integer> baseRsp) {
                        if (baseRsp.isSuccess() && baseRsp.data != null) {
                            mTvSystem.setText(String.valueOf(baseRsp.data));
                        }
                    }
                }, throwable -> AppLogger.e("initSysNum", throwable)));
    }

    /**
     * Fetches a list of account entries and shows the sums of their recharge and subsidy balances.
     * Example: recharge balances 10.5 and 2.25 and subsidy balances 1.0 and 0 become "12.75" and
     * "1.0", each passed through BaseUtil.getBalanceFormat before display.
     */
    private void queryBalance() {
        mDisposables.add(RxRestClient.builder()
                .build()
                .getUserAccountBalance()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRsp<List<UserAccountBalanceRspBean>>>() {
                               @Override
                               public void accept(BaseRsp<List<UserAccountBalanceRspBean>> baseRsp) {
                                   if (baseRsp.isSuccess()) {
                                       List<UserAccountBalanceRspBean> list = baseRsp.data;
                                       // An empty list shows zero for both wallets instead of
                                       // formatting a sum.
                                       if (CollectionUtils.isEmpty(list)) {
                                           mBalanceOfElecMoneyTv.setText("0.00");
                                           mBalanceOfSubsidyMoneyTv.setText("0.00");
                                       } else {
                                           double totalBalance = 0.00;
                                           double totalSubsidyBalance = 0.00;
                                           for (UserAccountBalanceRspBean rspBean : list) {
                                               double balance = rspBean.getRecharge_balance(); //充电钱包 余额
                                               rspBean.getSum_rechargeMoney();
                                               double subsidyBalance = rspBean.getSubsidy_balance();
                                               totalBalance += balance;
                                               totalSubsidyBalance += subsidyBalance;
                                           }
                                           mBalanceOfElecMoneyTv.setText(BaseUtil.getBalanceFormat(String.valueOf(totalBalance)));
                                           mBalanceOfSubsidyMoneyTv.setText(BaseUtil.getBalanceFormat(String.valueOf(totalSubsidyBalance)));
                                       }
                                   } else {
                                       // An invalid response ends the session. The message is
                                       // toasted, the login flag is cleared in memory and in
                                       // preferences, the shared login bean's token and profile
                                       // fields are blanked, and LoginActivity is opened. Any
                                       // other failure changes nothing.
                                       if (baseRsp.isInvalid()) {
                                           toast(baseRsp.msg);

                                           AppConstants.Variable.isLogin = false;
                                           AppPrefsUtils.put("is_login", false);
                                           AppConstants.Variable.loginRspBean.setToken("");
                                           AppConstants.Variable.loginRspBean.setPhone("");
                                           AppConstants.Variable.loginRspBean.setNickname("");
                                           AppConstants.Variable.loginRspBean.setLogo("");

                                           startActivity(new Intent(getContext(), LoginActivity.class));
                                       }
                                   }
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) {
                                   // Any error only shows the exception message; both balances
                                   // keep their previous text.
                                   toast(throwable.getMessage());
                               }
                           }
                ));
    }

    @Override
    public void onClick(View v) {
        // Most rows go through isLogin, which opens LoginActivity instead when logged out. The
        // name label opens login only when logged out and does nothing otherwise, and the settings
        // row opens regardless of login state.
        switch (v.getId()) {
            case R.id.ivHead:
                if (isLogin()) {
                    startActivity(new Intent(getContext(), AccountSettingActivity.class));
                }
                break;

            case R.id.tvLoginRegister:
                if (!AppConstants.Variable.isLogin) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;

            case R.id.mE_WalletLl:  //充电钱包
                if (isLogin()) {
                    startActivity(new Intent(getActivity(), MyWalletActivity.class));
                }
                break;

            case R.id.mSubsidies_WalletLl:  //补贴钱包
                if (isLogin()) {
                    startActivity(new Intent(getActivity(), ExpGoldActivity.class));
                }
                break;

            case R.id.mMyRechargeLl:
                if (isLogin()) {
                    startActivity(new Intent(getActivity(), MyRechargeActivity.class));
                }
                break;

            case R.id.mSystemNoticeLl: //系统通知
                if (isLogin()) {
                    startActivity(new Intent(getActivity(), SystemNoticeActivity.class));
                }
                break;

            case R.id.mFavourableActivityLl:  //优惠活动
                if (isLogin()) {
                    startActivity(new Intent(getActivity(), PromotionsActivity.class));
                }
                break;

            case R.id.mComplainServiceLl:   //客诉
                if (isLogin()) {
                    startActivity(new Intent(getContext(), BusComplainActivity.class));
                }
                break;

            case R.id.mFaceCollectLl:  //刷脸
                if (isLogin()) {
                    startActivity(new Intent(getActivity(), FaceCollectActivity.class));
                }
                break;

            case R.id.mSetUpLl:
                startActivity(new Intent(getActivity(), SetUpActivity.class));
                break;

            default:

                break;
        }
    }

    /**
     * Returns the global login flag; when it is false, it also starts LoginActivity, so callers
     * need no else branch.
     */
    private boolean isLogin() {
        if (AppConstants.Variable.isLogin) {
            return true;
        } else {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return false;
        }
    }
}
