package com.kl.klapp.home.ui.activity;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.nfc.tech.MifareClassic;
import android.nfc.tech.NfcA;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.kl.klapp.home.R;
import com.kl.klapp.home.R2;
import com.kl.klapp.home.repository.HomeRepository;
import com.kl.klapp.home.utils.ConvertUtil;
import com.kl.klapp.home.utils.nfc.NfcHelperAndroidCompat;
import com.kl.klapp.home.utils.nfc.NfcUtil;
import com.kl.klapp.home.widgets.dialog.MerCodeChooseDialog;
import com.jalsalio.base.widget.heardbar.HeaderBar;
import com.jalsalio.baselibrary.bean.AppOrderBean;
import com.jalsalio.baselibrary.bean.BaseRsp;
import com.jalsalio.baselibrary.bean.CardBean;
import com.jalsalio.baselibrary.bean.CardInitBean;
import com.jalsalio.baselibrary.bean.M1CardInfoRsp;
import com.jalsalio.baselibrary.bean.RechargeM1CardUseBalancebean;
import com.jalsalio.baselibrary.bean.RechargeOrderBean;
import com.jalsalio.baselibrary.common.AppConstants;
import com.jalsalio.baselibrary.ui.activity.BaseActivity;
import com.jalsalio.baselibrary.utils.BaseUtil;
import com.jalsalio.baselibrary.utils.commondialog.DialogUtil;
import com.jalsalio.log.AppLogger;
import com.jalsalio.net.rx.RxUtils;
import com.jalsalio.tool.AppUtils;
import com.jalsalio.tool.collect.CollectionUtils;
import com.galvofen.nfc.nfctools.cpu.CpuCardCmd;
import com.galvofen.nfc.nfctools.entity.CardConsumeEntity;
import com.galvofen.nfc.nfctools.utils.ByteUtil;

