package kl.enjoy.com.klapp.app;

import com.jalsalio.protocol.BaseApplication;

/**
 * <pre>
 *     @desc   : 应用入口: BaseApplication 加载各模块的 AppLifecycle (META-INF/services), 再初始化 Cardlan
 * </pre>
 */
public class CardlanApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        Cardlan.init(this);
    }
}
