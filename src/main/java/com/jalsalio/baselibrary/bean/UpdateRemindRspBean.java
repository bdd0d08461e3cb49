package com.jalsalio.baselibrary.bean;

/**
 * 版本更新信息
 */
public class UpdateRemindRspBean {
    private String versionNo;//版本号
    private int isUpdate;//1-提示更新 其他-直接下载
    private String downUrl;//下载地址
    private String content;//更新内容

    public String getVersionNo() {
        return versionNo;
    }

    public int getIsUpdate() {
        return isUpdate;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public String getContent() {
        return content;
    }
}
