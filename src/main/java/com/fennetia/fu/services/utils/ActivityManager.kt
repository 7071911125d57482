/*
 * Keeps two records of the open activities, both fed by the lifecycle callbacks. App.activitySet
 * maps a class name to the latest instance of that class and is used to finish screens by class.
 * The private list keeps every instance, with the most recently resumed one last, and
 * currentActivity reads from it. A create adds the activity to both records, a resume moves it to
 * the end of the list, and a destroy removes it from both.
 */
package com.fennetia.fu.services.utils

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.fennetia.fu.services.App
import com.fennetia.fu.services.socket.JWebSocketControl

/**
 * Tracks the open screens (App.activitySet, by class name) and the one in front. App registers it
 * for the activity lifecycle callbacks.
 */
object ActivityManager : Application.ActivityLifecycleCallbacks {

    // 按打开顺序，最后一个是最上层
    private val stack = mutableListOf<Activity>()

    fun currentActivity(): Activity? = stack.lastOrNull()

    // 关闭除指定界面外的所有界面
    fun finishExceptActivity(cls: Class<*>) {
        App.activitySet.values.filter { it.javaClass != cls }.forEach { it.finish() }
    }

    fun finishActivity(cls: Class<*>) {
        App.activitySet[cls.name]?.finish()
    }

    // 停止聊天长连接服务
    fun stopService(context: Context) {
        JWebSocketControl.instance.stopWebSocketService(context)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        App.activitySet[activity.javaClass.name] = activity
        stack.add(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        stack.remove(activity)
        stack.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        // A second instance of the same class replaces the first in activitySet. The identity
        // check stops the older instance's destruction from removing the newer instance's entry.
        if (App.activitySet[activity.javaClass.name] === activity) App.activitySet.remove(activity.javaClass.name)
        stack.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
