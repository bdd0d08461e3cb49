/*
 * Sets a new login password after phone verification, then routes the user onward. initIntent
 * reads phone, smscode and the two flags from the launch extras. Submitting checks the box and
 * calls resetPwdByPin with the phone, the code and the encrypted password. onResetPwdResult stores
 * the encrypted password and phone in the login bean, when one exists, and in preferences. It then
 * picks the next screen from startFlag.
 */
package com.kl.klapp.mine.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kl.klapp.mine.R;
import com.kl.klapp.mine.presenter.ResetPwdPresenter;
import com.kl.klapp.mine.presenter.view.ResetPwdView;
import com.kl.klapp.mine.widgets.PwdInputBoxView;
import com.jalsalio.baselibrary.common.AppConstants;
import com.jalsalio.baselibrary.ui.activity.BaseMvpActivity;
import com.jalsalio.baselibrary.utils.EncryptionUtil;
import com.jalsalio.baselibrary.utils.RegexUtils;
import com.jalsalio.log.AppLogger;
import com.jalsalio.tool.AppUtils;
import com.jalsalio.tool.sp.AppPrefsUtils;

public class ResetPwdByPinActivity extends BaseMvpActivity<ResetPwdPresenter> implements ResetPwdView {


    @BindView(R.id.mInputBoxView)
    PwdInputBoxView mInputBoxView;

    @BindView(R.id.mSubmitTv)
    TextView mSubmitTv;

    /**
     * All five stay null when the intent has no extras; mNewPwd is set only by verifyParams.
     */
    private String phone,smscode, startFlag, endFlag,mNewPwd;

    @Override
    public Object setLayout() {
        return R.layout.fragment_new_pwd;
    }

    @Override
    public void initIntent() {
        Intent intent = getIntent();
        if(intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null){
                startFlag = extras.getString("startFlag");
                endFlag = extras.getString("endFlag");
                phone = extras.getString("phone");
                smscode = extras.getString("smscode");
            }
        }
        // Runs even when extras are absent, logging the values as null.
        AppLogger.d("startFlag is "+startFlag +",endFlag is "+endFlag+",phone is "+phone);
    }

    private boolean verifyParams(){
        // The text is not trimmed here, so surrounding spaces reach the format check unchanged.
        mNewPwd = mInputBoxView.getETText();
        if (TextUtils.isEmpty(mNewPwd)) {
            mInputBoxView.getEt().setError(getString(R.string.no_pwd));
            return false;
        }
        if (!RegexUtils.isPassword(mNewPwd)) {
            mInputBoxView.getEt().setError(getString(R.string.error_format_pwd));
            return false;
        }
        return true;
    }
    @OnClick(R.id.mSubmitTv)
    public void onViewClicked() {
        if(verifyParams()){
            resetPwd();
        }
    }
    private void resetPwd(){
        // The fourth argument is always an empty string; the password is encrypted just before
        // sending.
        mPresenter.resetPwdByPin(phone,smscode, EncryptionUtil.finalEncrypt(mNewPwd),"");
    }

    @Override
    public void injectComponent() {
        mPresenter = new ResetPwdPresenter();
        mPresenter.mView = this;
    }

    @Override
    public void onResetPwdResult(String message) {
        if(AppConstants.Variable.loginRspBean != null) {
            // Encrypted again from mNewPwd, so the stored value matches what resetPwd sent.
            AppConstants.Variable.loginRspBean.setPassword(EncryptionUtil.finalEncrypt(mNewPwd));
            AppConstants.Variable.loginRspBean.setPhone(phone);
        }
        AppPrefsUtils.put("password",EncryptionUtil.finalEncrypt(mNewPwd));
        AppPrefsUtils.put("phone",phone);
        // "4" returns to LoginActivity. "3" and any other value, null included, start the implicit
        // action built from the package name; for example, package "a.b" gives
        // "a.b.intent.action.MainActivity".
        if ("3".equals(startFlag)) {
            String packageName = AppUtils.getPackageName(mActivity);
            String action = packageName + ".intent.action.MainActivity";
            startActivity(new Intent(action));
            finish();
        } else if ("4".equals(startFlag)) {
            startActivity(new Intent(mActivity, LoginActivity.class));
            finish();
        } else {
            String packageName = AppUtils.getPackageName(mActivity);
            String action = packageName + ".intent.action.MainActivity";
            startActivity(new Intent(action));
            finish();
        }
    }
}
