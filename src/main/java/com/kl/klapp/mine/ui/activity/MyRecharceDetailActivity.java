/*
 * Shows one recharge order taken from the intent and lets the user pay for it or cancel it.
 * onStart reads the order from the "MyRecharceDetail" extra and fills the labels, and the order
 * status decides the title, icon and which rows are shown. The pay button picks WeChat or Alipay
 * from the order's payChannel and asks the server for payment data on an io thread. The response
 * is handled on the main thread and passed to the matching payment SDK, and Alipay results come
 * back through the IAlPayResultListener callbacks. Cancelling sends the order number to the server
 * and closes the screen when a response arrives.
 */
package com.kl.klapp.mine.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kl.klapp.mine.bean.MyRechargeBean;
import com.jalsalio.baselibrary.bean.BaseRsp;
import com.jalsalio.baselibrary.net.rx.RxRestClient;
import com.jalsalio.baselibrary.ui.activity.BaseActivity;
import com.jalsalio.baselibrary.utils.BaseUtil;
import com.jalsalio.pay.ali.FastPay;
import com.jalsalio.pay.ali.IAlPayResultListener;
import com.jalsalio.pay.wxapi.AppWeChat;
import com.jalsalio.pay.wxapi.WechatBean;
import com.jalsalio.tool.sp.AppPrefsUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;

import kl.enjoy.com.klapp.R;

/**
 * 我的充值详情
 * */
public class MyRecharceDetailActivity extends BaseActivity implements IAlPayResultListener {

