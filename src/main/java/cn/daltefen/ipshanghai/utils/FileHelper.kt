/*
 * Resolves the app's cache, download and picture directories, creating subfolders under the
 * internal or external cache on demand, and measures, formats and clears the cache. Every path
 * starts from the Application that ActivityUtils returns, read afresh on each access. Saving to
 * the gallery runs in a fixed order: MediaSaver reserves a content Uri, copyFileToUri streams the
 * file into it through copyStream, then MediaSaver is told the write is done. getCacheSize and
 * clearCache measure the same two cache roots with getFolderSize. The app and crop folders sit
 * inside the internal cache, so clearing the cache removes them too.
 */
package cn.daltefen.ipshanghai.utils

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import cn.bratetia.android.utils.ActivityUtils
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Declared as a getter, so each use asks ActivityUtils for the Application again instead of
 * holding one captured when the file loads.
 */
private val application get() = ActivityUtils.getApplication()

object FileHelper {
    // 文件缓存最大值
    @JvmStatic
    val maxCacheSize: Long = 1024 * 1024 * 4L

    // 软件存储资源文件夹
    const val APP_FOLDER_NAME = "ipshanghai"

    // Also used as the name of the crop folder under the internal cache.
    const val UCROP_NAME = "UCROP_NAME"

    // Creates dirName under the internal cache on first use and reuses an existing folder; the
    // File is returned whether or not mkdirs succeeds.
    fun getCacheSubDirectory(dirName: String): File {
        val dir = File(application.cacheDir, dirName)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir
    }

    /** Where the app keeps the images it makes for sharing (posters, downloaded share images). */
    fun getAppDirectory(): File = getCacheSubDirectory(APP_FOLDER_NAME)

    // Same folder as getAppDirectory; because it lives in the internal cache, clearCache deletes
    // it along with its images.
    fun getAppFolder(): File = getAppDirectory()

    // Another name for getAppDirectory that returns the identical path.
    fun getFolder(): File = getAppDirectory()

    /** Where cropped avatars are written. */
    fun getCropDirectory(): File = getCacheSubDirectory(UCROP_NAME)

    /** Bytes in the internal and external cache directories, which clearCache empties. */
    fun getCacheSize(): Long = getFolderSize(cacheDirectory) + getFolderSize(externalCacheDirectory)

