/*
 * Lets the user set a new payment password or check the current one, depending on flags passed in
 * the launch extras. It reads those flags along with the phone number and SMS code, titles the
 * screen by mode, and waits for PwdEditText to report a finished entry. It then sends the
 * encrypted entry to ResetPayPwdPresenter. The presenter answers through onResetPayPwdResult,
 * onCheckPayPwdResult or onError, and each of these shows the same SetPayPwdDialog with "1" for
 * success or "2" for failure. The dialog is created at the end of onCreate, so these callbacks
 * rely on onCreate having finished.
 */
package com.kl.klapp.mine.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.kl.klapp.mine.R;
import com.kl.klapp.mine.R2;
import com.kl.klapp.mine.presenter.ResetPayPwdPresenter;
import com.kl.klapp.mine.presenter.view.ResetPayPwdView;
import com.jalsalio.base.widget.heardbar.HeaderBar;
import com.jalsalio.baselibrary.common.AppConstants;
import com.jalsalio.baselibrary.ui.activity.BaseMvpActivity;
import com.jalsalio.baselibrary.utils.EncryptionUtil;
import com.jalsalio.baselibrary.widgets.PwdEditText;
import com.jalsalio.baselibrary.widgets.dialog.SetPayPwdDialog;
import com.jalsalio.log.AppLogger;
import com.jalsalio.tool.sp.AppPrefsUtils;

/**
 * startFlag 为 1、2：重置支付密码；endFlag 为 6：验证原来密码
 */


public class ResetResetPayPwdActivity extends BaseMvpActivity<ResetPayPwdPresenter> implements ResetPayPwdView {

    @BindView(R2.id.mHeaderBar)
    HeaderBar mHeaderBar;
    @BindView(R2.id.mTitleTv)
    TextView mTitleTv;
    @BindView(R2.id.mPhoneTv)
    TextView mPhoneTv;
    @BindView(R2.id.mPwdEditText)
    PwdEditText mPwdEditText;
    /**
     * Created once by initDialog and reused for every result; the result callbacks show it without
     * a null check.
     */
    private SetPayPwdDialog mSetPayPwdDialog;
    private String startFlag;
    private String endFlag;
    private String phone;
    private String smscode;

    @Override
    public Object setLayout() {
        return R.layout.fragment_change_pay_pwd;
    }

    @Override
    public void initIntent() {
        Intent intent = getIntent();
        // Each field stays null if the intent or its bundle is missing; with both flags null, a
        // finished entry sends neither a reset nor a check.
        if (null != intent) {
            Bundle bundle = intent.getExtras();
            if (null != bundle) {
                startFlag = bundle.getString("startFlag");
                endFlag = bundle.getString("endFlag");
                phone = bundle.getString("phone");
                smscode = bundle.getString("smscode");
            }
        }
        AppLogger.d("startFlag is " + startFlag + ",endFlag is " + endFlag + ",phone is " + phone);
    }

    /**
     * Chooses titles from endFlag alone: "6" gives the check titles, and any other value, null
     * included, gives the change titles; endFlag must already be filled by initIntent.
     */
    private void initToolBar() {
        // The search is scoped to the header bar, so this finds the header's own title view rather
        // than the bound body title.
        TextView tv = mHeaderBar.findViewById(com.kl.klapp.mine.R.id.mTitleTv);
        if ("6".equals(endFlag)) {
            tv.setText("验证支付密码");
            mTitleTv.setText("请输入支付密码");
        } else {
            tv.setText("修改支付密码");
            mTitleTv.setText("请输入新的支付密码");
        }
    }

    private void initDialog() {
        if (mSetPayPwdDialog == null) {
            mSetPayPwdDialog = new SetPayPwdDialog(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //显示标题
        initToolBar();

        //显示手机号
        if (!TextUtils.isEmpty(phone))
            mPhoneTv.setText("您的账号：" + phone.substring(0, 3) + "********" + phone.substring(7, 11));
        // Starts every visit with an empty entry.
        mPwdEditText.setText("");

        //设置输入监听
        mPwdEditText.setOnInputFinishListener(new PwdEditText.OnInputFinishListener() {
            @Override
            public void onInputFinish(String password) {
                // The two checks are independent: with startFlag "1" and endFlag "6", one entry
                // sends both a reset and a check.
                if ("1".equals(startFlag) || "2".equals(startFlag)) {
                    resetPayPwd(password);
                }

                if ("6".equals(endFlag)) {
                    verifyPwd(password);
                }
            }
        });
        initDialog();
    }

    //重置密码
    private void resetPayPwd(String password) {
        // The password is encrypted before it leaves the screen; the phone and SMS code come
        // unchanged from the launch extras. A forgotten password (startFlag 2) is reset without
        // the old one.
        if ("2".equals(startFlag)) {
            mPresenter.resetPayPwd_(EncryptionUtil.finalEncrypt(password), phone, smscode, "");
        } else {
            mPresenter.resetPayPwd(EncryptionUtil.finalEncrypt(password), "", phone, smscode, "");
        }
    }

    //验证密码
    private void verifyPwd(String password) {
        // Uses the same encryption as the reset path, so the presenter receives the entry in one
        // form either way.
        mPresenter.checkPayPwd(EncryptionUtil.finalEncrypt(password), "");
    }

    @Override
    public void injectComponent() {
        // Giving the presenter this activity as its view is how its results reach the three
        // callbacks below.
        mPresenter = new ResetPayPwdPresenter();
        mPresenter.mView = this;
    }

    @Override
    public void onResetPayPwdResult(String s) {
        // Marks the in-memory login record as having a payment password, skipped when that record
        // is null, and stores the same flag under "isOpen" in every case.
        if (AppConstants.Variable.loginRspBean != null) {
            AppConstants.Variable.loginRspBean.setIsopen(1);
        }
        AppPrefsUtils.put("isOpen", 1);
        mSetPayPwdDialog.show();
        mSetPayPwdDialog.setData("1");
    }

    @Override
    public void onCheckPayPwdResult(String s) {
        // A passed check leads to the same success dialog as a reset.
        mSetPayPwdDialog.show();
        mSetPayPwdDialog.setData("1");
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onError(int code, String message) {
        // The error code and message are ignored here; only the failure state "2" is shown.
        mSetPayPwdDialog.show();
        mSetPayPwdDialog.setData("2");
    }
}
