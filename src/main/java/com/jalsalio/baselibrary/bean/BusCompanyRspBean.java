package com.jalsalio.baselibrary.bean;

import java.util.List;

/**
 * 城市下的公交公司及其线路
 */
public class BusCompanyRspBean {
    private String mercode;//商户号
    private String name;//公司名称
    private List<ChildBean> child;

    public String getMercode() {
        return mercode;
    }

    public String getName() {
        return name;
    }

    public List<ChildBean> getChild() {
        return child;
    }

    /**
     * 公司的一条线路
     */
    public static class ChildBean {
        private String line_road_name;//线路名称

        public String getLine_road_name() {
            return line_road_name;
        }
    }
}
