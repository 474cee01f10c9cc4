package cn.bratetia.android.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings

/**
 * The app's package, version and device facts, and the system settings page of a package.
 */
object AppPackageHelper {

    @JvmStatic
    fun getPackageName(): String = ActivityUtils.getApplication().packageName

    @JvmStatic
    fun packageName(): String = getPackageName()

    @JvmStatic
    fun currentPackageName(): String = getPackageName()

    @JvmStatic
    fun getAppPackageName(): String = getPackageName()

    @JvmStatic
    fun isPackageInstalled(packageName: String): Boolean = try {
        ActivityUtils.getApplication().packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    @JvmStatic
    fun isAppInstalled(packageName: String): Boolean = isPackageInstalled(packageName)

    /** Opens the system page of the package, where its permissions can be granted. */
    @JvmStatic
    fun openAppSettings(packageName: String) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        ActivityUtils.getApplication().startActivity(intent)
    }

    @JvmStatic
    fun openAppDetailsSettings(packageName: String) = openAppSettings(packageName)

    /** The installed version name, or "" when the package can't be read. */
    @JvmStatic
    @JvmOverloads
    fun getVersionName(context: Context = ActivityUtils.getApplication()): String = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    } catch (e: PackageManager.NameNotFoundException) {
        ""
    }

    /** The installed version code, or -1 when the package can't be read. */
    @JvmStatic
    @JvmOverloads
    fun getVersionCode(context: Context = ActivityUtils.getApplication()): Int = try {
        @Suppress("DEPRECATION")
        context.packageManager.getPackageInfo(context.packageName, 0).versionCode
    } catch (e: PackageManager.NameNotFoundException) {
        -1
    }

    @JvmStatic
    fun getOs(): String = "Android"

    @JvmStatic
    fun getOsVersion(): String = Build.VERSION.RELEASE ?: ""

    @JvmStatic
    fun getModel(): String = Build.MODEL ?: ""

    /** Width x height of the display in pixels, e.g. "1080x2400". */
    @JvmStatic
    fun getResolution(context: Context): String {
        val metrics = context.resources.displayMetrics
        return "${metrics.widthPixels}x${metrics.heightPixels}"
    }
}
