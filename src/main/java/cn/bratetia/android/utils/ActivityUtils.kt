package cn.bratetia.android.utils

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.os.Bundle
import android.view.View
import androidx.annotation.AnimRes
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import java.lang.ref.WeakReference
import java.util.LinkedList

/**
 * 操作activity的工具类
 */
object ActivityUtils {

    /**
     * Tracked activities in creation order, so the last element is the newest. Entries are added
     * in onActivityCreated and removed in onActivityDestroyed. Until then this list holds strong
     * references to them.
     */
    private val activityStack = LinkedList<Activity>()
    private var application: Application? = null

    private val lifecycleCallbacks =
            object : Application.ActivityLifecycleCallbacks {
                override fun onActivityCreated(
                        activity: Activity,
                        savedInstanceState: Bundle?
                ) {
                    // Appending keeps creation order, which the newest-first walks and the
                    // topActivity fallback depend on.
                    activityStack.add(activity)
                    LogUtils.debug("onActivityCreated, ${activity.javaClass.simpleName}")
                }

                override fun onActivityDestroyed(activity: Activity) {
                    LogUtils.debug("onActivityDestroyed, ${activity.javaClass.simpleName}")
                    // Removes by equality, which is identity for Activity, so only this instance
                    // leaves the stack.
                    activityStack.remove(activity)
                }

                override fun onActivityPaused(activity: Activity) {
                    LogUtils.debug("onActivityPaused, ${activity.javaClass.simpleName}")
                    // Only the tracked activity clears the reference. An activity whose pause
                    // arrives after another has already resumed must not wipe out the newer one.
                    if (topActivityRef?.get() !== activity) return
                    topActivityRef = null
                }

                override fun onActivityResumed(activity: Activity) {
                    // A weak reference, so holding the resumed activity here never keeps it alive
                    // after it is gone.
                    topActivityRef = WeakReference(activity)
                    LogUtils.debug("onActivityResumed, ${activity.javaClass.simpleName}")
                }

                override fun onActivitySaveInstanceState(
                        activity: Activity,
                        outState: Bundle
                ) {
                    LogUtils.debug(
                            "onActivitySaveInstanceState, ${activity.javaClass.simpleName}"
                    )
                }

                override fun onActivityStarted(activity: Activity) {
                    LogUtils.debug("onActivityStarted, ${activity.javaClass.simpleName}")
                }

                override fun onActivityStopped(activity: Activity) {
                    LogUtils.debug("onActivityStopped, ${activity.javaClass.simpleName}")
                }
            }

    // 当前处于前台（resumed）的Activity
    private var topActivityRef: WeakReference<Activity>? = null

    @JvmStatic
    val activities: LinkedList<Activity> get() = activityStack

    @JvmStatic
    fun getApplication(): Application {
        // Throws until init has stored the Application.
        return application ?: throw NullPointerException("u should init first")
    }

    @JvmStatic
    fun getApp(): Application = getApplication()

    @JvmStatic
    fun getContext(): Context = appContext

    /**
     * Returns the resumed activity when there is one, otherwise the Application. It never returns
     * null here; before init it throws instead.
     */
    @JvmStatic
    val appContext: Context get() = topActivityRef?.get() ?: getApplication()

    /**
     * Prefers the resumed activity. Between one activity's pause and the next one's resume, this
     * falls back to the newest created activity, which may be paused or stopped. Returns null only
     * when nothing is tracked.
     */
    val topActivity: Activity?
        get() {
            if (topActivityRef != null) {
                val activityReference: Activity? = topActivityRef!!.get()
                if (activityReference != null) {
                    return activityReference
                }
            }
            // The last element is the most recently created activity still alive.
            if (activityStack.size > 0) return activityStack[activityStack.size - 1]
            return null
        }

    /**
     * Return the name of launcher activity.
     *
     * @return the name of launcher activity
     */
    fun getLauncherActivityName(context: Context, packageName: String): String? {
        val intent = Intent(Intent.ACTION_MAIN, null)
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val resolveInfos: MutableList<ResolveInfo> =
                context.packageManager.queryIntentActivities(intent, 0)
        for (resolveInfo in resolveInfos) {
            if (resolveInfo.activityInfo.packageName == packageName) {
                return resolveInfo.activityInfo.name
            }
        }
        // When no launcher activity matches, this returns the text "no " followed by the package
        // name, not null. For "com.example.app" it returns "no com.example.app", so a non-null
        // result does not mean an activity was found.
        return "no $packageName"
    }

    /**
     * Return whether the activity exists.
     *
     * @param packageName The name of the package.
     * @param className   The name of the class.
     * @return `true`: yes<br></br>`false`: no
     */
    fun isActivityExists(
            context: Context,
            packageName: String,
            className: String
    ): Boolean {
        // Returns true only if all three package manager lookups find the explicit component.
        val intent = Intent()
        intent.setClassName(packageName, className)
        return context.packageManager.resolveActivity(intent, 0) != null && intent.resolveActivity(
                context.packageManager
        ) != null && context.packageManager.queryIntentActivities(
                intent,
                0
        ).size != 0
    }

