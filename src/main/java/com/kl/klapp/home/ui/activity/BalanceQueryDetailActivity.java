/*
 * Shows the details of a card handed in through the launching Intent and lets the user go on to
 * recharge or to transaction history. onCreate first runs initIntent_, which fills either a
 * CardBean (from a serialized bean and/or a JSON consume record) or the separate M1 fields, and
 * writes validity, subsidy and type to the views. It then runs initData_, which shows balance and
 * card number. Whether mBean is null decides the path both there and when the recharge tap builds
 * its extras. A server lookup started at the end of initIntent_ may later replace the card type
 * text.
 */
package com.kl.klapp.home.ui.activity;

import android.content.Intent;
import android.nfc.Tag;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.kl.klapp.home.R;
import com.kl.klapp.home.R2;
import com.kl.klapp.home.repository.HomeRepository;
import com.kl.klapp.home.utils.nfc.NfcUtil;
import com.jalsalio.baselibrary.bean.BaseRsp;
import com.jalsalio.baselibrary.bean.CardBean;
import com.jalsalio.baselibrary.bean.CardTypeRsp;
import com.jalsalio.baselibrary.ui.activity.BaseActivity;
import com.jalsalio.baselibrary.utils.BaseUtil;
import com.jalsalio.baselibrary.utils.commondialog.DialogUtil;
import com.jalsalio.log.AppLogger;
import com.jalsalio.net.rx.RxUtils;
import com.galvofen.nfc.nfctools.entity.CardConsumeEntity;

import io.reactivex.functions.Consumer;

import java.util.Arrays;

public class BalanceQueryDetailActivity extends BaseActivity {


    @BindView(R2.id.mBalanceTv)
    TextView mBalanceTv;

    @BindView(R2.id.mCardNoTv)
    TextView mCardNoTv;

    @BindView(2131427676)
    TextView mPeriodOfValidityTv;

    @BindView(R2.id.mCardTypeTv)
    TextView mCardTypeTv;

    @BindView(R2.id.mGiveBalanceTv)
    TextView mGiveBalanceTv;

    @BindView(2131427677)
    TextView mPreloadedNumWalletTv;

    @BindView(2131427672)
    TextView mNumWalletTv;

    @BindView(R2.id.mActivityDesTv)
    TextView mActivityDesTv;

    @BindView(2131427683)
    TextView mRechargeTv;

    @BindView(2131427703)
    TextView mTransactionDetailTv;

    /**
     * NFC tag of the card, passed on unchanged to the NFC recharge screen.
     */
    private Tag tag;
    private String money;
    private String cardNo;
    private String cardSequence;
    /**
     * Non-null selects the bean path in initIntent_ and the cpu extras in onViewClicked. When it
     * is null, the M1 fields below are used.
     */
    private CardBean mBean;//cpu卡


    /**
     * These defaults matter only on the bean path, where they are merely logged. On the M1 path
     * Bundle.getInt returns 0 for a missing key, so sector and block become 0, not 1.
     */
    private String m1CardType = "";
    private String m1CardValidity = "";
    private String m1Subsidy = "";
    private int m1_CARD_NUM_SECTOR = 1;//主扇区
    private int m1_CARD_NUM_BLOCK = 1;//主扇区块
    private String MERCHANT_KEY = "";

    @Override
    public Object setLayout() {
        return R.layout.fragment_balancequery_detail;
    }


