/*
 * Checks that NetworkManager turns the callbacks of the platform's default network into
 * NetworkListener calls, and that unregister stops them. The test itself calls the last callback
 * the ConnectivityManager shadow holds after init and register. It sets the active network info
 * before each call, and that info decides which listener method is expected.
 */
package cn.daltefen.paper.lib.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import cn.bratetia.android.utils.ActivityUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkInfo

/** Web pages refresh their network icon on each change of the default network. */
@RunWith(RobolectricTestRunner::class)
class NetworkManagerTest {

    @Test
    fun listenersHearWhichNetworkTheDeviceIsOn() {
        val app = RuntimeEnvironment.getApplication()
        ActivityUtils.init(app)
        val connectivity = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        val heard = ArrayList<String>()
        val listener = object : NetworkListener {
            override fun onWifiConnected() { heard.add("wifi") }
            override fun onMobileConnected() { heard.add("mobile") }
            override fun onDisconnected() { heard.add("none") }
        }
        NetworkManager.instance.init(app)
        NetworkManager.instance.register(listener)
        // Taken after register, so it is the callback NetworkManager installed.
        val callback = connectivity.networkCallbacks.last()

        connectivity.setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true)
        )
        callback.onAvailable(ShadowNetwork.newInstance(1))
        // With no active network, onLost is expected to report none.
        connectivity.setActiveNetworkInfo(null)
        callback.onLost(ShadowNetwork.newInstance(1))
        NetworkManager.instance.unregister(listener)
        callback.onAvailable(ShadowNetwork.newInstance(2))
        // Idling the main looper also flushes any delivery posted there, so the call after
        // unregister cannot arrive late.
        shadowOf(Looper.getMainLooper()).idle()

        // Two entries: available on wifi gives wifi, and lost gives none. The onAvailable after
        // unregister adds nothing.
        assertEquals(listOf("wifi", "none"), heard)
    }
}
