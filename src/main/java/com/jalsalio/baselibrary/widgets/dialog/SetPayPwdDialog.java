/*
 * A status dialog shown after setting a payment password that closes itself after a delay.
 * setData() maps a type code to a message and a close mode, then calls initData(), which starts a
 * background thread that sleeps two seconds and posts a message to mHandler. The handler, running
 * on the looper of the thread that created the dialog, dismisses the dialog and then either
 * finishes the hosting activity or notifies the CloseDialogListener.
 */
package com.jalsalio.baselibrary.widgets.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import butterknife.BindView;

import com.jalsalio.baselibrary.R;
import com.jalsalio.baselibrary.ui.dialog.BaseDialog;

/**
 * Describe：支付密码设置成功失败
 */
public class SetPayPwdDialog extends BaseDialog {

    /**
     * Assigned by SetPayPwdDialog_ViewBinding through its view lookup.
     */
    @BindView(R.id.mSetStatusTv)
    TextView mSetStatusTv;
    private CloseDialogListener mCloseDialogListener;
    /**
     * Chooses the close mode: "-1" notifies the listener, any other value finishes the activity.
     */
    private String type;

    public SetPayPwdDialog(Context context) {
        super(context);
    }

    public void setCloseDialogListener(CloseDialogListener closeDialogListener) {
        mCloseDialogListener = closeDialogListener;
    }


    @Override
    protected int getContentLayout() {
        return R.layout.dialog_setting_pay_pwd;
    }


    @Override
    protected void initData() {
        // Sleeps off the UI thread, then posts 101 when type is "-1" and 100 otherwise; the
        // handler moves the dismissal back onto its own thread.
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(2000);
                    if ("-1".equals(type)) {
                        Message message = new Message();
                        message.what = 101;
                        mHandler.sendMessage(message);
                    } else {
                        Message message = new Message();
                        message.what = 100;
                        mHandler.sendMessage(message);
                    }

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        };
        //线程开启
        new Thread(runnable).start();
    }

    /**
     * "1" and "2" show fixed success or failure text and later finish the activity; any other
     * value, such as "token expired", is shown as is and rewritten to "-1" so the listener is
     * called instead.
     */
    public void setData(String type) {
        this.type = type;
        if ("1".equals(type)) {
            mSetStatusTv.setText("密码设置成功");
        } else if ("2".equals(type)) {
            mSetStatusTv.setText("密码设置失败");
        } else {
            mSetStatusTv.setText(type);
            this.type = "-1";
        }
        // Each call starts a new delayed thread, so every setData call leads to its own dismissal
        // message.
        initData();
    }

    /**
     * Message 100 dismisses and finishes the activity; 101 dismisses and calls closeDialog when a
     * listener is set.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100: {
                    dismiss();
                    mActivity.finish();
                    break;
                }
                case 101: {
                    dismiss();
                    if (mCloseDialogListener != null) {
                        mCloseDialogListener.closeDialog();
                    }
                    break;
                }
            }
        }
    };

    public interface CloseDialogListener {
        void closeDialog();
    }
}
