package com.jalsalio.baselibrary.bean;

/**
 * 创建充值订单返回（客户端不读取其字段）
 */
public class CreateOrderRspBean {
}
