package com.jalsalio.baselibrary.bean;

/**
 * 线路上的一个站点（客户端不读取其字段）
 */
public class GetStations {
}
