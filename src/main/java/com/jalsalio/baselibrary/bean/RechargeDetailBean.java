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
    private double orderAmount;//订单金额（元）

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

    public double getOrderAmount() {
        return orderAmount;
    }
}
