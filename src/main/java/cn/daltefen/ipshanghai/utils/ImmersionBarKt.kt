package cn.daltefen.ipshanghai.utils

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import com.gyf.immersionbar.ImmersionBar

/**
 * activity immersionBar
 * @param v 通知栏布局
 * @param isDarkFont 字体颜色
 */
fun Activity.applyImmersionBar(
    v: View,
    isDarkFont: Boolean = true
) {
    // Settings made inside apply take effect only when init() runs after it.
    ImmersionBar.with(this, false).apply {
        titleBar(v)
        statusBarDarkFont(isDarkFont)
    }.init()
}

/**
 * The same, called with the activity first.
 */
@JvmName("applyImmersionBarOf")
fun applyImmersionBar(activity: Activity, v: View, isDarkFont: Boolean = true) =
    activity.applyImmersionBar(v, isDarkFont)

/**
 * fragment immersionBar
 * @param v 通知栏布局
 * @param isDarkFont 字体颜色
 */
fun Fragment.applyImmersionBar(
    v: View,
    isDarkFont: Boolean = true
) {
    ImmersionBar.with(this, false).apply {
        titleBar(v)
        statusBarDarkFont(isDarkFont)
    }.init()
}
