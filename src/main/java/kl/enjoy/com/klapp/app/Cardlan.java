package kl.enjoy.com.klapp.app;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * <pre>
 *     @desc   : 全局配置: 应用上下文和主线程 Handler, 由 CardlanApplication 启动时初始化
 * </pre>
 */
public final class Cardlan {

    private static Context sContext;
    private static Handler sHandler;

    private Cardlan() {
    }

    static void init(Context context) {
        sContext = context.getApplicationContext();
        sHandler = new Handler(Looper.getMainLooper());
    }

    public static Context getApplicationContext() {
        return sContext;
    }

    public static Handler getHandler() {
        return sHandler;
    }
}
