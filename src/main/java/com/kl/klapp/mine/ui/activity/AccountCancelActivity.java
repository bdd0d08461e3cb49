/*
 * Shows which phone-bound account will be cancelled and, when the button is tapped, clears the
 * local login state and returns to the main screen. The phone comes from preferences with its
 * middle digits masked. Cancelling stops the QR code service, marks the user logged out, removes
 * the stored nickname and password, blanks the in-memory token and closes this screen.
 */
package com.kl.klapp.mine.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.kl.klapp.mine.R;
import com.kl.klapp.mine.R2;
import com.jalsalio.baselibrary.common.AppConstants;
import com.jalsalio.baselibrary.ui.activity.BaseActivity;
import com.jalsalio.baselibrary.utils.qrcode.LocalQRCodeUtil;
import com.jalsalio.tool.AppUtils;
import com.jalsalio.tool.sp.AppPrefsUtils;

import java.util.ArrayList;

public class AccountCancelActivity extends BaseActivity {

    @BindView(R2.id.tv_account_cancel)
    TextView tvAccountCancel;
    @BindView(R2.id.tv_account)
    TextView tvAccount;

    private ArrayList<String> mImDatas = new ArrayList<>();

    @Override
    public Object setLayout() {
        return R.layout.activity_account_cancel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String mPhone = AppPrefsUtils.getString("phone");

        // Masks characters 4 to 7, so "12345678901" shows as "123****8901"; the stored phone must
        // have at least 11 characters.
        String text = "将" + "" + mPhone.substring(0, 3) + "****" + mPhone.substring(7, 11) + "所绑定账号注销";

        tvAccount.setText(text);

        tvAccountCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The QR code service is stopped before the login state is cleared.
                LocalQRCodeUtil.getInstance().stopService(mActivity);
                AppConstants.Variable.isLogin = false;
                AppPrefsUtils.put("is_login", false);
                // Only nickname and password are removed; the stored phone and other keys stay.
                AppPrefsUtils.remove("nickname");
                AppPrefsUtils.remove("password");
                if (AppConstants.Variable.loginRspBean != null) {
                    AppConstants.Variable.loginRspBean.setToken("");
                }
                //注销后回到主页面
                Intent t = new Intent();
                // An implicit intent whose action is built from the package name, carrying
                // BACKNAME=LoginOut as an extra.
                t.setAction(AppUtils.getPackageName(mActivity) + ".intent.action.MainActivity");
                t.putExtra("BACKNAME", "LoginOut");
                startActivity(t);
                // Finishing removes this screen, so back does not return to it.
                mActivity.finish();
            }
        });
    }


}