    // Nests filename inside the temp cache folder and creates it as a directory, so the result is
    // a folder rather than an empty file.
    fun getCacheTempFile(filename: String): File {
        val cacheDir = File(cacheTempDirectory, filename)
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }
        return cacheDir
    }

    // On Android Q and later this yields a relative path such as Pictures/ipshanghai, the form
    // MediaStore's RELATIVE_PATH takes; earlier versions get an absolute path under external
    // storage from the deprecated call.
    @Suppress("DEPRECATION")
    val appPicturesPath: String
        get() {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Environment.DIRECTORY_PICTURES + File.separator + APP_FOLDER_NAME
            } else {
                Environment.getExternalStorageDirectory().path + File.separator + APP_FOLDER_NAME
            }
        }

    // Prefers the app-specific external Pictures folder; getExternalFilesDir returns null when
    // shared storage is unavailable, and then the public Pictures directory is used.
    val picturesDirectory: File
        get() {
            var dir = application.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            if (dir == null) {
                dir =
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            }
            return dir
        }

    // Creates a MediaStore row for an image and returns its content Uri, or null when the resolver
    // cannot insert it.
    fun insertImageToMediaStore(
        context: Context,
        imageName: String,
        relativePath: String,
        mimeType: String
    ): Uri? {
        // An empty relative path gives no target folder, so nothing is inserted and null is
        // returned.
        if (TextUtils.isEmpty(relativePath)) {
            return null
        }
        val resolver = context.contentResolver
        val values = ContentValues()
        values.put(MediaStore.Images.Media.DISPLAY_NAME, imageName)
        // The display name is reused as the description.
        values.put(MediaStore.Images.Media.DESCRIPTION, imageName)
        values.put(MediaStore.Images.Media.MIME_TYPE, mimeType)
        values.put(MediaStore.Images.Media.RELATIVE_PATH, relativePath)
        return resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
    }

    // The temp folder under the internal cache, created on first read through
    // getCacheSubDirectory.
    val cacheTempDirectory: File
        @JvmStatic get() = getCacheSubDirectory("temp")

    val cacheDirectory: File
        get() = application.cacheDir

    // Same fallback as picturesDirectory, applied to the Downloads folder.
    val downloadDirectory: File
        get() {
            var dir = application.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
            if (dir == null) {
                dir =
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            }
            return dir
        }

    // Null when external storage is not available; getFolderSize and clearCache both accept null.
    val externalCacheDirectory: File?
        get() = application.externalCacheDir

    fun getExternalCacheSubDirectory(dirName: String = "temp"): File {
        val cacheFile = File(externalCacheDirectory, dirName)
        if (!cacheFile.exists()) {
            cacheFile.mkdirs()
        }
        return cacheFile
    }

    fun getExternalTempFile(filename: String): File {
        val cacheFile = File(getExternalCacheSubDirectory(), filename)
        if (!cacheFile.exists()) {
            cacheFile.mkdirs()
        }
        return cacheFile
    }

    // Runs on the IO dispatcher because it walks and deletes whole directory trees.
    suspend fun clearCache(): Long =
        withContext(Dispatchers.IO) {
            // 删除内部与外部缓存目录，全部删除成功时返回释放的大小，否则返回 0
            val cacheDir = cacheDirectory
            val externalCacheDir = externalCacheDirectory
            // Sizes are taken before deleting, while the folders still exist; for example, 3 MB
            // internal plus 1 MB external returns 4194304, but only if both deletions succeed.
            val cacheSize = getFolderSize(cacheDir)
            val externalCacheSize = getFolderSize(externalCacheDir)
            // deleteRecursively removes the cache directory itself as well; the subfolder helpers
            // recreate their folders on next use.
            val cacheResult = cacheDir.deleteRecursively()
            // A missing external cache counts as cleared successfully.
            val externalCacheResult = externalCacheDir?.deleteRecursively() ?: true

            if (!(cacheResult && externalCacheResult)) {
                0L
            } else {
                (cacheSize + externalCacheSize)
            }
        }

    /**
     * 获取文件夹大小
     */
    fun getFolderSize(file: File?): Long {
        // Adds up the lengths of all files beneath a directory, recursing into subfolders; a null
        // argument, an empty folder, or a listFiles result of null all give 0.
        var size = 0L
        if (file != null) {
            if (!file.exists() || file.isDirectory) {
                val fileList = file.listFiles()
                if (fileList != null && fileList.isNotEmpty()) {
                    for (item in fileList) {
                        size += if (item.isDirectory) {
                            getFolderSize(item)
                        } else {
                            item.length()
                        }
                    }
                }
            }
        }
        return size
    }

    // Divides by 1024 until the value falls below the next unit, then rounds half up to two
    // places; for example, 1536.0 gives "1.50KB", 5242880.0 gives "5.00MB", and anything under
    // 1024 gives "0KB". The suppression covers BigDecimal.ROUND_HALF_UP.
    @Suppress("DEPRECATION")
    fun formatFileSize(fileSize: Double): String {
        val kb = 1024.0
        val kiloBytes = fileSize / kb
        if (kiloBytes < 1) {
            return "0KB"
        }
        val megaBytes = kiloBytes / kb
        if (megaBytes < 1) {
            // Building the BigDecimal from the double's string keeps its short decimal form, so
            // 1.5 is rounded, not a long binary expansion.
            return BigDecimal(kiloBytes.toString()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB"
        }
        val gigaBytes = megaBytes / kb
        if (gigaBytes < 1) {
            return BigDecimal(megaBytes.toString()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB"
        }
        val teraBytes = gigaBytes / kb
        if (teraBytes < 1) {
            return BigDecimal(gigaBytes.toString()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB"
        }
        return BigDecimal(teraBytes).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB"
    }

    fun copyFileToUri(sourceFile: File, sourceUri: Uri?) {
        // Both preconditions throw before any stream is opened.
        if (sourceUri == null) throw NullPointerException("insertUri is null")
        if (!sourceFile.exists()) throw Exception("sourceFile is not found")
        var inputStream: FileInputStream? = null
        var out: OutputStream? = null
        try {
            out = application.contentResolver.openOutputStream(sourceUri)
            // openOutputStream may return null, which is turned into an exception here.
            out ?: throw NullPointerException("insertUri openOutputStream not found")
            inputStream = FileInputStream(sourceFile)
            copyStream(out, inputStream)
        } finally {
            try {
                inputStream?.close()
                out?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 复制流
     *
     * @param os          OutputStream
     * @param inputStream InputStream
     */
    private fun copyStream(os: OutputStream?, inputStream: InputStream?) {
        if (os == null || inputStream == null) throw NullPointerException("os is null or inputStream is null")
        try {
            // Copies in 4096-byte chunks, writing exactly the x bytes each read returned, until
            // read reports -1 at end of stream; the output is flushed after every chunk.
            val buf = ByteArray(4096)
            var x: Int
            while (inputStream.read(buf).also { x = it } != -1) {
                os.write(buf, 0, x)
                os.flush()
            }
        } finally {
            // Both streams are closed here, so callers cannot reuse them after the copy.
            try {
                os.close()
                inputStream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    // The order matters: the Uri is reserved first, the bytes are copied into it, then MediaSaver
    // is told the write finished.
    fun saveImageToGallery(sourceFile: File, imageName: String, mimeType: String = "image/*"): Uri {
        val insertUri = MediaSaver.insertImageUri(application, imageName, mimeType = mimeType)
        copyFileToUri(sourceFile, insertUri)
        // copyFileToUri has already thrown if insertUri was null, so the assertion holds here.
        MediaSaver.markMediaWritten(application, insertUri!!)
        return insertUri
    }

    // Asks the media scanner, by broadcast, to index the item at uri; the context defaults to the
    // Application.
    fun scanMediaFile(
        context: Context = application,
        uri: Uri?,
    ) {
        val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        intent.data = uri
        context.sendBroadcast(intent)
    }
}