    /**
     * Writes to the bound views, so it is called only after super.onCreate. With no Intent or no
     * extras it returns at once, leaving money and cardNo null for initData_.
     */
    public void initIntent_() {
        Intent intent = getIntent();
        if (null != intent) {
            Bundle bundle = intent.getExtras();
            if (null != bundle) {
                cardSequence = bundle.getString("cardSequence");
                tag = bundle.getParcelable("Tag");
                mBean = (CardBean) bundle.getSerializable("bean");
                // When a JSON consume record is present it is copied onto the bean, and a bean is
                // created if none was passed, so the record always forces the bean path.
                String gotoJSon = bundle.getString("gotoJSon");

                if (!TextUtils.isEmpty(gotoJSon)) {

                    CardConsumeEntity cardConsumeEntity = JSON.parseObject(gotoJSon, CardConsumeEntity.class);
                    if (cardConsumeEntity != null) {
                        if (mBean == null) {
                            mBean = new CardBean();
                        }
                        // Casting to double before dividing keeps the fraction: a fee of 1234
                        // becomes 12.34, where integer division would give 12.
                        mBean.setCardMoney((double) cardConsumeEntity.getCardFee() / 100);//消费前余额，单位分
                        // Integer.parseInt throws NumberFormatException for a card number that is
                        // not plain decimal or is beyond int range, and nothing here catches it.
                        mBean.setCardnum(Integer.parseInt(cardConsumeEntity.getCardNo()));//卡号
                        mBean.setId(cardConsumeEntity.getStationNo());//站点号
                        mBean.setMonthlyMoney(cardConsumeEntity.getCardExpireTime());//有效期
                        mBean.setCardSubsidyMoney(cardConsumeEntity.getCardFeeSubsidy());//补助余额
                        mBean.setCardConsumeType(cardConsumeEntity.getCardConsumeType());//钱包类型
                    }

                }


                // Only the M1 path reads these string extras. The bean path derives cardNo and
                // money from the bean instead.
                if (mBean == null) {
                    money = bundle.getString("money");
                    cardNo = bundle.getString("cardNo");
                    m1CardType = bundle.getString("m1CardType");
                    m1CardValidity = bundle.getString("m1CardValidity");
                    m1Subsidy = bundle.getString("m1Subsidy");
                    m1_CARD_NUM_SECTOR = bundle.getInt("m1_CARD_NUM_SECTOR");
                    m1_CARD_NUM_BLOCK = bundle.getInt("m1_CARD_NUM_BLOCK");
                    MERCHANT_KEY = bundle.getString("MERCHANT_KEY");

                    // A null or empty value leaves whatever text the layout already shows.
                    if (m1CardValidity != null && !"".equals(m1CardValidity)) {
                        mPeriodOfValidityTv.setText(m1CardValidity);
                    }

                    if (m1Subsidy != null && !"".equals(m1Subsidy)) {
                        mGiveBalanceTv.setText(m1Subsidy);
                    }

                    if (m1CardType != null || !"".equals(m1CardType)) {
                        // Codes 01 to 08 map to fixed names. Any other code leaves the type text
                        // unchanged until the server lookup answers.
                        if ("01".equals(m1CardType)) {
                            mCardTypeTv.setText("你好卡(有效期)");
                        } else if ("02".equals(m1CardType)) {
                            mCardTypeTv.setText("学生卡(有效期)");
                        } else if ("03".equals(m1CardType)) {
                            mCardTypeTv.setText("爱心卡(有效期)");
                        } else if ("04".equals(m1CardType)) {
                            mCardTypeTv.setText("老人卡(有效期)");
                        } else if ("05".equals(m1CardType)) {
                            mCardTypeTv.setText("月卡(有效期)");
                        } else if ("06".equals(m1CardType)) {
                            mCardTypeTv.setText("员工卡(有效期)");
                        } else if ("07".equals(m1CardType)) {
                            mCardTypeTv.setText("计次卡(有效期)");
                        } else if ("08".equals(m1CardType)) {
                            mCardTypeTv.setText("普通卡(有效期)");
                        }
                    }
                } else {
                    // String concatenation turns the double balance into text such as 12.34 or
                    // 12.0, which initData_ then formats.
                    cardNo = "" + mBean.getCardnum();//卡号
                    money = "" + mBean.getCardMoney();//卡余额

                    mPeriodOfValidityTv.setText(mBean.getMonthlyMoney() + "");//有效期
                    // Amounts go through BaseUtil.getBalanceFormat, while validity and the count
                    // wallet are shown as their plain string values.
                    mPreloadedNumWalletTv.setText(BaseUtil.getBalanceFormat("" + mBean.getBeforeMoney()));//预加载钱包余额
                    mGiveBalanceTv.setText(BaseUtil.getBalanceFormat("" + mBean.getCardSubsidyMoney()));  //赠送余额

                    mNumWalletTv.setText(mBean.getCardNumMoney() + "");

                    // Same code table as the M1 branch, keyed on the consume type, so a change to
                    // one list has to be made in both.
                    if ("01".equals(mBean.getCardConsumeType())) {
                        mCardTypeTv.setText("你好卡(有效期)");
                    } else if ("02".equals(mBean.getCardConsumeType())) {
                        mCardTypeTv.setText("学生卡(有效期)");
                    } else if ("03".equals(mBean.getCardConsumeType())) {
                        mCardTypeTv.setText("爱心卡(有效期)");
                    } else if ("04".equals(mBean.getCardConsumeType())) {
                        mCardTypeTv.setText("老人卡(有效期)");
                    } else if ("05".equals(mBean.getCardConsumeType())) {
                        mCardTypeTv.setText("月卡(有效期)");
                    } else if ("06".equals(mBean.getCardConsumeType())) {
                        mCardTypeTv.setText("员工卡(有效期)");
                    } else if ("07".equals(mBean.getCardConsumeType())) {
                        mCardTypeTv.setText("计次卡(有效期)");
                    } else if ("08".equals(mBean.getCardConsumeType())) {
                        mCardTypeTv.setText("普通卡(有效期)");
                    }
                }


                // Reads the text views back, so the log shows what is actually displayed,
                // including layout defaults where nothing was set.
                AppLogger.d("initIntent[BalanceQueryDetailActivity]: " +
                        "tagId is " + (tag != null ? Arrays.toString(tag.getId()) : null) +
                        "\ncardSequence is " + cardSequence +
                        "\ncardNo is " + cardNo +
                        "\nmoney is " + money +
                        "\ncardValidity is " + mPeriodOfValidityTv.getText().toString().trim() +
                        "\nsubsidy is " + mGiveBalanceTv.getText().toString().trim() +
                        "\ncardType is " + mCardTypeTv.getText().toString() +
                        "\nm1_CARD_NUM_SECTOR is " + m1_CARD_NUM_SECTOR +
                        "\nm1_CARD_NUM_BLOCK is " + m1_CARD_NUM_BLOCK);

                // Runs even when cardSequence is null. The reply arrives later, and it overwrites
                // the type text only when it succeeds with a non-empty name.
                getCardType(cardSequence);
            }
        }

    }

