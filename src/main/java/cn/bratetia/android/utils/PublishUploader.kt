package cn.bratetia.android.utils

import java.io.File

/**
 * A text cache on disk: one file a key in [dir]. When a put brings the files over [maxSize]
 * bytes or [maxCount] entries, the least recently written ones are removed first.
 */
class PublishUploader private constructor(
    private val dir: File,
    private val maxSize: Long,
    private val maxCount: Int
) {

    private fun fileOf(key: String) = File(dir, key.hashCode().toString())

    @Synchronized
    fun put(key: String, value: String?) {
        if (!dir.exists()) dir.mkdirs()
        val file = fileOf(key)
        file.writeText(value ?: "")
        // The entry just written counts as the newest, even within the same clock tick.
        file.setLastModified(System.currentTimeMillis())
        trim(file)
    }

    /** The value last put under [key], or null when there is none. */
    @Synchronized
    fun getAsString(key: String): String? {
        val file = fileOf(key)
        return if (file.isFile) file.readText() else null
    }

    private fun trim(keep: File) {
        val files = (dir.listFiles() ?: return).filter { it.isFile }.sortedBy { it.lastModified() }.toMutableList()
        var size = files.sumOf { it.length() }
        while (files.size > 1 && (size > maxSize || files.size > maxCount)) {
            val oldest = files.first { it != keep }
            size -= oldest.length()
            oldest.delete()
            files.remove(oldest)
        }
    }

    companion object {
        @JvmStatic
        fun create(dir: File, maxSize: Long, maxCount: Int): PublishUploader = PublishUploader(dir, maxSize, maxCount)
    }
}