    /**
     * Return whether the activity is alive.
     *
     * @param activity The activity.
     * @return `true`: yes<br></br>`false`: no
     */
    fun containsActivity(activity: Activity): Boolean {
        // Checks for this exact instance, not for another instance of the same class.
        return activityStack.contains(activity)
    }

    /**
     * Return whether the activity is alive.
     *
     * @param clz The activity class.
     * @return `true`: yes<br></br>`false`: no
     */
    fun containsActivityOfClass(clz: Class<*>): Boolean {
        for (activity in activityStack) {
            // Exact class match, so subclasses of clz are not counted. getActivity and the
            // finish-by-class methods compare classes the same way.
            if (activity.javaClass == clz) {
                return true
            }
        }
        return false
    }

    /**
     * Call this once, before any activity is created. Activities created earlier are never
     * tracked, and a second call registers the callbacks again, which adds every later activity to
     * the stack twice.
     */
    fun init(app: Application) {
        app.registerActivityLifecycleCallbacks(lifecycleCallbacks)
        application = app
    }

    private fun startActivitiesInternal(
            intents: Array<out Intent>,
            context: Context,
            options: Bundle?
    ) {
        // 如果Activity的context是通过Application传递过来的就开启新的任务栈
        if (context !is Activity) for (intent in intents) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        // 跳转Activity
        options?.let { context.startActivities(intents, it) } ?: context.startActivities(intents)
    }

    private fun startActivityInternal(intent: Intent,
                                      context: Context, options: Bundle?) {
        // 如果Activity的context是通过Application传递过来的就开启新的任务栈
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        // 跳转Activity
        options?.let { context.startActivity(intent, it) } ?: context.startActivity(intent)
    }

    private fun startActivityByComponent(context: Context, extras: Bundle?,
                                         packageName: String, className: String, options: Bundle?) {
        // The explicit component set below decides the target, so the ACTION_VIEW action does not
        // pick the activity.
        val intent = Intent(Intent.ACTION_VIEW)
        if (extras != null) {
            intent.putExtras(extras)
        }
        intent.component = ComponentName(packageName, className)
        startActivityInternal(intent, context, options)
    }

    private fun createSharedElementsBundle(fromActivity: Activity,
            vararg sharedElements: View): Bundle? {
        // Each view is paired with its own transitionName. The target activity must use the same
        // names for the shared transition to match. An empty vararg gives a bundle with no shared
        // elements.
        val toSharedElements = Array(sharedElements.size) { i ->
            val sharedElement = sharedElements[i]
            Pair.create(
                    sharedElement,
                    sharedElement.transitionName
            )
        }
        // Shared-element transitions need the source activity itself, which is why these variants
        // take an Activity, not a Context.
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(fromActivity, *toSharedElements)
        return options.toBundle()
    }

    private fun createAnimBundle(context: Context, @AnimRes enterResId: Int,
            @AnimRes exitResId: Int): Bundle? {
        // Any context works for a custom animation. The bundle is applied when the activity
        // starts.
        val options = ActivityOptionsCompat.makeCustomAnimation(context, enterResId, exitResId)
        return options.toBundle()
    }

    /**
     * 启动多个Activity
     * @param fromActivity 以哪个Activity作为起点
     * @param intents      多个Intent数组
     */
    fun startActivities(fromActivity: Activity, intents: Array<Intent>) {
        startActivitiesInternal(intents, fromActivity, null)
    }

    /**
     * 启动多个Activity，设置跳转和退出动画
     * @param fromActivity 以哪个Activity作为起点
     * @param intents      多个Intent对象通过数组的形式来传递
     * @param enterResId   entering动画的资源id
     * @param exitResId    exiting动画的资源id
     */
    fun startActivitiesWithAnim(
            fromActivity: Activity,
            intents: Array<Intent>,
            @AnimRes enterResId: Int,
            @AnimRes exitResId: Int
    ) {
        startActivitiesInternal(intents, fromActivity,
                createAnimBundle(fromActivity, enterResId, exitResId))
    }

    /**
     * 启动多个Activity，设置跳转和退出动画
     * @param fromActivity 以哪个Activity作为起点
     * @param intents      多个Intent对象通过数组的形式来传递
     * @param options      定制转场动画选项
     */
    fun startActivitiesWithOptions(
        fromActivity: Activity, intents: Array<Intent>, options: Bundle
    ) {
        startActivitiesInternal(intents, fromActivity, options)
    }

    /**
     * 启动多个Activity
     * @param context 启动页上下文
     * @param intents 多个Intent对象通过数组的形式来传递
     */
    fun startActivities(context: Context, intents: Array<Intent>) {
        context.let { startActivitiesInternal(intents, it, null) }
    }

