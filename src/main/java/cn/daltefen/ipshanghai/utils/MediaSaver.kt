/*
 * Creates MediaStore entries for audio, video, image and download files, so a caller can write
 * bytes to the returned Uri and then finish the entry with markMediaWritten. On Android 10 (Q) and
 * above, each insert sets DISPLAY_NAME, a RELATIVE_PATH under a public directory and IS_PENDING =
 * 1. markMediaWritten later sets IS_PENDING back to 0. Below Q, the inserts build an absolute File
 * under a public external directory, create missing folders and store that path in the DATA
 * column; markMediaWritten then records the file size and broadcasts a media scan. Below Q, image
 * inserts also pick a free name through findImageUri and hand the chosen File back through
 * FileHolder.
 */
package cn.daltefen.ipshanghai.utils

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import cn.bratetia.android.utils.LogUtils
import java.io.File

/**
 * 保存图片、音频、视频至媒体文件夹
 *
 */
object MediaSaver {
    /**
     * Public Pictures directory name: the root of the image RELATIVE_PATH on Q and above, and of
     * the target folder below Q.
     */
    val picturesDirectory = Environment.DIRECTORY_PICTURES

    /**
     * Default sub-folder passed as the path argument by all four insert methods when the caller
     * gives none.
     */
    val folderName = "mediaapp"

