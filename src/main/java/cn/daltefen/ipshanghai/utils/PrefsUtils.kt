/*
 * Wraps one private SharedPreferences file, opened lazily on first use, with typed get and put
 * helpers.
 */
package cn.daltefen.ipshanghai.utils

import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import cn.bratetia.android.utils.ActivityUtils

object PrefsUtils {
    private const val PREFS_NAME = "ipshanghai"

    private val prefsLazy = lazy {
        ActivityUtils.getApplication().getSharedPreferences(PREFS_NAME, MODE_PRIVATE)
    }

    private fun getPrefs(): SharedPreferences = prefsLazy.value

    /**
     * fbValue is returned when the key is absent. A value stored under another type makes
     * SharedPreferences throw ClassCastException.
     */
    fun getInt2(key: String, fbValue: Int): Int {
        return getPrefs().getInt(key, fbValue)
    }

    fun getString2(key: String, fbValue: String?): String? {
        return getPrefs().getString(key, fbValue)
    }

    fun putInt2(key: String, value: Int) {
        // apply writes to disk asynchronously. The in-memory value is visible to later reads at
        // once.
        getPrefs().edit().putInt(key, value).apply()
    }

    fun putString2(key: String, value: String) {
        getPrefs().edit().putString(key, value).apply()
    }
}
