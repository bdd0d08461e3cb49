/*
 * Shows the home tab as a single pull-to-refresh list whose only content is a header view: an
 * image banner, a one-row grid of service shortcuts and a scan-to-ride button. The backing list
 * adapter starts empty, so the header is the whole visible page. Each service entry first goes
 * through the login check. It then opens an activity, asks for NFC permission, shows a dialog or
 * jumps to a WeChat mini program. Whenever the fragment becomes visible while logged in, it asks
 * the server for the account balance. An invalid reply clears the shared login state and sends the
 * user to the login screen.
 */
package kl.enjoy.com.klapp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.kl.klapp.home.ui.activity.AccountRechargeActivity;
import com.kl.klapp.home.ui.activity.ReadNfcActivity;
import com.kl.klapp.home.ui.activity.SweepCarActivity;
import com.kl.klapp.home.ui.activity.TransactionActivity;
import com.kl.klapp.home.utils.banner.BannerCreator;
import com.kl.klapp.home.utils.nfc.NfcUtil;
import com.kl.klapp.mine.permission.IPermissionResult;
import com.kl.klapp.mine.permission.PermissionReq;
import com.kl.klapp.mine.permission.Permissions;
import com.kl.klapp.mine.ui.activity.LoginActivity;
import com.kl.klapp.mine.ui.activity.PinVerifyActivity;
import com.jalsalio.base.util.dimen.DimenUtil;
import com.jalsalio.baselibrary.bean.BaseRsp;
import com.jalsalio.baselibrary.bean.UserAccountBalanceRspBean;
import com.jalsalio.baselibrary.common.AppConstants;
import com.jalsalio.baselibrary.net.rx.RxRestClient;
import com.jalsalio.baselibrary.ui.fragment.BaseMainFragment;
import com.jalsalio.baselibrary.utils.commondialog.DialogUtil;
import com.jalsalio.log.AppLogger;
import com.jalsalio.net.NetworkUtils;
import com.jalsalio.pay.wxapi.AppWeChat;
import com.jalsalio.tool.collect.CollectionUtils;
import com.jalsalio.tool.sp.AppPrefsUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import kl.enjoy.com.klapp.R;
import kl.enjoy.com.klapp.bean.MenuBean;
import kl.enjoy.com.klapp.ui.adapter.EmptyAdapter;
import kl.enjoy.com.klapp.ui.adapter.ServiceAdapter;
import kl.enjoy.com.klapp.ui.dialog.EnterMiniProgramDialog;

/**
 * Acts as click listener for the scan button, the service grid and the banner at once; the two
 * onItemClick overloads are told apart by their signatures.
 */
public class HomeFragment  extends BaseMainFragment implements View.OnClickListener,AdapterView.OnItemClickListener, OnItemClickListener {
    /**
     * 服务界面显示广告图片
     */
    ConvenientBanner mConvenientBanner;

