package com.jalsalio.baselibrary.bean;

/**
 * 卡片充值订单
 */
public class AppOrderBean {
    private String cardnum;//卡号
    private int record_id;//记录ID
    private double order_amount;//订单金额

    public String getCardnum() {
        return cardnum;
    }

    public int getRecord_id() {
        return record_id;
    }

    public double getOrder_amount() {
        return order_amount;
    }
}
