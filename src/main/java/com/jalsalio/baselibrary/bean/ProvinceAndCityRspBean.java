package com.jalsalio.baselibrary.bean;

import java.util.List;

/**
 * 省份及其城市
 */
public class ProvinceAndCityRspBean {
    private String code;//省份编码
    private String name;//省份名称
    private List<ChildBean> child;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public List<ChildBean> getChild() {
        return child;
    }

    /**
     * 城市
     */
    public static class ChildBean {
        private String code;//城市编码
        private String name;//城市名称

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }
}
