package com.jalsalio.baselibrary.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 交易记录（分页）
 */
public class RecordBean implements Serializable {
    private int total;//总条数
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * 一条交易记录
     */
    public static class RowsBean implements Serializable {
        private int type;//1-充值 2-消费
        private String remark;//说明
        private double money;//金额（元）
        private String tradeTime;//交易时间
        private String status;//交易状态
        private String paytype;//支付方式
        private String order_no;//订单号
        private String customerServicePhone;//客服电话

        public int getType() {
            return type;
        }

        public String getRemark() {
            return remark;
        }

        public double getMoney() {
            return money;
        }

        public String getTradeTime() {
            return tradeTime;
        }

        public String getStatus() {
            return status;
        }

        public String getPaytype() {
            return paytype;
        }

        public String getOrder_no() {
            return order_no;
        }

        public String getCustomerServicePhone() {
            return customerServicePhone;
        }
    }
}
