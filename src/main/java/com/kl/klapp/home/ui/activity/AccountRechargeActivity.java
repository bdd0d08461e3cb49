package com.kl.klapp.home.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.AddressPicker;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.joanzapata.iconify.widget.IconTextView;
import com.kl.klapp.home.R;
import com.kl.klapp.home.R2;
import com.kl.klapp.home.repository.HomeRepository;
import com.kl.klapp.home.ui.adapter.rv.BusCompanyAdapter;
import com.kl.klapp.home.ui.adapter.rv.BusCompanyBean;
import com.kl.klapp.home.widgets.dialog.MerCodeChooseDialog;
import com.jalsalio.baselibrary.bean.BaseRsp;
import com.jalsalio.baselibrary.bean.UserAccountBalanceRspBean;
import com.jalsalio.baselibrary.common.AppConstants;
import com.jalsalio.baselibrary.net.rx.RxRestClient;
import com.jalsalio.baselibrary.net.rx.RxRestClientBuilder;
import com.jalsalio.baselibrary.ui.activity.BaseActivity;
import com.jalsalio.baselibrary.utils.BaseUtil;
import com.jalsalio.baselibrary.widgets.WaitingView;
import com.jalsalio.net.rx.RxUtils;
import com.jalsalio.pay.ali.FastPay;
import com.jalsalio.pay.ali.IAlPayResultListener;
import com.jalsalio.pay.wxapi.AppWeChat;
import com.jalsalio.pay.wxapi.WechatBean;
import com.jalsalio.tool.collect.CollectionUtils;
import com.jalsalio.tool.sp.AppPrefsUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Account top-up: the user picks province and city, then the bus company whose account is topped
 * up, types the amount in yuan and pays from the account balance (transType 3), by Alipay (2) or by
 * WeChat (1). Each payment is an order of the server's /bang/ali/aliPay.
 */
@Route(path = AppConstants.InVariable.PATH_ACCOUNTRECHARGE)
public class AccountRechargeActivity extends BaseActivity implements IAlPayResultListener {

    @BindView(R2.id.mMoney_Et)
    EditText mMoneyEt;
    @BindView(R2.id.mClearTv)
    IconTextView mClearTv;
    @BindView(R2.id.mProvinceAndCity_Tv)
    TextView mProvinceAndCityTv;
    @BindView(R2.id.mWaitingView)
    WaitingView mWaitingView;
    @BindView(R2.id.mEmpty_View)
    View mEmpty_View;
    @BindView(R2.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.mAccountBalance_Tv)
    TextView mAccountBalance_Tv;
    @BindView(R2.id.mAccountBalanceWay_Cb)
    CheckBox mAccountBalanceWay_Cb;
    @BindView(R2.id.mAccountBalance_Ll)
    LinearLayout mAccountBalance_Ll;
    @BindView(R2.id.mAliPayWay_Cb)
    CheckBox mAliPayWay_Cb;
    @BindView(R2.id.mAliPayWay_Ll)
    LinearLayout mAliPayWay_Ll;
    @BindView(R2.id.mWeChatPayWay_Cb)
    CheckBox mWeChatPayWay_Cb;
    @BindView(R2.id.mWeChatPayWay_Ll)
    LinearLayout mWeChatPayWay_Ll;
    @BindView(R2.id.mActivityDesTv)
    TextView mActivityDesTv;
    @BindView(R2.id.mRecharge_Btn)
    Button mRechargeBtn;

    private final ArrayList<Province> mProvinces = new ArrayList<>();
    private String mProvince = "";
    private String mCity = "";
    private String mMerCode = null;
    //支付类型，1微信，2支付宝，3余额
    private int mTransType = 3;

    @Override
    public Object setLayout() {
        return R.layout.activity_account_recharge;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mClearTv.setOnClickListener(v -> mMoneyEt.setText(""));
        getProvinceAndCity();
        queryBalance();
    }

