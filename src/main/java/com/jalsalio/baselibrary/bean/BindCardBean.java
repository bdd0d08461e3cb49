package com.jalsalio.baselibrary.bean;

/**
 * 一卡通绑定信息
 */
public class BindCardBean {
    private String isBind;//0-未绑定 1-已绑定
    private String balance;//余额（元）
    private String cardNum;//卡号
    private String phone;//绑定手机号

    public String getIsBind() {
        return isBind;
    }

    public String getBalance() {
        return balance;
    }

    public String getCardNum() {
        return cardNum;
    }

    public String getPhone() {
        return phone;
    }
}