    GridView mGridView;

    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.mLuRecyclerView)
    LuRecyclerView mLuRecyclerView;

    /**
     * 广告图片
     */
    private List<Object> ads;

    /**
     * 第二行图标、文本
     */
    private ServiceAdapter mServiceAdapter;

    /**
     * Kept so the balance request started in onSupportVisible can be cancelled in
     * onSupportInvisible.
     */
    private Disposable mBalanceDisposable;

    @Override
    public Object setLayout() {
        return R.layout.fragment_card_service;
    }

    /**
     * Arguments are an empty bundle; nothing is read from them in this class.
     */
    public static HomeFragment newInstance() {

        Bundle bundle = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Wraps an always-empty EmptyAdapter so that the header view can be shown inside the recycler.
     */
    private LuRecyclerViewAdapter mLuRecyclerViewAdapter = null;

    @Override
    public void onBindView(Bundle savedInstanceState, View view) {
        AppLogger.d("onBindView[HomeFragment]: ");
        // The list must have a layout manager and an adapter before addHeaderView is called
        // further down.
        mLuRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        EmptyAdapter emptyAdapter = new EmptyAdapter(getActivity(),new ArrayList<>());
        mLuRecyclerViewAdapter = new LuRecyclerViewAdapter(emptyAdapter);
        mLuRecyclerView.setAdapter(mLuRecyclerViewAdapter);

        // Inflated with no parent because the recycler adapter attaches it as a header rather than
        // the layout inflater.
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_card_service,null);

        /**
         * 1、广告图片
         */
        mConvenientBanner =  headerView.findViewById(R.id.mConvenientBanner);
        /**
         * 2、第二行图标、文本
         */
        mGridView = headerView.findViewById(R.id.mGridView);
        ImageView imgScanBus = headerView.findViewById(R.id.img_scan_bus);
        // This image is the only view wired to onClick in this class, so onClick always handles
        // the scan-to-ride action.
        imgScanBus.setOnClickListener(this);

        mLuRecyclerViewAdapter.addHeaderView(headerView);

        // There is nothing to page through, so loading more is turned off.
        mLuRecyclerView.setLoadMoreEnabled(false);

        mServiceAdapter = new ServiceAdapter(getActivity());
        mGridView.setAdapter(mServiceAdapter);
        mGridView.setOnItemClickListener(this);
        // Setting the column count to the item count puts every service on a single row; four
        // items give four columns.
        mGridView.setNumColumns(mServiceAdapter.getCount());

        // Pull-to-refresh is disabled here, so the listener below only runs if something enables
        // the layout again.
        mSwipeRefreshLayout.setEnabled(false);
        // true：默认是缩放动画；false：默认是平移动画
        mSwipeRefreshLayout.setProgressViewOffset(false, 0, DimenUtil.dp2px(_mActivity,48));
        mSwipeRefreshLayout.setColorSchemeResources(R.color.navigation_bg_light, R.color.navigation_bg, R.color.navigation_bg_dark);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is hidden at once because reloading the banner is local and needs no
                // waiting.
                mSwipeRefreshLayout.setRefreshing(false);
                if(!NetworkUtils.isNetWorkAvailable(getActivity())){
                    toast("网络出错，请稍后再试");
                    return;
                }
                getImages();
            }
        });
    }

    /**
     * The first banner load happens lazily, when the fragment is first initialised for display,
     * not in onBindView.
     */
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        getImages();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs on every return to visibility, so the login state is rechecked each time the tab is
        // shown.
        if(AppConstants.Variable.isLogin){
            queryBalance();
        }
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Cancels a balance request still in flight, so that its result cannot open the login
        // screen after the user has left this tab.
        if (mBalanceDisposable != null && !mBalanceDisposable.isDisposed()) {
            mBalanceDisposable.dispose();
        }
    }

    /**
     * 查询用户账号余额
     */
    private void queryBalance() {
        mBalanceDisposable = RxRestClient.builder()
                .build()
                .getUserAccountBalance()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRsp<List<UserAccountBalanceRspBean>>>() {
                    @Override
                    public void accept(BaseRsp<List<UserAccountBalanceRspBean>> listBaseRsp) {
                        // An invalid response is taken as an expired session. Both the in-memory
                        // flag and the stored "is_login" preference are cleared, and the cached
                        // profile fields are blanked before the login screen opens.
                        if(listBaseRsp.isInvalid()){
                            AppConstants.Variable.isLogin = false;
                            AppPrefsUtils.put("is_login", false);
                            AppConstants.Variable.loginRspBean.setToken("");
                            AppConstants.Variable.loginRspBean.setPhone("");
                            AppConstants.Variable.loginRspBean.setNickname("");
                            AppConstants.Variable.loginRspBean.setLogo("");
                            startActivity(new Intent(getContext(),LoginActivity.class));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {

                    }
                });
    }

    /**
     * A fresh list is assigned first, so loadImags always finds it empty and refills it with the
     * four bundled drawables.
     */
    public void getImages() {
        ads = new ArrayList<>();
        loadImags();
    }


    private void loadImags() {
        if (CollectionUtils.isEmpty(ads)) {

            ads.add(R.drawable.banner_recharge_tip);
            ads.add(R.drawable.banner_floor_price);
            ads.add(R.drawable.banner_integral);
            ads.add(R.drawable.banner_mail);
        }
        // This fragment is passed as the banner click listener, so banner taps arrive at
        // onItemClick(int).
        BannerCreator.setDefault(mConvenientBanner, ads, ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT, this);
    }


    /**
     * 是否登录
     */
    private boolean isLogin() {
        // Has a side effect: when the user is not logged in, it opens the login screen and returns
        // false, so callers only need to return.
        if (!AppConstants.Variable.isLogin) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        if (!isLogin()) {
            return;
        }
        // An isopen value of 0 stops the scan flow. A dialog says no payment password is set yet,
        // and its right button opens PinVerifyActivity with startFlag "1" and endFlag "5".
        if(AppConstants.Variable.loginRspBean!=null&&AppConstants.Variable.loginRspBean.getIsopen()==0){
            DialogUtil.showDialog(getActivity(), "提示", "你还没设置支付密码，请前往设置", "取消", "设置", false, new DialogUtil.OnClickLeftListener() {
                @Override
                public void onClickLeft() {

                }
            }, new DialogUtil.OnClickRightListener() {
                @Override
                public void onClickRight() {
                    Intent intent = new Intent(getActivity(), PinVerifyActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("startFlag", "1");
                    bundle.putString("endFlag", "5");
                    intent.putExtras(bundle);
                    getActivity().startActivity(intent);
                }
            });
            return;
        }
        startActivity(new Intent(getActivity(), SweepCarActivity.class));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (!isLogin()) {
            return;
        }
        // Dispatches on the menu item's own index rather than its grid position. Only indices 2,
        // 4, 5, 6 and 7 do anything; other values fall through silently.
        MenuBean menuBean = (MenuBean) parent.getAdapter().getItem(position);
        int index = menuBean.getIndex();
        if (index == 2) {
            // The NFC reader is only opened when NFC is switched on and the permission is granted.
            // When NFC is off, the dialog's right button opens the system NFC settings screen
            // instead.
            if (NfcUtil.isNfcOpen(getActivity())) {
                PermissionReq.with(getActivity())
                        .permissions(Permissions.NFC)
                        .result(new IPermissionResult() {
                            @Override
                            public void onGranted() {
                                Intent intent = new Intent(getActivity(), ReadNfcActivity.class);
                                intent.putExtra("NFC_READ", "2");
                                startActivity(intent);
                            }

                            @Override
                            public void onDenied() {
                                toast("请允许NFC权限读取");
                            }
                        }).request();

            } else {
                DialogUtil.showDialog(getActivity(), "请开启NFC功能", new DialogUtil.OnClickLeftListener() {
                    @Override
                    public void onClickLeft() {

                    }
                }, new DialogUtil.OnClickRightListener() {
                    @Override
                    public void onClickRight() {
                        startActivity(new Intent("android.settings.NFC_SETTINGS"));
                    }
                });
            }
        } else if (index == 4) {
            /**
             * 交易明细
             */
            startActivity(new Intent(getActivity(), TransactionActivity.class));
        } else if (index == 5) {
            startActivity(new Intent(getContext(), AccountRechargeActivity.class));
        }

        // This is a separate chain from the index checks above. Indices 6 and 7 are tested after
        // them, and the two chains never both match one index.
        if (index == 6) {
            toast("企业巴士暂时还未实现（因需提供后的H5链接及id加密方式）");
        } else if (index == 7) {
            // The dialog's enter button hands off to a WeChat mini program through AppWeChat; the
            // exit button only logs.
            new EnterMiniProgramDialog(_mActivity, new EnterMiniProgramDialog.OnClickListener() {
                @Override
                public void onExit() {
                    AppLogger.d("onExit: " );
                }

                @Override
                public void onEnter() {
                    AppLogger.d("onEnter: ");
                    AppWeChat.getInstance(getContext()).jumpToShengHuoJiaoFei();
                }
            }).show();
        }
    }


    /**
     * Banner taps are received here and do nothing.
     */
    @Override
    public void onItemClick(int childPosition) {
    }


}
