package com.jalsalio.baselibrary.bean;

import java.util.List;

/**
 * 优惠活动（分页）
 */
public class PromotionsBean {
    private int total;//总条数
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * 一条活动
     */
    public static class RowsBean {
        private String title;//标题
        private String endtime;//结束时间
        private String logo;//图片地址
        private String resourcelink;//活动链接

        public String getTitle() {
            return title;
        }

        public String getEndtime() {
            return endtime;
        }

        public String getLogo() {
            return logo;
        }

        public String getResourcelink() {
            return resourcelink;
        }
    }
}
