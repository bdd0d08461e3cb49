/*
 * Application base class that, on create, has ProtocolLoader discover the module implementations
 * and start those for the current process. It keeps the AppLifecycle implementations so that
 * onTerminate can call onDestroy on each.
 */
package com.jalsalio.protocol;

import android.app.Application;
import android.util.Log;

/**
 * Module Application基类
 *
 */
public class BaseApplication extends Application {
    public String TAG=getClass().getSimpleName();

    private Iterable<AppLifecycle> appLifecycles;

    /**
     * appLifecycles are the AppLifecycle implementations that loadProtocol found.
     */
    private void init() {
        //第一步：模块 协议加载，获取需要模块分别调用 Applicatio
        ProtocolLoader.getInstance(this).loadProtocol();

        //第二步：获取所以模块指定Applicatio接口实现类，从module中获取
        appLifecycles = ProtocolLoader.getInstance(this).getSpecialProtocol(AppLifecycle.class);

    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i(TAG,"BaseApplication["+TAG+"] onCreate");
        init();

    }
    @Override
    public void onTerminate() {
        super.onTerminate();
        Log.i(TAG,"BaseApplication["+TAG+"] onTerminate");


        // appLifecycles stays null if getSpecialProtocol found no matching field or could not read
        // it, and then this guard skips the destroy loop.
        if (null != appLifecycles)
            for (AppLifecycle mAppLife : appLifecycles) {
                mAppLife.onDestroy(this);
            }
    }
}
