package kl.enjoy.com.klapp.app;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsalio.baselibrary.common.AppConstants;
import com.jalsalio.pay.wxapi.AppWeChat;
import com.jalsalio.protocol.AppContext;
import com.jalsalio.protocol.ProtocolLoader;
import com.jalsalio.tool.timer.TimersUtil_;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Map;

/**
 * Android starts each run of the app in a fresh process; Robolectric runs every test in one JVM and
 * keeps static fields. Before each test's Application is made, the singletons that hold the previous
 * Application (the protocol loader, AppContext, ARouter and its route table, the WeChat API) are
 * cleared, so CardlanApplication and InitializeService start as in a new process; so are the login
 * held in memory and the timers that a previous test's screens left running.
 */
public class FreshProcessPlugin implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        ReflectionHelpers.setStaticField(ProtocolLoader.class, "instance", null);
        ReflectionHelpers.setStaticField(AppContext.class, "appContext", null);
        ReflectionHelpers.setStaticField(AppWeChat.class, "sInstance", null);
        ReflectionHelpers.setStaticField(ARouter.class, "hasInit", false);
        AppConstants.Variable.isLogin = false;
        AppConstants.Variable.loginRspBean = null;
        if (TimersUtil_.instance != null) {
            Map<Integer, ?> timers = ReflectionHelpers.getField(TimersUtil_.instance, "maps");
            for (Integer what : new ArrayList<>(timers.keySet())) {
                TimersUtil_.instance.stopTimer(what);
            }
            TimersUtil_.instance = null;
        }
        try {
            ClassLoader loader = ARouter.class.getClassLoader();
            ReflectionHelpers.setStaticField(loader.loadClass("com.alibaba.android.arouter.launcher._ARouter"), "hasInit", false);
            ReflectionHelpers.callStaticMethod(loader.loadClass("com.alibaba.android.arouter.core.Warehouse"), "clear");
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
