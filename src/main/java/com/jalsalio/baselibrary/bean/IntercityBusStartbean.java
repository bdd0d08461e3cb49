package com.jalsalio.baselibrary.bean;

/**
 * 城际班车站点（客户端不读取其字段）
 */
public class IntercityBusStartbean {
}
