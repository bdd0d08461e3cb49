// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app, not served on Maven Central): there is no Alipay app or cashier here, so no payment is ever made and every call answers unpaid.
package com.alipay.sdk.app;

import android.app.Activity;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * Answers like the SDK does when the payment does not go through: "4000" (order payment failed) for an empty
     * order string, else "6001" (the user left the cashier without paying).
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        boolean noOrder = TextUtils.isEmpty(orderInfo);
        result.put("resultStatus", noOrder ? "4000" : "6001");
        result.put("memo", noOrder ? "订单支付失败" : "用户中途取消");
        result.put("result", "");
        return result;
    }
}
