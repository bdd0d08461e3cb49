/*
 * Shows and changes payment settings: the password row, a switch for paying small amounts without
 * a password, the daily count of such payments, and fingerprint pay. Each resume fetches the
 * balance record to refresh the daily count. The small-pay switch is sent to the server at once
 * and saved locally only on success. The daily-count row and turning fingerprint on share one
 * password dialog, and the String field type records which flow opened it so the result, cancel
 * and error callbacks know whether to open the count screen or enable fingerprint pay.
 */
package com.kl.klapp.mine.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kl.klapp.mine.R;
import com.kl.klapp.mine.R2;
import com.kl.klapp.mine.presenter.ResetPayPwdPresenter;
import com.kl.klapp.mine.presenter.view.ResetPayPwdView;
import com.jalsalio.baselibrary.bean.BalanceBean;
import com.jalsalio.baselibrary.bean.BaseRsp;
import com.jalsalio.baselibrary.common.AppConstants;
import com.jalsalio.baselibrary.net.rx.RxRestClient;
import com.jalsalio.baselibrary.ui.activity.BaseActivity;
import com.jalsalio.baselibrary.utils.EncryptionUtil;
import com.jalsalio.baselibrary.utils.fingerprint.FingerprintUtil;
import com.jalsalio.baselibrary.widgets.WaitingView;
import com.jalsalio.baselibrary.widgets.dialog.PwdInputDialog;
import com.jalsalio.baselibrary.widgets.dialog.SetPayPwdDialog;
import com.jalsalio.tool.sp.AppPrefsUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class PaySettingActivity extends BaseActivity implements ResetPayPwdView {


    @BindView(R2.id.mPayPwdLl)
    LinearLayout mPayPwdLl;
    @BindView(R2.id.mAvoidClosePayLl)
    LinearLayout mAvoidClosePayLl;
    @BindView(R2.id.mAvoidClosePayCb)
    CheckBox mAvoidClosePayCb;
    @BindView(R2.id.mAvoidCloseMoneyLl)
    LinearLayout mAvoidCloseMoneyLl;
    @BindView(R2.id.mAvoidCloseMoneyTv)
    TextView mAvoidCloseMoneyTv;
    @BindView(R2.id.mAvoidCloseMoneyMsgTv)
    TextView mAvoidCloseMoneyMsgTv;
    @BindView(R2.id.mAvoidCloseCountLl)
    LinearLayout mAvoidCloseCountLl;
    @BindView(R2.id.mAvoidCloseCountTv)
    TextView mAvoidCloseCountTv;
    @BindView(R2.id.mAvoidCloseCountMsgTv)
    TextView mAvoidCloseCountMsgTv;
    @BindView(R2.id.mFingerprintPayLl)
    LinearLayout mFingerprintPayLl;
    @BindView(R2.id.mFingerprintPayCb)
    CheckBox mFingerprintPayCb;
    @BindView(R2.id.mWaitingView)
    WaitingView mWaitingView;

    /**
     * Daily count of password-free payments; starts at 10, is replaced when a successful balance
     * response carries data, and is passed to ImmunityMoneyActivity under "count".
     */
    private int count=10;
    /**
     * Which flow opened the shared dialog: "1" for the daily-count row, "2" for enabling
     * fingerprint pay; set just before dialog.show() and read by every dialog and verification
     * callback.
     */
    private String type="1";

    private  PwdInputDialog dialog;

    @Override
    public Object setLayout() {
        return R.layout.fragment_pay_pwd;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog must exist before any click, since onViewClicked shows it without a null
        // check.
        initDialog();
        // Both boxes start from local preferences, not the server; the small-pay box is checked
        // only when the stored status equals 1.
        mFingerprintPayCb.setChecked(AppPrefsUtils.getBoolean(fingerprintKey(), false));
        mAvoidClosePayCb.setChecked(AppPrefsUtils.getInt(AppConstants.SMALL_PAY_STATUS) == 1);

    }

  @Override
   protected void onResume() {
     super.onResume();
        // Refetching on every resume updates the count each time the screen returns to the front,
        // including from ImmunityMoneyActivity.
        getAvoidCloseCount();
   }

    private void getAvoidCloseCount() {
        mWaitingView.setVisibility(View.VISIBLE);
        RxRestClient.builder().build().getAppBalance().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseRsp<BalanceBean>>() {
            @Override
            public void accept(BaseRsp<BalanceBean> baseRsp) {
                // unbind nulls the bound views, so a null mWaitingView means the screen is torn
                // down and the response is dropped.
                if(mWaitingView==null){
                    return;
                }
                mWaitingView.setVisibility(View.GONE);
                if (baseRsp.isSuccess()) {
                    if(baseRsp.data!=null){
                        // A successful response with null data keeps the previous count, 10 at
                        // first, and still shows it.
                        count=baseRsp.data.getPassword_setting();
                    }
                    mAvoidCloseCountTv.setText(count+"次/日");
                    mAvoidCloseCountMsgTv.setText("使用手机付款，金额≤"+count+"次/日，无需输入支付密码。");
                } else {
                    toast(baseRsp.msg);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                if(mWaitingView==null){
                    return;
                }
                mWaitingView.setVisibility(View.GONE);
                toast(throwable.getMessage());
            }
        });
    }



    private void initDialog() {
        if(dialog==null){
            dialog=new PwdInputDialog(this,"输入原支付密码后即可修改");
            dialog.setCloseDialogListener(new PwdInputDialog.CloseDialogListener() {
                @Override
                public void onCloseDialog() {
                    // The fingerprint box is already checked by the click, so closing without a
                    // password unchecks it; the daily-count flow has nothing to undo.
                    if("2".equals(type)){
                        mFingerprintPayCb.setChecked(false);
                    }
                }

                @Override
                public void onCloseInputDialog(String pwd) {
                    verifyPwd(pwd);
                }
            });
            dialog.setOnCancelListener(d -> {
                if("2".equals(type)){
                    mFingerprintPayCb.setChecked(false);
                }
            });
        }
    }

    @OnClick({R2.id.mPayPwdLl, R2.id.mAvoidClosePayCb, R2.id.mAvoidCloseMoneyLl, R2.id.mAvoidCloseCountLl,
            R2.id.mAvoidCloseCountMsgTv, R2.id.mFingerprintPayCb})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.mPayPwdLl) {
            startActivity(new Intent(this, ResetPayPwdSettingActivity.class));
        } else if (id == R.id.mAvoidClosePayCb) {
            // The box has already toggled when the click arrives, so isChecked is the wanted
            // state: checked sends 1, unchecked sends 0.
            if(mAvoidClosePayCb.isChecked()){
                request(1);
            }else{
                request(0);
            }
        } else if (id == R.id.mAvoidCloseMoneyLl) {
            // no action for this row
        } else if (id == R.id.mAvoidCloseCountLl || id == R.id.mAvoidCloseCountMsgTv) {
            type="1";
            dialog.show();
        }else if (id == R.id.mFingerprintPayCb) {
            // Turning fingerprint on needs the password first; turning it off is saved locally at
            // once, with no password or server call.
            if(mFingerprintPayCb.isChecked()){
                type="2";
                dialog.show();
            }else{
                AppPrefsUtils.put(fingerprintKey(), false);
            }
        }
    }

    /**
     * The int parameter shadows the String field type, so here type is the small-pay status 0 or
     * 1. On failure or error the box is set back to the opposite of the request (1 resets it to
     * unchecked, 0 to checked); only on success is the status saved under SMALL_PAY_STATUS, which
     * onCreate reads.
     */
    private void request(int type) {
        try {
           mWaitingView.setVisibility(View.VISIBLE);
            RxRestClient.builder().type(type).build().smallPwdPayOnOff().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseRsp<Object>>() {
                @Override
                public void accept(BaseRsp<Object> objectBaseRsp) {
                    if(mWaitingView==null){
                        return;
                    }
                    mWaitingView.setVisibility(View.GONE);
                    if (!objectBaseRsp.isSuccess()) {
                        toast(objectBaseRsp.msg);
                        mAvoidClosePayCb.setChecked(type != 1);
                    } else {
                        AppPrefsUtils.put(AppConstants.SMALL_PAY_STATUS, type);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) {
                    if(mWaitingView==null){
                        return;
                    }
                    mWaitingView.setVisibility(View.GONE);
                    toast(throwable.getMessage());
                    mAvoidClosePayCb.setChecked(type != 1);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The password is encrypted before the check; the presenter answers through this activity's
     * ResetPayPwdView callbacks, which act on the current type.
     */
    private void verifyPwd(String pwd){
        ResetPayPwdPresenter presenter=new ResetPayPwdPresenter();
        presenter.mView=this;
        presenter.checkPayPwd(EncryptionUtil.finalEncrypt(pwd), "");
    }

    @Override
    public void onResetPayPwdResult(String message) {

    }

    @Override
    public void onCheckPayPwdResult(String message) {
        // The daily-limit flow ("1") moves on to its screen. The fingerprint check ("2") turns
        // fingerprint pay on, which PayUtil reads under "<phone>_state", if the device has a
        // fingerprint reader.
        if("1".equals(type)){
            Intent intent=new Intent(mActivity, ImmunityMoneyActivity.class);
            Bundle bundle=new Bundle();
            bundle.putInt("count",count);
            intent.putExtras(bundle);
            startActivity(intent);
        }else if("2".equals(type)){
            // Even after a correct password, fingerprint pay is saved as on only when
            // FingerprintUtil reports support; otherwise the box is unchecked again.
            if(new FingerprintUtil(mActivity).isFingerprint()){
                AppPrefsUtils.put(fingerprintKey(), true);
            }else{
                mFingerprintPayCb.setChecked(false);
                toast("此设备不支持指纹支付");
            }
        }

    }

    private String fingerprintKey() {
        // The key carries the stored phone number, so each phone value keeps its own fingerprint
        // setting.
        return AppPrefsUtils.getString("phone") + "_state";
    }

    @Override
    public void showLoading() {
        mWaitingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        mWaitingView.setVisibility(View.GONE);
    }

    @Override
    public void onError(int code, String message) {
        // A failed check while enabling fingerprint undoes the box; for both flows the message is
        // then shown in a SetPayPwdDialog.
        if("2".equals(type)){
            mFingerprintPayCb.setChecked(false);
        }
        SetPayPwdDialog dialog=new SetPayPwdDialog(mActivity);
        dialog.show();
        dialog.setData(message);
    }
}
