package com.jalsalio.baselibrary.bean;

/**
 * 公告详情（客户端不读取其字段）
 */
public class AnnouncementDetailsBean {
}
