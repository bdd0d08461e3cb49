/*
 * A fingerprint prompt dialog whose instances share one static dialog reference, one listener and
 * one FingerprintUtil. create() inflates the layout, creates the util and wires the icon (restart
 * recognition) and cancel text; the listener can be registered through the static OnClickListener
 * method at any time, since callbacks read it only when they fire. showDialog() displays the
 * dialog, rebuilds the util if onStop cleared it, routes util results to the listener and starts
 * recognition. onStop() cancels recognition and clears the shared state, but only for the dialog
 * that mDialog currently points at.
 */
package com.jalsalio.baselibrary.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsalio.baselibrary.R;
import com.jalsalio.baselibrary.utils.fingerprint.FingerprintUtil;

/**
 * Describe：指纹输入框
 */
public class FingerprintDialog extends Dialog {
    /**
     * The dialog that owns the shared util; onStop compares against it to decide whether to cancel
     * and clear the util.
     */
    public static FingerprintDialog mDialog;
    /**
     * Shared by every instance; registering a new listener replaces the previous one for all
     * dialogs.
     */
    public static OnClickListener mListener;
    private static FingerprintUtil mFingerprintUtil;

    public FingerprintDialog(Context context) {
        super(context);
    }

    public FingerprintDialog(Context context, int theme) {
        super(context, theme);
    }

    protected FingerprintDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public final void showDialog() {
        super.show();
        // The util is null after onStop has cleared it, so a dialog shown again rebuilds it and
        // becomes the owner again.
        if (mFingerprintUtil == null) {
            mDialog = this;
            mFingerprintUtil = new FingerprintUtil(getContext());
        }
        // The listener is reset on every show, so results always reach whichever static mListener
        // is registered when they arrive.
        mFingerprintUtil.setFingerResultListener(new FingerprintUtil.FingerResultListener() {
            @Override
            public void onSuccess() {
                if(mListener != null){
                    mListener.onSuccess();
                }
            }

            @Override
            public void onFailed(int mFailCount) {
                if(mListener != null){
                    mListener.onFailed(mFailCount);
                }
            }

            @Override
            public void onError(int mFailCount) {
                if(mListener != null){
                    mListener.onError(mFailCount);
                }
            }
        });
        mFingerprintUtil.startFingerprintRecognition();

    }

    public final void hideDialog() {
        super.dismiss();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only the owning dialog tears down recognition, so stopping an older instance does not
        // cancel a newer one's scan.
        if (mDialog == this) {
            mDialog = null;
            mFingerprintUtil.cancelFingerprintRecognition();
            mFingerprintUtil = null;
        }
    }

    /**
     * Replaces the static dialog and util with fresh ones each call; the title keeps the layout
     * default when null or empty.
     */
    public static final FingerprintDialog create(Context context, String title) {
        mDialog = new FingerprintDialog(context);
        mDialog.setContentView(R.layout.dialog_fingerprint);
        mFingerprintUtil = new FingerprintUtil(context);

        ImageView mFingerprintIv = mDialog.findViewById(R.id.mFingerprintIv);
        TextView mTitleTv = mDialog.findViewById(R.id.mTitleTv);
        TextView mCancelTv = (TextView) mDialog.findViewById(R.id.mCancelTv);

        if (!TextUtils.isEmpty(title)) {
            mTitleTv.setText(title);
        }

        // Tapping the fingerprint image starts another recognition attempt on the shared util.
        mFingerprintIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mFingerprintUtil.startFingerprintRecognition();
            }
        });
        // The listener hears the cancel before the dialog is hidden through the static mDialog
        // reference.
        mCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener!=null){
                    mListener.onCancel(v);
                }
                mDialog.hideDialog();
            }
        });
        return mDialog;
    }


    /**
     * Static setter despite its name; it stores the listener for all fingerprint dialogs.
     */
    public static void OnClickListener(OnClickListener mListener) {
        FingerprintDialog.mListener = mListener;
    }


    /**
     * onFailed and onError pass through the fail count that FingerprintUtil reports.
     */
    public interface OnClickListener {

        void onSuccess();
        void onFailed(int mFailCount);
        void onError(int mFailCount);
        void onCancel(View v);
    }
}