    /**
     * Reads money and cardNo as initIntent_ left them, so it must run after it.
     */
    public void initData_() {
        mBalanceTv.setText(BaseUtil.getBalanceFormat(money));

        mCardNoTv.setText("卡号 " + cardNo);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initIntent_();

        initData_();

    }


    @OnClick({R2.id.mRechargeTv, R2.id.mTransactionDetailTv})
    public void onViewClicked(View view) {
        // Recharge and transaction-detail taps both arrive here, and the branch is chosen by view
        // id.
        int id = view.getId();

        if (id == R.id.mRechargeTv) {
            // A device with NFC hardware goes to the NFC recharge screen, but only once the NFC
            // switch is on.
            if (NfcUtil.isHasNFC(this)) {
                if (!NfcUtil.isNfcOpen(this)) {
                    // The left button's handler does nothing, and the right one opens system NFC
                    // settings. Either way the method has already returned, so the user must tap
                    // recharge again.
                    DialogUtil.showDialog(this, "请开启NFC功能", new DialogUtil.OnClickLeftListener() {
                        @Override
                        public void onClickLeft() {

                        }
                    }, new DialogUtil.OnClickRightListener() {
                        @Override
                        public void onClickRight() {
                            startActivity(new Intent(Settings.ACTION_NFC_SETTINGS));
                        }
                    });
                    return;
                }

                Intent intent = new Intent(this, AccountlistRechargeActivity.class);
                Bundle bundle = new Bundle();
                // rechargeTo 1 marks the NFC route, and the online route below sends 2.
                bundle.putString("rechargeTo", "1");
                bundle.putString("cardNo", cardNo);
                bundle.putString("cardSequence", cardSequence);
                bundle.putParcelable("Tag", tag);
                // The receiver gets type cpu with the bean under key cardBean, or type m1 with
                // sector, block and key. These keys must match what that screen reads.
                if (mBean != null) {
                    bundle.putString("type", "cpu");
                    bundle.putSerializable("cardBean", mBean);
                } else {
                    bundle.putString("type", "m1");
                    bundle.putInt("m1_CARD_NUM_SECTOR", m1_CARD_NUM_SECTOR);
                    bundle.putInt("m1_CARD_NUM_BLOCK", m1_CARD_NUM_BLOCK);
                    bundle.putString("MERCHANT_KEY", MERCHANT_KEY);
                }
                intent.putExtras(bundle);
                startActivity(intent);
            } else {
                // Without NFC the card is recharged through the online list instead
                Intent intent = new Intent(this, RechargeLisActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("rechargeTo", "2");
                bundle.putString("cardNo", cardNo);
                // The online route passes the balance string and card number but no tag or bean.
                bundle.putString("money", money);
                intent.putExtras(bundle);
                startActivity(intent);
            }

        } else if (id == R.id.mTransactionDetailTv) {
            Intent intent = new Intent(this, TransactionActivity.class);
            // The history screen receives the card number under key cardnum, spelled differently
            // from the cardNo key used elsewhere.
            intent.putExtra("cardnum", cardNo);
            intent.putExtra("cardSequence", cardSequence);
            startActivity(intent);
        }
    }

    /**
     * Asks the server for the type name of this card sequence. Errors are only logged, so the
     * locally chosen type text stays.
     */
    private void getCardType(String cardSequence) {
        HomeRepository.getApiService().getCardType(cardSequence).compose(RxUtils.composer())
                .subscribe(new Consumer<BaseRsp<CardTypeRsp>>() {
                    @Override
                    public void accept(BaseRsp<CardTypeRsp> voidBaseOut) {
                        if (voidBaseOut.isSuccess()) {
                            String typeName = voidBaseOut.data.getTypeName();
                            if (!TextUtils.isEmpty(typeName)) {
                                mCardTypeTv.setText(typeName + "(有效期)");
                            }
                        }
                    }
                }, error -> AppLogger.e("accept: --", error));
    }
}
