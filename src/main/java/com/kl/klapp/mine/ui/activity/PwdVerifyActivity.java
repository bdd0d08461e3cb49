/*
 * Asks for the current login password and, when it matches the stored one, opens
 * ResetPwdByPwdActivity with the typed password under "oldPwd" and closes itself. verifyParams
 * reads the input box and rejects empty input. It then compares the encrypted input with the
 * "password" preference. When either check fails, it shows an error on the field and returns
 * false, so nothing is opened.
 */
package com.kl.klapp.mine.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kl.klapp.mine.R;
import com.kl.klapp.mine.widgets.PwdInputBoxView;
import com.jalsalio.baselibrary.ui.activity.BaseActivity;
import com.jalsalio.baselibrary.utils.EncryptionUtil;
import com.jalsalio.tool.sp.AppPrefsUtils;

/**
 * @Description 输入原密码
 */
public class PwdVerifyActivity extends BaseActivity {

    @BindView(R.id.mInputBoxView)
    PwdInputBoxView mInputBoxView;
    @BindView(R.id.btnSubmit)
    TextView btnSubmit;

    /**
     * Set by each verifyParams call and sent on as plain text to the next screen.
     */
    private String mOldPwd; //原密码

    @Override
    public Object setLayout() {
        return R.layout.fragment_old_pwd;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInputBoxView.getEt().setHint("原登录密码");
        mInputBoxView.getEt().setText("");
    }

    @OnClick(R.id.btnSubmit)
    public void onViewClicked() {
        if (verifyParams()) {
            Intent intent = new Intent(PwdVerifyActivity.this, ResetPwdByPwdActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("oldPwd", mOldPwd);
            intent.putExtras(bundle);
            startActivity(intent);
            // Finishing here means going back from the reset screen does not return to this one.
            finish();
        }
    }

    private boolean verifyParams() {
        mOldPwd = mInputBoxView.getETText();
        if (TextUtils.isEmpty(mOldPwd)) {
            mInputBoxView.getEt().setError(getString(R.string.no_pwd));
            return false;
        }
        // The stored preference is compared with finalEncrypt of the input, so it must hold a
        // value produced by that same function.
        if (!(EncryptionUtil.finalEncrypt(mOldPwd)
                .equals(AppPrefsUtils.getString("password")))) {
            mInputBoxView.getEt().setError(getString(R.string.error_pwd));
            return false;
        }
        if (EncryptionUtil.finalEncrypt(mOldPwd).equals(AppPrefsUtils.getString("password"))) {
            return true;
        }
        return false;
    }

}