    @BindView(R.id.tv_recharge_money)
    TextView mTvRechargeMoney;
    @BindView(R.id.tv_order_num)
    TextView mTvOrderNum;
    @BindView(R.id.tv_place_order_time)
    TextView mTvPlaceOrderTime;
    @BindView(R.id.tv_pay_type)
    TextView mTvPayType;
    @BindView(R.id.tv_bus_card_num)
    TextView mTvBusCardNum;
    @BindView(R.id.tv_cancel_pay)
    TextView mTvCancelPay;
    @BindView(R.id.btn_start_pay)
    Button mBtnStartPay;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.tv_order_status)
    TextView mTvOrderStatus;
    @BindView(R.id.tv_time_remind)
    TextView mTvTimeRemind;
    @BindView(R.id.tv_trade_explain)
    TextView mTvTradeExplain;
    @BindView(R.id.tv_card_num)
    TextView mTvCardNum;
    @BindView(R.id.iv_order_status)
    ImageView mIvOrderStatus;
    @BindView(R.id.rl_btn_group)
    RelativeLayout mRlBtnGroup;
    @BindView(R.id.rl_layout_bus_card_num)
    RelativeLayout mRlLayoutBusCardNum;
    @BindView(R.id.rl_layout_card_num)
    RelativeLayout mRlLayoutcardNum;
    @BindView(R.id.rl_layout_trade_explain)
    RelativeLayout mRlLayoutTradeExplain;

    /**
     * Order being shown; it is re-read on each onStart and stays null when the intent has no such
     * extra, in which case the labels keep their layout values.
     */
    private MyRechargeBean.RowsBean mRowsBean;

    @Override
    public Object setLayout() {
        return R.layout.activity_recharce_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Done in onStart rather than onCreate, so the labels are refilled from the intent every
        // time the screen becomes visible again, for example on return from a payment app.
        mRowsBean = (MyRechargeBean.RowsBean) getIntent().getSerializableExtra("MyRecharceDetail");
        if (mRowsBean != null) {
            initView(mRowsBean);
        }
    }

    private void initView(MyRechargeBean.RowsBean rowsBean){
        initTitle(rowsBean.getOrderStatus());
        setRechargeMoney(mTvRechargeMoney,rowsBean);
        mTvOrderNum.setText(rowsBean.getOrderNo());
        setPlaceOrderTime(mTvPlaceOrderTime,rowsBean);
        mTvTradeExplain.setText(rowsBean.getOrderRemark());
        mTvCardNum.setText(rowsBean.getCardnum());
        setPayChannel(mTvPayType,rowsBean);
        rowsBean.getBusId();
        mTvBusCardNum.setText(rowsBean.getCardnum());
    }

    /**
     * Codes handled: 1 is waiting for payment, 6 is waiting for card transfer, 7 is transfer
     * succeeded, 4 is recharge succeeded, and 5 only hides the bus-card row; any other code leaves
     * every view at its layout default.
     */
    private void initTitle(int orderStatus){
        switch (orderStatus){
            //待支付
            case 1:
                mTvTimeRemind.setVisibility(View.VISIBLE);
                mTvOrderStatus.setText(getString(R.string.pay_wait));
                mTvOrderStatus.setTextColor(getResources().getColor(R.color.common_red));
                mIvOrderStatus.setImageResource(R.drawable.daizhifu);
                mRlLayoutBusCardNum.setVisibility(View.GONE);
                mRlBtnGroup.setVisibility(View.VISIBLE);
                break;
            //待圈存
            case 6:
                mTvTimeRemind.setVisibility(View.GONE);
                mTvOrderStatus.setText(getString(R.string.wait_for_transfer));
                mTvOrderStatus.setTextColor(getResources().getColor(R.color.common_red));
                mIvOrderStatus.setImageResource(R.drawable.daiquancun);
                mRlLayoutcardNum.setVisibility(View.VISIBLE);
                mRlLayoutBusCardNum.setVisibility(View.GONE);
                mRlBtnGroup.setVisibility(View.GONE);
                break;
            //圈存成功
            case 7:
                mTvTimeRemind.setVisibility(View.GONE);
                mTvOrderStatus.setText(getString(R.string.transfer_succeed));
                mTvOrderStatus.setTextColor(getResources().getColor(R.color.common_forest_green));
                mIvOrderStatus.setImageResource(R.drawable.zhifuchenggong);
                mRlLayoutBusCardNum.setVisibility(View.VISIBLE);
                break;
            //充值成功
            case 4:
                mTvTimeRemind.setVisibility(View.GONE);
                mTvOrderStatus.setText(R.string.recharge_succeed);
                mTvOrderStatus.setTextColor(getResources().getColor(R.color.common_forest_green));
                mIvOrderStatus.setImageResource(R.drawable.zhifuchenggong);
                mRlLayoutBusCardNum.setVisibility(View.GONE);
                mRlBtnGroup.setVisibility(View.GONE);
                break;
            case 5:
                mRlLayoutBusCardNum.setVisibility(View.GONE);
                break;
        }
    }

    @OnClick({R.id.btn_start_pay, R.id.tv_cancel_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_start_pay:
                // Channel 1 goes to WeChat and 2 to Alipay; any other value, such as 3 (shown by
                // setPayChannel), makes the button do nothing.
                int payChannel = mRowsBean.getPayChannel();
                switch (payChannel){
                    // 微信
                    case 1:
                        startWXPay();
                        break;
                    // 支付宝
                    case 2:
                        startALPay();
                        break;
                }
                break;
            case R.id.tv_cancel_pay:
                cancelPay();
                break;
        }
    }



    /**
     * The pattern always gives two decimals and at least one integer digit, so 12.5 shows "12.50"
     * and 0.456 shows "0.46"; zero or negative amounts show "0.00".
     */
    private void setRechargeMoney(TextView mTvRechargeMoney,MyRechargeBean.RowsBean rowsBean){
        double orderAmount = rowsBean.getOrderAmount();
        if (orderAmount > 0) {
            String two = new DecimalFormat("######0.00").format(orderAmount);
            mTvRechargeMoney.setText(two);
        } else
            mTvRechargeMoney.setText("0.00");
    }

    /**
     * A channel other than 1, 2 or 3 leaves the label empty.
     */
    private void setPayChannel(TextView mTvPayType,MyRechargeBean.RowsBean rowsBean){
        int payChannel = rowsBean.getPayChannel();
        String channelStr = "";
        switch (payChannel) {
            case 1:
                channelStr = getString(R.string.wx_pay);
                break;
            case 2:
                channelStr = getString(R.string.al_pay);
                break;
            case 3:
                channelStr = getString(R.string.cl_pay);
                break;
        }
        mTvPayType.setText(channelStr);
    }

    /**
     * The request differs from the WeChat one only in transType 2 and the aliPay endpoint; the
     * spinner shown here is hidden in both callbacks.
     */
    private void startALPay() {
        mProgressBar.setVisibility(View.VISIBLE);
        String totalAmount = "";
        if (mRowsBean.getOrderAmount() > 0) {
            // The double is turned into text by concatenation before conversion, so an amount of
            // 12.5 is passed in as "12.5".
            totalAmount = BaseUtil.getYuanToPoint(mRowsBean.getOrderAmount() + "");
        } else {
            totalAmount = "0";
        }
        // The network call runs on an io thread, and both callbacks run on the main thread because
        // they change views.
        RxRestClient.builder()
            .province(mRowsBean.getProvince())
            .city(mRowsBean.getCity())
            .merCode(mRowsBean.getMerCode())
                .phone(AppPrefsUtils.getString("phone"))
            .totalAmount(totalAmount)
            .transType(2)
            .orderChannel(1)
            .orderNo(mRowsBean.getOrderNo())
            .build()
            .aliPay()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<BaseRsp<String>>() {
                @Override
                public void accept(BaseRsp<String> rsp) {
                    try {
                        mProgressBar.setVisibility(View.GONE);
                        // A server-side failure shows the server's message and never reaches the
                        // SDK.
                        if (!rsp.isSuccess()){
                            toast(rsp.msg);
                            return;
                        }
                        // The response data is passed to the SDK unchanged as the payment sign
                        // string.
                        String payResultStr = rsp.data;
                        // The Alipay outcome is delivered through this activity's onPaySuccess,
                        // onPayFail and related methods.
                        FastPay.create(MyRecharceDetailActivity.this)
                            .setPayResultListener(MyRecharceDetailActivity.this)
                            .setPaySign(payResultStr)
                            .alPay();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable e) {
                    mProgressBar.setVisibility(View.GONE);
                    toast(e.getMessage());
                }
            });
    }

    private void cancelPay() {
        if (mRowsBean != null) {
            mProgressBar.setVisibility(View.VISIBLE);
            RxRestClient.builder()
                    .orderNo(mRowsBean.getOrderNo())
                    .build().cancel()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<BaseRsp>() {
                        // Runs for any response, successful or not, so the screen closes either
                        // way.
                        @Override
                        public void accept(BaseRsp rsp) throws Exception {
                            mProgressBar.setVisibility(View.GONE);
                            finish();

                        }
                    },e->{
                        mProgressBar.setVisibility(View.GONE);
                    });
        }

    }

    /**
     * Same request as the Alipay path, except that it uses transType 1 and the weChatPay endpoint,
     * whose data is a WechatBean rather than a sign string.
     */
    private void startWXPay() {
        if (mRowsBean != null) {
            mProgressBar.setVisibility(View.VISIBLE);
            double orderAmount = mRowsBean.getOrderAmount();
            String totalAmount = "";
            if (orderAmount > 0) {
                // Sent in fen, as the Alipay path sends it. Non-positive amounts send "0".
                totalAmount = BaseUtil.getYuanToPoint(orderAmount + "");
            } else {
                totalAmount = "0";
            }
            RxRestClient.builder()
                    .province(mRowsBean.getProvince())
                    .city(mRowsBean.getCity())
                    .merCode(mRowsBean.getMerCode())
                    .phone(AppPrefsUtils.getString("phone"))
                    .totalAmount(totalAmount)
                    .transType(1)
                    .orderChannel(1)
                    .orderNo(mRowsBean.getOrderNo())
                    .build().weChatPay()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<BaseRsp<WechatBean>>() {
                        @Override
                        public void accept(BaseRsp<WechatBean> rsp) {
                            try {
                                mProgressBar.setVisibility(View.GONE);
                                // Only a successful response is handed to the WeChat SDK;
                                // otherwise the server message is shown.
                                if (rsp.isSuccess()) {
                                    sendWX(rsp.data);
                                } else {
                                    toast(rsp.msg);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            mProgressBar.setVisibility(View.GONE);
                            toast(throwable.getMessage());
                        }
                    });
        }

    }

    /**
     * Copies the server-prepared fields into a PayReq one for one and sends it through the shared
     * WeChat API instance. The WeChat outcome does not reach this activity's IAlPayResultListener
     * methods, because only FastPay is given this activity as its listener.
     */
    public void sendWX(WechatBean weChatPayBean) {
        IWXAPI msgApi = AppWeChat.getInstance(this).getWXAPI();
        PayReq request = new PayReq();
        request.appId = weChatPayBean.getAppid();
        request.partnerId = weChatPayBean.getPartnerid();
        request.prepayId= weChatPayBean.getPrepayid();
        request.packageValue = weChatPayBean.getPackageX();
        request.nonceStr= weChatPayBean.getNoncestr();
        request.timeStamp= weChatPayBean.getTimestamp();
        request.sign= weChatPayBean.getSign();
        msgApi.sendReq(request);
    }

    private void setPlaceOrderTime(TextView mTvPlaceOrderTime,MyRechargeBean.RowsBean rowsBean){
        mTvPlaceOrderTime.setText(rowsBean.getCreateTime());
    }

    @Override
    public void onPayConnectError() {

    }

    @Override
    public void onPaySuccess() {
        toast("支付成功");
        // Opens the wallet on top without finishing this screen, so pressing back returns to this
        // order.
        startActivity(new Intent(MyRecharceDetailActivity.this,MyWalletActivity.class));
    }

    @Override
    public void onPaying() {

    }

    @Override
    public void onPayFail() {
        // A failure only shows a message; the order stays as it was and the pay button remains
        // available.
        toast("支付失败");
    }

    @Override
    public void onPayCancel() {

    }
}
