package com.jalsalio.baselibrary.bean;

/**
 * 退款记录（客户端不读取其字段）
 */
public class RefunListModel {
}