    /**
     * 图片写入系统Uri，或以文件形式写入
     * @param context Context 上下文
     */
    fun markMediaWritten(context: Context, uri: Uri, imageFile: File? = null) {
        // Call this only after the bytes have been written to a Uri returned by one of the insert
        // methods; on Q and above the entry stays pending until this runs.
        val resolver = context.contentResolver
        val contentValues = ContentValues()
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // 以广播的形式通知系统图库刷新
            if (imageFile != null) {
                // Below Q the row was inserted before the file had content, so the size is filled
                // in only when the caller passes the File, such as the one FileHolder received
                // from insertImageUri.
                contentValues.put(MediaStore.Images.ImageColumns.SIZE, imageFile.length())
                resolver.update(uri, contentValues, null, null)
            }
            // The scan broadcast is sent whether or not imageFile was given.
            context.sendBroadcast(
                Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri
                )
            )
        } else {
            // 写入 (high pending bit is now cleared)
            contentValues.put(MediaStore.Images.ImageColumns.IS_PENDING, 0)
            // Clearing IS_PENDING publishes the entry; imageFile is ignored on this branch.
            resolver.update(uri, contentValues, null, null)
        }
    }

    /**
     * 保存音频至外部存储
     * @param context Context 上下文
     * @param fileName String 文件名
     * @param path String? 存储地址
     * @return Uri? Uri 写入地址
     */
    fun insertAudioUri(context: Context, fileName: String, path: String? = folderName): Uri? {
        // Fills the audio row; which columns are set depends on the API level checked below.
        val contentValues = ContentValues()
        // 设置文件类型
        contentValues.put(
            MediaStore.Audio.AudioColumns.MIME_TYPE,
            "audio/*"
        )
        // 设置时间
        val timeMs = System.currentTimeMillis()
        // MediaStore date columns hold seconds, so 1700000000123 ms is stored as 1700000000.
        contentValues.put(
            MediaStore.Audio.AudioColumns.DATE_ADDED,
            timeMs / 1000
        )
        contentValues.put(
            MediaStore.Audio.AudioColumns.DATE_MODIFIED,
            timeMs / 1000
        )

        val uri: Uri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // 说明是29以上的系统
            contentValues.put(
                MediaStore.Audio.AudioColumns.DISPLAY_NAME,
                fileName
            )
            // A null or empty path keeps the file directly in Music; the default "mediaapp" gives
            // "Music/mediaapp" when the separator is "/".
            val directory = if (path.isNullOrEmpty()) {
                Environment.DIRECTORY_MUSIC
            } else {
                "${Environment.DIRECTORY_MUSIC}${File.separator}$path"
            }
            contentValues.put(
                MediaStore.Audio.AudioColumns.RELATIVE_PATH,
                directory
            ) // 相对存储地址参数，等同于path
            contentValues.put(MediaStore.Audio.AudioColumns.IS_PENDING, 1) // 标记此文件正在等待写入
            // This is the audio collection on the primary external volume; the inserted row starts
            // as pending.
            uri = MediaStore.Audio.Media.getContentUri("external_primary")
        } else {
            // Below Q, audio is placed in a folder under the public DCIM directory, not under
            // Music.
            val targetDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM
            )
            val targetFileDir = if (path.isNullOrEmpty()) {
                targetDir
            } else {
                File(targetDir, path)
            }
            // Missing folders are created before the path is recorded; the target file itself is
            // not created here.
            if (!targetFileDir.exists()) {
                targetFileDir.mkdirs()
            }
            val saveFile =
                File(targetFileDir, fileName) // 目标文件path
            contentValues.put(
                MediaStore.Audio.AudioColumns.DISPLAY_NAME,
                fileName
            )
            LogUtils.debug("save file: ${saveFile.absolutePath}")
            // The DATA column holds the absolute path the new row describes.
            contentValues.put(MediaStore.Audio.AudioColumns.DATA, saveFile.absolutePath) // 设置音频路径
            uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        }
        // The result is null if the provider rejects the row; otherwise the caller writes to this
        // Uri and then calls markMediaWritten.
        return context.contentResolver.insert(uri, contentValues)
    }

    /**
     * 保存视频至外部存储
     * @param context Context 上下文
     * @param fileName String 文件名
     * @param path String? 存储地址
     * @return Uri? Uri 写入地址
     */
    fun insertVideoUri(context: Context, fileName: String, path: String? = folderName): Uri? {
        val contentValues = ContentValues()
        // 设置文件类型
        contentValues.put(
            MediaStore.Video.VideoColumns.MIME_TYPE,
            "video/*"
        )
        // 设置时间
        val timeMs = System.currentTimeMillis()
        contentValues.put(
            MediaStore.Video.VideoColumns.DATE_ADDED,
            timeMs / 1000
        )
        contentValues.put(
            MediaStore.Video.VideoColumns.DATE_MODIFIED,
            timeMs / 1000
        )

        val uri: Uri
        // Same steps as insertAudioUri, with video columns and the video collection.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // 说明是29以上的系统
            contentValues.put(
                MediaStore.Video.VideoColumns.DISPLAY_NAME,
                fileName
            )
            // Videos are rooted in DCIM, so the default path gives "DCIM/mediaapp".
            val directory = if (path.isNullOrEmpty()) {
                Environment.DIRECTORY_DCIM
            } else {
                "${Environment.DIRECTORY_DCIM}${File.separator}$path"
            }
            contentValues.put(
                MediaStore.Video.VideoColumns.RELATIVE_PATH,
                directory
            ) // 相对存储地址参数，等同于path
            contentValues.put(MediaStore.Video.VideoColumns.IS_PENDING, 1) // 标记此文件正在等待写入
            uri = MediaStore.Video.Media.getContentUri("external_primary")
        } else {
            // Below Q the folder is built under the public DCIM directory, as on Q and above.
            val targetDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM
            )
            val targetFileDir = if (path.isNullOrEmpty()) {
                targetDir
            } else {
                File(targetDir, path)
            }
            if (!targetFileDir.exists()) {
                targetFileDir.mkdirs()
            }
            val saveFile =
                File(targetFileDir, fileName) // 目标文件path
            contentValues.put(
                MediaStore.Video.VideoColumns.DISPLAY_NAME,
                fileName
            )
            LogUtils.debug("save file: ${saveFile.absolutePath}")
            contentValues.put(MediaStore.Video.VideoColumns.DATA, saveFile.absolutePath) // 设置视频路径
            uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        }
        // The result is null on failure; otherwise the caller writes the content and then calls
        // markMediaWritten.
        return context.contentResolver.insert(uri, contentValues)
    }

    /**
     * 通过相册应用找到出他的uri
     * @param context Context 上下文
     * @param path String 相册文件路径
     * @return Uri? 返回Uri
     */
    private fun findImageUri(context: Context, path: String): Uri? {
        // On Q and above this always returns null, so names are checked for collisions only in the
        // pre-Q branch of insertImageUri, which is its only caller.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return null
        }
        val file = File(path)
        if (file.canRead() && file.exists()) {
            LogUtils.debug("query: path: $path exists")
            return Uri.fromFile(file)
        }
        val uri: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        // Otherwise, a MediaStore image row whose DATA equals this exact path also counts as
        // taken.
        context.contentResolver.query(
            uri,
            arrayOf(
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DATA
            ),
            "${MediaStore.Images.Media.DATA} == ?",
            arrayOf(path),
            null
        )?.use {
            // Only the first matching row is used, because the loop returns on its first pass.
            while (it.moveToNext()) {
                val id =
                    it.getLong(it.getColumnIndexOrThrow(MediaStore.Images.Media._ID))
                val newUri = ContentUris.withAppendedId(uri, id)
                LogUtils.debug("query: path: $path exists uri: $newUri")
                return newUri
            }
        }
        // Null means neither a file nor a row uses this path, so the name is free.
        return null
    }

    /**
     * 保存图片至外部存储
     * @param context Context 上下文
     * @param fileName String 文件名
     * @param path String? 存储地址
     * @param mimeType String 存储文件类型
     * @param fileHolder 如果有就传进来,方便后续刷新使用
     * @return Uri? Uri 写入地址
     */
    fun insertImageUri(
        context: Context,
        fileName: String,
        path: String? = folderName,
        mimeType: String = "image/*",
        fileHolder: FileHolder? = null
    ): Uri? {
        // Unlike the audio and video inserts, the caller can set the MIME type and receive the
        // chosen File.
        val contentValues = ContentValues()
        // 设置文件类型
        contentValues.put(
            MediaStore.Images.ImageColumns.MIME_TYPE,
            mimeType
        )
        // 设置时间
        val timeMs = System.currentTimeMillis()
        contentValues.put(
            MediaStore.Images.ImageColumns.DATE_ADDED,
            timeMs / 1000
        )
        contentValues.put(
            MediaStore.Images.ImageColumns.DATE_MODIFIED,
            timeMs / 1000
        )

        val uri: Uri
        // On Q and above no name check is done here; the file goes into Pictures or a sub-folder
        // of it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // 说明是29以上的系统
            contentValues.put(
                MediaStore.Images.ImageColumns.DISPLAY_NAME,
                fileName
            )
            // As with the audio and video inserts, a null or empty path keeps the file directly in Pictures.
            contentValues.put(
                MediaStore.Images.ImageColumns.RELATIVE_PATH,
                if (path.isNullOrEmpty()) picturesDirectory
                else picturesDirectory + File.separator + path
            ) // 相对存储地址参数，等同于path
            // The row stays pending until markMediaWritten clears this flag.
            contentValues.put(MediaStore.Images.ImageColumns.IS_PENDING, 1) // 标记此文件正在等待写入
            uri = MediaStore.Images.Media.getContentUri("external_primary")
        } else {
            // Below Q the target is an absolute path under the public Pictures directory.
            val targetDir = Environment.getExternalStoragePublicDirectory(
                picturesDirectory
            )
            val targetFileDir = if (path.isNullOrEmpty()) {
                targetDir
            } else {
                File(targetDir, path)
            }
            // If the folder cannot be created, the method returns null before any row is inserted.
            if (!targetFileDir.exists()) {
                val mkdirs = targetFileDir.mkdirs()
                if (!mkdirs) {
                    return null
                }
            }
            var targetFile =
                File(targetFileDir, fileName) // 目标文件path
            // The base name and extension are split once, so every retry is numbered from the
            // original name.
            val baseName = targetFile.nameWithoutExtension
            val extension = targetFile.extension

            // 如果原本已经存在了一个相同名的图片，此时则获取到它的uri
            var curUri = findImageUri(context, targetFile.absolutePath)
            // Example: if "a.jpg" is taken, the loop tries "a(1).jpg", then "a(2).jpg", and so on
            // until findImageUri returns null.
            var count = 1
            // 直到没重名
            while (curUri != null) {
                val curName =
                    baseName + "(${count++})." + extension
                targetFile =
                    File(targetFileDir, curName)
                curUri = findImageUri(context, targetFile.absolutePath)
            }

            contentValues.put(
                MediaStore.Images.ImageColumns.DISPLAY_NAME,
                targetFile.name
            )
            LogUtils.debug("save file: ${targetFile.absolutePath}")
            contentValues.put(MediaStore.Images.ImageColumns.DATA, targetFile.absolutePath) // 设置图片路径
            // The caller's holder gets the final, possibly renamed, File, which it can later pass
            // to markMediaWritten to record the size.
            fileHolder?.file = targetFile
            uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }
        // The result is null on failure; DISPLAY_NAME and DATA both use the final name.
        return context.contentResolver.insert(uri, contentValues)
    }

    /**
     * 根据文件名写入外部存储公有下载目录
     * @param context Context 上下文
     * @param fileName String 文件名
     * @param path String? 存储路径
     * @return Uri? Uri 写入地址
     */
    @Suppress("DEPRECATION")
    fun insertDownloadUri(context: Context, fileName: String, path: String? = folderName): Uri? {
        // Download entries accept any MIME type.
        val values = ContentValues()
        // 文件格式
        values.put(MediaStore.MediaColumns.MIME_TYPE, "*/*")
        // 设置时间
        val timeMs = System.currentTimeMillis()
        values.put(MediaStore.MediaColumns.DATE_ADDED, timeMs / 1000)
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, timeMs / 1000)

        // Android 10 及以上
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // 源文件名称
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            // 如果传的路径有值则在下载目录下创建一层文件夹路径
            values.put(
                MediaStore.MediaColumns.RELATIVE_PATH,
                if (path.isNullOrEmpty()) Environment.DIRECTORY_DOWNLOADS
                else Environment.DIRECTORY_DOWNLOADS + File.separator + path
            )
            // 标记此文件正在等待写入
            values.put(MediaStore.Downloads.IS_PENDING, 1)
            // 设置为下载项
            val externalContentUri = MediaStore.Downloads.getContentUri("external_primary")
            // On Q and above the row is inserted into the Downloads collection as pending, and
            // markMediaWritten completes it.
            context.contentResolver.insert(externalContentUri, values)
        } else {
            // 如果不传路径 直接使用download文件夹 否则在download文件夹下面创建一个传进来的目录
            val destinationFileDir =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).run {
                    // Only a null path falls back to the Downloads folder itself; an empty string
                    // is passed to File as a child name.
                    if (path != null) File(this, path) else this
                }
            if (!destinationFileDir.exists()) destinationFileDir.mkdirs()
            val file = File(destinationFileDir, fileName)
            Uri.fromFile(file)
        }
    }

}
