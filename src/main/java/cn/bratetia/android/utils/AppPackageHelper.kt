package cn.bratetia.android.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.pm.PackageInfoCompat

/**
 * The app's package and the device it runs on, as the request headers report them.
 */
object AppPackageHelper {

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