import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class ReadNfcActivity extends BaseActivity implements MerCodeChooseDialog.OnClickListener {
    /**
     * Top-up amount for the CPU path, in the unit produced by BaseUtil.getYuanToPoint; set from
     * the initCard result or the order query, passed on to updateRechargeOrderStatus and shown
     * after success through getPointToYuan.
     */
    int orderMoneyCpu = 0;
    /**
     * Merchant chooser, created on first need by showRechargeTipsDialog and reused on later
     * merchant lookup failures.
     */
    MerCodeChooseDialog dialog;
    /**
     * Card being worked on; every block read and write below goes through it, so a newer
     * dispatched tap replaces the card for all later steps.
     */
    private Tag tag;
    /**
     * CPU card data from readCPUInfo; cleared on each tap so a previous card's data is never
     * paired with an M1 card.
     */
    private CardConsumeEntity mCardConsumeEntity;
    /**
     * Upper-case hex of the tag id, cut to at most 8 characters; sent to the server as the card
     * sequence.
     */
    private String serialNo;
    /**
     * Mode string: "1" opens the binding screen, "2" queries pending orders, "3" tops up.
     * initIntent_ overwrites it with the intent extra, which can be null; every check is written
     * as "x".equals(NFC_READ), so a null mode falls to the last branch.
     */
    private String NFC_READ = "1";
    /**
     * Requested top-up amount as text from the bundle; when empty, M1 flows take the amount from
     * the server order (orderAmount) instead.
     */
    private String money = "";
    /**
     * Card number the caller expects; both top-up paths stop with a mismatch toast when the card
     * read carries a different number.
     */
    private String cardCode = "";
    /**
     * True until rechargeCallBack starts; after that, new taps are ignored and Back in mode "3"
     * closes without asking.
     */
    private boolean isNFCAvailableRead = true;
    private boolean isCPU = false;
    private CardBean mCardBean;

    /**
     * Set with serialNoTemp when the merchant lookup fails, so the next successful read of that
     * same card triggers updateCardSequence; both are cleared on its response.
     */
    private boolean isNeedUpdate = false;
    private String serialNoTemp = null;
    /**
     * Stops onStart from handling the bundle tag a second time after the activity is stopped and
     * restarted.
     */
    private boolean isIntentTagHandled = false;
    private NfcAdapter mNfcAdapter;
    private NfcHelperAndroidCompat mNfcHelperAndroidCompat;
    /**
     * Dispatch objects built in onStart and used by onResume for enableForegroundDispatch.
     */
    private PendingIntent mPendingIntent;
    private IntentFilter[] mIntentFilter;
    private String[][] techListsArray;
    @BindView(R2.layout.view_search_box)
    HeaderBar mHeaderBar;
    @BindView(R2.layout.view_topbar)
    ImageView mIvHook;
    @BindView(R2.layout.view_toast)
    ImageView mImgView_correct;
    @BindView(R2.id.mTxtView_card_serialNo)
    TextView mTxtView_card_serialNo;
    @BindView(R2.id.mTxtView_card_no)
    TextView mTxtView_card_no;
    @BindView(R2.id.mTxtView_recharge_tips)
    TextView mTxtView_recharge_tips;
    @BindView(R2.id.mTvRechargeAmount)
    TextView mTvRechargeAmount;
    @BindView(R2.id.mLlSuccessTip)
    LinearLayout mLlSuccessTip;
    @BindView(R2.id.mLlReminderMsg)
    LinearLayout mLlReminderMsg;
    @BindView(R2.id.mBtnConfirm)
    Button mBtnConfirm;

    //NFC充值参数
    private String orderNo = "";
    /**
     * M1 order record id; passed as the updateTerNoMac value when rechargeCallBack is called from
     * the M1 path.
     */
    private int recordId = 0;
    /**
     * Amount of a pending M1 order; used instead of money when money is empty, both for the wallet
     * write and the success text.
     */
    private double orderAmount = 0;
    /**
     * Hex form of newMoney, prepared in readCard("3") and written by parseCard(4), so it must be
     * set before parseCard(4) runs.
     */
    private String wrteData;
    /**
     * Wallet value expected after the write; parseCard(4) compares the read-back balance with it.
     */
    private int newMoney;

    //M1卡操作参数
    private int m1_CARD_MERCODE_SECTOR = 0;
    private int m1_CARD_MERCODE_BLOCK = 1;
    /**
     * With the defaults the card number and validity sit in sector 1, time in sector 2, subsidy in
     * sector 3 and wallet in sector 4; each COPY entry is the backup block (block 2) of the same
     * sector. getMerchantInfo recomputes the sectors from the server's start and end sectors.
     */
    private int m1_CARD_NUM_SECTOR = 1;
    private int m1_CARD_NUM_BLOCK = 1;
    private int m1_CARD_VALIDITY_SECTOR = 1;
    private int m1_CARD_VALIDITY_BLOCK = 2;
    /**
     * These sums are taken once when the object is built; later changes to m1_CARD_NUM_SECTOR do
     * not move them, which is why getMerchantInfo assigns each sector explicitly.
     */
    private int m1_CARD_TIME_SECTOR = m1_CARD_NUM_SECTOR + 1;
    private int m1_CARD_TIME_BLOCK = 1;
    private int m1_CARD_TIME_COPY_SECTOR = m1_CARD_NUM_SECTOR + 1;
    private int m1_CARD_TIME_COPY_BLOCK = 2;
    private int m1_SUBSIDY_WALLET_SECTOR = m1_CARD_NUM_SECTOR + 2;
    private int m1_SUBSIDY_WALLET_BLOCK = 1;
    private int m1_SUBSIDY_WALLET_COPY_SECTOR = m1_CARD_NUM_SECTOR + 2;
    private int m1_SUBSIDY_WALLET_COPY_BLOCK = 2;
    private int m1_WALLET_SECTOR = m1_CARD_NUM_SECTOR + 3;
    private int m1_WALLET_BLOCK = 1;
    private int m1_WALLET_COPY_SECTOR = m1_CARD_NUM_SECTOR + 3;
    private int m1_WALLET_COPY_BLOCK = 2;
    /**
     * Chosen when the server's end sector is two above the start; it also switches the card
     * number, card type and validity offsets used in parseCard.
     */
    private boolean isM1ThreeSector = false;//三个扇区递增
    /**
     * Starts as the platform's MifareClassic.KEY_DEFAULT and is replaced by the merchant key from
     * getMerchantInfo; readBlock authenticates with it as key A and writeTag as key B.
     */
    private byte[] MERCHANT_KEY = MifareClassic.KEY_DEFAULT;
    /**
     * Merchant code sent on server calls; getMerchantInfo overwrites it first with the requested
     * code and then with the code in its response.
     */
    private String merCode = AppConstants.Variable.MERCODE;

    //读取参数
    private int m1Balance = 0;
    /**
     * Subsidy as a decimal string, balance, number, type and validity read from an M1 card by
     * readCard("2"); readAndGoto forwards them.
     */
    private String m1Subsidy = "";
    private String m1CardNo = "";
    private String m1CardType = "";
    private String m1CardValidity = "";

    @Override
    public Object setLayout() {
        return R.layout.fragment_balancequery;
    }

    /**
     * Loads mode, tag, amount, expected card number and card bean from the launching intent. Tag
     * and amounts come only from the "bundle" extra; without it they keep their defaults and
     * onStart has no tag to handle. In mode "3" with a card bean it shows the expected card number
     * and the recharge tips in place of the reminder block.
     */
    public void initIntent_() {
        Intent intent = getIntent();
        if (intent != null) {
            NFC_READ = intent.getStringExtra("NFC_READ");
            Bundle bundle = intent.getBundleExtra("bundle");
            if (bundle != null) {
                tag = bundle.getParcelable("Tag");
                money = bundle.getString("money");
                cardCode = bundle.getString("cardCode");
                mCardBean = (CardBean) bundle.getSerializable("cardBean");
                if (mCardBean != null && "3".equals(NFC_READ)) {
                    mCardBean.getCardSerialNo();
                    String txt_recharge_card_no = getResources().getString(R.string.txt_recharge_card_no);
                    String cardno = String.format(txt_recharge_card_no, String.valueOf(mCardBean.getCardnum()));
                    mTxtView_card_no.setText(cardno);
                    mTxtView_card_no.setVisibility(View.VISIBLE);
                    mTxtView_recharge_tips.setVisibility(View.VISIBLE);
                    mLlReminderMsg.setVisibility(View.GONE);
                }
            }
            AppLogger.d("NFC_READ is " + NFC_READ + "\n" +
                    "bundle is " + bundle + "\n" +
                    "tag is " + tag + "\n" +
                    "money is " + money + "\n" +
                    "cardCode is " + cardCode + "\n" +
                    "mCardBean is " + mCardBean + "\n");
        } else {
            AppLogger.e("initIntent: intent ==null");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The mode has to be loaded before initToolBar picks the title from it.
        initIntent_();
        initToolBar();
    }

    private void initToolBar() {
        TextView mTitleTv = mHeaderBar.findViewById(R.id.mTitleTv);
        if ("3".equals(NFC_READ)) {
            mTitleTv.setText("一卡通充值");
        } else {
            mTitleTv.setText("NFC读卡");
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // No adapter means the device cannot read cards, so the screen closes; with NFC switched
        // off it only opens the system NFC settings and carries on, so dispatch is ready when the
        // user comes back.
        mNfcAdapter = NfcAdapter.getDefaultAdapter(this);
        if (mNfcAdapter == null) {
            toast("设备不支持NFC！");
            finish();
            return;
        }
        if (!NfcUtil.isNfcOpen(this)) {
            Intent intent = new Intent(android.provider.Settings.ACTION_NFC_SETTINGS);
            startActivity(intent);
        }
        mNfcHelperAndroidCompat = new NfcHelperAndroidCompat();
        try {
            // FLAG_ACTIVITY_SINGLE_TOP makes dispatched tags reach this instance through
            // onNewIntent(Intent) instead of starting a new one; the PendingIntent is mutable so
            // the system can add the tag extras to it.
            mPendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), PendingIntent.FLAG_MUTABLE);
            // The filter matches NDEF tags of any MIME type, and the tech lists match tags
            // exposing NfcA or NdefFormatable.
            IntentFilter tech = new IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED);
            tech.addDataType("*/*");
            mIntentFilter = new IntentFilter[]{tech};
            techListsArray = new String[][]{new String[]{NfcA.class.getName()}, new String[]{"android.nfc.tech.NdefFormatable"}};
        } catch (IntentFilter.MalformedMimeTypeException e) {
            throw new RuntimeException("fail", e);
        }
        // A tag handed over in the launching bundle is processed once here, after the dispatch
        // objects exist.
        if (tag != null && !isIntentTagHandled) {
            isIntentTagHandled = true;
            onNewIntent();
        }
    }

    /**
     * Foreground dispatch is active only while resumed and is released in onPause, as the platform
     * requires; the pending intent and filters come from onStart, which always runs before
     * onResume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mNfcAdapter != null) {
            mNfcAdapter.enableForegroundDispatch(this, mPendingIntent, mIntentFilter, techListsArray);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mNfcAdapter != null) {
            mNfcAdapter.disableForegroundDispatch(this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The dispatched tag replaces the current one before the common handler runs; the handler
        // itself still ignores it once a top-up has been reported.
        tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        isIntentTagHandled = true;
        onNewIntent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears input-method references to views of this activity so the destroyed activity can
        // be collected.
        fixInputMethodManagerLeak(this);
    }

    @OnClick(R2.id.mBtnConfirm)
    public void onViewClicked() {
        // Returns to the main screen through an implicit action built from the package name, then
        // closes this screen.
        String packageName = AppUtils.getPackageName(this);
        String action = packageName + ".intent.action.MainActivity";
        Intent intent = new Intent(action);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressedSupport() {
        // Mode "1" goes back to MyCartoonListActivity carrying the mode; mode "3" asks for
        // confirmation only while a top-up has not reached rechargeCallBack; mode "2", other modes
        // and a null mode just finish.
        AppLogger.d("onBackPressedSupport: NFC_READ is " + NFC_READ);
        if ("1".equalsIgnoreCase(NFC_READ)) {
            Intent intent = new Intent(this, MyCartoonListActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("NFC_READ", NFC_READ);
            intent.putExtras(bundle);
            startActivity(intent);
            finish();
        } else if ("2".equals(NFC_READ)) {
            finish();
        } else if ("3".equals(NFC_READ)) {
            if (isNFCAvailableRead) {
                // The left button only closes the dialog and keeps the screen open; the right
                // button finishes.
                DialogUtil.showDialog(this, "充值未完成，是否继续充值？", "继续", "退出", new DialogUtil.OnClickLeftListener() {
                    @Override
                    public void onClickLeft() {
                    }
                }, new DialogUtil.OnClickRightListener() {
                    @Override
                    public void onClickRight() {
                        finish();
                    }
                });

            } else {
                finish();
            }
        } else {
            finish();
        }


    }

    //开始读卡动画
    private void startAnima() {
        // Rotates the reading indicator; each call also posts its own 30-second timer that stops
        // the rotation whether or not a response has arrived.
        mIvHook.setVisibility(View.VISIBLE);
        Animation rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        mIvHook.setBackgroundResource(R.drawable.dukazhong);
        if (rotateAnimation != null) {
            mIvHook.startAnimation(rotateAnimation);
        }
        new Handler().postDelayed(new Runnable() {
            public void run() {
                //复位动画
                stopAnima();
            }
        }, 30000);//延时
    }

    //充值结束，关闭读卡动画
    private void stopAnima() {
        // Called from many success and failure paths, often several times in a row; each call
        // clears the animation and resets the same image.
        if (mIvHook != null) {
            //取消动画
            mIvHook.clearAnimation();
            //切换成卡未准备好的图片
            mIvHook.setBackgroundResource(R.drawable.dukazhong);
        }
    }

    /**
     * Common handler for every tag. A card counts as CPU when any tech name contains "IsoDep". For
     * the serial, a 7-byte id gives 14 hex characters and only the first 8 (4 bytes) are kept; a
     * 4-byte id stays at 8. The on-screen serial is hidden first so an ignored tap leaves nothing
     * stale.
     */
    private void onNewIntent() {
        isCPU = false;
        mTxtView_card_serialNo.setVisibility(View.GONE);
        AppLogger.d("onNewIntent: isNFCAvailableRead is " + isNFCAvailableRead);
        if (!isNFCAvailableRead) {
            return;
        }
        String[] techList = tag.getTechList();
        for (String tech : techList) {
            AppLogger.d("onNewIntent: tech is " + tech);
            if (tech.indexOf("IsoDep") != -1) {// CPU卡
                isCPU = true;
            }
        }
        // Cleared so a CPU result from an earlier card is not reused for this one.
        mCardConsumeEntity = null;
        byte[] id = tag.getId();
        serialNo = ConvertUtil.byteArrayToHexString(id).toUpperCase();
        if (!TextUtils.isEmpty(serialNo) && serialNo.length() > 8) {
            serialNo = serialNo.substring(0, 8);
        }
        AppLogger.d("onNewIntent: isCPU is " + isCPU + " ，tagId is " + Arrays.toString(id) + " ，serialNo is " + serialNo +
                " ，NFC_READ is " + NFC_READ);
        if ("1".equals(NFC_READ)) {
            // Mode "1" does no server work here: M1 cards send a null card number, and this screen
            // stays open under BindCartoonActivity.
            if (isCPU) mCardConsumeEntity = mNfcHelperAndroidCompat.readCPUInfo(mNfcHelperAndroidCompat.getIsodep(tag));
            Intent intent = new Intent(this, BindCartoonActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("serialNo", serialNo);
            bundle.putString("cardNo", mCardConsumeEntity != null ? mCardConsumeEntity.getCardNo() : null);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            String txt_recharge_card_serialNo = getResources().getString(R.string.txt_recharge_card_serialNo);
            String content = String.format(txt_recharge_card_serialNo, serialNo);
            mTxtView_card_serialNo.setText(content);
            mTxtView_card_serialNo.setVisibility(View.VISIBLE);
            startAnima();//开始读卡动画
            // CPU cards are read at once; M1 cards need the merchant key and sector layout first,
            // starting with the default merchant code.
            if (isCPU) {
                nfcEvent();
            } else {
                getMerchantInfo(AppConstants.Variable.MERCODE, serialNo);
            }
        }
    }

    /**
     * Reads the CPU card once and routes by mode; mode "1" never reaches here. A null read or any
     * exception, including a parse failure of the amount, shows a retry-or-exit dialog whose text
     * depends on the mode.
     */
    private void nfcEvent() {
        try {
            IsoDep isoDep = mNfcHelperAndroidCompat.getIsodep(tag);
            mCardConsumeEntity = mNfcHelperAndroidCompat.readCPUInfo(isoDep);
            if (mCardConsumeEntity == null) {
                showNotReadNFCCard("贴卡重试，请勿移动卡片，确定退出?");
                return;
            }
            mCardConsumeEntity.setSerialNo(serialNo);
            if ("2".equals(NFC_READ)) {//获取未圈存信息
                queryRechargeOrder(isoDep, "");
            } else if ("3".equals(NFC_READ)) {// 走充值流程
                // Example: if getYuanToPoint turns money into "1000", tradeMoney is 1000; a result
                // that is not a whole number throws and is caught below.
                int tradeMoney = Integer.parseInt(BaseUtil.getYuanToPoint(money));//需要充值的金额
                initCardAndGetMac(isoDep, tradeMoney);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if ("3".equals(NFC_READ)) {
                showNotReadNFCCard("卡片充值中请不要移动卡片，确定退出?");
            } else {
                showNotReadNFCCard("卡片读取异常，贴卡重试,确定退出?");
            }
        }
    }

    /**
     * CPU卡初始化
     */
    private void initCardAndGetMac(IsoDep isoDep, final int tradeMoney) {
        // Parsing through Long drops leading zeros before comparing with cardCode, so "000012345"
        // on the card matches a cardCode of "12345".
        String cd = mCardConsumeEntity.getCardNo();
        String ncd = String.valueOf(Long.parseLong(cd));
        if (!ncd.equals(cardCode)) {
            toast("卡片卡号不一致");
            return;
        }
        // APDU指令
        byte[] apdu = mNfcHelperAndroidCompat.initRecharge(tradeMoney, isoDep, CpuCardCmd.terminalNo_recharge);
        if (!ByteUtil.notNull(apdu)) {
            toast("请把卡片拿开重试");
            return;
        }
        String instuction = ByteUtil.byteArrayToHexString(apdu);
        HomeRepository.getApiService().initCard(mCardConsumeEntity.getSerialNo(),
                Long.parseLong(mCardConsumeEntity.getCardNo()), String.valueOf(mCardConsumeEntity.getCardFee()),
                1, String.valueOf(tradeMoney), instuction, "", AppConstants.Variable.MERCODE)
                .compose(RxUtils.composer())
                .subscribe(new Consumer<BaseRsp<CardInitBean>>() {
                    @Override
                    public void accept(BaseRsp<CardInitBean> cardInitBean) {
                        // On failure the flow falls back to queryRechargeOrder, which can pick up
                        // an order already created for this card; the message is not shown for
                        // status 1015.
                        if (!cardInitBean.isSuccess()) {
                            if (cardInitBean.status != 1015) {
                                toast(cardInitBean.msg);
                            }
                            queryRechargeOrder(isoDep, "");//重新获取卡片与订单信息，此为重试流程
                            return;
                        }
                        CardInitBean data = cardInitBean.data;
                        // The local amount and serial are stored into the response before being
                        // read back and passed on, and orderMoneyCpu records the amount for the
                        // success text.
                        data.setMoney(tradeMoney);
                        data.setSerialNo(ReadNfcActivity.this.serialNo);
                        String orderNo = data.getOrderNo();
                        int money = data.getMoney();
                        List<String> apdu = data.getApdu();
                        int recordId = data.getRecordId();
                        String serialNo = data.getSerialNo();
                        orderMoneyCpu = money;
                        // The record id is passed in the updateTerNoMac position and reaches
                        // rechargeCallBack unchanged.
                        updateRechargeOrderStatus(orderNo, isoDep, money, apdu, String.valueOf(recordId), serialNo);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        toast("数据异常");
                        throwable.printStackTrace();
                    }
                });

    }

    /**
     * 获取充值订单
     *
     * @param cardData 此参数可不传，为了兼容重试流程使用，获取未充值订单时，贴卡重试
     */
    private void queryRechargeOrder(IsoDep isoDep, String cardData) {
        // Asks the server for this card's order. A non-empty APDU list means a pending load to
        // apply now. Otherwise, when the order's card number matches and its money is positive,
        // the card is initialised again and the query repeats with that card data. All other
        // outcomes go to readAndGoto, except a failed response for which isInExistence() or
        // isUnavailable() is true, which only stops.
        String cardNo = mCardConsumeEntity.getCardNo();
        HomeRepository.getApiService().queryCardOrder(serialNo, Long.parseLong(cardNo), "", 1,
                "", cardData, merCode)
                .compose(RxUtils.composer())
                .subscribe(new Consumer<BaseRsp<RechargeOrderBean>>() {
                    @Override
                    public void accept(BaseRsp<RechargeOrderBean> orderBeanBaseRsp) {
                        if (!orderBeanBaseRsp.isSuccess()) {
                            stopAnima();
                            // Status 9994 is handled quietly; any other failure shows the server
                            // message.
                            if (orderBeanBaseRsp.status != 9994) {
                                toast(orderBeanBaseRsp.msg);
                            }
                            if (!orderBeanBaseRsp.isInExistence() && !orderBeanBaseRsp.isUnavailable()) {
                                readAndGoto();
                            }
                            return;
                        }
                        RechargeOrderBean data = orderBeanBaseRsp.data;
                        if (data == null) {
                            readAndGoto();
                            return;
                        }
                        List<String> apdu = data.getApdu();
                        if (CollectionUtils.isNotEmpty(apdu)) {//有待充值订单
                            mLlReminderMsg.setVisibility(View.GONE);
                            mTxtView_recharge_tips.setVisibility(View.VISIBLE);
                            // orderMoneyCpu holds the amount from an earlier initCard or from the
                            // positive-money branch below; on a first query with neither step it
                            // still holds its initial 0.
                            updateRechargeOrderStatus(data.getOrderNo(), isoDep, orderMoneyCpu, apdu, data.getRecordId(), serialNo);
                        } else {
                            //没有待充值订单,判断是否走充值流程，非充值流程走读卡，读余额流程
                            // check the card number
                            AppOrderBean orderBean = data.getAppOrder();
                            String cardNumber = orderBean.getCardnum();
                            String cd = mCardConsumeEntity.getCardNo();
                            String ncd = String.valueOf(Long.parseLong(cd));
                            if (!ncd.equals(cardNumber)) {
                                readAndGoto();
                                return;
                            }
                            // Stored so the load commands returned by the follow-up query are
                            // applied with this amount.
                            orderMoneyCpu = data.getMoney();
                            if (orderMoneyCpu > 0) {  // if the amount is more than 0,begin to init card as a new recharge
                                // APDU指令
                                byte[] apdu2 = mNfcHelperAndroidCompat.initRecharge(orderMoneyCpu, isoDep, CpuCardCmd.terminalNo_recharge);
                                if (!ByteUtil.notNull(apdu2)) {
                                    readAndGoto();
                                    return;
                                }
                                //再次获取充值订单与圈存指令
                                String cardData = ByteUtil.byteArrayToHexString(apdu2);
                                queryRechargeOrder(isoDep, cardData);
                            } else {
                                readAndGoto();
                            }
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        toast("卡片查询异常");
                        readAndGoto();
                    }
                });
    }

    /**
     * Left button keeps the screen for another tap; right button closes it.
     */
    private void showNotReadNFCCard(String msg) {
        DialogUtil.showDialog(this, msg, "继续", "退出", new DialogUtil.OnClickLeftListener() {
            @Override
            public void onClickLeft() {

            }
        }, new DialogUtil.OnClickRightListener() {
            @Override
            public void onClickRight() {
                finish();
            }
        });
    }

    /**
     * Hands the read results to BalanceQueryDetailActivity and closes this screen. CPU cards send
     * the raw JSON of mCardConsumeEntity, which is non-null on every CPU path that reaches here.
     * M1 cards send the read values, the card-number sector and block, and the key as hex.
     */
    private void readAndGoto() {
        Intent intent = new Intent(ReadNfcActivity.this, BalanceQueryDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("Tag", tag);
        bundle.putString("cardSequence", serialNo);
        if (isCPU) {
            bundle.putString("gotoJSon", mCardConsumeEntity.getJsonString());
            bundle.putString("cardNo", mCardConsumeEntity.getCardNo());
            intent.putExtras(bundle);
        } else {
            bundle.putString("cardNo", m1CardNo);
            // Balance and subsidy are converted with getPointToYuan before being passed.
            bundle.putString("money", BaseUtil.getPointToYuan("" + m1Balance));
            bundle.putString("type", "m1");
            bundle.putString("m1CardType", m1CardType);
            bundle.putString("m1CardValidity", m1CardValidity);
            bundle.putString("m1Subsidy", BaseUtil.getPointToYuan("" + m1Subsidy));
            bundle.putInt("m1_CARD_NUM_SECTOR", m1_CARD_NUM_SECTOR);
            bundle.putInt("m1_CARD_NUM_BLOCK", m1_CARD_NUM_BLOCK);
            bundle.putString("MERCHANT_KEY", ConvertUtil.byteArrayToHexString(MERCHANT_KEY));
            intent.putExtras(bundle);
        }
        startActivity(intent);

        finish();
    }

    /**
     * @param orderNo        订单号
     * @param isoDep         CPU工具
     * @param tradeMoney     充值金额
     * @param apdu           充值指令集
     * @param serialNo       卡唯一ID
     * @param updateTerNoMac 充值结果签名
     */
    private void updateRechargeOrderStatus(String orderNo, final IsoDep isoDep, final int tradeMoney,
                                           final List<String> apdu, final String updateTerNoMac, final String serialNo) {
        // Marks the order on the server, then applies it to the card. An empty order number stops
        // before any request. CPU cards expect apdu[0] as the balance bytes in hex and apdu[1] as
        // the command passed to recharge, and report through rechargeCallBack only when recharge
        // returns true. M1 callers pass null isoDep and apdu and continue with readCard("3").
        if (TextUtils.isEmpty(orderNo)) {
            toast("请把卡片拿开重试,如果多次失败,请联系客服");
            return;
        }
        HomeRepository.getApiService().upRechargeOrderStatus(orderNo, merCode)
                .compose(RxUtils.composer()).subscribe(new Consumer<BaseRsp<JSONObject>>() {
            @Override
            public void accept(BaseRsp<JSONObject> jsonObjectBaseRsp) {
                if (!jsonObjectBaseRsp.isSuccess()) {
                    toast(jsonObjectBaseRsp.msg);
                    return;
                }
                if (isCPU) {
                    if (CollectionUtils.isEmpty(apdu)) {
                        toast("请把卡片拿开重试,如果多次失败,请联系客服");
                        return;
                    }
                    String remainMoney = apdu.get(0);
                    String succCommand = apdu.get(1);
                    boolean isSuccess = mNfcHelperAndroidCompat.recharge(tradeMoney, succCommand, ByteUtil.hexStringToByteArray(remainMoney), isoDep, serialNo);
                    if (isSuccess) {
                        rechargeCallBack(orderNo, updateTerNoMac);
                    } else {
                        toast("请把卡片拿开重试,如果多次失败,请联系客服");
                    }
                } else {//重新读取卡片外部认证信息，进行下一步写卡
                    // The card is read again here because its wallet may have changed since
                    // readCard("2"); the new value is computed from the fresh read.
                    readCard("3");
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                toast("数据异常");
                throwable.printStackTrace();
            }
        });
    }

    /**
     * 充值结果回调
     *
     * @param orderNo        订单号
     * @param updateTerNoMac 充值结果签名
     */
    private void rechargeCallBack(String orderNo, String updateTerNoMac) {
        // Reports a finished load. isNFCAvailableRead is cleared before the request, so from here
        // on taps are ignored and Back in mode "3" closes without asking, even if the report
        // fails. The card number comes from the CPU data or from m1CardNo.
        if (TextUtils.isEmpty(orderNo)) {
            toast("请把卡片拿开重试,如果多次失败,请联系客服");
            return;
        }
        isNFCAvailableRead = false;
        long cardNo = isCPU ? Long.parseLong(mCardConsumeEntity.getCardNo()) : Long.valueOf(m1CardNo);
        HomeRepository.getApiService().rechargeCallBack(cardNo, orderNo, updateTerNoMac, merCode, serialNo)
                .compose(RxUtils.composer())
                .subscribe(new Consumer<BaseRsp<String>>() {
                    @Override
                    public void accept(BaseRsp<String> rechargeRsp) {
                        if (!rechargeRsp.isSuccess()) {
                            toast("请把卡片拿开重试,如果多次失败,请联系客服");
                            return;
                        }
                        toast("充值成功!");
                        mTxtView_recharge_tips.setVisibility(View.GONE);
                        mLlSuccessTip.setVisibility(View.VISIBLE);
                        mImgView_correct.setVisibility(View.VISIBLE);
                        stopAnima();

                        String amount = "";
                        if (isCPU) {
                            amount = BaseUtil.getPointToYuan(String.valueOf(orderMoneyCpu));
                        } else {
                            // M1 uses money when given, otherwise orderAmount as text, so an order
                            // of 12.5 shows "12.5" and 20 shows "20.0".
                            amount = TextUtils.isEmpty(money) ? orderAmount + "" : money;
                        }
                        String txt_recharge_amount_format = getResources().getString(R.string.txt_recharge_amount_format);
                        String content = String.format(txt_recharge_amount_format, amount);
                        mTvRechargeAmount.setText(content);

                        mBtnConfirm.setVisibility(View.VISIBLE);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        toast("获取充值数据异常");
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * m1卡卡序列号本地与后台不一致修复
     */

    private void updateCardSequence(String merCode) {
        // Sends the card's current serial together with the M1 card number. The pending-update
        // flags are cleared on any response, success or failure, so one lookup failure leads to at
        // most one attempt; network errors are ignored.
        HomeRepository.getApiService().updateCardSequence(merCode, serialNo, m1CardNo)
                .compose(RxUtils.composer())
                .subscribe(new Consumer<BaseRsp<String>>() {
                    @Override
                    public void accept(BaseRsp<String> rsp) {
                        isNeedUpdate = false;
                        serialNoTemp = null;
                        if (!rsp.isSuccess()) {
                            if (rsp.status == 404) {
                                toast(rsp.msg + "，修复卡序列号失败");
                                return;
                            }
                            toast(rsp.msg);
                            return;
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                    }
                });
    }

    @Override
    public void onClick(String merCode) {
        // Called by MerCodeChooseDialog with the chosen merchant code; reruns the M1 lookup for
        // the same serial, and the reads that follow need the card still on the reader.
        AppLogger.d("onClick: merCode is " + merCode);
        getMerchantInfo(merCode, serialNo);
    }

    /**
     * 显示商户选择弹窗
     */
    private void showRechargeTipsDialog() {
        // The dialog is reused, and its listener is set through a static method on the dialog
        // class before every show.
        if (dialog == null) {
            dialog = new MerCodeChooseDialog(this);
        }
        MerCodeChooseDialog.setOnClickListener(this);
        dialog.show();
    }

    /**
     * M1初始化
     */
    private void initCardM1() {
        // Fetches the card's pending M1 order and stores order number, record id and amount for
        // readCard("3") and rechargeCallBack, then marks the order. A failed response goes to
        // readAndGoto; a network error only shows a toast.
        HomeRepository.getApiService().initCardM1(m1CardNo, serialNo, "", merCode)
                .compose(RxUtils.composer())
                .subscribe(new Consumer<BaseRsp<RechargeOrderBean>>() {
                    @Override
                    public void accept(BaseRsp<RechargeOrderBean> rsp) {
                        if (!rsp.isSuccess()) {
                            readAndGoto();
                            return;
                        }
                        RechargeOrderBean data = rsp.data;
                        orderNo = data.getOrderNo();
                        AppOrderBean appOrder = data.getAppOrder();
                        recordId = appOrder.getRecord_id();
                        orderAmount = appOrder.getOrder_amount();
                        updateRechargeOrderStatus(orderNo, null, 0, null, String.valueOf(recordId), serialNo);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        toast("获取未圈存信息异常");
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * M1开始充值
     */
    private void rechargeM1CardUseBalance() {
        // Starts a new M1 top-up with the balance read from the card and the requested amount;
        // status 1015 switches to initCardM1 to resume an existing pending order.
        if (!m1CardNo.equals(cardCode)) {
            toast("卡片卡号不一致");
            return;
        }
        String recharge_money = BaseUtil.getYuanToPoint(money);
        HomeRepository.getApiService().rechargeM1CardUseBalance(m1CardNo, serialNo, m1Balance, 1,
                recharge_money)
                .compose(RxUtils.composer())
                .subscribe(new Consumer<BaseRsp<RechargeM1CardUseBalancebean>>() {
                    @Override
                    public void accept(BaseRsp<RechargeM1CardUseBalancebean> rsp) {
                        if (!rsp.isSuccess()) {
                            if (rsp.status == 1015) {
                                initCardM1();//重试机制转M1初始化，获取待充值订单
                            } else {
                                toast(rsp.msg);
                            }
                            return;
                        }
                        orderNo = rsp.data.getOrderNo();
                        //recordId用做余额充值的updateTerNoMac
                        recordId = rsp.data.getRecordId();
                        updateRechargeOrderStatus(orderNo, null, 0, null, String.valueOf(recordId), serialNo);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        toast("充值数据异常");
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * 获取商户信息
     */
    private void getMerchantInfo(String merCode, String serialNo) {
        // Fetches the merchant's M1 settings for this serial, then reads the card. Status 404
        // remembers the serial for a later sequence repair and opens the merchant chooser, whose
        // choice calls this method again. Any exception while applying the settings stops before
        // reading; the card read has its own catch.
        this.merCode = merCode;
        HomeRepository.getApiService().getMerchantInfo(merCode, serialNo)
                .compose(RxUtils.composer())
                .subscribe(rsp -> {
                    try {
                        stopAnima();
                        if (!rsp.isSuccess()) {
                            if (rsp.status == 404) {
                                isNeedUpdate = true;
                                serialNoTemp = serialNo;
                                showRechargeTipsDialog();
                                toast(rsp.msg + ",请选择卡片对应商户后重新贴卡重试");
                                return;
                            }

                            toast(rsp.msg);
                            return;
                        }
                        // The response's toString output is parsed as JSON and its data object is
                        // mapped with Gson to M1CardInfoRsp.
                        JSONObject jsonObject = new JSONObject(rsp.toString()).getJSONObject("data");
                        Gson gson = new Gson();
                        M1CardInfoRsp m1CardInfoRsp = gson.fromJson(jsonObject.toString(), M1CardInfoRsp.class);
                        // Only an enable flag of "1" continues; any other value stops with a
                        // toast.
                        if (TextUtils.equals(m1CardInfoRsp.getM1EnableFlag(), "1")) {
                            this.merCode = m1CardInfoRsp.getMerCode();
                            MERCHANT_KEY = ConvertUtil.hexStringToByteArray(m1CardInfoRsp.getSecretKey());
                            String sSector = m1CardInfoRsp.getStartSector();
                            String eSector = m1CardInfoRsp.getEndSector();
                            if (TextUtils.isEmpty(sSector) || TextUtils.isEmpty(eSector)) {
                                toast("起始扇区为空，请联系客服");
                                return;
                            }
                            int startSector = Integer.valueOf(sSector);
                            int endSector = Integer.valueOf(eSector);
                            // Example: start 5 and end 7 give the three-sector layout, with
                            // number, validity and subsidy in sector 5 (blocks 1, 1 and 0), wallet
                            // and its copy both in block 0 of sector 6, and time in sector 7.
                            // Start 1 and end 4 take the incremental branch with the wallet in
                            // sector 4.
                            if (endSector - startSector == 2) {//三个扇区
                                isM1ThreeSector = true;
                                m1_CARD_NUM_SECTOR = startSector;
                                m1_CARD_NUM_BLOCK = 1;
                                m1_CARD_VALIDITY_SECTOR = startSector;
                                m1_CARD_VALIDITY_BLOCK = 1;
                                m1_CARD_TIME_SECTOR = m1_CARD_NUM_SECTOR + 2;
                                m1_CARD_TIME_COPY_SECTOR = m1_CARD_NUM_SECTOR + 2;
                                m1_SUBSIDY_WALLET_SECTOR = startSector;
                                m1_SUBSIDY_WALLET_BLOCK = 0;
                                m1_SUBSIDY_WALLET_COPY_SECTOR = startSector;
                                m1_SUBSIDY_WALLET_COPY_BLOCK = 0;
                                m1_WALLET_SECTOR = m1_CARD_NUM_SECTOR + 1;
                                m1_WALLET_BLOCK = 0;
                                m1_WALLET_COPY_SECTOR = m1_CARD_NUM_SECTOR + 1;
                                m1_WALLET_COPY_BLOCK = 0;
                            } else {//默认递增
                                // Block numbers are left as they are; only the sectors move, each
                                // at a fixed offset from the start.
                                m1_CARD_NUM_SECTOR = startSector;
                                m1_CARD_VALIDITY_SECTOR = startSector;
                                m1_CARD_TIME_SECTOR = m1_CARD_NUM_SECTOR + 1;
                                m1_CARD_TIME_COPY_SECTOR = m1_CARD_NUM_SECTOR + 1;
                                m1_SUBSIDY_WALLET_SECTOR = m1_CARD_NUM_SECTOR + 2;
                                m1_SUBSIDY_WALLET_COPY_SECTOR = m1_CARD_NUM_SECTOR + 2;
                                m1_WALLET_SECTOR = m1_CARD_NUM_SECTOR + 3;
                                m1_WALLET_COPY_SECTOR = m1_CARD_NUM_SECTOR + 3;
                            }
                        } else {
                            toast("此公交公司未开通邦客惠充值");
                            return;
                        }
                    } catch (Exception e) {
                        toast("获取秘钥失败，请把卡片拿开重试");
                        e.printStackTrace();
                        return;
                    }
                    try {
                        readCard("2");//得到秘钥后，进行下一步读卡
                    } catch (Exception e) {
                        toast("解析卡片数据失败，请把卡片拿开重试");
                        e.printStackTrace();
                    }
                }, e -> {
                    toast("请把卡片拿开重试,如果多次失败,请联系客服");
                    e.printStackTrace();
                });
    }

    //读卡
    private void readCard(String data) {
        // Mode "2" reads the card once a key is known and moves on to an order; mode "3" computes
        // and writes the new wallet value after the server has marked the order.
        if ("2".equals(data)) {

            //卡号、补贴钱包、金额任一读取失败，停止读卡及后续流程
            m1CardNo = (parseCard(1));
            if (TextUtils.isEmpty(m1CardNo)) {
                if ("3".equals(NFC_READ)) {
                    showNotReadNFCCard("卡片充值中请不要移动卡片，确定退出?");
                } else {
                    toast("读卡卡号失败,请重新贴卡读取");
                }
                return;
            }
            String subsidy = parseCard(2);
            if (TextUtils.isEmpty(subsidy)) {
                toast("读卡补贴钱包失败,请重新贴卡读取");
                return;
            }
            // The 8 hex characters become 4 bytes read with ByteUtil.byteArrayToIntLowToHigh, and
            // m1Subsidy keeps the result as a decimal string.
            m1Subsidy = ByteUtil.byteArrayToIntLowToHigh(ByteUtil.hexStringToByteArray(subsidy)) + "";
            String amount = parseCard(3);
            if (TextUtils.isEmpty(amount)) {
                toast("读卡金额失败,请重新贴卡读取");
                return;
            }
            m1Balance = ByteUtil.byteArrayToIntLowToHigh(ByteUtil.hexStringToByteArray(amount));
            m1CardValidity = parseCard(6);
            if (TextUtils.isEmpty(m1CardValidity)) {
                toast("读卡有效期失败,请重新贴卡读取");
                return;
            }

            AppLogger.d("m1CardNo is " + m1CardNo + "\n" +
                    "m1CardType is " + m1CardType + "\n" +
                    "subsidy is " + subsidy + ",m1Subsidy is " + m1Subsidy + "\n" +
                    "amount is " + amount + ",m1Balance is " + m1Balance + "\n" +
                    "m1CardValidity is " + m1CardValidity);

            // The stored sequence is repaired only when the card that failed the merchant lookup
            // is the one just read.
            if (isNeedUpdate && TextUtils.equals(serialNoTemp, serialNo)) {
                updateCardSequence(merCode);
            }
            // Mode "2" fetches a pending order; any other mode starts a new top-up of money.
            if ("2".equals(NFC_READ)) {//获取未圈存信息
                initCardM1();
            } else {//开始充值
                rechargeM1CardUseBalance();
            }
        } else if ("3".equals(data)) {
            String dataStr = parseCard(3);
            if (TextUtils.isEmpty(dataStr)) {
                toast("写卡失败,请重新贴卡读取");
                return;
            }
            if (TextUtils.isEmpty(money)) {
                // Without a requested amount the pending order's amount is used, e.g. 12.34
                // becomes 1234.
                int newDouble = (int) Math.round(orderAmount * 100);
                // The wallet's 8 hex characters are byte-reversed before parsing: E8030000 becomes
                // 000003E8, i.e. 1000, so adding 500 gives 1500.
                newMoney = newDouble + ConvertUtil.hexStringToInt(reversal(dataStr));//新的钱包金额，需要写入卡片
            } else {
                newMoney = ConvertUtil.hexStringToInt(reversal(dataStr)) + Integer.parseInt(BaseUtil.getYuanToPoint(money));//新的钱包金额，需要写入卡片
            }
            // wrteData and newMoney must both be set before parseCard(4) reads them.
            wrteData = ConvertUtil.intToHexString(newMoney);
            parseCard(4);
        }

    }

    /**
     * Reads one M1 field chosen by type: 1 number, 2 subsidy, 3 wallet, 4 wallet write, 5 merchant
     * code, 6 validity, 7 count. A block is 16 bytes, so each read is 32 hex characters and the
     * offsets below count characters. Returns null on any read failure, for type 4 and for unknown
     * types.
     */
    private String parseCard(int type) {
        if (type == 1) {//卡号
            String content = readBlock(tag, m1_CARD_NUM_SECTOR, m1_CARD_NUM_BLOCK);
            if (content != null) {
                if (isM1ThreeSector) {
                    // Three-sector cards hold the 4-byte number at byte 7 and the type right after
                    // it; other cards hold the number at byte 4 and the type at byte 12.
                    m1CardNo = content.substring(14, 14 + 8);
                    m1CardType = content.substring(14 + 8, 14 + 8 + 2);
                } else {
                    m1CardNo = content.substring(8, 8 + 8);
                    m1CardType = content.substring(24, 24 + 2);
                }
                return m1CardNo;
            } else {
                stopAnima();
                toast("读卡失败,请重新贴卡读取");
            }
        } else if (type == 2) {//补贴钱包
            String content = readBlock(tag, m1_SUBSIDY_WALLET_SECTOR, m1_SUBSIDY_WALLET_BLOCK);
            if (content != null) {
                // The first 4 bytes hold the subsidy value.
                String subsidy = content.substring(0, 8);
                return subsidy;
            } else {
                stopAnima();
                toast("读卡失败,请重新贴卡读取");
            }
        } else if (type == 3) {//金额
            String content = checkMoney(tag);
            if (content != null) {
                // checkMoney has already chosen between the main and backup wallet blocks; the
                // first 4 bytes are the value.
                String totalMoney = content.substring(0, 8);
                return totalMoney;
            } else {
                stopAnima();
                toast("读卡失败,请重新贴卡读取");
            }
        } else if (type == 4) {//充值
            String content = checkMoney(tag);
            if (content != null) {
                //更新钱包的金额，
                String value = obtainNewByte(content, 0, reversal(ConvertUtil.fillZero(wrteData, 8)));//写入新的钱包，
                // Main and copy get the same bytes; in the three-sector layout both point at the
                // same block.
                writeTag(tag, m1_WALLET_SECTOR, m1_WALLET_BLOCK, ConvertUtil.hexStringToByteArray(value));
                writeTag(tag, m1_WALLET_COPY_SECTOR, m1_WALLET_COPY_BLOCK, ConvertUtil.hexStringToByteArray(value));
                //再次读出钱包，进行验证，是否充值成功
                String dataStr = parseCard(3);
                if (TextUtils.isEmpty(dataStr)) {
                    toast("读卡金额失败,请重新贴卡读取");
                } else {
                    m1Balance = ByteUtil.byteArrayToIntLowToHigh(ByteUtil.hexStringToByteArray(dataStr));
                }
                // On a mismatch only a log line is written and the server is not told.
                if (m1Balance == newMoney) {//m1Balance=（之前的值+金额）
                    AppLogger.d("readNfc: m1Balance==newMoney,充值成功");
                    rechargeCallBack(orderNo, String.valueOf(recordId));
                } else {
                    AppLogger.e("readNfc: m1Balance!=newMoney,充值失败");
                }
            } else {
                toast("写卡失败,请重新贴卡读取");
                stopAnima();
            }
        } else if (type == 5) {//获取商户号
            String content = readBlock(tag, m1_CARD_MERCODE_SECTOR, m1_CARD_MERCODE_BLOCK);
            if (content != null) {
                // The first 3 bytes are read as a number and then passed through
                // ConvertUtil.fillZero to 6 characters.
                String cardMerCode = content.substring(0, 6);
                cardMerCode = ConvertUtil.fillZero(ConvertUtil.hexStringToInt(cardMerCode) + "", 6);
                return cardMerCode;
            } else {
                stopAnima();
                toast("读卡失败,请重新贴卡读取");
            }
        } else if (type == 6) {//获取有效期
            String content = readBlock(tag, m1_CARD_VALIDITY_SECTOR, m1_CARD_VALIDITY_BLOCK);
            if (content != null) {
                AppLogger.d("读卡片有效期  is " + content);
                if (isM1ThreeSector) {
                    // Three-sector cards keep 3 bytes of validity at byte 12, others 4 bytes at
                    // byte 8.
                    m1CardValidity = content.substring(24, 24 + 6);
                } else {
                    m1CardValidity = content.substring(16, 16 + 8);
                }
                return m1CardValidity;
            } else {
                stopAnima();
                toast("读卡失败,请重新贴卡读取");
            }
        } else if (type == 7) {// 获取读卡次数
            String content = readBlock(tag, m1_CARD_TIME_SECTOR, m1_CARD_TIME_BLOCK);
            if (!TextUtils.isEmpty(content)) {
                // Returns everything after the first 4 bytes.
                return content.substring(8);
            }
        }
        return null;
    }

    //验证金额区,并返回可用的金额数据
    private String checkMoney(Tag tag) {
        // Both wallet blocks must be readable, or null comes back. The main block wins only when
        // its last 4 bytes equal 01FE01FE, its first and third 4-byte groups match and the second
        // is their bitwise complement; in every other case the backup block is returned without
        // the same check. Example: E8030000 17FCFFFF E8030000 01FE01FE passes.
        String data = readBlock(tag, m1_WALLET_SECTOR, m1_WALLET_BLOCK);
        String backUpData = null;
        if (data == null) {
            return null;
        }//获取第一金额块数据
        else {
            backUpData = readBlock(tag, m1_WALLET_COPY_SECTOR, m1_WALLET_COPY_BLOCK);//获取第一金额块备份数据 是否与原始数据相同
            if (backUpData == null) {
                return null;

            } else {
                AppLogger.d("checkMoney: data=" + data + "，backUpData=" + backUpData);
                //判断01FE01FE ┐┌ 0xFE^0xFF=0x01标识
                String content = data.substring(24);
                if (("01FE01FE").equalsIgnoreCase(content)) {//验证第一金额块区是否写了标识
                    String one = data.substring(0, 8);
                    String two = data.substring(16, 24);
                    String three = data.substring(8, 16);
                    //验证第一金额块区 了金额是否一样,和 ┐┌ 0xFE^0xFF=0x01标识
                    if (one.equals(two) && three.equalsIgnoreCase(hexStringNegate(one))) {
                        return data;
                    } else {
                        return backUpData;
                    }
                } else {
                    return backUpData;
                }
            }
        }
    }

    /**
     * 读卡
     * 由扇区、扇区中的块、密钥组成
     */
    private String readBlock(Tag tag, int sector, int block) {
        // Connects, authenticates the sector with key A using MERCHANT_KEY, reads one block as hex
        // and closes in finally. The block index is sectorToBlock(sector) + block, e.g. sector 4
        // block 1 on a 1K card is block 17. Failed authentication or any exception returns null,
        // which callers treat as a failed read. For a tag without MIFARE Classic support, get
        // returns null, connect throws and the catch answers.
        MifareClassic mfc = MifareClassic.get(tag);
        try {
            mfc.connect();
            boolean auth;
            String cardData = null;
            int type = mfc.getType();// 获取TAG的类型
            int sectorCount = mfc.getSectorCount();// 获取TAG中包含的扇区数
            String typeS = "";
            switch (type) {
                case MifareClassic.TYPE_CLASSIC:
                    typeS = "TYPE_CLASSIC";
                    break;
                case MifareClassic.TYPE_PLUS:
                    typeS = "TYPE_PLUS";
                    break;
                case MifareClassic.TYPE_PRO:
                    typeS = "TYPE_PRO";
                    break;
                case MifareClassic.TYPE_UNKNOWN:
                    typeS = "TYPE_UNKNOWN";
                    break;
            }
            // The card type, sector count, block count and size are only logged.
            cardData = "卡片类型：" + typeS + "\n共" + sectorCount + "个扇区\n"
                    + "共" + mfc.getBlockCount() + "个块\n存储空间: " + mfc.getSize() + "B" + "\n";
            AppLogger.d("readBlock: type is " + type + "\n" + cardData);
            // 验证密码
            auth = mfc.authenticateSectorWithKeyA(sector, MERCHANT_KEY);
            AppLogger.d("readBlock: auth is " + auth);
            if (auth) {
                byte[] read = mfc.readBlock(mfc.sectorToBlock(sector) + block);
                cardData = ConvertUtil.byteArrayToHexString(read);
                AppLogger.d("readBlock: 读扇区=" + cardData);
                return cardData;
            } else {
                String metaInfo = null;
                metaInfo = metaInfo + "Sector " + sector + ":验证失败" + '\n';
                AppLogger.d("readBlock: metaInfo is " + metaInfo);
                stopAnima();
            }
        } catch (Exception e) {
            toast("读卡失败,请重新贴卡读取");
        } finally {
            if (mfc != null) {
                try {
                    mfc.close();
                } catch (IOException e) {
                    toast("读卡失败,请重新贴卡读取");
                }
            }
        }
        return null;
    }

    /**
     * 写卡
     */
    private void writeTag(Tag tag, int sector, int block, byte[] content) {
        // Writes one 16-byte block after authenticating with key B, using the same MERCHANT_KEY
        // bytes as reads. Failures only toast and stop the animation; nothing is returned, so
        // parseCard(4) checks success by reading the wallet back.
        MifareClassic mfc = MifareClassic.get(tag);
        boolean auth = false;
        String metaInfo = "";
        try {
            mfc.connect();
            // 使用商户密钥
            auth = mfc.authenticateSectorWithKeyB(sector, MERCHANT_KEY);
            if (auth) {
                metaInfo += "Sector " + sector + ":验证成功" + '\n';
                mfc.writeBlock(mfc.sectorToBlock(sector) + block, content);
                mfc.close();
            } else {
                toast("写卡失败,请重新贴卡读取");
                stopAnima();
            }
        } catch (IOException e) {
            e.printStackTrace();
            toast("写卡失败,请重新贴卡读取");
            stopAnima();
        } finally {
            try {
                mfc.close();
            } catch (IOException e) {
                toast("写卡失败,请重新贴卡读取");
                stopAnima();
            }
        }

    }

    //返序
    private String reversal(String hexString) {
        // Reverses byte order two hex characters at a time: 12345678 gives 78563412. With an odd
        // length the first character is dropped, e.g. 12345 gives 4523.
        String last = "";
        for (int i = hexString.length() - 2; i >= 0; i -= 2) {
            String s = hexString.substring(i, i + 2);
            last += s;
        }
        return last;
    }

    //替换
    private String obtainNewByte(String hexString, int start, String hexReplace) {
        // Puts hexReplace at start and start+16 and its complement at start+8, leaving the rest.
        // With DC050000 at start 0, characters 0 to 7 and 16 to 23 become DC050000 and 8 to 15
        // become 23FAFFFF.
        StringBuilder sb = new StringBuilder(hexString);
        //替换
        sb.replace(start, start + hexReplace.length(), hexReplace);
        sb.replace(start + 16, start + hexReplace.length() + 16, hexReplace);
        sb.replace(start + 8, start + hexReplace.length() + 8, hexStringNegate(hexReplace));
        return sb.toString();

    }

    /**
     * Bitwise complement of each byte, e.g. 000003E8 gives FFFFFC17.
     */
    private String hexStringNegate(String bitString) {
        byte[] bytes = ConvertUtil.hexStringToByteArray(bitString);
        byte[] result = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            result[i] = (byte) (~bytes[i]);
        }
        return ConvertUtil.byteArrayToHexString(result);
    }

    /**
     * 修复 InputMethodManager 导致的内存泄漏
     *
     * @param context context
     */
    private static void fixInputMethodManagerLeak(Context context) {
        // Uses reflection on private view fields of InputMethodManager and clears each one that
        // holds a view of the given context. It stops at the first view that belongs to another
        // context and leaves the remaining fields alone; missing fields or access errors are
        // printed and skipped.
        if (context == null) {
            return;
        }

        InputMethodManager imm =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }

        String[] arr = new String[]{"mCurRootView", "mServedView", "mNextServedView"};
        Field f;
        Object objGet;
        for (String param : arr) {
            try {
                f = imm.getClass().getDeclaredField(param);
                if (!f.isAccessible()) {
                    f.setAccessible(true);
                }
                objGet = f.get(imm);
                if (objGet != null && objGet instanceof View) {
                    View vGet = (View) objGet;
                    if (vGet.getContext() == context) { // 被InputMethodManager持有引用的context是想要目标销毁的
                        f.set(imm, null); // 置空，破坏掉path to gc节点
                    } else {
                        // 不是想要目标销毁的，即为又进了另一层界面了，不要处理，避免影响原逻辑,也就不用继续for循环了
                        break;
                    }
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }
}
