package com.jalsalio.baselibrary.bean;

/**
 * 一卡通微信支付下单返回（客户端不读取其字段）
 */
public class CardWechatPayBean {
}
