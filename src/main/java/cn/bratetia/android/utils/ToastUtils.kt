package cn.bratetia.android.utils

import androidx.annotation.StringRes

/**
 * Short toasts from plain text or string resources (formatted with the given arguments).
 */
object ToastUtils {

    @JvmStatic
    fun showToast(message: String?) {
        cn.bratetia.toast.ToastUtils.show(message)
    }

    @JvmStatic
    fun showToast(@StringRes stringRes: Int, vararg args: Any?) {
        showToast(ActivityUtils.getApplication().getString(stringRes, *args))
    }

    @JvmStatic
    fun showShort(message: String?) = showToast(message)

    @JvmStatic
    fun showFormattedToast(@StringRes stringRes: Int, vararg args: Any?) = showToast(stringRes, *args)
}
