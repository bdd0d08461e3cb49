package com.jalsalio.baselibrary.bean;

import java.util.List;

/**
 * 待圈存订单
 */
public class RechargeOrderBean {
    private String orderNo;//订单号
    private String recordId;//记录ID
    private List<String> apdu;//圈存指令，无待充值订单时为空
    private int money;//待充值金额（分）
    private AppOrderBean appOrder;//订单信息

    public String getOrderNo() {
        return orderNo;
    }

    public String getRecordId() {
        return recordId;
    }

    public List<String> getApdu() {
        return apdu;
    }

    public int getMoney() {
        return money;
    }

    public AppOrderBean getAppOrder() {
        return appOrder;
    }
}
