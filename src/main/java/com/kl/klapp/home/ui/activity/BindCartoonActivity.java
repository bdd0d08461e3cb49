/*
 * Screen that binds a card to a phone number. initIntent reads the card's serialNo and cardNo from
 * the launching intent. onCreate wires the header's back icon and starts a card query. A tap on
 * the bind button checks that the phone field is not empty, then bindCard sends serialNo, cardNo
 * and phone. The reply is shown as a toast, and the screen then closes. switchView sets the
 * widgets' visibility, enabled state and texts from mBean. The bind request's subscription is kept
 * in mBindDisposable so onDestroy can cancel it.
 */
package com.kl.klapp.home.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.joanzapata.iconify.widget.IconTextView;
import com.kl.klapp.home.R;
import com.jalsalio.base.widget.heardbar.HeaderBar;
import com.jalsalio.baselibrary.bean.BaseRsp;
import com.jalsalio.baselibrary.bean.BindCardBean;
import com.jalsalio.baselibrary.bean.QueryCardBean;
import com.jalsalio.baselibrary.common.AppConstants;
import com.jalsalio.baselibrary.net.rx.RxRestClient;
import com.jalsalio.baselibrary.ui.activity.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 *desc:    绑定一卡通
 */
public class BindCartoonActivity extends BaseActivity {

    @BindView(R.id.mHeaderBar)
    HeaderBar mHeaderBar;

    @BindView(R.id.mClearTv)
    IconTextView mClearTv;

    @BindView(R.id.mEdtPhone)
    EditText mEdtPhone;

    @BindView(R.id.mTvBalance)
    TextView mTvBalance;

    @BindView(R.id.mTvCardNo)
    TextView mTvCardNo;

    @BindView(R.id.mTvBind)
    TextView mTvBind;

    @BindView(R.id.mTvBindStatus)
    TextView mTvBindStatus;


    /**
     * Stays null until a successful bind response supplies it; switchView picks its layout state
     * from whether this is null and from its isBind value.
     */
    private BindCardBean mBean;

    /**
     * Holds the phone text that was read from the input box when bind was tapped, and is sent with
     * the bind request.
     */
    String phone = "";

    /**
     * serialNo and cardNo come only from the intent extras and stay null if those extras are
     * missing.
     */
    private String serialNo;

    private String cardNo;

    private Disposable mBindDisposable;

    @Override
    public Object setLayout() {
        return R.layout.fragment_bind_cartoon;
    }

    @Override
    public void initIntent() {
        Intent intent = getIntent();
        // A missing intent or missing extras bundle is tolerated; the card fields are simply left
        // null.
        if(null != intent){
            Bundle bundle = intent.getExtras();
            if(null != bundle){
                serialNo = bundle.getString("serialNo");
                cardNo = bundle.getString("cardNo");
            }
        }
    }

    private void initToolbar() {
        // The back icon does not just close this screen: it launches ReadNfcActivity with NFC_READ
        // set to "1" and then finishes this activity.
        ImageView ivLeft = (ImageView)mHeaderBar.findViewById(R.id.mLeftIv);
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity,ReadNfcActivity.class);
                intent.putExtra("NFC_READ","1");
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initToolbar();

        queryCard();
    }

    @Override
    protected void onDestroy() {
        // Disposing the bind subscription stops its callbacks, which show toasts, update views and
        // call finish, from running after the activity is destroyed.
        if(null != mBindDisposable){
            mBindDisposable.dispose();
        }
        super.onDestroy();
    }

    @OnClick({R.id.mClearTv, R.id.mTvBind})
    public void onViewClicked(View view) {
        int id = view.getId();
        if(id == R.id.mClearTv){
            // The clear icon only empties the phone field and sends no request.
            mEdtPhone.setText("");
        }else if(id == R.id.mTvBind){
            phone = mEdtPhone.getText().toString();
            // TextUtils.isEmpty only rejects null or zero-length text, so a phone made of spaces
            // passes this check and is sent.
            if(TextUtils.isEmpty(phone)){
                toast("手机号码不能为空");
                return;
            }
            bindCard();
        }
    }


    private void queryCard(){
        try{
            // The query is keyed by serialNo and runs on the io scheduler, with its callbacks
            // delivered on the main thread; an exception thrown while building the request is
            // caught below and printed.
            RxRestClient.builder()
                    .serialNo(serialNo)
                    .build()
                    .selectCardIsBind()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<BaseRsp<QueryCardBean>>() {
                        @Override
                        public void accept(BaseRsp<QueryCardBean> rsp) throws Exception {
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {

                        }
                    });

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Sets up one of three widget states. With no bean, the login phone is shown and the button,
     * input and clear icon are disabled. For isBind "0", the enabled button style is applied and
     * the login phone, balance and card number are shown. For isBind "1", the status label
     * appears, the clear icon is hidden, the button and input are disabled, and the card's own
     * phone is shown. Any other isBind value leaves the views unchanged.
     */
    private void switchView(){
        if(null == mBean){
            mTvBindStatus.setVisibility(View.GONE);
            mClearTv.setVisibility(View.VISIBLE);
            mEdtPhone.setText(AppConstants.Variable.loginRspBean.getPhone());
            mTvCardNo.setVisibility(View.INVISIBLE);
            mTvBind.setBackgroundResource(R.drawable.rect_gray_bg1);
            mTvBind.setEnabled(false);
            mEdtPhone.setEnabled(false);
            mClearTv.setEnabled(false);
            return;
        }
        if("0".equals(mBean.getIsBind())){
            mTvBindStatus.setVisibility(View.GONE);
            mClearTv.setVisibility(View.VISIBLE);
            mTvBind.setBackgroundResource(R.drawable.btn_bg);
            mEdtPhone.setText(AppConstants.Variable.loginRspBean.getPhone());
            mTvBalance.setText("￥" + mBean.getBalance());
            mTvCardNo.setText("一卡通卡号 " + mBean.getCardNum());
        }else if("1".equals(mBean.getIsBind())){
            mTvBindStatus.setVisibility(View.VISIBLE);
            mClearTv.setVisibility(View.GONE);
            mTvBind.setBackgroundResource(R.drawable.rect_gray_bg1);
            mTvBind.setEnabled(false);
            mEdtPhone.setEnabled(false);
            mTvBalance.setText("￥" + mBean.getBalance());
            mTvCardNo.setText("一卡通卡号 " + mBean.getCardNum());
            mEdtPhone.setText(mBean.getPhone());
        }
    }

    private void bindCard(){
        try{
            mBindDisposable = RxRestClient.builder()
                    .serialNo(serialNo)
                    .cardId(Long.parseLong(cardNo))
                    .phone(phone)
                    .build()
                    .bindCard()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<BaseRsp<BindCardBean>>() {
                        @Override
                        public void accept(BaseRsp<BindCardBean> rsp) throws Exception {
                            // Only a successful reply stores the returned bean and refreshes the
                            // views.
                            if(rsp.isSuccess()){
                                toast("绑卡成功");
                                mBean = rsp.data;
                                switchView();
                            }else{
                                toast(rsp.msg);
                            }
                            // finish runs after both success and failure replies, so any server
                            // answer closes the screen. A transport error only shows a toast and
                            // leaves the screen open.
                            finish();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            toast(throwable.getMessage());
                        }
                    });

        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
