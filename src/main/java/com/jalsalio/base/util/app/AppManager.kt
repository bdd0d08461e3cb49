package com.jalsalio.base.util.app

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import java.util.Stack

/**
 * <p>描述：activity 堆栈式管理</p>
 */
class AppManager private constructor() {

    val activityStack: Stack<Activity> = Stack()

    companion object {
        val INSTANCE: AppManager by lazy { AppManager() }

        @JvmStatic
        fun getInstance(): AppManager = INSTANCE
    }

    fun addActivity(activity: Activity) {
        activityStack.add(activity)
    }

    fun currentActivity(): Activity {
        // lastElement() throws NoSuchElementException when the stack is empty.
        return activityStack.lastElement()
    }

    fun finishActivity(activity: Activity) {
        activity.finish()
        activityStack.remove(activity)
    }

    fun finishAllActivity() {
        activityStack.forEach {
            it.finish()
        }
        // Cleared after the loop because removing entries inside forEach would throw
        // ConcurrentModificationException.
        activityStack.clear()
    }

    fun exitApp(context: Context) {
        finishAllActivity()
        val activityMgr = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        activityMgr.killBackgroundProcesses(context.packageName)
        // Ends the process, so nothing after a call to exitApp runs.
        System.exit(0)
    }

    /**
     * 关闭除了指定activity以外的全部activity
     * 如果className不存在于栈中，则栈全部清空
     *
     * @param className
     */
    fun finishExceptActivity(className: String) {
        val it = activityStack.iterator()
        while (it.hasNext()) {
            val activity = it.next()
            if (className != activity.javaClass.name) {
                // Removal goes through the iterator to keep the fail-fast iteration valid. An
                // empty or unknown className removes everything.
                it.remove()
                activity.finish()
            }
        }
    }

    fun finishActivity(cls: Class<*>) {
        val iterator = activityStack.iterator()
        while (iterator.hasNext()) {
            val activity = iterator.next()
            // Exact class match only; subclasses of cls stay on the stack.
            if (cls == activity::class.java) {
                iterator.remove()
                activity.finish()
            }
        }
    }


}
