/*
 * Drives a recharge screen for a card: the user picks or types an amount, picks one of three
 * payment ways, and pays. onCreate wires the amount grid, builds the password dialog and loads the
 * account balance. The Pay button validates selectMoney and then branches on selectType: balance
 * payment goes through the password dialog, verifyPwd and charge, then nextPage. Alipay goes
 * through getOrderInfo, a worker thread and mHandler; WeChat goes through postWeChat and sendWX.
 * The fields selectMoney, selectType, rechargeTo, cardId, tag and cardBean carry the state that
 * every branch reads when it builds requests or the next screen's extras.
 */
package com.kl.klapp.home.ui.activity;

import android.content.Intent;
import android.nfc.Tag;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.kl.klapp.home.R;
import com.kl.klapp.home.R2;
import com.kl.klapp.home.ui.adapter.lv.RechargeAmountAdapter;
import com.kl.klapp.home.ui.adapter.lv.RechargeBean;
import com.kl.klapp.home.widgets.dialog.UserNoteDialog;
import com.kl.klapp.home.widgets.dialog.VerifyPwdDailog;
import com.jalsalio.base.util.app.AppManager;
import com.jalsalio.baselibrary.bean.BaseRsp;
import com.jalsalio.baselibrary.bean.CardBean;
import com.jalsalio.baselibrary.bean.CardWechatPayBean;
import com.jalsalio.baselibrary.bean.PayResult;
import com.jalsalio.baselibrary.bean.RechargeDetailBean;
import com.jalsalio.baselibrary.bean.UserAccountBalanceRspBean;
import com.jalsalio.baselibrary.common.AppConstants;
import com.jalsalio.baselibrary.net.rx.RxRestClient;
import com.jalsalio.baselibrary.ui.activity.BaseActivity;
import com.jalsalio.baselibrary.utils.BaseUtil;
import com.jalsalio.baselibrary.utils.EncryptionUtil;
import com.jalsalio.baselibrary.widgets.dialog.SetPayPwdDialog;
import com.jalsalio.log.AppLogger;
import com.jalsalio.pay.wxapi.AppWeChat;
import com.jalsalio.pay.wxapi.WechatBean;
import com.jalsalio.tool.collect.CollectionUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class RechargeLisActivity extends BaseActivity {
    @BindView(R2.id.mBalanceTv)
    TextView mBalanceTv;
    @BindView(R2.id.mGridView)
    GridView mGridView;
    @BindView(R2.id.mInputView)
    View mInputView;
    @BindView(R2.id.mMoneyEdt)
    EditText mMoneyEdt;
    @BindView(R2.id.mAccountBalance_Ll)
    LinearLayout mAccountBalance_Ll;
    @BindView(R2.id.mAccountBalanceWay_Cb)
    CheckBox mAccountBalanceWay_Cb;
    @BindView(R2.id.mAccountBalance_Tv)
    TextView mAccountBalance_Tv;
    @BindView(R2.id.mWeChatPayWay_Ll)
    LinearLayout mWeChatPayWay_Ll;
    @BindView(R2.id.mWeChatPayWay_Cb)
    CheckBox mWeChatPayWay_Cb;
    @BindView(R2.id.mAliPayWay_Ll)
    LinearLayout mAliPayWay_Ll;
    @BindView(R2.id.mAliPayWay_Cb)
    CheckBox mAliPayWay_Cb;
    @BindView(R2.id.mPayBtn)
    Button mPayBtn;
    @BindView(R2.id.mUserNoteTv)
    TextView mUserNoteTv;
    private RechargeAmountAdapter mAdapter;
    /**
     * Notes dialog, created lazily on the first tap of the notes link; it is a different object
     * from the password dialog held in dailog.
     */
    private UserNoteDialog dialog;

    //充值提现金额
    private String selectMoney = "";
    //充值支付类型，1余额，2支付宝，3微信
    private String selectType = "1";
    //充值目标
    private String rechargeTo;

    //用于调转
    private String cardnum = "";
    /**
     * Filled from the same "cardNo" extra as cardnum. charge parses it with Long.valueOf, and the
     * Alipay and WeChat requests send it as cardCode.
     */
    private String cardId = "";
    //读卡时的卡片与CPU卡信息，交给ReadNfcActivity写卡
    private Tag tag;
    private CardBean cardBean;

    /**
     * Set only when charge succeeds, and passed on to RechargeDeatilActivity when rechargeTo is
     * "2".
     */
    private RechargeDetailBean mRechargeDetailBean;

    @Override
    public Object setLayout() {
        return R.layout.fragment_recharge_list;
    }

    /**
     * With no extras, rechargeTo stays null and cardnum/cardId keep "". If extras exist but the
     * card number is missing, getString returns null and overwrites the "" default.
     */
    @Override
    public void initIntent() {
        Intent intent = getIntent();
        if (intent != null){
            Bundle bundle = intent.getExtras();
            if (bundle != null){
                rechargeTo = bundle.getString("rechargeTo");
                // Both card fields read the same "cardNo" key, so cardnum and cardId always hold
                // the same value after this method.
                cardnum = bundle.getString("cardNo");
                cardId = bundle.getString("cardNo");
                tag = bundle.getParcelable("Tag");
                cardBean = (CardBean) bundle.getSerializable("cardBean");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The password dialog is built once per activity. Its onCloseInputDialog callback is the
        // only route into verifyPwd, and through it into charge.
        if (dailog == null) {
            dailog = new VerifyPwdDailog(this,"一卡通充值");
            dailog.setBackListener(new VerifyPwdDailog.BackListener() {
                @Override
                public void onCloseDialog() {

                }

                @Override
                public void onCloseInputDialog(String pwd) {
                    verifyPwd(pwd);
                }

            });
        }

        mAdapter = new RechargeAmountAdapter(this);
        mGridView.setAdapter(mAdapter);

        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                RechargeBean bean = (RechargeBean) adapterView.getAdapter().getItem(position);
                // The adapter marks the tapped cell, and the grid amount then replaces any earlier
                // choice in selectMoney.
                mAdapter.setDefSelect(position);
                selectMoney = bean.getAmount();
            }
        });
        // Must run after setAdapter, because it reads the adapter back from the grid to size every
        // row.
        setNewListViewHeightBasedOnChildren(mGridView);
        mAdapter.notifyDataSetChanged();

        mAdapter.setViewListener(new RechargeAmountAdapter.ViewListener() {
            @Override
            public void showOrhide(boolean visible) {
                // selectMoney copies the custom input text when the input is shown; the Pay button
                // reads it again, so what is typed afterwards is paid.
                if (visible) {
                    mInputView.setVisibility(View.VISIBLE);
                    selectMoney = mMoneyEdt.getText().toString();
                } else {
                    mInputView.setVisibility(View.GONE);
                }
            }
        });
        // The balance label is filled in asynchronously; the screen stays usable while the request
        // is pending.
        queryBalance();
    }

    private void showRechargeTipsDialog() {
        if (dialog == null) {
            dialog = new UserNoteDialog(this);
        }
        // The dialog is shown before setData, so its content is set on a dialog that is already
        // visible.
        dialog.show();
        dialog.setData(getResources().getString(R.string.recharge_user_note_content));
    }

    public void queryBalance() {
        RxRestClient.builder().build().getUserAccountBalance()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRsp<List<UserAccountBalanceRspBean>>>() {
                    @Override
                    public void accept(BaseRsp<List<UserAccountBalanceRspBean>> baseRsp) throws Exception {
                        // On a failed response the balance label keeps whatever text it already
                        // had.
                        if (!baseRsp.isSuccess()) {
                            toast(baseRsp.msg);
                            return;
                        }
                        List<UserAccountBalanceRspBean> datas = baseRsp.data;
                        // Sums recharge_balance over every returned account. For example, 12.5 and
                        // 7.5 give 20.0, so "20.0" goes to getBalanceFormat. An empty or null list
                        // leaves the label unchanged.
                        if (CollectionUtils.isNotEmpty(datas)) {
                            double balance = 0d;
                            for (UserAccountBalanceRspBean data : datas) {
                                balance += data.getRecharge_balance();
                            }
                            mAccountBalance_Tv.setText(BaseUtil.getBalanceFormat(String.valueOf(balance)));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        toast(throwable.getMessage());
                    }
                });

    }

    /**
     * Password dialog, created in onCreate and shown only when the balance way ("1") is selected
     * at payment time.
     */
    private VerifyPwdDailog dailog;

    private void verifyPwd(String pwd) {
        // The raw password is passed through EncryptionUtil.finalEncrypt before it is given to the
        // request builder.
        RxRestClient.builder().password(EncryptionUtil.finalEncrypt(pwd)).build().checkPayPwd()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRsp<String>>() {
                    @Override
                    public void accept(BaseRsp<String> stringBaseRsp) throws Exception {
                        if (stringBaseRsp.isSuccess()) {
                            charge();
                        } else {
                            // On a failed check the server message is shown in a SetPayPwdDialog,
                            // and charge is not called.
                            SetPayPwdDialog dialog = new SetPayPwdDialog(mActivity);
                            dialog.show();
                            dialog.setData(stringBaseRsp.msg);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        toast(throwable.getMessage());
                    }
                });
    }

    /**
     * 支付
     */
    private void nextPage() {
        // The next screen depends on rechargeTo. Any value other than "1" or "2", including null
        // when the screen was opened without extras, leaves the user on this screen.
        if ("1".equals(rechargeTo)) {
            // Any ReadNfcActivity already open is finished first, so the new one started below
            // replaces it.
            AppManager.getInstance().finishActivity(ReadNfcActivity.class);
            Intent intent = new Intent(RechargeLisActivity.this, ReadNfcActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("money", selectMoney);
            bundle.putString("cardCode", cardId);
            bundle.putParcelable("Tag", tag);
            bundle.putSerializable("cardBean", cardBean);
            // The NFC screen receives its data nested under the "bundle" key, while the detail
            // screen gets flat extras through putExtras.
            intent.putExtra("bundle", bundle);
            intent.putExtra("NFC_READ", "3");
            startActivity(intent);
        } else if ("2".equals(rechargeTo)) {
            Intent intent = new Intent(RechargeLisActivity.this, RechargeDeatilActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", mRechargeDetailBean);
            bundle.putString("selectType", selectType);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    private void charge() {
        try {
            // If cardId is empty or null, Long.valueOf throws NumberFormatException before any
            // request is made. The catch below shows that message as a toast.
            RxRestClient.builder().userid(AppConstants.Variable.loginRspBean.getUserid())
                    .cardId(Long.valueOf(cardId))
                    .money(selectMoney)
                    .build().balanceRechargeForCard()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<BaseRsp<RechargeDetailBean>>() {
                        @Override
                        public void accept(BaseRsp<RechargeDetailBean> loginRspBeanBaseRsp) throws Exception {
                            if (loginRspBeanBaseRsp.isSuccess()) {
                                mRechargeDetailBean = loginRspBeanBaseRsp.data;
                                //获取订单编号
                                String trade_no = loginRspBeanBaseRsp.data.getOrderNo() + "";
                                AppLogger.d("一卡通充值 订单编号 tradeNo is " + trade_no);
                                // The screen changes only after the server confirms the balance
                                // recharge.
                                nextPage();
                            } else {
                                toast(loginRspBeanBaseRsp.msg);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            toast(throwable.getMessage());
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            toast(e.getMessage());
        }

    }


    /**
     * Handles both the row and its checkbox for each payment way. Each of those branches checks
     * exactly one box and sets selectType to match.
     */
    @OnClick({R2.id.mAccountBalanceWay_Cb, R2.id.mAccountBalance_Ll, R2.id.mWeChatPayWay_Ll, R2.id.mWeChatPayWay_Cb, R2.id.mAliPayWay_Ll, R2.id.mAliPayWay_Cb, R2.id.mPayBtn, R2.id.mUserNoteTv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.mAccountBalanceWay_Cb || id == R.id.mAccountBalance_Ll) {
            selectType = "1";
            mAliPayWay_Cb.setChecked(false);
            mWeChatPayWay_Cb.setChecked(false);
            mAccountBalanceWay_Cb.setChecked(true);
        } else if (id == R.id.mWeChatPayWay_Cb || id == R.id.mWeChatPayWay_Ll) {
            selectType = "3";
            mAliPayWay_Cb.setChecked(false);
            mWeChatPayWay_Cb.setChecked(true);
            mAccountBalanceWay_Cb.setChecked(false);
        } else if (id == R.id.mAliPayWay_Cb || id == R.id.mAliPayWay_Ll) {
            selectType = "2";
            mAliPayWay_Cb.setChecked(true);
            mWeChatPayWay_Cb.setChecked(false);
            mAccountBalanceWay_Cb.setChecked(false);
        } else if (id == R.id.mPayBtn) {
            try {
                // While the custom input is visible, the trimmed typed text overrides any amount
                // chosen in the grid.
                if (mInputView.getVisibility() == View.VISIBLE) {
                    selectMoney = mMoneyEdt.getText().toString().trim();
                }
                // The amount is rejected with a toast when it is empty, "0", or not accepted by
                // BaseUtil.isMultipe. In that case no payment path starts.
                if (!BaseUtil.isMultipe(selectMoney) || "".equals(selectMoney) || "0".equals(selectMoney)) {
                    toast("请输入10-200的10的整数倍");
                    return;
                }
                // Dispatches on selectType. The balance way only opens the password dialog here;
                // the actual charge waits for verifyPwd.
                if ("1".equals(selectType)) {
                    dailog.setMoney(selectMoney);
                    dailog.show();
                } else if ("2".equals(selectType)) {
                    getOrderInfo();
                } else if ("3".equals(selectType)) {
                    postWeChat();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == R.id.mUserNoteTv) {
            showRechargeTipsDialog();
        }
    }

    private void postWeChat() {
        // totalFee is the whole amount times 100, so "50" is sent as 5000. A decimal amount such
        // as "50.5" makes parseInt throw. transType and orderChannel are fixed values for this
        // path.
        RxRestClient.builder().cardCode(cardId).orderNo("").totalFee(Integer.parseInt(selectMoney) * 100)
                .transType(1).orderChannel(13)
                .build().CarweChatPay()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRsp<CardWechatPayBean>>() {
                    @Override
                    public void accept(BaseRsp<CardWechatPayBean> rsp) throws Exception {
                        if (rsp.isSuccess()) {
                            // The response data is passed straight to sendWX, which accepts it as
                            // a WechatBean.
                            sendWX(rsp.data);
                        } else {
                            toast(rsp.msg);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        toast(throwable.getMessage());
                    }
                });
    }

    /**
     * Copies each field of the server's payment data into a PayReq and hands it to the WeChat SDK.
     * Nothing in this class reads the payment outcome.
     */
    private void sendWX(WechatBean weChatBean) {
        IWXAPI api = AppWeChat.getInstance(this).getWXAPI();
        PayReq request = new PayReq();
        request.appId = weChatBean.getAppid();
        request.partnerId = weChatBean.getPartnerid();
        request.prepayId = weChatBean.getPrepayid();
        request.packageValue = weChatBean.getPackageX();
        request.nonceStr = weChatBean.getNoncestr();
        request.timeStamp = weChatBean.getTimestamp();
        request.sign = weChatBean.getSign();
        api.sendReq(request);
    }

    /**
     * Gives the grid a fixed height so it shows every row without scrolling. It assumes three
     * columns and that every cell is as tall as the first one.
     */
    public static void setNewListViewHeightBasedOnChildren(GridView gridView) {
        RechargeAmountAdapter listAdapter = (RechargeAmountAdapter) gridView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        View listItem = listAdapter.getView(0, null, gridView);
        // A measure spec of 0 means UNSPECIFIED with no size, so the cell reports the height it
        // wants.
        listItem.measure(0, 0);
        // 计算子项View 的高度
        int topHeight = listItem.getMeasuredHeight();
        int size = listAdapter.getCount();
        int rowNum = 0;
        //计算出行数
        if (size % 3 == 0) {
            rowNum = size / 3;
        } else {
            rowNum = size / 3 + 1;
        }
        // 总高度 = (单项View 高度 + 15) * 行数
        int totalHeight = (topHeight * rowNum) + rowNum * 15;
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        params.height = totalHeight;
        gridView.setLayoutParams(params);
    }

    /**
     * Created with the no-argument Handler constructor, so it is tied to the looper of the thread
     * that builds the activity. This lets the Alipay worker thread post its result back to the UI.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 100) {
                // msg.obj is the Map returned by PayTask.payV2 in getOrderInfo.
                PayResult result = new PayResult((Map<String, String>) msg.obj);
                result.getResult();
                // Only the status string "9000" counts as success; every other status shows the
                // failure toast.
                if (TextUtils.equals(result.getResultStatus(), "9000")) {
                    //支付成功
                    toast("支付成功");
                    // On success, rechargeTo "1" reopens ReadNfcActivity with just the amount and
                    // NFC_READ "3". rechargeTo "2" opens BalanceQueryDetailActivity with the card
                    // number and the amount.
                    if ("1".equals(rechargeTo)) {
                        AppManager.getInstance().finishActivity(ReadNfcActivity.class);
                        Intent intent = new Intent(mActivity, ReadNfcActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("money", selectMoney);
                        intent.putExtra("bundle", bundle);
                        intent.putExtra("NFC_READ", "3");
                        startActivity(intent);
                    } else if ("2".equals(rechargeTo)) {
                        Intent intent = new Intent(mActivity, BalanceQueryDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("cardNo", cardnum);
                        bundle.putString("money", selectMoney);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                } else {
                    toast("支付失败");
                }
            }
        }
    };

    /**
     * 使用支付宝支付
     */
    private void getOrderInfo() {
        // Uses the same amount-times-100 conversion as the WeChat path, but with a different
        // transType, orderChannel and endpoint. The response string is the order that is handed to
        // Alipay.
        RxRestClient.builder().cardCode(cardId).orderNo("").totalFee(Integer.parseInt(selectMoney) * 100)
                .transType(2).orderChannel(14)
                .build().aliPayOrWeChatPay()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRsp<String>>() {
                    @Override
                    public void accept(final BaseRsp<String> rsp) throws Exception {
                        if (!rsp.isSuccess()) {
                            toast(rsp.msg);
                            return;
                        }
                        // PayTask blocks until Alipay answers, so it runs off the main thread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                Message msg = new Message();
                                // The value 100 is the only message code that mHandler acts on.
                                msg.what = 100;
                                msg.obj = new PayTask(mActivity).payV2(rsp.data, true);
                                mHandler.sendMessage(msg);
                            }
                        }).start();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        toast(throwable.getMessage());
                    }
                });
    }
}