    /**
     * 启动多个Activity，设置跳转和退出动画
     * @param context      启动页上下文
     * @param intents      多个Intent对象通过数组的形式来传递
     * @param enterResId   entering动画的资源id
     * @param exitResId    exiting动画的资源id
     */
    fun startActivitiesWithAnim(
            context: Context,
            intents: Array<Intent>,
            @AnimRes enterResId: Int,
            @AnimRes exitResId: Int
    ) {
        context.let { startActivitiesInternal(
            intents, it,
            createAnimBundle(it, enterResId, exitResId)
        ) }
    }

    /**
     * 启动多个Activity，设置跳转和退出动画
     * @param context      启动页上下文
     * @param intents      多个Intent对象通过数组的形式来传递
     * @param options      定制转场动画选项
     */
    fun startActivitiesWithOptions(
        context: Context, intents: Array<Intent>, options: Bundle
    ) {
        context.let { startActivitiesInternal(intents, it, options) }
    }

    /**
     * 启动一个Activity
     * @param fromActivity 以哪个Activity作为起点
     * @param intent       Intent对象
     */
    fun startActivity(fromActivity: Activity, intent: Intent) {
        startActivityInternal(intent, fromActivity, null)
    }

    /**
     * 启动一个Activity，设置跳转和退出动画
     * @param fromActivity 以哪个Activity作为起点
     * @param intent       Intent对象
     * @param enterResId   entering动画的资源id
     * @param exitResId    exiting动画的资源id
     */
    fun startActivityWithAnim(
            fromActivity: Activity,
            intent: Intent,
            @AnimRes enterResId: Int,
            @AnimRes exitResId: Int
    ) {
        startActivityInternal(intent, fromActivity,
                createAnimBundle(fromActivity, enterResId, exitResId))
    }

    /**
     * 启动一个Activity，设置跳转和退出动画
     * @param fromActivity 以哪个Activity作为起点
     * @param intent       Intent对象
     * @param options      定制转场动画选项
     */
    fun startActivityWithOptions(
            fromActivity: Activity,
            intent: Intent,
            options: Bundle
    ) {
        startActivityInternal(intent, fromActivity, options)
    }

    /**
     * 启动一个Activity，设置共享元素（或者称为共享视图）形式
     * @param fromActivity 以哪个Activity作为起点
     * @param intent       Intent对象
     * @param sharedElements 多个共享元素对象通过数组的形式来传递
     */
    fun startActivityWithSharedElements(
            fromActivity: Activity,
            intent: Intent,
            vararg sharedElements: View
    ) {
        startActivityInternal(intent, fromActivity,
                createSharedElementsBundle(fromActivity, *sharedElements))
    }

    /**
     * 启动一个Activity
     * @param fromActivity 以哪个Activity作为起点
     * @param clz          要启动的Activity
     */
    fun startActivityClass(fromActivity: Activity, clz: Class<*>) {
        // The target is always in the caller's own package, named by the class's fully qualified
        // name.
        startActivityByComponent(fromActivity, null,
                fromActivity.packageName, clz.name, null)
    }

    /**
     * 启动一个Activity，设置跳转和退出动画
     * @param fromActivity 以哪个Activity作为起点
     * @param clz          要启动的Activity
     * @param enterResId   entering动画的资源id
     * @param exitResId    exiting动画的资源id
     */
    fun startActivityClassWithAnim(
            fromActivity: Activity,
            clz: Class<*>,
            @AnimRes enterResId: Int,
            @AnimRes exitResId: Int
    ) {
        startActivityByComponent(fromActivity, null,
                fromActivity.packageName, clz.name,
                createAnimBundle(fromActivity, enterResId, exitResId))
    }

    /**
     * 启动一个Activity
     * @param fromActivity 以哪个Activity作为起点
     * @param clz          要启动的Activity
     * @param options      定制转场动画选项
     */
    fun startActivityClassWithOptions(fromActivity: Activity, clz: Class<*>, options: Bundle) {
        startActivityByComponent(fromActivity, null, fromActivity.packageName, clz.name, options)
    }

    /**
     * 启动一个Activity，设置共享元素（或者称为共享视图）形式
     * @param fromActivity 以哪个Activity作为起点
     * @param clz          要启动的Activity
     * @param sharedElements 多个共享元素对象通过数组的形式来传递
     */
    fun startActivityClassWithSharedElements(
            fromActivity: Activity,
            clz: Class<*>,
            vararg sharedElements: View
    ) {
        startActivityByComponent(fromActivity,
                null, fromActivity.packageName, clz.name,
                createSharedElementsBundle(fromActivity, *sharedElements)
        )
    }

    /**
     * 启动一个Activity
     * @param fromActivity 以哪个Activity作为起点
     * @param packageName  要启动的包名
     * @param className    要启动的包名下的Activity名称，注意这里的字符串必须是完全限定名
     */
    fun startActivityByName(fromActivity: Activity, packageName: String, className: String) {
        // className must be fully qualified. The package and class are used exactly as given.
        startActivityByComponent(fromActivity, null, packageName, className, null)
    }

