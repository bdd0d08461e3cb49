/*
 * Verifies the user by phone number, a picture code and an SMS code before opening a reset screen.
 * On create it loads the stored phone number, masks it when logged in, and requests a picture
 * code, shown as an image decoded from Base64. Asking for an SMS code checks the phone and picture
 * code and starts a 60-second countdown on success. The next step checks the SMS code and, once
 * the server accepts it, passes startFlag, endFlag, phone and code to the screen picked from
 * startFlag, then finishes.
 */
package com.kl.klapp.mine.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.joanzapata.iconify.widget.IconTextView;
import com.kl.klapp.mine.R;
import com.kl.klapp.mine.R2;
import com.kl.klapp.mine.presenter.IdentifyCodePresenter;
import com.kl.klapp.mine.presenter.VerifyCodePresenter;
import com.kl.klapp.mine.presenter.view.IdentityCodeView;
import com.kl.klapp.mine.presenter.view.VerifyCodeView;
import com.jalsalio.baselibrary.common.AppConstants;
import com.jalsalio.baselibrary.ui.activity.BaseMvpActivity;
import com.jalsalio.baselibrary.utils.RegexUtils;
import com.jalsalio.log.AppLogger;
import com.jalsalio.tool.sp.AppPrefsUtils;
import com.jalsalio.tool.timer.CountDownUtil;

public class PinVerifyActivity extends BaseMvpActivity<VerifyCodePresenter> implements VerifyCodeView, IdentityCodeView {


    @BindView(R2.id.mPhoneTv)
    TextView mPhoneTv;
    @BindView(R2.id.mPhoneLl)
    LinearLayout mPhoneLl;
    @BindView(R2.id.mPhoneEdt)
    TextView mPhoneEdt;
    @BindView(R2.id.mClearTv)
    IconTextView mClearTv;
    @BindView(R2.id.mIdentifyCodeEt)
    EditText mIdentifyCodeEt;
    @BindView(R2.id.mIdentifyCodeIv)
    ImageView mIdentifyCodeIv;
    @BindView(R2.id.mVerifyCodeEdt)
    EditText mVerifyCodeEdt;
    @BindView(R2.id.mVerifyCodeTv)
    TextView mVerifyCodeTv;
    @BindView(R2.id.mNextStepTv)
    TextView mNextStepTv;

    /**
     * Screen to open after the SMS code is accepted; set from startFlag in initIntent and compared
     * as a string in onCheckVerifyCodeResult.
     */
    private String nextFragment = "ResetResetPayPwdActivity";

    /**
     * Created on the first successful SMS request, reused later, and cancelled and dropped in
     * onDestroy.
     */
    private CountDownUtil countDownUtil;

    private String mPhoneNum;
    private String mIdentifyCode;
    private String mVerifyCode;

    /**
     * Both flags pass unchanged to the next screen; startFlag also picks that screen.
     */
    private String startFlag;
    private String endFlag;

    @Override
    public Object setLayout() {
        return R.layout.fragment_forget_pwd;
    }


