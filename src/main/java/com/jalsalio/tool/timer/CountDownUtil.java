package com.jalsalio.tool.timer;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 倒计时控件
 */
@Deprecated
public class CountDownUtil extends CountDownTimer {
    private TextView textView;

    /**
     * @param millisInFuture    总共时长 单位 毫秒
     * @param countDownInterval 倒计时间隔 单位 毫秒
     * @param textView          要显示时间的控件
     */
    public CountDownUtil(long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    // 定时完成
    @Override
    public void onFinish() {
        // The button is enabled again only when the countdown finishes. Each tick disables it, so
        // it cannot be tapped while counting.
        this.textView.setEnabled(true);
        this.textView.setText("重复获取验证码");
    }

    /**
     * @param millisUntilFinished 剩余的时间 单位 毫秒
     */
    @Override
    public void onTick(long millisUntilFinished) {
        this.textView.setEnabled(false);
        // Integer division truncates, so 59999 ms remaining shows as 59秒.
        this.textView.setText(millisUntilFinished / 1000 + "秒");
    }
}