    /**
     * 启动一个Activity，设置跳转和退出动画
     * @param fromActivity 以哪个Activity作为起点
     * @param packageName  要启动的包名
     * @param className    要启动的包名下的Activity名称，注意这里的字符串必须是完全限定名
     * @param enterResId   entering动画的资源id
     * @param exitResId    exiting动画的资源id
     */
    fun startActivityByNameWithAnim(
            fromActivity: Activity,
            packageName: String,
            className: String,
            @AnimRes enterResId: Int,
            @AnimRes exitResId: Int
    ) {
        startActivityByComponent(fromActivity, null, packageName,
                className, createAnimBundle(fromActivity, enterResId, exitResId))
    }

    /**
     * 启动一个Activity
     * @param fromActivity 以哪个Activity作为起点
     * @param packageName  要启动的包名
     * @param className    要启动的包名下的Activity名称，注意这里的字符串必须是完全限定名
     * @param options      定制转场动画选项
     */
    fun startActivityByNameWithOptions(
        fromActivity: Activity, packageName: String, className: String, options: Bundle
    ) {
        startActivityByComponent(fromActivity, null, packageName, className, options)
    }

    /**
     * 启动一个Activity，设置共享元素（或者称为共享视图）形式
     * @param fromActivity 以哪个Activity作为起点
     * @param packageName  要启动的包名
     * @param className    要启动的包名下的Activity名称，注意这里的字符串必须是完全限定名
     * @param sharedElements 多个共享元素对象通过数组的形式来传递
     */
    fun startActivityByNameWithSharedElements(
            fromActivity: Activity,
            packageName: String,
            className: String,
            vararg sharedElements: View
    ) {
        startActivityByComponent(fromActivity,
                null, packageName, className,
                createSharedElementsBundle(fromActivity, *sharedElements)
        )
    }

    /**
     * 启动一个Activity
     * @param context 上下文对象
     * @param intent  Intent对象
     */
    fun startActivityFromContext(context: Context, intent: Intent) {
        context.let { startActivityInternal(intent, it, null) }
    }

    /**
     * 启动一个Activity，设置跳转和退出动画
     * @param context    上下文对象
     * @param intent     Intent对象
     * @param enterResId entering动画的资源id
     * @param exitResId  exiting动画的资源id
     */
    fun startActivityFromContextWithAnim(
            context: Context,
            intent: Intent,
            @AnimRes enterResId: Int,
            @AnimRes exitResId: Int
    ) {
        context.let { startActivityInternal(intent, it,
                createAnimBundle(it, enterResId, exitResId)) }
    }

    /**
     * 启动一个Activity，设置跳转和退出动画
     * @param context 上下文对象
     * @param intent  Intent对象
     * @param options 定制转场动画选项
     */
    fun startActivityFromContextWithOptions(context: Context, intent: Intent, options: Bundle) {
        context.let { startActivityInternal(intent, it, options) }
    }

    /**
     * 关闭所有的Activity并结束App的进程
     */
    fun finishAllActivitiesAndExit() {
        // Indices run from the end, so removeAt(i) never shifts an index that is still to be
        // visited. Entries are removed here directly instead of in onActivityDestroyed, because
        // System.exit ends the process right after the loop.
        for (i in activityStack.indices.reversed()) {
            val activity = activityStack[i]
            activity.finish()
            activityStack.removeAt(i)
        }
        System.exit(0)
    }

    /**
     * 获取Activity
     * @param clz 要获取的Activity对象类型
     */
    fun getActivity(clz: Class<*>): Activity? {
        // Searches in creation order, so this returns the oldest live instance of clz, not the
        // newest.
        return activityStack.firstOrNull { clz == it.javaClass }
    }

    /**
     * 启动一个Activity
     * @param context      上下文对象
     * @param extras       Bundle对象，主要用于传递数据
     * @param clz          要启动的Activity
     */
    fun startActivityWithExtras(context: Context, extras: Bundle, clz: Class<*>) {
        // The target is resolved in the context's own package.
        context.let { startActivityByComponent(it, extras, it.packageName, clz.name, null) }
    }

    /**
     * 关闭Activity
     */
    fun finishActivity(activity: Activity) {
        // Finishes without animation, because exitAnim is false.
        finishActivityInternal(activity, false)
    }

    /**
     * 启动一个Activity，设置跳转和退出动画
     * @param context      上下文对象
     * @param extras       Bundle对象，主要用于传递数据
     * @param clz          要启动的Activity
     * @param enterResId   entering动画的资源id
     * @param exitResId    exiting动画的资源id
     */
    fun startActivityWithExtrasAnim(
            context: Context,
            extras: Bundle,
            clz: Class<*>,
            @AnimRes enterResId: Int,
            @AnimRes exitResId: Int
    ) {
        context.let { startActivityByComponent(
            it, extras, it.packageName, clz.name,
            createAnimBundle(it, enterResId, exitResId)
        ) }
    }

