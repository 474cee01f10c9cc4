// Stand-in for the StarrySky music-player library's settings object (com.lzx.starrysky.utils; the library is
// served by no registry here): the switches for audio effects, for saving their settings, and for the
// music cache, and the saved equalizer, bass-boost and virtualizer settings, kept in SharedPreferences
// of the application given to StarrySky.init. Before that, or unset, a switch is off and a setting null.
package com.lzx.starrysky.utils

import android.content.Context
import android.content.SharedPreferences
import com.lzx.starrysky.StarrySky

object SpConstant {
    private val prefs: SharedPreferences?
        get() = StarrySky.getContext()?.getSharedPreferences("StarrySkySp", Context.MODE_PRIVATE)

    val effectSwitch: Boolean
        get() = prefs?.getBoolean("effectSwitch", false) ?: false

    val saveEffectConfig: Boolean
        get() = prefs?.getBoolean("saveEffectConfig", false) ?: false

    val cacheSwitch: Boolean
        get() = prefs?.getBoolean("cacheSwitch", false) ?: false

    var equalizerSetting: String?
        get() = prefs?.getString("equalizerSetting", null)
        set(value) = save("equalizerSetting", value)

    var bassBoostSetting: String?
        get() = prefs?.getString("bassBoostSetting", null)
        set(value) = save("bassBoostSetting", value)

    var virtualizerSetting: String?
        get() = prefs?.getString("virtualizerSetting", null)
        set(value) = save("virtualizerSetting", value)

    private fun save(key: String, value: String?) {
        prefs?.edit()?.putString(key, value)?.apply()
    }
}
