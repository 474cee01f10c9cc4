package cn.daltefen.ipshanghai.utils

import android.app.Application
import android.content.Context
import android.os.Vibrator

/**
 * The pull-to-refresh feel: once the pull passes the refresh point the phone vibrates
 * ([waitFor]), until the load ends ([stopLoading]).
 */
object AppInitializer {
    private var vibrator: Vibrator? = null

    fun init(app: Application) {
        vibrator = app.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
    }

    @Suppress("DEPRECATION")
    fun waitFor(millis: Long) {
        vibrator?.vibrate(millis)
    }

    fun stopLoading() {
        vibrator?.cancel()
    }
}