    private void queryBalance() {
        RxRestClient.builder().build().getUserAccountBalance()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsp -> {
                    if (!rsp.isSuccess()) {
                        toast(rsp.msg);
                        return;
                    }
                    double balance = 0d;
                    if (CollectionUtils.isNotEmpty(rsp.data)) {
                        for (UserAccountBalanceRspBean data : rsp.data) {
                            balance += data.getRecharge_balance();
                        }
                    }
                    mAccountBalance_Tv.setText(BaseUtil.getBalanceFormat(String.valueOf(balance)));
                }, e -> toast(e.getMessage()));
    }

    private void getProvinceAndCity() {
        HomeRepository.getApiService().getProvinceAndCity()
                .compose(RxUtils.composer())
                .subscribe(rsp -> {
                    if (!rsp.isSuccess()) {
                        toast(rsp.msg);
                        return;
                    }
                    mProvinces.addAll(MerCodeChooseDialog.toProvinces(rsp.data));
                }, e -> toast(e.getMessage()));
    }

    private void onAddressPicker() {
        if (CollectionUtils.isEmpty(mProvinces)) {
            toast("暂无数据");
            return;
        }
        AddressPicker picker = new AddressPicker(this, mProvinces);
        picker.setHideProvince(false);
        picker.setHideCounty(true);
        picker.setColumnWeight(1 / 3.0, 2 / 3.0);
        picker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
            @Override
            public void onAddressPicked(Province province, City city, County county) {
                mProvince = province.getAreaName();
                mCity = city.getAreaName();
                mProvinceAndCityTv.setText(mProvince + "-" + mCity);
                getBusCompanyInfo(city.getAreaId());
            }
        });
        picker.show();
    }

    private void getBusCompanyInfo(String cityCode) {
        mWaitingView.setVisibility(View.VISIBLE);
        HomeRepository.getApiService().getBusCompanyInfo(cityCode)
                .compose(RxUtils.composer())
                .subscribe(rsp -> {
                    mWaitingView.setVisibility(View.GONE);
                    if (!rsp.isSuccess()) {
                        toast(rsp.msg);
                        showBusCompanies(new ArrayList<>());
                        return;
                    }
                    showBusCompanies(rsp.data == null ? new ArrayList<>() : MerCodeChooseDialog.toBusCompanies(rsp.data));
                }, e -> {
                    mWaitingView.setVisibility(View.GONE);
                    toast(e.getMessage());
                    showBusCompanies(new ArrayList<>());
                });
    }

    private void showBusCompanies(List<BusCompanyBean> companies) {
        mMerCode = null;
        if (companies.isEmpty()) {
            mRecyclerView.setVisibility(View.GONE);
            mEmpty_View.setVisibility(View.VISIBLE);
            return;
        }
        mEmpty_View.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        BusCompanyAdapter adapter = new BusCompanyAdapter(this, companies);
        adapter.onItemClickListener((view, position, o) -> {
            adapter.setDefSelect(position);
            mMerCode = companies.get(position).getMercode();
        });
        adapter.setDefSelect(0);
        mMerCode = companies.get(0).getMercode();
        mRecyclerView.setAdapter(adapter);
    }

    @OnClick({R2.id.mMoney_Et, R2.id.mProvinceAndCity_Tv, R2.id.mAccountBalanceWay_Cb, R2.id.mAccountBalance_Ll,
            R2.id.mAliPayWay_Cb, R2.id.mAliPayWay_Ll, R2.id.mWeChatPayWay_Cb, R2.id.mWeChatPayWay_Ll, R2.id.mRecharge_Btn})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.mProvinceAndCity_Tv) {
            onAddressPicker();
        } else if (id == R.id.mAccountBalanceWay_Cb || id == R.id.mAccountBalance_Ll) {
            choosePayWay(3);
        } else if (id == R.id.mAliPayWay_Cb || id == R.id.mAliPayWay_Ll) {
            choosePayWay(2);
        } else if (id == R.id.mWeChatPayWay_Cb || id == R.id.mWeChatPayWay_Ll) {
            choosePayWay(1);
        } else if (id == R.id.mRecharge_Btn) {
            recharge();
        }
    }

    private void choosePayWay(int transType) {
        mTransType = transType;
        mAccountBalanceWay_Cb.setChecked(transType == 3);
        mAliPayWay_Cb.setChecked(transType == 2);
        mWeChatPayWay_Cb.setChecked(transType == 1);
    }

    private void recharge() {
        String money = mMoneyEt.getText().toString().trim();
        if (TextUtils.isEmpty(mMerCode)) {
            toast("请选择公交公司");
            return;
        }
        double amount;
        try {
            amount = Double.parseDouble(money);
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (TextUtils.isEmpty(money) || amount <= 0) {
            toast("请输入充值金额");
            return;
        }
        RxRestClientBuilder builder = RxRestClient.builder()
                .province(mProvince)
                .city(mCity)
                .merCode(mMerCode)
                .phone(AppPrefsUtils.getString("phone"))
                .totalAmount(BaseUtil.getYuanToPoint(money))
                .transType(mTransType)
                .orderChannel(1)
                .orderNo("");
        mWaitingView.setVisibility(View.VISIBLE);
        final int transType = mTransType;
        if (mTransType == 1) {
            builder.build().weChatPay()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(rsp -> {
                        mWaitingView.setVisibility(View.GONE);
                        if (rsp.isSuccess()) {
                            sendWX(rsp.data);
                        } else {
                            toast(rsp.msg);
                        }
                    }, this::onRequestError);
        } else {
            builder.build().aliPay()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(rsp -> {
                        mWaitingView.setVisibility(View.GONE);
                        if (!rsp.isSuccess()) {
                            toast(rsp.msg);
                        } else if (transType == 2) {
                            FastPay.create(this).setPayResultListener(this).setPaySign(rsp.data).alPay();
                        } else {
                            onPaySuccess();
                        }
                    }, this::onRequestError);
        }
    }

    private void onRequestError(Throwable e) {
        mWaitingView.setVisibility(View.GONE);
        toast(e.getMessage());
    }

    private void sendWX(WechatBean weChatBean) {
        PayReq request = new PayReq();
        request.appId = weChatBean.getAppid();
        request.partnerId = weChatBean.getPartnerid();
        request.prepayId = weChatBean.getPrepayid();
        request.packageValue = weChatBean.getPackageX();
        request.nonceStr = weChatBean.getNoncestr();
        request.timeStamp = weChatBean.getTimestamp();
        request.sign = weChatBean.getSign();
        if (!AppWeChat.getInstance(this).getWXAPI().sendReq(request)) {
            toast("微信支付未完成");
        }
    }

    @Override
    public void onPaySuccess() {
        toast("充值成功");
        mMoneyEt.setText("");
        queryBalance();
    }

    @Override
    public void onPaying() {
        toast("支付处理中");
    }

    @Override
    public void onPayFail() {
        toast("支付失败");
    }

    @Override
    public void onPayCancel() {
        toast("支付已取消");
    }

    @Override
    public void onPayConnectError() {
        toast("网络异常，支付失败");
    }
}
