/*
 * Turns a share image source into a local PNG file in the app folder, running the work on the IO
 * dispatcher. downloadShareImage uses a bundled drawable when no URL is given and otherwise
 * fetches the URL through Glide. Both paths write the bitmap as PNG at quality 100 and wrap either
 * the file or the caught exception in a DownloadResult. closeQuietly releases a half-written
 * stream when a step throws.
 */
package cn.daltefen.ipshanghai.share.download

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import cn.com.evderio.ningbo.R
import cn.bratetia.android.utils.ActivityUtils
import cn.daltefen.android.base.glide.module.GlideHelper
import cn.daltefen.ipshanghai.utils.FileHelper
import com.aliyun.vod.common.utils.MD5Util
import java.io.File
import java.io.FileOutputStream
import sharedata.DownloadResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun downloadShareImage(original: String?): DownloadResult {
    // Both null and the empty string take the bundled drawable path instead of a network load.
    return if (original.isNullOrEmpty()) {
        downloadIcon()
    } else {
        downloadImageUrl(original)
    }
}

/**
 * 下载app内置图标
 */
suspend fun downloadIcon(): DownloadResult = withContext(Dispatchers.IO) {
    var fos: FileOutputStream? = null
    try {
        val folder = FileHelper.getAppFolder()
        // The name is the integer resource id, so the same drawable always maps to the same file
        // name.
        val name = "${R.drawable.Z1}.png"
        val file = File(folder, name)
        // A file written by an earlier call is returned as is, without decoding the resource
        // again.
        if (file.exists()) {
            return@withContext DownloadResult.DownloadSuccess(file)
        }
        val bitmap = BitmapFactory.decodeResource(ActivityUtils.getApplication().resources, R.drawable.Z1)
        fos = FileOutputStream(file)
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
        fos.flush()
        fos.close()
        DownloadResult.DownloadSuccess(file)
    } catch (e: Exception) {
        closeQuietly(fos)
        DownloadResult.DownloadError(e)
    }
}

/**
 * 下载图片连接
 * [imageUrl]图片连接
 */
suspend fun downloadImageUrl(imageUrl: String): DownloadResult =
    withContext(Dispatchers.IO) {
        val folder = FileHelper.getAppFolder()
        var fos: FileOutputStream? = null
        // Hashing the URL gives one stable file name per URL, so downloading the same URL again
        // overwrites that file.
        val file = File(folder, "${MD5Util.encryptToHexStr(imageUrl)}.png")
        try {
            val future = GlideHelper.getRetrieverForContext(ActivityUtils.getApplication())
                .asBitmap()
                .load(imageUrl)
                .submit()
            // Blocks this IO thread until Glide delivers the bitmap; a load failure is thrown here
            // and caught below.
            val bitmap = future.get()
            fos = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
            fos.flush()
            fos.close()
            // Releases the Glide request only after its bitmap has been written to disk.
            GlideHelper.getRetrieverForContext(ActivityUtils.getApplication()).clear(future)
            DownloadResult.DownloadSuccess(file)
        } catch (e: Exception) {
            closeQuietly(fos)
            DownloadResult.DownloadError(e)
        }
    }

fun closeQuietly(closeable: FileOutputStream?) {
    try {
        closeable?.close()
    } catch (ignored: Exception) {
        ignored.printStackTrace()
    }
}
