/*
 * A BaseDialog offering three choices, take a photo, pick an existing picture or cancel, all
 * routed through one onClick that dispatches on the clicked view's id. The two picture actions
 * only notify the registered OnDialogClickListener and leave the dialog open for the caller to
 * close. Cancel dismisses without notifying anyone.
 */
package com.jalsalio.baselibrary.widgets.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jalsalio.baselibrary.R;
import com.jalsalio.baselibrary.ui.dialog.BaseDialog;

/**
 * Describe：选取图片
 */
public class SelectedImageDialog extends BaseDialog implements View.OnClickListener {

    private OnDialogClickListener mDialogClickListener;

    TextView mTakePhotoTv;
    TextView mPickPhotoTV;
    TextView mCancelTv;


    public SelectedImageDialog(Context context) {
        super(context);
    }

    public SelectedImageDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.dialog_picture_selector;
    }

    /**
     * Called by BaseDialog after the layout is set; the dialog itself is the click handler for all
     * three views.
     */
    @Override
    protected void initData() {
        mTakePhotoTv = (TextView) findViewById(R.id.take_photo);

        mPickPhotoTV = (TextView) findViewById(R.id.pickPhoto);

        mCancelTv = (TextView) findViewById(R.id.cancel);


        mTakePhotoTv.setOnClickListener(this);

        mPickPhotoTV.setOnClickListener(this);

        mCancelTv.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // With no listener registered the two picture choices do nothing, and neither of them
        // dismisses the dialog.
        int id = view.getId();
        if (id == R.id.take_photo) {
            if (null != mDialogClickListener) {
                mDialogClickListener.onTakePhotoClick();
            }
        } else if (id == R.id.pickPhoto) {
            if (null != mDialogClickListener) {
                mDialogClickListener.onPickPictureClick();
            }
        } else if (id == R.id.cancel) {
            dismiss();
        }


    }

    public void setOnDialogClickListener(OnDialogClickListener listener) {
        mDialogClickListener = listener;
    }


    /**
     * Cancel has no callback here; it only dismisses the dialog.
     */
    public interface OnDialogClickListener {

        void onTakePhotoClick();


        void onPickPictureClick();


    }
}
