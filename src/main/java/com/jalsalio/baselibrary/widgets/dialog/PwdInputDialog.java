/*
 * A bottom-sheet payment password dialog built on BaseDialog, which asks for the content layout
 * and calls initData to find and wire the views. Completing the PwdEditText or tapping the close
 * icon dismisses the dialog first, then tells the CloseDialogListener, either with the entered
 * password or as a plain close. show() clears any earlier input and pins the window to the bottom
 * at full width. dismiss() hides the soft keyboard before the window goes away.
 */
package com.jalsalio.baselibrary.widgets.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.joanzapata.iconify.widget.IconTextView;
import com.jalsalio.baselibrary.R;
import com.jalsalio.baselibrary.ui.dialog.BaseDialog;
import com.jalsalio.baselibrary.widgets.PwdEditText;

/**
 * Describe：支付密码
 */
public class PwdInputDialog extends BaseDialog {

    /**
     * Set only by the single-argument constructor.
     */
    private Activity context;
    PwdEditText mPwdEditText;
    IconTextView mCloseTv;
    TextView mTitleTv;
    /**
     * Set only by the titled constructor and applied to the title view in initData.
     */
    private String mTitle;

    public CloseDialogListener mCloseDialogListener;


    public PwdInputDialog(Activity context) {
        super(context);
        this.context = context;
    }

    public PwdInputDialog(Activity context, String title) {
        // Uses the dedicated Theme_PwdInputDialog style, unlike the one-argument constructor.
        super(context, R.style.Theme_PwdInputDialog);
        this.mTitle = title;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.dialog_change_pay_pwd;
    }

    @Override
    protected void initData() {
        mTitleTv = (TextView) findViewById(R.id.mTitleTv);
        mPwdEditText = (PwdEditText) findViewById(R.id.mPwdEditText);
        mCloseTv = (IconTextView) findViewById(R.id.mCloseTv);


        // The close icon dismisses and then reports onCloseDialog, so the listener runs after the
        // dialog is gone.
        mCloseTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (mCloseDialogListener != null) {
                    mCloseDialogListener.onCloseDialog();
                }
            }
        });
        mTitleTv.setText(mTitle);
        mPwdEditText.setText("");
        // PwdEditText calls this with the whole password once input is complete; the dialog closes
        // and forwards that value to onCloseInputDialog.
        mPwdEditText.setOnInputFinishListener(new PwdEditText.OnInputFinishListener() {
            @Override
            public void onInputFinish(String pwd) {

                dismiss();
                if (mCloseDialogListener != null) {
                    mCloseDialogListener.onCloseInputDialog(pwd);
                }
            }
        });
    }

    /**
     * Replaces whatever title was passed in with a fixed prompt; needs initData to have run so
     * mTitleTv is set.
     */
    public void setTitle() {
        mTitleTv.setText("请输入密码");
    }

    public void setCloseDialogListener(CloseDialogListener closeDialogListener) {
        mCloseDialogListener = closeDialogListener;

    }

    // 隐藏软键盘
    private void hideSoftInput() {
        // The token comes from the password field, so this must run while that view is still
        // attached to the window.
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(mPwdEditText.getWindowToken(), 0);
        }
    }

    // 显示软键盘
    private void showSoftInput() {
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(mPwdEditText, 0);
        }
    }


    @Override
    public void setOnShowListener(DialogInterface.OnShowListener listener) {
        super.setOnShowListener(listener);
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden before super.dismiss() while the field's window token is still
        // valid.
        hideSoftInput();
        super.dismiss();
    }

    @Override
    public void show() {
        // A second show() on a visible dialog returns early, so the password typed so far is kept.
        if (isShowing()) {
            return;
        }
        super.show();
        // Clears input left from an earlier showing so each showing starts empty.
        mPwdEditText.setText("");
        // Bottom gravity, full width, wrap height and zero decor padding make the window sit flush
        // with the screen's bottom edge.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(layoutParams);
    }

    /**
     * onCloseDialog reports a close without input; onCloseInputDialog carries the finished
     * password.
     */
    public interface CloseDialogListener {
        // 关闭设置密码的dialog
        void onCloseDialog();

        // 关闭输入密码的dialog
        void onCloseInputDialog(String pwd);
    }

}
