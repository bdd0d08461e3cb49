/*
 * A modal waiting dialog that shows a WaitingView while it is visible and hides it on dismiss.
 * Touches that reach the dialog itself are checked against the decor view's bounds widened by the
 * system touch slop; outside touches are logged and passed to onTouchOutside before the default
 * handling.
 */
package com.jalsalio.baselibrary.widgets.dialog;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.jalsalio.baselibrary.R;
import com.jalsalio.baselibrary.ui.dialog.BaseDialog;
import com.jalsalio.baselibrary.widgets.WaitingView;
import com.jalsalio.log.AppLogger;

/**
 * Describe：等待框
 */
public class WaitingDialog extends BaseDialog {
    public WaitingDialog(Context context) {
        super(context, R.style.dialog);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.dialog_waiting;
    }

    /**
     * Found in initData, which must run before show() or dismiss() reads it.
     */
    WaitingView mWaitingView;

    @Override
    protected void initData() {
        mWaitingView = findViewById(R.id.mWaitingView);
    }

    @Override
    public void show() {
        super.show();
        // Set after super.show() so the animation view is visible whenever the dialog is.
        mWaitingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Hidden on dismiss so a reused dialog does not keep animating while not shown.
        mWaitingView.setVisibility(View.GONE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only touches no child view consumed reach this method; super.onTouchEvent still runs, so
        // the dialog's own cancel-on-outside setting still applies.
        if (isOutOfBounds(getContext(), event)) {
            AppLogger.d("onTouchEvent: 触摸外部弹窗");
            onTouchOutside();
        }
        return super.onTouchEvent(event);
    }

    /**
     * 是否触摸在dialog外
     */
    private boolean isOutOfBounds(Context context, MotionEvent event) {
        // Coordinates are relative to the dialog window, so anything from 0 to the decor size on
        // each axis counts as inside.
        final int x = (int) event.getX();
        final int y = (int) event.getY();
        // The event position is checked against the dialog's decor size plus the slop. For
        // example, with a slop of 16 and a width of 1080, x is outside when it is below -16 or
        // above 1096.
        final int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
        final View decorView = getWindow().getDecorView();
        return (x < -slop) || (y < -slop) || (x > (decorView.getWidth() + slop))
                || (y > (decorView.getHeight() + slop));
    }

    /**
     * Called for each touch found outside the dialog; its body is empty.
     */
    private void onTouchOutside() {
    }

}
