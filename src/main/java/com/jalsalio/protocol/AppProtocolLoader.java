/*
 * Uses ServiceLoader to discover AppLifecycle and Protocol implementations through the context's
 * class loader and keeps them as lazy iterables, which ProtocolLoader reads by reflection.
 */
package com.jalsalio.protocol;

import android.content.Context;

import java.util.ServiceLoader;

public final class  AppProtocolLoader {
    /**
     * 模块应用生命周期
     */
   private Iterable<AppLifecycle> appLifecycleProtocols;

    /**
     * 模块基本接口协议
     */
    private Iterable<Protocol> protocolProtocols;


    /**
     * 加载协议
     *
     * @param context 上下文
     */
    public final void loadProtocol(Context context) {
        appLifecycleProtocols = ServiceLoader.load(AppLifecycle.class, context.getClassLoader());

        protocolProtocols = ServiceLoader.load(Protocol.class, context.getClassLoader());
    }

}
