package com.jalsalio.baselibrary.bean;

import java.io.Serializable;

/**
 * 一卡通充值订单详情
 */
public class RechargeDetailBean implements Serializable {
    private String paytype;//支付方式
    private String reamrk;//充值说明
    private String orderTime;//下单时间
    private String orderNo;//订单号
    private int orderAmount;//订单金额（分）

    public String getPaytype() {
        return paytype;
    }

    public String getReamrk() {
        return reamrk;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getOrderAmount() {
        return orderAmount;
    }
}
