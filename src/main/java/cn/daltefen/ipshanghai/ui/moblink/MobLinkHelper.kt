/*
 * Decides where an incoming short-link payload should take the user by inspecting the activity
 * list held by ActivityUtils. Three lazily cached class names identify MobLinkActivity,
 * MoblinkActivity and SplashActivity. jumpFromLinkBody checks the stack against them and then does
 * one of two things: it reopens the splash through RouterUtils with the payload, or it routes
 * straight to the link target via navigateFromForwardType. One shared instance is exposed through
 * the companion object.
 */
package cn.daltefen.ipshanghai.ui.moblink

import android.util.ArrayMap
import android.util.Log
import cn.bratetia.android.utils.ActivityUtils
import cn.bratetia.android.utils.LogUtils
import cn.daltefen.ipshanghai.ui.splash.SplashActivity
import com.mob.moblink.MobLinkActivity
import router.RouterUtils

class MobLinkHelper {
    private val mobLinkActivityName: String by lazy {
        MobLinkActivity::class.java.canonicalName
    }

    private val moblinkActivityName: String by lazy {
        MoblinkActivity::class.java.canonicalName
    }

    private val splashActivityName: String by lazy {
        SplashActivity::class.java.canonicalName
    }

    /**
     * 判断任务栈中是否包含启动页面。
     * */
    private fun hasSplashActivityInStack(): Boolean {
        // Scans the whole list without stopping early; any activity whose canonical name equals
        // SplashActivity's makes the result true.
        var hasSplashActivity = false
        for (activity in ActivityUtils.activities) {
            if (activity.javaClass.canonicalName == splashActivityName) {
                hasSplashActivity = true
            }
        }
        return hasSplashActivity
    }

    private fun isStackEmpty() = ActivityUtils.activities.isEmpty()

    /**
     * 判断任务栈中是否只有MobLinkActivity或者MoblinkActivity。
     * */
    private fun isOnlyMoblinkActivity(): Boolean {
        // Starts as true, so an empty stack also counts as holding only link activities; a single
        // activity of any other class turns it false.
        var onlyMobLinkActivity = true
        for (activity in ActivityUtils.activities) {
            if (mobLinkActivityName != activity.javaClass.canonicalName
                && moblinkActivityName != activity.javaClass.canonicalName) {
                onlyMobLinkActivity = false
            }
        }
        Log.d(TAG, "isOnlyMoblinkActivity:${onlyMobLinkActivity}")
        return onlyMobLinkActivity
    }

    fun jumpFromLinkBody(linkBody: LinkBody?) {
        Log.d(TAG, "executeJumpFromLinkBody, linkBody:${linkBody}")
        // A null payload does nothing at all, not even the routing.
        linkBody?.let {
            Log.d(
                TAG, "executeJumpFromLinkBody, isNullOrEmptyStack:${isStackEmpty()}" +
                    ", hasSplashActivityFromStackActivity:${hasSplashActivityInStack()}" +
                    ",toActivityFromMobLinkActivity:${isOnlyMoblinkActivity()}"
            )
            Log.d(
                TAG,
                "getForegroundActivity:${ActivityUtils.topActivity?.javaClass?.canonicalName}"
            )
            // Branches are tested in order and the first true one wins. The first three all reopen
            // the splash with the payload, so only a stack that holds some other activity and no
            // splash routes directly. Example: a stack of [MainActivity, MoblinkActivity] fails
            // all three checks and goes to navigateFromForwardType.
            when {
                isOnlyMoblinkActivity() -> {
                    Log.d(TAG, "executeJumpFromLinkBody, toActivityFromMobLinkActivity")
                    RouterUtils.openSplash(linkBody)
                }

                isStackEmpty() -> {
                    Log.d(TAG, "executeJumpFromLinkBody, isNullOrEmptyStack")
                    RouterUtils.openSplash(linkBody)
                }

                hasSplashActivityInStack() -> {
                    Log.d(TAG, "executeJumpFromLinkBody, topActivityFromSplashActivity")
                    RouterUtils.openSplash(linkBody)
                }

                else -> {
                    Log.d(TAG, "executeJumpFromLinkBody, enter")
                    navigateFromForwardType(linkBody)
                }
            }
        }
    }

    /**
     * 任务栈中是否只有启动页面和短链页面。
     * */
    fun isTaskStackTop(): Boolean {
        var onlySpecifyActivity = true
        for (activity in ActivityUtils.activities) {
            val classJavaName = activity::class.java.name
            Log.d(TAG, "isTaskStackTop, classJavaName:${classJavaName}")
            if (!activityClassNames.contains(classJavaName)) {
                onlySpecifyActivity = false
                break
            }
        }
        Log.d(TAG, "isTaskStackTop, onlySpecifyActivity:${onlySpecifyActivity}")
        return onlySpecifyActivity
    }

    companion object {
        const val TAG = "MobLinkHelper"

        /**
         * Built once on first access; synchronized initialization gives concurrent callers the
         * same object.
         */
        private val instanceFromLazy: MobLinkHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { MobLinkHelper() }

        val instance: MobLinkHelper
            get() = instanceFromLazy

        /**
         * Binary class names, matching the Class.name values that isTaskStackTop compares.
         */
        val activityClassNames = arrayOf(
            SplashActivity::class.java.name,
            MoblinkActivity::class.java.name,
            MobLinkActivity::class.java.name
        )

        fun navigateFromForwardType(linkBody: LinkBody?) {
            LogUtils.log("navActivityFromForwardType ,linkBody:${linkBody}")
            linkBody?.let {
                // A null forwardType becomes route type 0. forwardId is put under both contId and
                // webUrl, so it is present whichever key the route reads.
                RouterUtils.route(
                    forwardType = it.forwardType?.toInt() ?: 0,
                    map = ArrayMap<String, Any?>().apply {
                        put("contId", it.forwardId)
                        put("webUrl", it.forwardId)
                        put("isComment", it.isComment)
                    }
                )
            }
        }
    }
}