    /**
     * 关闭Activity
     */
    fun finishActivityWithAnim(
            activity: Activity,
            @AnimRes enterResId: Int,
            @AnimRes exitResId: Int
    ) {
        activity.finish()
        // Called after finish() so the closing animation is applied. enterResId animates the
        // activity being revealed, and exitResId animates the one that is closing.
        activity.overridePendingTransition(enterResId, exitResId)
    }

    /**
     * 启动一个Activity，设置跳转和退出动画
     * @param context      上下文对象
     * @param extras       Bundle对象，主要用于传递数据
     * @param clz          要启动的Activity
     * @param options      定制转场动画选项
     */
    fun startActivityWithExtrasOptions(
        context: Context, extras: Bundle, clz: Class<*>, options: Bundle
    ) {
        context.let {
            startActivityByComponent(
                it, extras, it.packageName, clz.name, options
            )
        }
    }

    /**
     * 关闭Activity
     */
    fun finishActivityInternal(activity: Activity, exitAnim: Boolean) {
        activity.finish()
        // Passing 0 for both suppresses the animation. With exitAnim true, nothing is overridden
        // and the default animation plays.
        if (!exitAnim) activity.overridePendingTransition(0, 0)
    }

    /**
     * 启动一个Activity
     * @param context      上下文对象
     * @param extras       Bundle对象，主要用于传递数据
     * @param packageName  要启动的包名
     * @param className    要启动的包名下的Activity名称，注意这里的字符串必须是完全限定名
     */
    fun startActivityByNameWithExtras(
            context: Context,
            extras: Bundle,
            packageName: String,
            className: String
    ) {
        context.let { startActivityByComponent(it, extras, packageName, className, null) }
    }

    /**
     * 关闭所有的指定的Activity
     */
    fun finishActivityOfClass(clz: Class<*>) {
        // Finishes every instance of clz without animation.
        finishActivityOfClassInternal(clz, false)
    }

    /**
     * 启动一个Activity，设置跳转和退出动画
     * @param context      上下文对象
     * @param extras       Bundle对象，主要用于传递数据
     * @param packageName  要启动的包名
     * @param className    要启动的包名下的Activity名称，注意这里的字符串必须是完全限定名
     * @param enterResId   entering动画的资源id
     * @param exitResId    exiting动画的资源id
     */
    fun startActivityByNameWithExtrasAnim(
            context: Context,
            extras: Bundle,
            packageName: String,
            className: String,
            @AnimRes enterResId: Int,
            @AnimRes exitResId: Int
    ) {
        context.let { startActivityByComponent(it, extras,
                packageName, className, createAnimBundle(it, enterResId, exitResId)) }
    }

    /**
     * 关闭所有的指定的Activity
     */
    fun finishActivityOfClassWithAnim(
            clz: Class<*>,
            @AnimRes enterResId: Int,
            @AnimRes exitResId: Int
    ) {
        // Finishes every instance of clz with the given animation. The list is not changed inside
        // the loop; removal waits for onActivityDestroyed.
        for (activity in activityStack) {
            if (clz == activity.javaClass) {
                activity.finish()
                activity.overridePendingTransition(enterResId, exitResId)
            }
        }
    }

    /**
     * 关闭所有的指定的Activity
     */
    fun finishActivityOfClassInternal(
        clz: Class<*>, exitAnim: Boolean
    ) {
        // This loop never changes the list it walks. Entries leave activityStack only through
        // onActivityDestroyed, so finishing here does not shorten the stack during the loop.
        for (activity in activityStack) {
            if (clz == activity.javaClass) {
                activity.finish()
                if (!exitAnim) activity.overridePendingTransition(0, 0)
            }
        }
    }

    /**
     * 打开Activity
     * @param context 上下文对象
     * @param clz     要启动的Activity
     */
    fun startActivityClassFromContext(context: Context, clz: Class<*>) {
        context.let { startActivityByComponent(it, null,
                it.packageName, clz.name, null) }
    }

    /**
     * 关闭所有Activity
     */
    fun finishAll() {
        // Finishes every tracked activity without animation. The process keeps running.
        finishAllInternal(false)
    }

    /**
     * 打开Activity，设置跳转和退出动画
     * @param context    上下文对象
     * @param clz        要启动的Activity
     * @param enterResId entering动画的资源id
     * @param exitResId  exiting动画的资源id
     */
    fun startActivityClassFromContextWithAnim(
            context: Context,
            clz: Class<*>,
            @AnimRes enterResId: Int,
            @AnimRes exitResId: Int
    ) {
        context.let { startActivityByComponent(
            it, null,
            it.packageName, clz.name, createAnimBundle(it, enterResId, exitResId)
        ) }
    }

