package cn.bratetia.android.utils

import app.network.NetworkStateUtils
import cn.daltefen.ipshanghai.store.AppSettingsDataStore

/**
 * Login and connection facts the comment box and the image loader ask for.
 */
object LoginUtils {

    /** A user token is stored. */
    @JvmStatic
    fun isLogin(): Boolean = AppSettingsDataStore.isLoggedIn()

    @JvmStatic
    fun isWifiConnected(): Boolean = NetworkStateUtils.isWifiConnected()
}
