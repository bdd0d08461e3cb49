// Stand-in for the weex mini-program host (com.taobao.weex): one running mini-program page. It makes
// the registered modules its script uses, calls their @JSMethod methods and passes activity results on.
package com.taobao.weex;

import android.content.Context;
import android.content.Intent;

import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.common.WXModule;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

public class WXSDKInstance {
    private final Context mContext;
    private final Map<String, WXModule> mModules = new LinkedHashMap<>();

    public WXSDKInstance(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    /** What a script's call module.method(args) does: the module is made once per page. */
    public Object callModuleMethod(String moduleName, String methodName, Object... args) throws Exception {
        WXModule module = mModules.get(moduleName);
        if (module == null) {
            Class<? extends WXModule> type = WXSDKEngine.getModuleClass(moduleName);
            if (type == null) {
                throw new IllegalArgumentException("No module registered as " + moduleName);
            }
            module = type.getDeclaredConstructor().newInstance();
            module.mWXSDKInstance = this;
            mModules.put(moduleName, module);
        }
        for (Method method : module.getClass().getMethods()) {
            if (method.getName().equals(methodName) && method.isAnnotationPresent(JSMethod.class)
                    && method.getParameterTypes().length == args.length) {
                return method.invoke(module, args);
            }
        }
        throw new NoSuchMethodException(moduleName + "." + methodName);
    }

    /** The page's activity got a result: every module the page made hears of it. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (WXModule module : mModules.values()) {
            module.onActivityResult(requestCode, resultCode, data);
        }
    }
}
