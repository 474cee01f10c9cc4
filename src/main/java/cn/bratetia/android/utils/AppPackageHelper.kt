package cn.bratetia.android.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.content.pm.PackageInfoCompat

/**
 * The app's package and the device it runs on, as the request headers report them; whether another
 * app is installed, and the system settings page of a package.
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

    /** The app's versionName, or "" when the package can't be read. */
    @JvmStatic
    @JvmOverloads
    fun getVersionName(context: Context = ActivityUtils.getApplication()): String = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    } catch (e: PackageManager.NameNotFoundException) {
        ""
    }

    /** The app's versionCode, or 0 when the package can't be read. */
    @JvmStatic
    @JvmOverloads
    fun getVersionCode(context: Context = ActivityUtils.getApplication()): Long = try {
        PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))
    } catch (e: PackageManager.NameNotFoundException) {
        0L
    }

    @JvmStatic
    fun getOs(): String = "Android"

    @JvmStatic
    fun getOsVersion(): String = Build.VERSION.RELEASE ?: ""

    /** The screen size in pixels, width*height. */
    @JvmStatic
    fun getResolution(context: Context): String =
        context.resources.displayMetrics.let { "${it.widthPixels}*${it.heightPixels}" }

    @JvmStatic
    fun getModel(): String = Build.MODEL ?: ""
}
