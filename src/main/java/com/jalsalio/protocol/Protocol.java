package com.jalsalio.protocol;

import com.jalsalio.annotations.ServiceProtocol;

/**
 * 基本接口协议，Protocol做为基类，约束
 *
 */
@ServiceProtocol
public interface Protocol {
    /**
     * 初始化
     */
    void init();
}
