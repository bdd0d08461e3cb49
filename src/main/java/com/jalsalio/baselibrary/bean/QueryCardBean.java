package com.jalsalio.baselibrary.bean;

/**
 * 卡片绑定查询返回（客户端不读取其字段）
 */
public class QueryCardBean {
}
