/*
 * Reads the active network from ConnectivityManager and reports it as one of three constants. The
 * WIFI and mobile checks call getNetworkType with the application object, while the availability
 * check reads the active network's isAvailable flag directly.
 */
package app.network

import android.content.Context
import android.net.ConnectivityManager
import cn.bratetia.android.utils.ActivityUtils

object NetworkStateUtils {
    /**
     * 网络类型
     * 没有接通网络
     */
    const val NETWORK_NONE = 0

    /**
     * WIFI网络
     */
    const val NETWORK_WIFI = 1

    /**
     * 手机网络
     */
    const val NETWORK_MOBILE = 2

    @JvmStatic
    fun getNetworkType(context: Context?): Int {
        // netType is never changed, so NETWORK_NONE comes back for a null context, a service that
        // isn't a ConnectivityManager, or no active network.
        var netType = NETWORK_NONE
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE)
        if (manager is ConnectivityManager) {
            val networkInfo = manager.activeNetworkInfo
            if (networkInfo != null) {
                // Only the active network is judged, so any type other than mobile or WIFI, such
                // as ethernet, also reports NETWORK_NONE.
                return when (networkInfo.type) {
                    ConnectivityManager.TYPE_MOBILE -> {
                        // mobile 3G Data Network
                        NETWORK_MOBILE
                    }
                    ConnectivityManager.TYPE_WIFI -> {
                        // wifi
                        NETWORK_WIFI
                    }
                    else -> NETWORK_NONE
                }
            }
        }
        return netType
    }

    /**
     * 网络是否可用
     */
    @JvmStatic
    fun isNetworkAvailable(): Boolean {
        val manager =
            ActivityUtils.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)
        if (manager is ConnectivityManager) {
            val info = manager.activeNetworkInfo
            // With no active network info this is false rather than null.
            return info?.isAvailable ?: false
        }
        return false
    }

    /**
     * WIFI网络状态是否连接
     */
    @JvmStatic
    fun isWifiConnected(): Boolean {
        // This is true only when WIFI is the active network, even if a mobile connection also
        // exists.
        return getNetworkType(ActivityUtils.getApplication()) == NETWORK_WIFI
    }

    /**
     * 手机网络状态是否连接
     */
    @JvmStatic
    fun isMobileConnected(): Boolean {
        return getNetworkType(ActivityUtils.getApplication()) == NETWORK_MOBILE
    }
}
