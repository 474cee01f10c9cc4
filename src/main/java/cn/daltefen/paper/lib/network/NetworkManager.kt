/*
 * One shared instance, created on first use of instance, registers a default-network callback in
 * init() and fans each change out to its listeners. A gain and a loss alike re-read the network
 * type, so listeners hear the current state rather than the event. Each init() call registers
 * another callback, so it belongs once, at app start.
 */
package cn.daltefen.paper.lib.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.os.Handler
import android.os.Looper
import app.network.NetworkStateUtils
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Watches the default network from init on and tells the registered listeners, on the main
 * thread, whether the device is now on wifi, on mobile data or offline.
 */
class NetworkManager private constructor() {

    /**
     * Copy-on-write means notifyChanged iterates a snapshot, so a listener may unregister itself
     * from inside its callback. addIfAbsent keeps a listener from being told twice.
     */
    private val listeners = CopyOnWriteArrayList<NetworkListener>()

    fun init(context: Context) {
        val appContext = context.applicationContext
        val manager = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return
        manager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) = notifyChanged(appContext)

            override fun onLost(network: Network) = notifyChanged(appContext)
        }, Handler(Looper.getMainLooper()))
    }

    fun register(listener: NetworkListener) {
        listeners.addIfAbsent(listener)
    }

    fun unregister(listener: NetworkListener) {
        listeners.remove(listener)
    }

    private fun notifyChanged(context: Context) {
        // Any type other than wifi or mobile reaches listeners as onDisconnected.
        when (NetworkStateUtils.getNetworkType(context)) {
            NetworkStateUtils.NETWORK_WIFI -> listeners.forEach { it.onWifiConnected() }
            NetworkStateUtils.NETWORK_MOBILE -> listeners.forEach { it.onMobileConnected() }
            else -> listeners.forEach { it.onDisconnected() }
        }
    }

    companion object {
        @JvmStatic
        val instance: NetworkManager by lazy { NetworkManager() }
    }
}
