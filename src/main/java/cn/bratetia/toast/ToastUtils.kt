package cn.bratetia.toast

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import cn.bratetia.android.utils.ActivityUtils
import cn.bratetia.toast.style.ToastTextStyle

/**
 * Shows one toast at a time (plain text or a string resource, formatted with arguments), with the layout and gravity last set, and takes it down when the
 * activity that showed it pauses. Without a layout the text style's view is shown.
 */
object ToastUtils {

    @LayoutRes
    private var layoutId = 0
    private var gravity = Gravity.BOTTOM
    private val style = ToastTextStyle()
    private var toast: Toast? = null
    private var watcher: ActivityLifecycleWatcher? = null
    private var shownBy: Activity? = null

    fun setView(@LayoutRes layoutId: Int) {
        this.layoutId = layoutId
    }

    fun setGravity(gravity: Int) {
        this.gravity = gravity
    }

    fun showRes(@StringRes stringRes: Int) {
        show(ActivityUtils.getApplication().getString(stringRes))
    }

    @JvmStatic
    fun showToast(message: String?) = show(message)

    /** The string resource formatted with [args]. */
    @JvmStatic
    fun showToast(@StringRes stringRes: Int, vararg args: Any?) =
        show(ActivityUtils.getApplication().getString(stringRes, *args))

    @JvmStatic
    fun showShort(message: String?) = show(message)

    @JvmStatic
    fun showFormattedToast(@StringRes stringRes: Int, vararg args: Any?) = showToast(stringRes, *args)

    fun show(text: CharSequence?) {
        val activity = ActivityUtils.topActivity
        val context: Context = activity ?: ActivityUtils.getApplication()
        // A new toast replaces the one still showing.
        cancel(null)
        val view: View? = if (layoutId != 0) LayoutInflater.from(context).inflate(layoutId, null) else style.createView(context)
        val message = view?.findViewById(android.R.id.message) ?: view as? TextView
        message?.text = text
        toast = Toast(context.applicationContext).apply {
            @Suppress("DEPRECATION")
            this.view = view
            setGravity(gravity, 0, 0)
            duration = Toast.LENGTH_SHORT
            show()
        }
        if (activity != null) {
            shownBy = activity
            watcher = ActivityLifecycleWatcher(activity).apply { register { cancel(activity) } }
        }
    }

    /**
     * Takes the toast down when it was shown by [activity], or whichever is showing when null.
     */
    fun cancel(activity: Activity?) {
        if (activity != null && activity !== shownBy) return
        toast?.cancel()
        toast = null
        watcher?.unregister()
        watcher = null
        shownBy = null
    }
}
