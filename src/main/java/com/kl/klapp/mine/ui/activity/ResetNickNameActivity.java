/*
 * Lets the user edit their nickname and save it through UserInfoPresenter. onCreate fills the
 * field from the "nickname" preference. It wires the header's right-hand view to resetNickname and
 * the clear icon to onClick. resetNickname checks the trimmed text and either closes the screen,
 * when it matches the stored value, or sends it through reset. The presenter then calls
 * onEditUserResult, which copies mNickName into the in-memory login bean and the preference before
 * finishing.
 */
package com.kl.klapp.mine.ui.activity;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.joanzapata.iconify.widget.IconTextView;
import com.kl.klapp.mine.R;
import com.kl.klapp.mine.presenter.UserInfoPresenter;
import com.kl.klapp.mine.presenter.view.UserInfoView;
import com.jalsalio.base.widget.heardbar.HeaderBar;
import com.jalsalio.baselibrary.common.AppConstants;
import com.jalsalio.baselibrary.ui.activity.BaseMvpActivity;
import com.jalsalio.tool.sp.AppPrefsUtils;

public class ResetNickNameActivity extends BaseMvpActivity<UserInfoPresenter> implements UserInfoView, View.OnClickListener {


    @BindView(R.id.mHeaderBar)
    public HeaderBar mHeaderBar;

    @BindView(R.id.mNickNameEdt)
    EditText mNickNameEdt;

    @BindView(R.id.mClearTv)
    IconTextView mClearTv;

    private String mNickName;

    @Override
    public Object setLayout() {
        return R.layout.fragment_change_nickname;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mHeaderBar is used right after super.onCreate, so the base class must have bound the
        // views by this point; the right-hand view is looked up inside the header rather than
        // bound by the binder.
        mHeaderBar.findViewById(R.id.mRightTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetNickname();
            }
        });
        mClearTv.setOnClickListener(this);
        // mNickName holds the value to persist; resetNickname compares against the stored preference.
        mNickName = AppPrefsUtils.getString("nickname");
        mNickNameEdt.setText(mNickName);
    }

    /**
     * Only mClearTv registers this activity as its listener, so a click here just empties the
     * field.
     */
    @Override
    public void onClick(View v) {
        mNickNameEdt.setText("");
    }

    private void resetNickname() {
        String nickName = mNickNameEdt.getText().toString().trim();
        // Example: "  Tom " trims to "Tom", while an all-space entry trims to "" and only the
        // prompt toast is shown, with no request sent.
        if (!TextUtils.isEmpty(nickName)) {
            String savedNickName = AppPrefsUtils.getString("nickname");
            // An unchanged name finishes without a request; mNickName is overwritten only when a
            // request will be sent, so onEditUserResult saves the value actually submitted.
            if (TextUtils.isEmpty(savedNickName) || !TextUtils.equals(savedNickName, nickName)) {
                mNickName = nickName;
                reset();
            } else {
                finish();
            }
        } else {
            toast("请先输入昵称再保存");
        }
    }

    private void reset() {
        // The same nickname goes in the first and fourth arguments; the other four are sent as
        // empty strings.
        mPresenter.editUser(mNickName, "", "", mNickName, "", "");
    }

    @Override
    public void injectComponent() {
        mPresenter = new UserInfoPresenter();
        mPresenter.mView = this;
    }

    @Override
    public void onEditUserResult(String message) {
        if (AppConstants.Variable.loginRspBean != null) {
            AppConstants.Variable.loginRspBean.setNickname(mNickName);
        }
        // The preference is written here in the result callback, not when the request is sent, so
        // the stored nickname changes only after the presenter reports back.
        AppPrefsUtils.put("nickname",mNickName);
        // Blocks the calling thread for 100 ms before the activity closes.
        SystemClock.sleep(100);
        finish();
    }

    @Override
    public void onUploadFileResult(String url) {

    }

}
