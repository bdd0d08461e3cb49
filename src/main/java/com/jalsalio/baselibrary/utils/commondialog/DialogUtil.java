package com.jalsalio.baselibrary.utils.commondialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

/**
 * A message dialog with a left and a right button.
 */
public class DialogUtil {

    public interface OnClickLeftListener {
        void onClickLeft();
    }

    public interface OnClickRightListener {
        void onClickRight();
    }

    /**
     * Left "取消", right "确定".
     */
    public static AlertDialog showDialog(Context context, String msg, OnClickLeftListener left, OnClickRightListener right) {
        return showDialog(context, msg, "取消", "确定", left, right);
    }

    public static AlertDialog showDialog(Context context, String msg, String leftText, String rightText,
                                         OnClickLeftListener left, OnClickRightListener right) {
        return showDialog(context, null, msg, leftText, rightText, true, left, right);
    }

    /**
     * Either button closes the dialog, then tells its listener. A null or empty title shows none.
     */
    public static AlertDialog showDialog(Context context, String title, String msg, String leftText, String rightText,
                                         boolean cancelable, final OnClickLeftListener left, final OnClickRightListener right) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(msg)
                .setCancelable(cancelable)
                .setNegativeButton(leftText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (left != null) {
                            left.onClickLeft();
                        }
                    }
                })
                .setPositiveButton(rightText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (right != null) {
                            right.onClickRight();
                        }
                    }
                });
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        return builder.show();
    }
}
