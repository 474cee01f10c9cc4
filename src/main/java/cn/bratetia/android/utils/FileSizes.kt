package cn.bratetia.android.utils

import java.io.File

/**
 * File helpers: sizes, extensions, copies, whole-file text, and deleting a directory's content.
 */
object FileSizes {

    /** Length in bytes of the file at [path]; 0 when it is missing or not a file. */
    @JvmStatic
    fun getFileSize(path: String?): Long {
        if (path.isNullOrEmpty()) return 0L
        val file = File(path)
        return if (file.isFile) file.length() else 0L
    }

    /**
     * The part after the last dot of the file name, e.g. "jpg" for "/a.b/c.jpg"; "" when the name
     * has no dot ("/a.b/c").
     */
    @JvmStatic
    fun getFileExtension(path: String?): String {
        if (path.isNullOrEmpty()) return ""
        val dot = path.lastIndexOf('.')
        val separator = path.lastIndexOf(File.separatorChar)
        return if (dot == -1 || separator >= dot) "" else path.substring(dot + 1)
    }

    /** Makes sure the file exists, creating its parent directories; false when that fails. */
    @JvmStatic
    fun createOrExistsFile(file: File?): Boolean {
        if (file == null) return false
        if (file.exists()) return file.isFile
        val parent = file.parentFile
        if (parent != null && !parent.exists() && !parent.mkdirs()) return false
        return try {
            file.createNewFile()
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Copies [src] to [dest]. An existing [dest] is overwritten only when [replace] says so;
     * otherwise nothing is copied and the result is false.
     */
    @JvmStatic
    @JvmOverloads
    fun copyFile(src: File?, dest: File?, replace: () -> Boolean = { true }): Boolean {
        if (src == null || dest == null || !src.isFile) return false
        if (src.absolutePath == dest.absolutePath) return false
        if (dest.exists() && !replace()) return false
        if (!createOrExistsFile(dest)) return false
        return try {
            src.copyTo(dest, overwrite = true)
            true
        } catch (e: Exception) {
            false
        }
    }

    @JvmStatic
    @JvmOverloads
    fun copy(src: File?, dest: File?, replace: () -> Boolean = { true }): Boolean = copyFile(src, dest, replace)

    /** Deletes everything in the directory and the directory itself; true when it is gone. */
    @JvmStatic
    fun deleteDir(dir: File?): Boolean {
        if (dir == null) return false
        if (!dir.exists()) return true
        return dir.deleteRecursively()
    }

    /** The whole file as UTF-8 text, or null when it can't be read. */
    @JvmStatic
    fun readString(file: File?): String? = try {
        file?.readText()
    } catch (e: Exception) {
        null
    }

    /** Replaces the file's content with [content]; false when it can't be written. */
    @JvmStatic
    fun writeString(file: File?, content: String?): Boolean {
        if (!createOrExistsFile(file)) return false
        return try {
            file!!.writeText(content ?: "")
            true
        } catch (e: Exception) {
            false
        }
    }
}
