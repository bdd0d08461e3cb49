/*
 * Shows short toasts through one static Toast shared by all calls, so a new message replaces the
 * text of the current toast instead of queueing another. The image variant adds an ImageView to
 * the toast's layout. Every show call first removes the image left by an earlier showImg.
 */
package com.jalsalio.tool;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

/**
 * toast统一管理类
 *
 */
public final class ToastUtil {

    private ToastUtil() {
    }

    public final static ToastUtil INSTANCE = new ToastUtil();

    private static Toast mToast;

    /**
     * 显示Toast
     *
     * @param ctx
     * @param msg
     */
    public final void show(Context ctx, String msg) {
        if (mToast == null) {
            // The first context passed creates the shared toast; later calls reuse that toast and
            // use their own ctx for nothing.
            mToast = Toast.makeText(ctx, msg, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(msg);
        }

        clearImg();
        mToast.show();
    }

    /**
     * 显示Toast
     *
     * @param ctx
     * @param resId
     */
    public final void show(Context ctx, int resId) {
        // Centre gravity is set on the shared toast, so once this runs, later string toasts also
        // appear centred.
        if (mToast == null) {
            mToast = Toast.makeText(ctx, resId, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(resId);
        }
        //显示在中间
        mToast.setGravity(Gravity.CENTER, 0, 0);
        clearImg();
        mToast.show();
    }

    int mWinHeight = 0;

    private static ImageView mImg;

    private static void clearImg() {
        // Detaches the previous image from whatever parent holds it, so the reused layout never
        // collects more than one image.
        if (mImg != null && mImg.getParent() instanceof ViewGroup) {
            ((ViewGroup) mImg.getParent()).removeView(mImg);
        }
        mImg = null;
    }

    public final void showImg(Context ctx, String msg,int imgId) {
        LinearLayout toastLayout;
        if (mToast == null) {
            mToast = Toast.makeText(ctx, msg, Toast.LENGTH_SHORT);

            // The toast's view is cast to LinearLayout so the image can be appended after the
            // text.
            toastLayout = (LinearLayout) mToast.getView();
        } else {
            mToast.setText(msg);
            toastLayout = (LinearLayout) mToast.getView();
        }

        clearImg();
        ImageView img = new ImageView(ctx);
        img.setImageResource(imgId);
        mImg = img;

        toastLayout.addView(img);
        mToast.show();
    }

}
