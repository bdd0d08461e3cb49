/*
 * Shows short and long text toasts and a centered custom-layout toast through one shared Toast
 * instance. showShort and showLong go through initToast, which updates the existing toast's text
 * and duration in place. customView records that the shared toast last held the custom layout, so
 * the next text toast is rebuilt with makeText instead.
 */
package com.jalsalio.baselibrary.utils.toast;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.jalsalio.baselibrary.R;

public class ToastUtils {
    /**
     * One shared Toast, so a new message replaces the one on screen. It keeps the application
     * Context of the first call.
     */
    private static Toast toast;
    /**
     * True after showCustomToast; setText only works on a toast built by makeText, so initToast
     * replaces the toast while this is set.
     */
    private static boolean customView;

    public static Toast showCustomToast(Context context, CharSequence sequence) {
        if (toast == null)
            toast = new Toast(context.getApplicationContext());
        customView = true;
        //设置Toast的布局
        View layout = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.view_toast, null);
        TextView title = layout.findViewById(R.id.toast_custom_tv);
        title.setText(TextUtils.isEmpty(sequence) ? "" : sequence);

        // The layout is inflated fresh on every call and replaces the previous view.
        toast.setView(layout);

        //设置Toast显示的位置
        toast.setGravity(Gravity.CENTER, 0, 0);
        //设置Toast显示的时间
        toast.setDuration(Toast.LENGTH_SHORT);
        //显示Toast
        toast.show();
        return toast;
    }

    private static Toast initToast(Context context, CharSequence msg, int duration) {
        if (toast == null || customView) {
            toast = Toast.makeText(context.getApplicationContext(), msg, duration);
            customView = false;
        } else {
            toast.setText(msg);
            toast.setDuration(duration);
        }
        return toast;
    }

    public static void showShort(Context context, CharSequence msg) {
        initToast(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(Context context, CharSequence msg) {
        initToast(context, msg, Toast.LENGTH_LONG).show();
    }
}
