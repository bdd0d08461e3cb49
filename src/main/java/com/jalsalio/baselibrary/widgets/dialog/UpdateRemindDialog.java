/*
 * A non-cancelable update prompt built through create(), which fills in the version title and
 * description and wires a close icon and an update button to one static OnClickListener. Both
 * buttons report through onClick, with a flag telling an update request from a close, and then
 * hide the dialog. The window is centered with a light dim, and back presses and outside touches
 * do not close it.
 */
package com.jalsalio.baselibrary.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.joanzapata.iconify.widget.IconTextView;
import com.jalsalio.baselibrary.R;

public class UpdateRemindDialog extends Dialog {
    /**
     * Points at the dialog most recently built by create().
     */
    public static UpdateRemindDialog mDialog;
    /**
     * One listener for all instances, set through the static OnClickListener method and read at
     * click time.
     */
    public static OnClickListener mListener;


    public UpdateRemindDialog(Context context) {
        super(context);
    }
    public UpdateRemindDialog(Context context, int theme) {
        super(context, theme);
    }

    protected UpdateRemindDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public final void showDialog() {
        super.show();
    }

    public final void hideDialog() {
        super.dismiss();
    }

    public static final UpdateRemindDialog create(Context context,String version,String describe) {
        mDialog = new UpdateRemindDialog(context,R.style.Theme_UpdateRemindDialog);
        // The click handlers capture this local, so they hide the dialog they were built for even
        // if a later create() replaces mDialog.
        final UpdateRemindDialog dialog = mDialog;
        mDialog.setContentView(R.layout.dialog_app_update_tip);

        // Neither back nor an outside touch closes the prompt, so it can only be left through the
        // two buttons.
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
        // 0.2 dims the content behind the dialog only slightly.
        params.dimAmount = 0.2f;
        mDialog.getWindow().setAttributes(params);

        IconTextView mCloseTv = (IconTextView)mDialog.findViewById(R.id.mCloseTv);
        TextView tv_version_title = (TextView)mDialog.findViewById(R.id.tv_version_title);
        TextView tv_version_cont = (TextView)mDialog.findViewById(R.id.tv_version_cont);
        Button btn_version = (Button) mDialog.findViewById(R.id.btn_version);
        // Empty or null strings keep the layout's default text.
        if (!TextUtils.isEmpty(version)) {
            tv_version_title.setText(version);
        }
        if (!TextUtils.isEmpty(describe)) {
            tv_version_cont.setText(describe);
        }
        mCloseTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener != null){
                    // false tells the listener the prompt was closed.
                    mListener.onClick(v,false);
                }
                dialog.hideDialog();
            }
        });
        btn_version.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener != null){
                    // true tells the listener the update button was pressed.
                    mListener.onClick(v,true);
                }
                dialog.hideDialog();
            }
        });
        return mDialog;
    }


    public static void OnClickListener(OnClickListener listener) {
        mListener = listener;
    }




    /**
     * isClick is true for the update button and false for the close icon.
     */
    public interface OnClickListener {
        void onClick(View view, boolean isClick);
    }
}
