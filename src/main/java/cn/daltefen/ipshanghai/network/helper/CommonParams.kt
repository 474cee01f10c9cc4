/*
 * Collects per-install client metadata for network requests. Property initializers and the init
 * block run in declaration order on first access, so googlePlay is read from the manifest before
 * the header map is filled, and that fill also loads or creates the persisted device id.
 * getChannel reconciles the stored channel with the one read from the APK.
 */
package cn.daltefen.ipshanghai.network.helper

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import androidx.collection.ArrayMap
import cn.bratetia.android.utils.AppPackageHelper
import cn.bratetia.android.utils.app
import cn.daltefen.ipshanghai.store.AppSettingsDataStore
import cn.daltefen.ipshanghai.utils.ChannelUtils
import com.tencent.vasdolly.helper.ChannelReaderUtil
import java.util.UUID

object CommonParams {

    /**
     * The same mutable instance is returned by getHeaders, so callers share and can change it.
     */
    private val headers = ArrayMap<String, Any>()

    private val googlePlay = readChannelMeta() == "googleplay"

    init {
        headers["IP_CLIENT_TYPE"] = "1"
        headers["PAPER-CLIENT-TYPE"] = "04"
        headers["IP_VERSION_NAME"] = AppPackageHelper.getVersionName(app)
        headers["IP_VERSION_CODE"] = AppPackageHelper.getVersionCode(app)
        headers["IP_BUILD"] = ChannelUtils.getPlatformId()
        headers["IP_CHANNEL"] = ChannelUtils.getChannel()
        headers["IP_OS"] = AppPackageHelper.getOs()
        headers["IP_OSV"] = AppPackageHelper.getOsVersion()
        headers["IP_RESOLUTION"] = AppPackageHelper.getResolution(app)
        headers["IP_UUID"] = getDeviceId()
        headers["IP_NET_TYPE"] = ""
        headers["IP_UA"] = ""
        headers["IP_MODEL"] = AppPackageHelper.getModel()
        headers["IP_COMPANY_ID"] = "10002717"
    }

    /**
     * Returns the manifest meta-data CHANNEL string, or empty when the package lookup fails,
     * meta-data is absent, the key is missing or the value is not a String.
     */
    private fun readChannelMeta(): String {
        val ai: ApplicationInfo? = try {
            val packageManager: PackageManager = app.packageManager
            packageManager.getApplicationInfo(
                app.packageName, PackageManager.GET_META_DATA
            )
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            return ""
        }
        return if (ai?.metaData != null && ai.metaData.containsKey("CHANNEL")) {
            (ai.metaData.get("CHANNEL") as? String).orEmpty()
        } else ""
    }

    fun getChannel(): String {
        val cloudChannel = AppSettingsDataStore.getFlavor()
        var localChannel = ChannelReaderUtil.getChannel(app) ?: ""
        if (googlePlay) {
            localChannel = "googleplay"
        }
        // Example: stored flavor "" and local "abc" returns "abc" and stores it, so later calls
        // return the stored value; a non-empty stored value always wins.
        if (cloudChannel.isEmpty() && localChannel.isNotEmpty() && localChannel != cloudChannel) {
            AppSettingsDataStore.putFlavor(localChannel)
            return localChannel
        }
        return cloudChannel
    }

    fun getHeaders(): ArrayMap<String, Any> {
        return headers
    }

    /**
     * Adds Android_ before a random UUID only when none is stored, so the id stays stable while
     * the store keeps it.
     */
    fun getDeviceId(): String {
        var uuid = AppSettingsDataStore.getUuid()
        if (uuid.isEmpty()) {
            uuid = "Android_${UUID.randomUUID()}"
            AppSettingsDataStore.putUuid(uuid)
        }
        return uuid
    }

    /**
     * google市场
     */
    fun isGooglePlay() = googlePlay
}
