package com.jalsalio.baselibrary.bean;

import com.jalsalio.pay.wxapi.WechatBean;

/**
 * 一卡通微信支付下单返回，字段同账户充值的 WechatBean，交给 PayReq
 */
public class CardWechatPayBean extends WechatBean {
}
