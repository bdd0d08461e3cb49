/*
 * A password-entry dialog that shows a title and an amount with a "￥" prefix. It passes the
 * entered code to a BackListener once the PwdEditText reports that input is complete. Every close
 * that goes through dismiss hides the soft keyboard first. The forget link closes the dialog and
 * routes to /mineModule/pinVerify with startFlag "2".
 */
package com.kl.klapp.home.widgets.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsalio.baselibrary.ui.dialog.BaseDialog;
import com.jalsalio.baselibrary.widgets.PwdEditText;

import kl.enjoy.com.klapp.R;

/**
 * 安全校验弹窗
 *
 */

public class VerifyPwdDailog extends BaseDialog {


    @BindView(com.kl.klapp.home.R.id.llAccount)
    LinearLayout llAccount;
    @BindView(com.kl.klapp.home.R.layout.mtrl_alert_select_dialog_multichoice)
    ImageView ivName;
    @BindView(com.kl.klapp.home.R.layout.mtrl_alert_dialog_title)
    ImageView ivClose;
    @BindView(2131427820)
    RelativeLayout rlClose;
    @BindView(2131427952)
    TextView tvTitle;
    @BindView(2131427944)
    TextView tvName;
    @BindView(2131427947)
    TextView tvPrice;
    @BindView(2131427941)
    TextView tvForget;
    @BindView(R.layout.dialog_enter_mini_program_tip)
    Button btnPay;

    @BindView(2131427680)
    PwdEditText mPwdEditText;
    /**
     * Optional; only onCloseInputDialog is called in this code, and only when a listener is set.
     */
    private BackListener mBackListener;

    private String mTitle;
    /**
     * Prefixed with "￥" when shown; while it is null, string concatenation shows "￥null".
     */
    private String mMoney;

    public void setTitle(String title){
        mTitle = title;
    }

    public void setMoney(String money){
        mMoney = money;
        if (tvPrice != null) {
            tvPrice.setText("￥"+mMoney);
        }
    }

    @Override
    protected int getContentLayout() {
        return com.kl.klapp.home.R.layout.dialog_verifypwd;
    }

    @Override
    protected void initData() {
        // Each run of initData starts the entry empty.
        mPwdEditText.setText("");
        tvTitle.setText(mTitle);
        // The title is read here, so setTitle only shows if called before initData; setMoney also
        // updates tvPrice once it is bound.
        tvPrice.setText("￥"+mMoney);
        // On completion the dialog is dismissed before the code is handed on; the field is cleared
        // only when a listener is set.
        mPwdEditText.setOnInputFinishListener(new PwdEditText.OnInputFinishListener() {
            @Override
            public void onInputFinish(String inputCode) {
                //关闭对话框
                dismiss();
                if (mBackListener != null) {
                    mPwdEditText.setText("");
                    mBackListener.onCloseInputDialog(inputCode);
                }
            }
        });
    }

    /**
     * Uses BaseDialog's default style and leaves mTitle null until setTitle is called.
     */
    public VerifyPwdDailog(Activity activity) {
        super(activity);
    }

    /**
     * 隐藏软键盘
     */
    private void hideSoftInput() {
        // mActivity comes from BaseDialog; the window token is taken from mPwdEditText, so this
        // needs the views bound.
        InputMethodManager im = (InputMethodManager) mActivity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (im != null) {
            im.hideSoftInputFromWindow(mPwdEditText.getWindowToken(), 0);
        }
    }

    @Override
    public void dismiss() {
        // Doing this in dismiss covers every close path here: the input-finish callback, the close
        // views and the forget link.
        hideSoftInput();
        super.dismiss();
    }

    public VerifyPwdDailog(Context context,String title) {
        super(context, com.kl.klapp.home.R.style.Theme_PwdInputDialog);
        mTitle = title;
    }

    @OnClick({2131427580, 2131427442, 2131427941, 2131427820})
    public void onViewClicked(View view) {
        int id = view.getId();
        // The close icon and its surrounding layout both dismiss; other bound ids fall through and
        // do nothing.
        if (id == com.kl.klapp.home.R.id.ivClose || id == com.kl.klapp.home.R.id.rlClose) {
            dismiss();
        } else if (id == com.kl.klapp.home.R.id.tvForget) {
            // Dismissing first hides the keyboard before the route to the PIN verification screen
            // opens with startFlag "2".
            dismiss();
            Bundle bundle = new Bundle();
            bundle.putString("startFlag", "2");
            ARouter.getInstance().build("/mineModule/pinVerify").with(bundle).navigation();
        }
    }

    public void setBackListener(BackListener listener) {
        mBackListener = listener;
    }

    public interface BackListener {
        void onCloseDialog();

        /**
         * Receives the complete code after the dialog has started dismissing and the field has
         * been cleared.
         */
        void onCloseInputDialog(String inputCode);
    }
}
