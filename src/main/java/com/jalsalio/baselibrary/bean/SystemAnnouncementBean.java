package com.jalsalio.baselibrary.bean;

import java.util.List;

/**
 * 系统公告与消息（分页）
 */
public class SystemAnnouncementBean {
    private int total;//总条数
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * 一条公告
     */
    public static class RowsBean {
        private int id;//公告ID
        private String title;//标题
        private String summary;//摘要
        private int isread;//0-未读
        private String resourcelink;//详情链接

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getSummary() {
            return summary;
        }

        public int getIsread() {
            return isread;
        }

        public void setIsread(int isread) {
            this.isread = isread;
        }

        public String getResourcelink() {
            return resourcelink;
        }
    }
}
