/*
 * Changes the payment password in two dialog steps, or hands off to PinVerifyActivity for recovery
 * by verification code. Tapping mPayPwdLl shows the dialog built once in onCreate, and its input
 * goes to verifyPwd. verifyPwd keeps the plain value in mPwd and asks the presenter to check its
 * encrypted form. On success onCheckPayPwdResult opens a second dialog, and payPwd sends both
 * values, encrypted, to resetPayPwd; onResetPayPwdResult toasts the server message and closes.
 * Errors from the presenter land in onError, which shows the message in a SetPayPwdDialog.
 */
package com.kl.klapp.mine.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.kl.klapp.mine.R;
import com.kl.klapp.mine.presenter.ResetPayPwdPresenter;
import com.kl.klapp.mine.presenter.view.ResetPayPwdView;
import com.jalsalio.baselibrary.ui.activity.BaseMvpActivity;
import com.jalsalio.baselibrary.utils.EncryptionUtil;
import com.jalsalio.baselibrary.widgets.dialog.PwdInputDialog;
import com.jalsalio.baselibrary.widgets.dialog.SetPayPwdDialog;

/**
 * 重置支付密码页面
 */
public class ResetPayPwdSettingActivity extends BaseMvpActivity<ResetPayPwdPresenter> implements ResetPayPwdView {

    @BindView(R.id.mPayPwdLl)
    LinearLayout mPayPwdLl;
    @BindView(R.id.mVerifyCodeLl)
    LinearLayout mVerifyCodeLl;

    @Override
    public Object setLayout() {
        return R.layout.fragment_paypwd_setting;
    }

    /**
     * Plain text of the password entered in the first dialog; set in verifyPwd and read when the
     * second dialog closes.
     */
    private String mPwd = "";
    private PwdInputDialog dialog;
    /**
     * Creates the first dialog only once, so repeated calls reuse one instance; onViewClicked
     * relies on this having run in onCreate, since dialog is null before that.
     */
    private void initDialog(){
        if(dialog == null){
            dialog = new PwdInputDialog(this,"输入原支付密码后即可修改");
            dialog.setCloseDialogListener(new PwdInputDialog.CloseDialogListener() {
                @Override
                public void onCloseInputDialog(String inputPwd) {
                    verifyPwd(inputPwd);
                }

                @Override
                public void onCloseDialog() {

                }
            });
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDialog();
    }
    @OnClick({R.id.mPayPwdLl, R.id.mVerifyCodeLl})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.mPayPwdLl) {
            dialog.show();
        } else if (id == R.id.mVerifyCodeLl) {
            // The recovery path carries startFlag "2" as a string extra in the bundle.
            Intent intent = new Intent(ResetPayPwdSettingActivity.this, PinVerifyActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("startFlag", "2");
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    private void verifyPwd(String newPwd){
        this.mPwd = newPwd;
        hideProgress();
        mPresenter.checkPayPwd(EncryptionUtil.finalEncrypt(newPwd), "");
    }

    private void payPwd(String newPwd,String inputPwd) {
        // The first argument is the encrypted newPwd, the second the encrypted inputPwd, then
        // three empty strings. Traced from the caller, a first dialog entry "1111" and a second
        // "2222" give payPwd("1111","2222"), so the request carries encrypt("2222") followed by
        // encrypt("1111").
        mPresenter.resetPayPwd(EncryptionUtil.finalEncrypt(inputPwd), EncryptionUtil.finalEncrypt(newPwd), "", "", "");
    }

    @Override
    public void onResetPayPwdResult(String message) {
        toast(message);
        finish();
    }

    @Override
    public void onCheckPayPwdResult(String result) {
        // A fresh dialog is created on each successful check; this local shadows the dialog field,
        // which stays in use for the first step.
        PwdInputDialog dialog = new PwdInputDialog(mActivity,"输入新支付密码后即可修改");
        dialog.setCloseDialogListener(new PwdInputDialog.CloseDialogListener() {
            @Override
            public void onCloseInputDialog(String newPwd) {
                payPwd(mPwd,newPwd);
            }

            @Override
            public void onCloseDialog() {

            }
        });
        dialog.show();
    }
    @Override
    public void onError(int code,String message) {
        // show is called before setData, so the message is set on an already visible dialog.
        SetPayPwdDialog dialog = new SetPayPwdDialog(mActivity);
        dialog.show();
        dialog.setData(message);
    }
    @Override
    public void injectComponent() {
        mPresenter = new ResetPayPwdPresenter();
        mPresenter.mView = this;
    }
}
