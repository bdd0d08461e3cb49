package com.jalsalio.baselibrary.bean;

/**
 * 创建充值订单请求
 */
public class CreateOrderReqEntity {
    private String userId;
    private String body;
    private String subject;
    private String totalAmount;
    private String orderChannel;
    private String payChannel;
    private String orderType;
    private String cardNum;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setOrderChannel(String orderChannel) {
        this.orderChannel = orderChannel;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }
}
