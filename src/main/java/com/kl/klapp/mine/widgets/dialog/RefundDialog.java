package com.kl.klapp.mine.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.kl.klapp.mine.R;

import java.text.DecimalFormat;

/**
 * Asks whether to refund a recharge order of the given amount (yuan). Like the other dialogs of
 * the app, the instance and the listener are static and create() replaces both the dialog and
 * what it shows.
 */
public class RefundDialog extends Dialog {

    public static RefundDialog mDialog;
    public static OnClickListener mListener;

    public RefundDialog(Context context, int theme) {
        super(context, theme);
    }

    public final void showDialog() {
        super.show();
    }

    public final void hideDialog() {
        super.dismiss();
    }

    /**
     * The cancel button reports false and the refund button true; both close the dialog.
     */
    public static RefundDialog create(Context context, double amount) {
        mDialog = new RefundDialog(context, R.style.dialog);
        final RefundDialog dialog = mDialog;
        mDialog.setContentView(R.layout.dialog_refund);
        mDialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.dimAmount = 0.2f;
        mDialog.getWindow().setAttributes(params);

        TextView mRefundMoneyTv = mDialog.findViewById(R.id.mRefundMoneyTv);
        mRefundMoneyTv.setText("退款金额：" + new DecimalFormat("0.00").format(amount) + "元");
        mDialog.findViewById(R.id.mRefundCancelTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClick(v, false);
                }
                dialog.hideDialog();
            }
        });
        mDialog.findViewById(R.id.mRefundConfirmTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClick(v, true);
                }
                dialog.hideDialog();
            }
        });
        return mDialog;
    }

    /**
     * One static listener shared by every instance; it replaces any earlier one.
     */
    public static void OnClickListener(OnClickListener listener) {
        mListener = listener;
    }

    public interface OnClickListener {
        void onClick(View v, boolean isPositive);
    }
}