    /**
     * 关闭所有Activity
     * @param enterResId the resource ID of the animation for entering activity
     * @param exitResId  the resource ID of the animation for exiting activity
     */
    fun finishAllWithAnim(
            @AnimRes enterResId: Int,
            @AnimRes exitResId: Int
    ) {
        // Newest first. Entries stay in the stack until each activity reports that it was
        // destroyed.
        for (i in activityStack.indices.reversed()) {
            val activity = activityStack[i]
            activity.finish()
            activity.overridePendingTransition(enterResId, exitResId)
        }
    }

    /**
     * 打开Activity，设置跳转和退出动画
     * @param context 上下文对象
     * @param clz     要启动的Activity
     * @param options 定制转场动画选项
     */
    fun startActivityClassFromContextWithOptions(
            context: Context, clz: Class<*>, options: Bundle
    ) {
        context.let { startActivityByComponent(it, null,
                it.packageName, clz.name, options) }
    }

    /**
     * 关闭所有Activity
     * @param exitAnim true：设置退出动画；false：不设置动画
     */
    fun finishAllInternal(exitAnim: Boolean) {
        // Finishes every tracked activity from newest to oldest. Removal from the stack is left to
        // onActivityDestroyed.
        for (i in activityStack.indices.reversed()) {
            val activity = activityStack[i]
            activity.finish()
            if (!exitAnim) activity.overridePendingTransition(0, 0)
        }
    }

