/*
 * Request body for creating a payment order. It holds province, city, merchant code and user
 * phone, an int amount, and two int codes for money type and channel. It can be filled through
 * setters after the no-argument constructor, or all at once through the seven-argument one.
 */
package com.jalsalio.baselibrary.bean;

public class CreateOrderAliReqEntity {
    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getMerCode() {
        return merCode;
    }

    public void setMerCode(String merCode) {
        this.merCode = merCode;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public int getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(int totalFee) {
        this.totalFee = totalFee;
    }

    public int getTransType() {
        return transType;
    }

    public void setTransType(int transType) {
        this.transType = transType;
    }

    public int getOrderChannel() {
        return orderChannel;
    }

    public void setOrderChannel(int orderChannel) {
        this.orderChannel = orderChannel;
    }

    private String province;       //省份
    private String city;           //城市
    private String merCode;        //商户号
    private String userMobile;     //用户手机号
    private int totalFee;          //充值金额
    private int transType;         //金额类型 1:充值 2:充补贴
    private int orderChannel;      //充值渠道 1:微信 2:支付宝

    /**
     * All three ints start at 0, and 0 matches none of the codes in the field comments. transType
     * and orderChannel therefore need explicit values.
     */
    public CreateOrderAliReqEntity() {
    }

    /**
     * transType and orderChannel are adjacent int parameters. Passing them in swapped order still
     * compiles and stores each code in the other field.
     */
    public CreateOrderAliReqEntity(String province, String city, String merCode, String userMobile, int totalFee, int transType, int orderChannel) {
        this.province = province;
        this.city = city;
        this.merCode = merCode;
        this.userMobile = userMobile;
        this.totalFee = totalFee;
        this.transType = transType;
        this.orderChannel = orderChannel;
    }
}