    @Override
    public void initIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                startFlag = bundle.getString("startFlag");
                endFlag = bundle.getString("endFlag");
            }
        }
        // startFlag "1" or "2" leads to ResetResetPayPwdActivity; any other value, a missing one
        // included, leads to ResetPwdByPinActivity.
        if ("1".equals(startFlag) || "2".equals(startFlag)) {
            nextFragment = "ResetResetPayPwdActivity";
        } else {
            nextFragment = "ResetPwdByPinActivity";
        }
        AppLogger.d("startFlag is " + startFlag + ",endFlag is " + endFlag + ",nextFragment is " + nextFragment);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPhoneNum = AppPrefsUtils.getString("phone");
        // When logged in, the number is shown masked and the editable row hidden: of an 11-digit
        // number the first three and last four digits stay, with four stars between.
        if (AppConstants.Variable.isLogin) {
            mPhoneTv.setVisibility(View.VISIBLE);
            mPhoneTv.setText(mPhoneNum.substring(0, 3) + "****" + mPhoneNum.substring(7, 11));
            mPhoneLl.setVisibility(View.GONE);
        } else {
            mPhoneTv.setVisibility(View.GONE);
            mPhoneLl.setVisibility(View.VISIBLE);
        }
        // The number goes into the phone field in both cases, since validation reads it from there
        // even when the row is hidden.
        mPhoneEdt.setText(mPhoneNum);
        // A picture code is fetched at once because both the SMS request and the next step require
        // one to be typed.
        getIdentifyCode();
    }

    @OnClick({R2.id.mClearTv, R2.id.mIdentifyCodeIv, R2.id.mVerifyCodeTv, R2.id.mNextStepTv})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.mClearTv) {
            mPhoneEdt.setText("");
        } else if (i == R.id.mIdentifyCodeIv) {
            getIdentifyCode();
        } else if (i == R.id.mVerifyCodeTv) {
            getVerifyCode();
        } else if (i == R.id.mNextStepTv) {
            nextStep();
        }
    }

    private void getIdentifyCode() {
        IdentifyCodePresenter presenter = new IdentifyCodePresenter();
        presenter.mView = this;
        presenter.getIdentifyCode("");
    }

    @Override
    public void onGetIdentityCodeResult(String message) {
        // Flag 0 is Base64.DEFAULT; Glide loads the decoded bytes as an image.
        byte[] decode = Base64.decode(message, 0);
        Glide.with(mActivity).load(decode).into(mIdentifyCodeIv);
    }

    /*** 下一步
     */
    private void nextStep() {
        try {
            // verifyParams re-reads the phone and picture code, then the SMS code, and stops at
            // the first empty or invalid value with a field error or toast.
            if (verifyParams()) {
                // If sendVerifyCode has not made a presenter yet, one is created and pointed at
                // this view.
                if (mPresenter == null) {
                    mPresenter = new VerifyCodePresenter();
                    mPresenter.mView = this;
                }
                mPresenter.checkVerifyCode(mPhoneNum, mVerifyCodeEdt.getText().toString().trim(), "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean verifyParams() {
        if (!verifyVerifyCodeParams()) {
            return false;
        }
        mVerifyCode = mVerifyCodeEdt.getText().toString().trim();
        if (TextUtils.isEmpty(mVerifyCode)) {
            toast("验证码不能为空");
            return false;
        }
        return true;
    }

    /*** 获取验证码
     */
    private boolean verifyVerifyCodeParams() {
        mPhoneNum = mPhoneEdt.getText().toString().trim();
        // The picture code is sent lower-cased, whatever case was typed.
        mIdentifyCode = mIdentifyCodeEt.getText().toString().trim().toLowerCase();
        if (TextUtils.isEmpty(mPhoneNum)) {
            mPhoneEdt.setError(getString(R.string.no_phone_num));
            return false;
        }
        if (!RegexUtils.isMobile(mPhoneNum)) {
            mPhoneEdt.setError(getString(R.string.error_phone_num));
            return false;
        }
        if (TextUtils.isEmpty(mIdentifyCode)) {
            mIdentifyCodeEt.setError(getString(R.string.input_identify_code_error));
            return false;
        }
        return true;
    }

    private void getVerifyCode() {
        if (verifyVerifyCodeParams()) {
            sendVerifyCode();
        }
    }

    private void sendVerifyCode() {
        // Each SMS request makes a new presenter, replacing any earlier one, and nextStep reuses
        // it.
        mPresenter = new VerifyCodePresenter();
        mPresenter.mView = this;
        mPresenter.getVerifyCode(mPhoneNum, mIdentifyCode, "");
    }

    @Override
    public void onGetVerifyCodeResult(String message) {
        toast(message);
        if (countDownUtil == null) {
            // 60 000 ms in 1 000 ms ticks, shown on mVerifyCodeTv; later successful requests
            // restart the same timer.
            countDownUtil = new CountDownUtil(60 * 1000L, 1 * 1000L, mVerifyCodeTv);
        }
        countDownUtil.start();
    }

    @Override
    public void onCheckVerifyCodeResult(String message) {
        Bundle bundle = new Bundle();
        bundle.putString("startFlag", startFlag);
        bundle.putString("endFlag", endFlag);
        bundle.putString("phone", mPhoneNum);
        bundle.putString("smscode", mVerifyCode);
        // Only the two known names open a screen, but finish runs in every case once the code is
        // accepted.
        if (TextUtils.equals(nextFragment, "ResetResetPayPwdActivity")) {
            Intent intent = new Intent(mActivity, ResetResetPayPwdActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (TextUtils.equals(nextFragment, "ResetPwdByPinActivity")) {
            Intent intent = new Intent(mActivity, ResetPwdByPinActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);

        }
        finish();
    }

    @Override
    public void injectComponent() {

    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so it does not keep running after this screen is destroyed.
        if (countDownUtil != null) {
            countDownUtil.cancel();
            countDownUtil = null;
        }
        super.onDestroy();
    }

    @Override
    public void onCheckIdentityCodeResult(String message) {

    }
}
