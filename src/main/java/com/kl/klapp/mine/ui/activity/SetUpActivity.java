/*
 * Settings screen that opens help, feedback, about, share and account-cancel pages, keeps a stored
 * push preference in step with a checkbox, and signs the user out. Sign-out runs in order: a
 * confirm dialog, LogOutPresenter.logOut, then onLogOutResult or onError with code 10101. Either
 * of these stops the local QR code service and calls exit, which clears the login state and
 * returns to the main screen. The shared login state lives in AppConstants.Variable and
 * AppPrefsUtils, and this screen both reads and clears it.
 */
package com.kl.klapp.mine.ui.activity;

import android.content.DialogInterface;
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
import com.kl.klapp.mine.presenter.LogOutPresenter;
import com.kl.klapp.mine.presenter.view.LogOutView;
import com.jalsalio.baselibrary.common.AppConstants;
import com.jalsalio.baselibrary.ui.activity.BaseMvpActivity;
import com.jalsalio.baselibrary.utils.commondialog.MyDialogFragment;
import com.jalsalio.baselibrary.utils.qrcode.LocalQRCodeUtil;
import com.jalsalio.tool.AppUtils;
import com.jalsalio.tool.sp.AppPrefsUtils;

public class SetUpActivity extends BaseMvpActivity<LogOutPresenter> implements LogOutView {

    @BindView(R2.id.mFeedBackLl)
    LinearLayout mFeedBackLl;
    @BindView(R2.id.mFAQLl)
    LinearLayout mFAQLl;
    @BindView(R2.id.mUseGuideLl)
    LinearLayout mUseGuideLl;
    @BindView(R2.id.mAboutUsLl)
    LinearLayout mAboutUsLl;
    @BindView(R2.id.mShareLl)
    LinearLayout mShareLl;
    @BindView(R2.id.mLoginOutTv)
    TextView mLoginOutTv;
    @BindView(R2.id.tvAccountCancel)
    TextView tvAccountCancel;
    @BindView(R2.id.mPushCb)
    CheckBox mPushCb;

    @Override
    public Object setLayout() {
        return R.layout.fragment_setup;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Sign-out and account cancel are hidden for guests; isLogin is read only here, so a
        // change while this screen stays open does not update their visibility.
        if (AppConstants.Variable.isLogin) {
            mLoginOutTv.setVisibility(View.VISIBLE);
        } else {
            mLoginOutTv.setVisibility(View.GONE);
        }
        if (!AppConstants.Variable.isLogin) {
            tvAccountCancel.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Read on every resume so the box matches the stored value each time the screen comes to
        // the front; it is off when nothing is stored.
        boolean push_switch = AppPrefsUtils.getBoolean("push_switch", false);
        mPushCb.setChecked(push_switch);
    }

    @OnClick({R2.id.mFeedBackLl, R2.id.mFAQLl, R2.id.mUseGuideLl, R2.id.mAboutUsLl, R2.id.mShareLl, R2.id.mLoginOutTv, R2.id.tvAccountCancel, R2.id.mPushCb})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.mFeedBackLl) {//意见反馈
            // Guests are sent to login instead of feedback, and the same gate guards sharing
            // below; FAQ, guide, about and account cancel open without it.
            if (!(AppConstants.Variable.isLogin)) {
                startActivity(new Intent(this, LoginActivity.class));
                return;
            }
            startActivity(new Intent(this, FeedbackActivity.class));
        } else if (id == R.id.mFAQLl) {//常见问题
            startActivity(new Intent(this, CommonProblemActivity.class));
        } else if (id == R.id.mUseGuideLl) {//使用指南
            startActivity(new Intent(this, UseGuideActivity.class));
        } else if (id == R.id.mAboutUsLl) {//关于我们
            startActivity(new Intent(this, AboutActivity.class));
        } else if (id == R.id.mShareLl) {//分享给好友
            if (!(AppConstants.Variable.isLogin)) {
                startActivity(new Intent(this, LoginActivity.class));
                return;
            }
            startActivity(new Intent(this, ShareActivity.class));
        } else if (id == R.id.mLoginOutTv) {//退出登录
            loginOut();
        } else if (id == R.id.tvAccountCancel) {//账号注销
            startActivity(new Intent(this, AccountCancelActivity.class));
        } else if (id == R.id.mPushCb) {//推送开关
            // A CheckBox toggles before its click listener runs, so isChecked already holds the
            // new state that gets stored.
            if (mPushCb.isChecked())
                AppPrefsUtils.put("push_switch", true);
            else
                AppPrefsUtils.put("push_switch", false);
        }
    }

    public void loginOut() {
        // A left-button click means confirm; the listener is registered through a static setter on
        // MyDialogFragment rather than on the instance returned by create.
        MyDialogFragment.create(this, "提示", "是否退出当前账户").show(getFragmentManager(), "dialog");
        MyDialogFragment.setOnClickListener(new MyDialogFragment.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, boolean isLeftClick) {
                if (isLeftClick) {
                    out();
                } else {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Only sends the request; local state is cleared later in exit, once the presenter reports
     * back.
     */
    private void out() {
        mPresenter.logOut("");
    }

    /**
     * Wipes the session in memory and on disk: isLogin and "is_login" become false, the login
     * record's token, phone, nickname and logo become empty, and the stored nickname and password
     * are removed.
     */
    private void exit() {

        AppConstants.Variable.isLogin = false;
        AppPrefsUtils.put("is_login", false);
        if (AppConstants.Variable.loginRspBean != null) {
            AppConstants.Variable.loginRspBean.setToken("");
            AppConstants.Variable.loginRspBean.setPhone("");
            AppConstants.Variable.loginRspBean.setNickname("");
            AppConstants.Variable.loginRspBean.setLogo("");
        }
        AppPrefsUtils.remove("nickname");
        AppPrefsUtils.remove("password");
        // Builds an implicit action from the package name, e.g. "com.example.app" gives
        // "com.example.app.intent.action.MainActivity", so the main screen must declare this
        // action; finish then removes this screen from the stack.
        String packageName = AppUtils.getPackageName(this) + ".intent.action.MainActivity";
        startActivity(new Intent(packageName));
        finish();
    }

    @Override
    public void onLogOutResult() {
        /**
         * 退出移除二维码
         */
        LocalQRCodeUtil.getInstance().stopService(mActivity);
        exit();
    }

    @Override
    public void injectComponent() {
        mPresenter = new LogOutPresenter();
        mPresenter.mView = this;
    }

    @Override
    public void onError(int code, String message) {
        super.onError(code, message);
        // Code 10101 takes the same path as a successful sign-out, so the local session is cleared
        // even though the request failed; any other error is only shown as a toast after the base
        // handler runs.
        if (code == 10101) {
            /**
             * 退出移除二维码
             */
            LocalQRCodeUtil.getInstance().stopService(mActivity);
            exit();
        } else {
            toast(message);
        }
    }
}
