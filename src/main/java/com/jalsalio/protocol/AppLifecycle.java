package com.jalsalio.protocol;

import com.jalsalio.annotations.ProcessScope;
import com.jalsalio.annotations.ServiceProtocol;

/**
 * Declare Protocol
 * Application生命周期协议抽象接口
 * 协议接口实现 类不能有多构造
 *
 * @ProcessScope应用到各个模块的Application子类、
 */
@ServiceProtocol
@ProcessScope
public interface AppLifecycle<T> {
    /**
     * 声明周期onCreate
     *
     * @param application
     */
    void onCreate(T application);

    /**
     * 生命周期：onDestroy
     * Application结束时调用
     */
    void onDestroy(T application);

    /**
     * 生命周期：onTrimMemory
     * 内存达到某些条件时系统会调用
     */
    void onTrimMemory(int level);

}
