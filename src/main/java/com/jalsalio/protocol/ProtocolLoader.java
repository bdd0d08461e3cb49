/*
 * Singleton that discovers module protocol implementations and starts those meant for the current
 * process. loadProtocol builds an AppProtocolLoader, finds the current process name by matching
 * its pid in ActivityManager, and passes every loader field's iterable to initModule. initModule
 * uses each implementation's ProcessScope annotation to decide whether to call its
 * onCreate(Context) by reflection. getSpecialProtocol returns the group for one interface type and
 * needs loadProtocol to have run first, because mAppLoader is set there.
 */
package com.jalsalio.protocol;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;
import android.util.Log;

import com.jalsalio.annotations.ProcessEnum;
import com.jalsalio.annotations.ProcessScope;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.util.List;

public class ProtocolLoader {

    private static final String TAG = "ProtocolLoader";

    /**
     * volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile ProtocolLoader instance;

    private final Context mContext;

    private AppProtocolLoader mAppLoader;

    private ProtocolLoader(Context context) {
        this.mContext = context.getApplicationContext();

    }

    public static ProtocolLoader getInstance(Context context) {
        if (null == instance) {
            synchronized (ProtocolLoader.class) {
                if (null == instance)
                    instance = new ProtocolLoader(context);
            }
        }
        return instance;
    }

    /**
     * 协议加载
     */
    public void loadProtocol() {
        //模块协议加载
        mAppLoader = new AppProtocolLoader();
        mAppLoader.loadProtocol(mContext);

        //通过反射 将所有协议 赋值给改类字段
        //根据进程控制，完成实现类初始化方法调用
        String  processName= "";
        // The name stays empty if no returned entry has this process's pid; if several match, the
        // last one wins.
        ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : runningAppProcesses) {
            if (appProcess.pid == Process.myPid()) {
                processName= appProcess.processName;
            }
        }
        // Every declared field of AppProtocolLoader must hold an Iterable, because the cast below
        // is unguarded; the fields are private, hence setAccessible.
        Field[] fields = mAppLoader.getClass().getDeclaredFields();
        for (Field field : fields) {

            try {
                Log.d(TAG, "loadProtocol: " + field.getName());
                if(!field.isAccessible())
                  field.setAccessible(true);
                // A ServiceLoader creates each implementation only as initModule iterates over it.
                initModule(processName, (Iterable) field.get(mAppLoader));
            } catch (IllegalAccessException e) {
                Log.e(TAG, "SDK加载报错", e);
            }

        }
    }

    /**
     * 解析注解 初始化入口
     * @param processName   当前进程名称
     * @param protocolImps  模块协议实现类
     */
    private void initModule(String processName, Iterable protocolImps) {
        // One of the caught exceptions from any item is logged and the loop moves on to the next
        // implementation in the same group.
        for (Object item : protocolImps) {// 获取到AppLifecycle具体的实现类
            // Exceptions outside the three caught types, including a ServiceConfigurationError
            // raised while the loader iterates, leave initModule and end loadProtocol.
            try {

                Log.d(TAG, "loadProtocol: item=" + item.getClass());
                //注解处理
                ProcessScope annotation = item.getClass().getAnnotation(ProcessScope.class);

                Log.d(TAG, "initModule: annotation=" + annotation);
                if (null != annotation) {

                    ProcessEnum[] value = annotation.value();
                    Log.d(TAG, "initModule: annotation======" + annotation.isSingleProcess());
                    // Single-process implementations run only in the main process, whose name is
                    // the package name.
                    if (annotation.isSingleProcess()) {//实现类只在单进程初始化
                        if (processName.contentEquals(mContext.getPackageName())) {
                            invokeOnCreate(item);
                        }
                    } else {
                        // onCreate runs once, for the first entry in value() that passes a check,
                        // and the fixed suffixes below pass regardless of the entry.
                        for (ProcessEnum aValue : value) {//实现类多进程支持

                            Log.d(TAG, "initModule: endsWith=" + aValue.getProcessNameSuffix());
                            // Each entry's own suffix is checked first, then the fixed ones; if
                            // value() is empty, nothing is checked and onCreate is not called.
                            if (processName.endsWith(aValue.getProcessNameSuffix())) {
                                invokeOnCreate(item);
                                break;
                            }else if(processName.endsWith(".klapp")){
                                invokeOnCreate(item);
                                break;
                            }else if(processName.endsWith(".catering_machine")){
                                invokeOnCreate(item);
                                break;
                            }else if(processName.endsWith(".yichang")){
                                invokeOnCreate(item);
                                break;
                            }else if(processName.endsWith(".rushan")){
                                invokeOnCreate(item);
                                break;
                            }
                        }
                    }
                }
                else {
                    // getAnnotation never returns an annotation placed on an implemented
                    // interface, so an implementation whose class lacks ProcessScope starts in
                    // every process.
                    invokeOnCreate(item);

                }
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {

                Log.e(TAG, "SDK加载 onCreate方法调用报错", e);
            }
        }

    }

    /**
     * onCreate方法调用
     *
     * @param item 接口协议实现类
     * @throws NoSuchMethodException
     * @throws InvocationTargetException
     * @throws IllegalAccessException
     */
    private void invokeOnCreate(Object item) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        //反射调用方法
        Method method = item.getClass().getMethod("onCreate", Context.class);

        if (null != method) {
            // getMethod above matches only a public onCreate whose parameter is exactly Context
            // and otherwise throws NoSuchMethodException; a Protocol implementation that declares
            // only init therefore ends at the catch in initModule.
            method.invoke(item, mContext);
        }
    }

    /**
     * @param type 获取某一指定类型接口下所有实现类集合
     * @param <T>
     * @return
     */
    public <T> Iterable<T> getSpecialProtocol(Class<T> type) {
        // Searches the loaded protocols for the field whose element type is type; returns null if
        // none matches or reading fails.
        Field[] fields = mAppLoader.getClass().getDeclaredFields();

        for (Field field : fields) {
            // Compares the first generic argument of each field's declared type, so
            // Iterable<AppLifecycle> matches AppLifecycle.class; a field with a raw type would
            // fail this cast.
            if (((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0].equals(type)) {
                try {
                    if(!field.isAccessible())
                     field.setAccessible(true);
                    // ServiceLoader caches the providers it has created, so iterating this result
                    // reuses the instances initModule started, and BaseApplication's onDestroy
                    // reaches those same objects.
                    return (Iterable<T>) field.get(mAppLoader);
                } catch (IllegalAccessException e) {

                    Log.e(TAG, "获取指定class类型属性失败", e);
                }
            }
        }
        return null;
    }
}