    /**
     * 启动桌面
     */
    fun startHomeScreen(context: Context) {
        // Goes through startActivityFromContext, so a non-Activity context gets NEW_TASK added
        // automatically.
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_HOME)
        startActivityFromContext(context, intent)
    }

    /**
     * 打开Activity
     * @param context     上下文对象
     * @param packageName 要启动的包名
     * @param className   要启动的包名下的Activity名称，注意这里的字符串必须是完全限定名
     */
    fun startActivityByNameFromContext(
            context: Context,
            packageName: String,
            className: String
    ) {
        context.let { startActivityByComponent(it, null, packageName, className, null) }
    }

    /**
     * 关闭指定类型的Activity，只保留最上层的一个
     * @param clz 要关闭的Activity
     */
    fun finishActivitiesOfClass(clz: Class<*>) {
        // Keeps the newest instance of clz and finishes older ones without animation.
        finishOthersOfClassInternal(clz, false)
    }

    /**
     * 打开Activity，设置跳转和退出动画
     * @param context     上下文对象
     * @param packageName 要启动的包名
     * @param className   要启动的包名下的Activity名称，注意这里的字符串必须是完全限定名
     * @param enterResId  the resource ID of the animation for entering activity
     * @param exitResId   the resource ID of the animation for exiting activity
     */
    fun startActivityByNameFromContextWithAnim(
            context: Context,
            packageName: String,
            className: String,
            @AnimRes enterResId: Int,
            @AnimRes exitResId: Int
    ) {
        context.let { startActivityByComponent(
            it, null, packageName,
            className, createAnimBundle(it, enterResId, exitResId)
        ) }
    }

    /**
     * 关闭指定类型的Activity，只保留最上层的一个
     * @param clz        要关闭的Activity
     * @param enterResId the resource ID of the animation for entering activity
     * @param exitResId  the resource ID of the animation for exiting activity
     */
    fun finishOthersOfClassWithAnim(
            clz: Class<*>,
            @AnimRes enterResId: Int,
            @AnimRes exitResId: Int
    ) {
        // Keeps the newest instance of clz and finishes the older ones with the given animation,
        // using the same newest-first walk as finishOthersOfClassInternal.
        var exist = false
        for (i in activityStack.indices.reversed()) {
            val activity = activityStack[i]
            if (activity.javaClass == clz) {
                if (exist) finishActivityWithAnim(activity, enterResId, exitResId)
                else exist = true
            }
        }
    }

    /**
     * 打开Activity，设置跳转和退出动画
     * @param context     上下文对象
     * @param packageName 要启动的包名
     * @param className   要启动的包名下的Activity名称，注意这里的字符串必须是完全限定名
     * @param options     定制转场动画选项Bundle对象
     */
    fun startActivityByNameFromContextWithOptions(
        context: Context, packageName: String, className: String, options: Bundle
    ) {
        context.let { startActivityByComponent(
                it, null, packageName, className, options) }
    }

    /**
     * 关闭指定类型的Activity，只保留最上层的一个
     * @param clz      要关闭的Activity
     * @param exitAnim true：关闭Activity动画；false：不关闭Activity动画
     */
    fun finishOthersOfClassInternal(
        clz: Class<*>, exitAnim: Boolean
    ) {
        var exist = false
        // Newest first, so the first match is the one kept and every older match is finished. For
        // example, with [A1, B, A2, A3] and clz A, A3 stays, A2 and A1 are finished, and B is
        // untouched.
        for (i in activityStack.indices.reversed()) {
            val activity = activityStack[i]
            if (activity.javaClass == clz) {
                if (exist) finishActivityInternal(activity, exitAnim)
                else exist = true
            }
        }
    }

    /**
     * 关闭到指定Activity
     * @param clazz       要指定的Activity
     * @param includeSelf true：指定的Activity也会被关闭；false：指定的Activity不会被关闭
     * @return true：指定的Activity存在；false：指定的Activity不存在
     */
    fun finishToActivity(clazz: Activity, includeSelf: Boolean): Boolean {
        // The target is matched as an instance, not by class, and the finish has no animation.
        return finishToActivityInternal(clazz, includeSelf, false)
    }

    /**
     * 打开Activity
     * @param extras       Bundle对象，主要用于传递数据
     * @param fromActivity 以哪个Activity作为起点
     * @param clz          要启动的Activity
     */
    fun startActivityClassWithExtras(
            extras: Bundle,
            fromActivity: Activity,
            clz: Class<*>
    ) {
        fromActivity.let { startActivityByComponent(
            it, extras, it.packageName, clz.name, null) }
    }

    /**
     * 关闭到指定Activity
     * @param clazz       要指定的Activity
     * @param includeSelf true：指定的Activity也会被关闭；false：指定的Activity不会被关闭
     * @param enterResId  the resource ID of the animation for entering activity
     * @param exitResId   the resource ID of the animation for exiting activity
     * @return true：指定的Activity存在；false：指定的Activity不存在
     */
    fun finishToActivityWithAnim(
            clazz: Activity, includeSelf: Boolean,
            @AnimRes enterResId: Int, @AnimRes exitResId: Int
    ): Boolean {
        // Same newest-to-oldest walk as finishToActivityInternal, using the given animation for
        // each finish. If the target is absent, every activity is finished and the result is
        // false.
        for (i in activityStack.indices.reversed()) {
            val activity = activityStack[i]
            if (activity == clazz) {
                if (includeSelf) finishActivityWithAnim(activity, enterResId, exitResId)
                return true
            }
            finishActivityWithAnim(activity, enterResId, exitResId)
        }
        return false
    }

    /**
     * 打开Activity
     * @param extras       Bundle对象，主要用于传递数据
     * @param fromActivity 以哪个Activity作为起点
     * @param clz          要启动的Activity
     * @param enterResId   the resource ID of the animation for entering activity
     * @param exitResId    the resource ID of the animation for exiting activity
     */
    fun startActivityClassWithExtrasAnim(
            extras: Bundle,
            fromActivity: Activity,
            clz: Class<*>,
            @AnimRes enterResId: Int,
            @AnimRes exitResId: Int
    ) {
        fromActivity.let { startActivityByComponent(
            it, extras,
            it.packageName, clz.name, createAnimBundle(it, enterResId, exitResId)
        ) }
    }

    /**
     * 关闭到指定Activity
     * @param clazz       要指定的Activity
     * @param includeSelf true：指定的Activity也会被关闭；false：指定的Activity不会被关闭
     * @param exitAnim    true：关闭Activity动画；false：不关闭Activity动画
     * @return true：指定的Activity存在；false：指定的Activity不存在
     */
    fun finishToActivityInternal(
            clazz: Activity, includeSelf: Boolean, exitAnim: Boolean
    ): Boolean {
        // Walks from newest to oldest and finishes every activity above the target. For example,
        // with a stack of [A, B, C, D] and target B with includeSelf false, D and C are finished
        // and true is returned. If the target is not in the stack, every tracked activity is
        // finished and the result is false.
        for (i in activityStack.indices.reversed()) {
            val activity = activityStack[i]
            if (activity == clazz) {
                if (includeSelf) finishActivityInternal(activity, exitAnim)
                return true
            }
            finishActivityInternal(activity, exitAnim)
        }
        return false
    }

    /**
     * 打开Activity
     * @param extras       Bundle对象，主要用于传递数据
     * @param fromActivity 以哪个Activity作为起点
     * @param clz          要启动的Activity
     * @param options      定制转场动画选项
     */
    fun startActivityClassWithExtrasOptions(
            extras: Bundle,
            fromActivity: Activity,
            clz: Class<*>,
            options: Bundle
    ) {
        fromActivity.let {
            startActivityByComponent(it, extras, it.packageName, clz.name, options)
        }
    }

    /**
     * 关闭到指定Activity
     * @param clz         要指定的Activity
     * @param includeSelf true：指定的Activity也会被关闭；false：指定的Activity不会被关闭
     * @return true：指定的Activity存在；false：指定的Activity不存在
     */
    fun finishToActivityOfClass(clz: Class<*>, includeSelf: Boolean): Boolean {
        // Stops at the newest instance of clz, with no animation.
        return finishToActivityOfClassInternal(clz, includeSelf, false)
    }

    /**
     * 打开Activity
     * @param extras         Bundle对象，主要用于传递数据
     * @param fromActivity   以哪个Activity作为起点
     * @param clz            要启动的Activity
     * @param sharedElements 多个共享元素对象通过数组的形式来传递
     */
    fun startActivityClassWithExtrasSharedElements(
            extras: Bundle,
            fromActivity: Activity,
            clz: Class<*>,
            vararg sharedElements: View
    ) {
        fromActivity.let {
            startActivityByComponent(
                it, extras, it.packageName, clz.name,
                createSharedElementsBundle(it, *sharedElements)
            )
        }
    }

    /**
     * 关闭到指定Activity
     * @param clz         要指定的Activity
     * @param includeSelf true：指定的Activity也会被关闭；false：指定的Activity不会被关闭
     * @param enterResId  the resource ID of the animation for entering activity
     * @param exitResId   the resource ID of the animation for exiting activity
     * @return true：指定的Activity存在；false：指定的Activity不存在
     */
    fun finishToActivityOfClassWithAnim(
            clz: Class<*>, includeSelf: Boolean,
            @AnimRes enterResId: Int, @AnimRes exitResId: Int
    ): Boolean {
        // Stops at the newest instance of clz. If there is none, every tracked activity is
        // finished with the animation and the result is false.
        for (i in activityStack.indices.reversed()) {
            val activity = activityStack[i]
            if (activity.javaClass == clz) {
                if (includeSelf) finishActivityWithAnim(activity, enterResId, exitResId)
                return true
            }
            finishActivityWithAnim(activity, enterResId, exitResId)
        }
        return false
    }

    /**
     * 打开Activity
     * @param extras        Bundle对象，主要用于传递数据
     * @param fromActivity  以哪个Activity作为起点
     * @param packageName   要启动的包名
     * @param className     要启动的包名下的Activity名称，注意这里的字符串必须是完全限定名
     */
    fun startActivityByNameWithExtrasFromActivity(
            extras: Bundle,
            fromActivity: Activity,
            packageName: String,
            className: String
    ) {
        fromActivity.let { startActivityByComponent(it, extras, packageName, className, null) }
    }

    /**
     * 关闭到指定Activity
     * @param clz         要指定的Activity
     * @param includeSelf true：指定的Activity也会被关闭；false：指定的Activity不会被关闭
     * @param exitAnim    true：关闭Activity动画；false：不关闭Activity动画
     * @return true：指定的Activity存在；false：指定的Activity不存在
     */
    fun finishToActivityOfClassInternal(
            clz: Class<*>, includeSelf: Boolean, exitAnim: Boolean
    ): Boolean {
        // Same walk as the instance version, but it stops at the newest activity whose class is
        // exactly clz. Older instances of clz and anything below them are left open. If no
        // instance matches, every tracked activity is finished and the result is false.
        for (i in activityStack.indices.reversed()) {
            val activity = activityStack[i]
            if (activity.javaClass == clz) {
                if (includeSelf) finishActivityInternal(activity, exitAnim)
                return true
            }
            finishActivityInternal(activity, exitAnim)
        }
        return false
    }

    /**
     * 打开Activity
     * @param extras        Bundle对象，主要用于传递数据
     * @param fromActivity  以哪个Activity作为起点
     * @param packageName   要启动的包名
     * @param className     要启动的包名下的Activity名称，注意这里的字符串必须是完全限定名
     * @param enterResId    the resource ID of the animation for entering activity
     * @param exitResId     the resource ID of the animation for exiting activity
     */
    fun startActivityByNameWithExtrasAnimFromActivity(
            extras: Bundle,
            fromActivity: Activity,
            packageName: String,
            className: String,
            @AnimRes enterResId: Int,
            @AnimRes exitResId: Int
    ) {
        fromActivity.let { startActivityByComponent(
            it, extras, packageName, className,
            createAnimBundle(it, enterResId, exitResId)
        ) }
    }

    /**
     * 打开Activity
     * @param extras        Bundle对象，主要用于传递数据
     * @param fromActivity  以哪个Activity作为起点
     * @param packageName   要启动的包名
     * @param className     要启动的包名下的Activity名称，注意这里的字符串必须是完全限定名
     * @param options       定制转场动画选项
     */
    fun startActivityByNameWithExtrasOptions(
            extras: Bundle,
            fromActivity: Activity,
            packageName: String,
            className: String,
            options: Bundle
    ) {
        fromActivity.let { startActivityByComponent(it, extras, packageName, className, options) }
    }

    /**
     * 打开Activity
     * @param extras        Bundle对象，主要用于传递数据
     * @param fromActivity  以哪个Activity作为起点
     * @param packageName   要启动的包名
     * @param className     要启动的包名下的Activity名称，注意这里的字符串必须是完全限定名
     * @param sharedElements 多个共享元素对象通过数组的形式来传递
     */
    fun startActivityByNameWithExtrasSharedElements(
            extras: Bundle,
            fromActivity: Activity,
            packageName: String,
            className: String,
            vararg sharedElements: View
    ) {
        fromActivity.let {
            startActivityByComponent(
                it, extras, packageName, className,
                createSharedElementsBundle(it, *sharedElements)
            )
        }
    }
}
