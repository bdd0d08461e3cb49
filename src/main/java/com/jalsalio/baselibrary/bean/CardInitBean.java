package com.jalsalio.baselibrary.bean;

import java.util.List;

/**
 * CPU卡圈存初始化返回
 */
public class CardInitBean {
    private String orderNo;//订单号
    private int money;//充值金额（分）
    private List<String> apdu;//圈存指令
    private int recordId;//记录ID
    private String serialNo;//卡唯一ID

    public String getOrderNo() {
        return orderNo;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public List<String> getApdu() {
        return apdu;
    }

    public int getRecordId() {
        return recordId;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }
}
