package com.jalsalio.baselibrary.bean;

/**
 * 卡类型
 */
public class CardTypeRsp {
    private String typeName;//卡类型名称

    public String getTypeName() {
        return typeName;
    }
}
