/*
 * Checks runtime permissions and external storage state, and deletes aged files from a per-app
 * folder under the public Downloads directory. The rationale-based helpers first resolve an
 * Activity from a Context wrapper chain. cleanExpiredFiles requires read and write storage
 * permission and a mounted volume. It then starts a background thread that walks the app's
 * Downloads folder recursively and removes files whose last-modified calendar day is on or before
 * the cutoff day.
 */
package cn.bratetia.android.logger

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.os.Environment
import android.text.TextUtils
import androidx.annotation.IntRange
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object PermissionUtils {

    fun isExternalStorageMounted(): Boolean =
        Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()

    fun hasPermission(context: Context?, permission: String): Boolean {
        // A null context raises IllegalStateException and a blank permission raises
        // IllegalArgumentException, rather than returning false.
        context ?: error("context is null")
        require(permission.isNotBlank()) { "permission is blank" }
        val state = ContextCompat.checkSelfPermission(context, permission)
        return state == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Unwraps ContextWrapper layers through baseContext until it meets an Activity, and returns
     * null once a non-wrapper context is reached.
     */
    private fun findActivity(context: Context?): Activity? {
        var current = context
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }

    /** True when every permission is granted. */
    @JvmStatic
    fun hasPermissions(context: Context, vararg permissions: String): Boolean =
        permissions.all { hasPermission(context, it) }

    /** True when some permission is not granted. */
    @JvmStatic
    fun isPermissionDenied(context: Context, vararg permissions: String): Boolean =
        !hasPermissions(context, *permissions)

    /**
     * Alias of isPermissionDenied.
     */
    @JvmStatic
    fun hasDeniedPermission(context: Context, vararg permissions: String): Boolean =
        isPermissionDenied(context, *permissions)

    /**
     * True when some permission is not granted and the system asks for an explanation first
     * (refused once, "don't ask again" not ticked). Needs an activity; false without one.
     */
    @JvmStatic
    fun shouldShowRationale(context: Context, vararg permissions: String): Boolean {
        val activity = findActivity(context) ?: return false
        return permissions.any {
            !hasPermission(activity, it) && ActivityCompat.shouldShowRequestPermissionRationale(activity, it)
        }
    }

    /**
     * True when some permission is not granted and the system would not ask for it again (refused
     * with "don't ask again"): only the settings page can grant it. Needs an activity; false
     * without one.
     */
    @JvmStatic
    fun isPermanentlyDenied(context: Context, vararg permissions: String): Boolean {
        val activity = findActivity(context) ?: return false
        return permissions.any {
            !hasPermission(activity, it) && !ActivityCompat.shouldShowRequestPermissionRationale(activity, it)
        }
    }

    /**
     * Alias of isPermanentlyDenied.
     */
    @JvmStatic
    fun isDeniedPermanently(context: Context, vararg permissions: String): Boolean =
        isPermanentlyDenied(context, *permissions)

    /**
     * Returns quietly for days below 1, for missing read or write storage permission, or for an
     * unmounted volume. Otherwise deletion runs on a new thread, and this call returns at once.
     */
    fun cleanExpiredFiles(@IntRange(from = 1) days: Int, context: Context?) {
        context ?: error("context is null")
        if (days < 1) return
        val isRead = hasPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
        val isWrite = hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        if (!isRead || !isWrite) {
            println("Manifest.permission.PERMISSION_DENIED")
            return
        }
        if (!isExternalStorageMounted()) {
            println("Environment.MEDIA_MOUNTED != Environment.getExternalStorageState()")
            return
        }
        // The thread is started but not kept, so callers cannot wait for the cleanup or cancel it.
        val filthy = Runnable { cleanAppDownloads(context, days) }
        Thread(filthy).start()
    }

    private fun cleanAppDownloads(context: Context, days: Int) {
        val appDir = getAppDirName(context)
        val separator = File.separator
        // A null Downloads directory ends the cleanup quietly, and so does a missing app folder
        // below.
        val downloadDir = getDownloadDirectory() ?: return
        val file = File(downloadDir.absolutePath + separator + appDir)
        println(file.absolutePath)
        if (!file.exists()) return
        deleteExpiredFiles(file, days)
    }

    fun getDownloadDirectory(): File? {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
    }

    fun getAppDirName(context: Context): String {
        // Falls back to paper when there is no package name. Each replace removes every
        // occurrence, ignoring case, so com.example.app becomes exampleapp.
        var appName = context.packageName ?: return "paper"
        appName = appName.replace("com", "", true)
        appName = appName.replace("cn", "", true)
        appName = appName.replace(".", "", true)
        appName = appName.replace("thepaper", "", true)
        appName = appName.replace("paper", "", true)
        return appName
    }

    /**
     * SimpleDateFormat is not thread-safe, so every use below holds its lock.
     */
    private val DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE)

    private fun deleteExpiredFiles(file: File, days: Int) {
        // listFiles returns null when file is not a listable directory, and that entry is deleted
        // instead.
        val files = file.listFiles() ?: run {
            file.delete()
            return
        }
        for (f in files) {
            if (f == null) continue
            if (f.isDirectory) {
                // Subdirectories are cleaned recursively, but they are not removed themselves.
                deleteExpiredFiles(f, days)
                continue
            }
            if (f.isFile) {
                // 删除最后修改日期超过保留天数的文件
                val (lastDate, cutoffDate) = synchronized(DATE_FORMAT) {
                    // Both times are reduced to yyyy-MM-dd text, whose string order matches date
                    // order, so the comparison works by calendar day.
                    DATE_FORMAT.format(Date(f.lastModified())) to
                        DATE_FORMAT.format(Date(System.currentTimeMillis() - days * 86_400_000L))
                }
                // With days = 3, a file from the cutoff day is deleted even if it is under 72
                // hours old. For example, a file written at 23:00 on that day is deleted when it
                // is now 10:00, only 59 hours later.
                if (lastDate <= cutoffDate) f.delete()
            }
        }
    }
}
