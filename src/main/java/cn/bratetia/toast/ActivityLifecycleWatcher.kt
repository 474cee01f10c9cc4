/*
 * Watches lifecycle events for one Activity and calls cancel on a stored ToastDismissListener when
 * that Activity pauses or is destroyed. It also supplies a WindowManager from either the Activity
 * or the Application. Callers construct it, then call register with a listener, and unregister
 * when done. Destruction of the watched Activity unregisters it automatically.
 */
package cn.bratetia.toast

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.WindowManager

/**
 * 监听 [Activity] 或 [Application] 的生命周期，并将事件回调给监听者。
 * @property activity [Activity]
 * @property application [Application]
 */
internal class ActivityLifecycleWatcher : Application.ActivityLifecycleCallbacks {

    /**
     * Only set by the Activity constructor and cleared once that Activity is destroyed. From then
     * on an Activity-built watcher has no Application either, so windowManager returns null.
     */
    private var activity: Activity? = null
    private var application: Application? = null
    private var callback: ToastDismissListener? = null

    /** 通过 [Activity] 使用此构造方法。 */
    constructor(activity: Activity?) {
        this.activity = activity
    }

    /** 通过 [Application] 使用此构造方法。 */
    constructor(application: Application?) {
        this.application = application
    }

    /**
     * 获取 [WindowManager] 实例。
     * @return [WindowManager]
     */
    val windowManager: WindowManager?
        get() = if (activity != null) activity?.takeIf { !it.isDestroyed }?.windowManager
        else application?.let { it.getSystemService(Context.WINDOW_SERVICE) as WindowManager }

    /**
     * 注册监听。
     * @param callback [ToastDismissListener]
     */
    fun register(callback: ToastDismissListener?) {
        this.callback = callback
        // From Android Q the callback is registered on the Activity itself and hears only that
        // Activity. Older versions register on the Application and hear every Activity, which is
        // why the handlers below compare against the watched one. A watcher built from an
        // Application registers nothing here and only stores the listener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) activity?.registerActivityLifecycleCallbacks(this)
        else activity?.application?.registerActivityLifecycleCallbacks(this)
    }

    /** 取消注册监听。 */
    fun unregister() {
        this.callback = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) activity?.unregisterActivityLifecycleCallbacks(this)
        else activity?.application?.unregisterActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) = Unit
    override fun onActivityDestroyed(activity: Activity) {
        // Below Q this callback also fires for other activities, so only the watched one is acted
        // on.
        if (this.activity != activity) return
        callback?.cancel()
        // unregister must run before the field is nulled, since it reaches the Activity through
        // that field.
        unregister()
        this.activity = null
    }

    override fun onActivityPaused(activity: Activity) {
        if (this.activity != activity) return
        callback?.cancel()
    }

    override fun onActivityResumed(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
}
