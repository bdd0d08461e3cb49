package com.jalsalio.baselibrary.bean;

/**
 * 首页轮播广告（客户端不读取其字段）
 */
public class AdRotationBean {
}
