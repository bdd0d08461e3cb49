package com.jalsalio.pay.ali;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.jalsalio.baselibrary.bean.PayResult;

import java.util.Map;

/**
 * 支付宝支付：用服务端签好的订单串调起支付，结果回到主线程
 */
public class FastPay {
    /**
     * 支付宝返回的结果码
     */
    private static final String PAY_SUCCESS = "9000";
    private static final String PAY_PAYING = "8000";
    private static final String PAY_CANCEL = "6001";
    private static final String PAY_CONNECT_ERROR = "6002";

    private final Activity mActivity;
    private IAlPayResultListener mPayResultListener;
    private String mPaySign;

    private FastPay(Activity activity) {
        this.mActivity = activity;
    }

    public static FastPay create(Activity activity) {
        return new FastPay(activity);
    }

    public FastPay setPayResultListener(IAlPayResultListener listener) {
        this.mPayResultListener = listener;
        return this;
    }

    public FastPay setPaySign(String paySign) {
        this.mPaySign = paySign;
        return this;
    }

    /**
     * PayTask 会阻塞，所以在子线程里调用
     */
    public void alPay() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Map<String, String> result = new PayTask(mActivity).payV2(mPaySign, true);
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onPayResult(new PayResult(result));
                    }
                });
            }
        }).start();
    }

    private void onPayResult(PayResult payResult) {
        if (mPayResultListener == null) {
            return;
        }
        String status = payResult.getResultStatus();
        if (PAY_SUCCESS.equals(status)) {
            mPayResultListener.onPaySuccess();
        } else if (PAY_PAYING.equals(status)) {
            mPayResultListener.onPaying();
        } else if (PAY_CANCEL.equals(status)) {
            mPayResultListener.onPayCancel();
        } else if (PAY_CONNECT_ERROR.equals(status)) {
            mPayResultListener.onPayConnectError();
        } else {
            mPayResultListener.onPayFail();
        }
    }
}
