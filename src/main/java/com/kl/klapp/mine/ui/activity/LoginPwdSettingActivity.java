/*
 * Shows a two-row security settings screen and opens a different verification screen for each row.
 * The login-password row opens PwdVerifyActivity with no extras, and the verification-code row
 * opens PinVerifyActivity with a startFlag of "3".
 */
package com.kl.klapp.mine.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.kl.klapp.mine.R;
import com.jalsalio.baselibrary.ui.activity.BaseActivity;

/**
 * @desc：登录密码与验证码修改
 */
public class LoginPwdSettingActivity extends BaseActivity {

    @BindView(R.id.mLoginPwdLl)
    LinearLayout mLoginPwdLl;
    @BindView(R.id.mVerifyCodeLl)
    LinearLayout mVerifyCodeLl;

    @Override
    public Object setLayout() {
        return R.layout.fragment_account_pwd;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * One handler serves both rows and branches on the clicked view's id.
     */
    @OnClick({R.id.mLoginPwdLl, R.id.mVerifyCodeLl})
    public void onViewClicked(View view) {
        int id = view.getId();
        //登录密码修改
        if (id == R.id.mLoginPwdLl) {
            Intent intent = new Intent(this, PwdVerifyActivity.class);
            startActivity(intent);
        } else if (id == R.id.mVerifyCodeLl) {
            Intent intent = new Intent(this, PinVerifyActivity.class);
            Bundle bundle = new Bundle();
            // The flag goes in as a String, not an int, so the receiving screen has to read it
            // with getString.
            bundle.putString("startFlag", "3");
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }
}
