package com.jalsalio.baselibrary.bean;

/**
 * M1卡余额充值返回
 */
public class RechargeM1CardUseBalancebean {
    private String orderNo;//订单号
    private int recordId;//记录ID

    public String getOrderNo() {
        return orderNo;
    }

    public int getRecordId() {
        return recordId;
    }
}
