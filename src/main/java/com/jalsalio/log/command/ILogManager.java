package com.jalsalio.log.command;

/**
 * 系统日志管理
 */
public interface ILogManager {

    /**
     * 创建相关数据
     */
    void create();

    /**
     * 清除资源
     */
    void destroy();

    /**
     * 获取日志保存路径
     *
     * @return
     */
    String getFolder();

}
