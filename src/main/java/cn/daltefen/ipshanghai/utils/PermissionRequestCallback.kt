package cn.daltefen.ipshanghai.utils

import android.app.Activity

/**
 * The screen a permission request runs for: it hosts the request, shows the explanation tip when
 * one is due, and hears the result and the end of the request.
 */
interface PermissionRequestCallback {
    fun getHostActivity(): Activity

    fun onShowTip()

    fun onResult(granted: Boolean)

    fun onFinish()
}
