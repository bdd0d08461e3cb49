package com.jalsalio.baselibrary.bean;

import java.util.List;

/**
 * 账户充值订单（分页）
 */
public class FindAccountOrderRspBean {
    private int total;//总条数
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * 一条充值订单
     */
    public static class RowsBean {
        private int id;
        private String userId;//用户ID
        private String orderNo;//订单号
        private int orderType;//订单类型
        private double orderAmount;//订单金额（元）
        private String orderRemark;//省份及公司名称
        private int orderStatus;//订单状态
        private int payStatus;//支付状态
        private int payChannel;//支付渠道
        private String tradeNo;//支付流水号
        private String merCode;//商户号
        private String merName;//商户名称
        private String province;//省份
        private String city;//城市
        private String createTime;//下单时间 yyyy-MM-dd HH:mm:ss

        public int getId() {
            return id;
        }

        public String getUserId() {
            return userId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public int getOrderType() {
            return orderType;
        }

        public double getOrderAmount() {
            return orderAmount;
        }

        public String getOrderRemark() {
            return orderRemark;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public int getPayStatus() {
            return payStatus;
        }

        public int getPayChannel() {
            return payChannel;
        }

        public String getTradeNo() {
            return tradeNo;
        }

        public String getMerCode() {
            return merCode;
        }

        public String getMerName() {
            return merName;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
