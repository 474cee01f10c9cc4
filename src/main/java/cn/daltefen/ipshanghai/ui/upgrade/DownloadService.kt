/*
 * Downloads an APK through the system DownloadManager and starts its install when the download
 * finishes. startDownload removes the previously tracked download, then enqueues the new one into
 * the app's external Downloads directory. It stores the new id and registers a completion
 * receiver. The receiver checks that id's status and installs the file on success. On failure, or
 * when no row is found, it only unregisters. downloadId and receiverRegistered are the shared
 * state that connects the enqueue side to the receiver side.
 */
package cn.daltefen.ipshanghai.ui.upgrade

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Environment
import android.webkit.MimeTypeMap
import cn.bratetia.android.utils.ActivityUtils
import cn.bratetia.android.utils.AppUtils
import java.io.File

object DownloadService {

    /**
     * The same name is both the download destination and the file installApk opens, so the two
     * must stay in step.
     */
    private const val APK_NAME = "ipshanghai.apk"

    /**
     * Holds -1 until the first enqueue; the receiver always queries this id, not the id carried by
     * the broadcast.
     */
    private var downloadId = -1L

    /**
     * Guards releaseReceiver, because unregistering a receiver that is not registered throws
     * IllegalArgumentException.
     */
    private var receiverRegistered = false

    private val downloadManager: DownloadManager by lazy {
        ActivityUtils.getApplication()
            .getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    }

    /**
     * The broadcast fires for every download in the system. If another download completes while
     * ours is still running, the status is neither successful nor failed, so the receiver stays
     * registered.
     */
    private val downloadCompleteReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE == action) {
                val query = DownloadManager.Query()
                query.setFilterById(downloadId)
                val cursor = downloadManager.query(query)
                if (cursor.moveToFirst()) {
                    val columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
                    val status = cursor.getInt(columnIndex)
                    if (DownloadManager.STATUS_SUCCESSFUL == status) {
                        installApk()
                        releaseReceiver()
                    } else if (DownloadManager.STATUS_FAILED == status) {
                        releaseReceiver()
                    }
                } else {
                    // No row means the tracked download was removed, so there is nothing left to
                    // wait for.
                    releaseReceiver()
                }
                cursor.close()
            }
        }
    }

    private fun enqueueDownload(downloadUrl: String) {
        val request = DownloadManager.Request(Uri.parse(downloadUrl)).apply {
            setAllowedOverRoaming(false)
            // A URL ending in "app.apk" gives the extension "apk" and the APK package MIME type.
            // Without an extension the value is null.
            val mimeString = MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(downloadUrl))
            setMimeType(mimeString)
            setNotificationVisibility(
                DownloadManager.Request.VISIBILITY_VISIBLE
            )
            setVisibleInDownloadsUi(true)
            setDestinationInExternalFilesDir(
                ActivityUtils.getApplication(),
                Environment.DIRECTORY_DOWNLOADS,
                APK_NAME
            )
        }
        // enqueue returns a numeric id, not a Uri.
        val mDownloadUri = downloadManager.enqueue(request)
        downloadId = mDownloadUri
        // Registered only after downloadId is set, so the receiver filters on the new download.
        registerReceiver()
    }

    private fun installApk() {
        val downloadDir =
            ActivityUtils.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        val file = File(downloadDir, APK_NAME)
        AppUtils.installApk(file, "cn.com.evderio.ningbo.fileProvider")
    }

    private fun registerReceiver() {
        val filter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        ActivityUtils.getApplication().registerReceiver(downloadCompleteReceiver, filter)
        receiverRegistered = true
    }

    private fun cancelDownload() {
        try {
            // On the first call the id is still -1; any exception from remove is ignored so the
            // new download is enqueued anyway.
            downloadManager.remove(downloadId)
        } catch (_: Exception) {
        }
    }

    private fun releaseReceiver() {
        if (receiverRegistered) {
            ActivityUtils.getApplication().unregisterReceiver(downloadCompleteReceiver)
            receiverRegistered = false
        }
    }

    fun startDownload(downloadUrl: String) {
        cancelDownload()
        enqueueDownload(downloadUrl)
    }
}
