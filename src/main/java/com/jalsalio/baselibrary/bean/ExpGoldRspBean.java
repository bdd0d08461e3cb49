package com.jalsalio.baselibrary.bean;

import java.util.List;

/**
 * 体验金记录（分页）
 */
public class ExpGoldRspBean {
    private int total;//总条数
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * 一条体验金记录
     */
    public static class RowsBean {
        private double money;//金额（元）
        private String merName;//商户名称
        private String c_time;//创建时间

        public double getMoney() {
            return money;
        }

        public String getMerName() {
            return merName;
        }

        public String getC_time() {
            return c_time;
        }
    }
}
