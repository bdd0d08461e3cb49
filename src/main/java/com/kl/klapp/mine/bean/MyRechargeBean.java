package com.kl.klapp.mine.bean;

import java.io.Serializable;

/**
 * A recharge order as the order detail screen shows it. RechargeRecordFragment fills a RowsBean
 * from a list row and hands it on as a Serializable extra.
 */
public class MyRechargeBean {

    public static class RowsBean implements Serializable {
        private String merCode;
        private String province;
        private String city;
        private int id;
        private String orderNo;
        private String userId;
        private String cardnum;
        private int orderType;
        private String orderSubject;
        private String orderBody;
        private double orderAmount;
        private String orderRemark;
        private int orderChannel;
        private int orderStatus;
        private int payStatus;
        private int payChannel;
        private String payTime;
        private String tradeNo;
        private String busId;
        private String createTime;
        private String updateTime;

        public String getMerCode() {
            return merCode;
        }

        public void setMerCode(String merCode) {
            this.merCode = merCode;
        }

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

        public void setId(int id) {
            this.id = id;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getCardnum() {
            return cardnum;
        }

        public void setCardnum(String cardnum) {
            this.cardnum = cardnum;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public void setOrderSubject(String orderSubject) {
            this.orderSubject = orderSubject;
        }

        public void setOrderBody(String orderBody) {
            this.orderBody = orderBody;
        }

        public double getOrderAmount() {
            return orderAmount;
        }

        public void setOrderAmount(double orderAmount) {
            this.orderAmount = orderAmount;
        }

        public String getOrderRemark() {
            return orderRemark;
        }

        public void setOrderRemark(String orderRemark) {
            this.orderRemark = orderRemark;
        }

        public void setOrderChannel(int orderChannel) {
            this.orderChannel = orderChannel;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public void setPayStatus(int payStatus) {
            this.payStatus = payStatus;
        }

        public int getPayChannel() {
            return payChannel;
        }

        public void setPayChannel(int payChannel) {
            this.payChannel = payChannel;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public void setTradeNo(String tradeNo) {
            this.tradeNo = tradeNo;
        }

        public String getBusId() {
            return busId;
        }

        public void setBusId(String busId) {
            this.busId = busId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}
