package com.jalsalio.baselibrary.bean;

/**
 * 沿途站点详细信息（客户端不读取其字段）
 */
public class StationInfoBean {
}
