/*
 * Keeps duplicate activities of the same class from piling up. Once register is called, every
 * activity start schedules a check 300 ms later on the main thread. The check scans the
 * ActivityUtils.activities list for instances of exactly that class and always keeps the last one.
 * For the immersive detail and collection pages it also keeps the first. The excluded classes are
 * never checked.
 */
package cn.daltefen.ipshanghai.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import cn.bratetia.android.utils.ActivityUtils
import cn.daltefen.ipshanghai.push.PushActivity
import cn.daltefen.ipshanghai.ui.base.BaseImmersionActivity
import cn.daltefen.ipshanghai.ui.work.ImageWorksDetailActivity
import cn.daltefen.ipshanghai.ui.work.audio.AudioWorksDetailActivity
import cn.daltefen.ipshanghai.ui.work.collection.audio.AudioCollectionActivity
import cn.daltefen.ipshanghai.ui.work.collection.image.ImageCollectionActivity
import cn.daltefen.ipshanghai.ui.work.collection.video.VideoCollectionActivity
import cn.daltefen.ipshanghai.ui.work.video.VideoWorksDetailActivity
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/**
 * Activity栈管理器，处理Activity重复和页面关闭逻辑
 */
object ActivityStackManager {

    /**
     * 不需要处理重复实例的Activity类列表
     */
    private val excludedActivities: Array<Class<*>> = arrayOf(
        PushActivity::class.java
    )

    /**
     * 沉浸页类列表
     */
    private val immersiveActivities: Array<Class<out BaseImmersionActivity>> = arrayOf(
        ImageWorksDetailActivity::class.java,
        VideoWorksDetailActivity::class.java,
        AudioWorksDetailActivity::class.java,
        ImageCollectionActivity::class.java,
        VideoCollectionActivity::class.java,
        AudioCollectionActivity::class.java
    )

    /**
     * Only the start callback does any work. It also fires when an existing activity comes back to
     * the foreground, so returning to a page re-runs the check.
     */
    private val lifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        // The timer's subscription is not stored or disposed, so the check runs even if the
        // activity has finished during the delay.
        override fun onActivityStarted(activity: Activity) {
            // 延迟后在主线程处理重复的Activity
            Single.timer(300L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { _ -> finishDuplicateActivities(activity.javaClass) }
        }
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    /**
     * 完成重复的Activity
     */
    private fun finishDuplicateActivities(activityClass: Class<*>) {
        // 检查Activity是否在排除列表中
        if (excludedActivities.any { it == activityClass }) return

        // 获取当前任务栈
        val activityStack = ActivityUtils.activities
        // An empty or single-entry list cannot hold duplicates.
        if (activityStack.size <= 1) return

        // 获取所有相同Activity实例
        val sameActivities = activityStack.mapNotNull {
            // The match is on the exact class, so subclasses and superclasses count as different.
            if (it.javaClass == activityClass) it else null
        }

        // 如果有多个相同Activity实例
        if (sameActivities.size > 1) {
            // 检查是否是沉浸页
            val isImmersive = immersiveActivities.any { it == activityClass }
            
            // 保留列表中最后一个实例
            val lastActivity = sameActivities.last()
            // Example: with A1, B, A2, A3 in list order, A3 always stays. A1 and A2 finish for a
            // normal page, but only A2 finishes for an immersive one. With exactly two instances,
            // an immersive page keeps both.
            val firstActivity = sameActivities.first()
            
            // The loop skips the last instance and finishes the rest, sparing the first one only
            // for immersive classes.
            sameActivities.forEach { activity ->
                if (activity == lastActivity) return@forEach
                
                if (activity == firstActivity) {
                    // 沉浸页保留列表中第一个实例
                    if (!isImmersive) {
                        ActivityUtils.finishActivity(activity)
                    }
                } else {
                    ActivityUtils.finishActivity(activity)
                }
            }
        }
    }

    /**
     * 注册Activity生命周期监听
     */
    fun register(application: Application) {
        // The check runs only after this call, which needs the application object.
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
    }
}
