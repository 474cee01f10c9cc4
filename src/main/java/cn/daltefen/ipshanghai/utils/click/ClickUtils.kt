package cn.daltefen.ipshanghai.utils.click

import android.os.SystemClock

/**
 * Drops repeated taps: a tap on the same target (a view, its id, a command string) within
 * [INTERVAL_MS] of the last accepted one is a fast click. A dropped tap doesn't extend the window.
 */
object ClickUtils {

    const val INTERVAL_MS = 500L

    private var lastKey: Any? = null
    private var lastTime = 0L

    @JvmStatic
    @Synchronized
    fun isFastClick(key: Any?): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (key == lastKey && now - lastTime < INTERVAL_MS) return true
        lastKey = key
        lastTime = now
        return false
    }
}
