/*
 * Changes the login password when the old one is already known, passed in as the "oldPwd" extra.
 * onCreate empties the input box. Submitting hides the keyboard, then checks the trimmed entry: it
 * must not be empty, must match RegexUtils.isPassword, and must differ from the old value after
 * encryption. Only then is resetPwdByPwd sent with the encrypted new and old passwords. On success
 * the encrypted new password replaces the one in the login bean and preferences, and the screen
 * closes.
 */
package com.kl.klapp.mine.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kl.klapp.mine.R;
import com.kl.klapp.mine.R2;
import com.kl.klapp.mine.presenter.ResetPwdPresenter;
import com.kl.klapp.mine.presenter.view.ResetPwdView;
import com.kl.klapp.mine.widgets.PwdInputBoxView;
import com.jalsalio.baselibrary.common.AppConstants;
import com.jalsalio.baselibrary.ui.activity.BaseMvpActivity;
import com.jalsalio.baselibrary.utils.EncryptionUtil;
import com.jalsalio.baselibrary.utils.RegexUtils;
import com.jalsalio.tool.sp.AppPrefsUtils;

public class ResetPwdByPwdActivity extends BaseMvpActivity<ResetPwdPresenter> implements ResetPwdView {


    @BindView(R2.id.mInputBoxView)
    PwdInputBoxView mInputBoxView;

    @BindView(R2.id.mSubmitTv)
    TextView mSubmitTv;

    /**
     * Null when the intent carries no "oldPwd" extra.
     */
    private String mOldPwd;
    private String mNewPwd;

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
                mOldPwd = extras.getString("oldPwd");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInputBoxView.getEt().setText("");
    }

    private boolean verifyParams(){
        // Trimmed before every check, so "  abc123 " is checked and sent as "abc123".
        mNewPwd = mInputBoxView.getETText().trim();
        if (TextUtils.isEmpty(mNewPwd)) {
            mInputBoxView.getEt().setError(getString(R.string.no_pwd));
            return false;
        }
        if (!RegexUtils.isPassword(mNewPwd)) {
            mInputBoxView.getEt().setError(getString(R.string.error_format_pwd));
            return false;
        }
        // Rejects a new password equal to the old one (the oldPwd extra is the plain password).
        if(EncryptionUtil.finalEncrypt(mNewPwd).equals(EncryptionUtil.finalEncrypt(mOldPwd))) {
            mInputBoxView.getEt().setError(getString(R.string.input_pwd_same));
            return false;
        }

        return true;
    }
    @OnClick(R2.id.mSubmitTv)
    public void onViewClicked() {
        // The keyboard is hidden even when the checks then fail and an error is shown on the box.
        hideKeyboard();
        resetPwd();
    }
    private void resetPwd(){
        if(verifyParams()){
            // The new password goes first and the old second, followed by three empty strings.
            mPresenter.resetPwdByPwd(EncryptionUtil.finalEncrypt(mNewPwd),EncryptionUtil.finalEncrypt(mOldPwd), "","","");
        }

    }
    @Override
    public void injectComponent() {
        mPresenter =  new ResetPwdPresenter();
        mPresenter.mView = this;
    }

    @Override
    public void onResetPwdResult(String message) {
        toast("密码修改成功");
        if(AppConstants.Variable.loginRspBean != null) {
            AppConstants.Variable.loginRspBean.setPassword(EncryptionUtil.finalEncrypt(mNewPwd));
        }
        // Written only in this success callback, after the server has accepted the change.
        AppPrefsUtils.put("password",EncryptionUtil.finalEncrypt(mNewPwd));
        finish();
    }
}
