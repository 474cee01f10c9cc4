package cn.daltefen.ipshanghai.utils

/**
 * Reads numbers the pages and formatters hand over as text.
 */
object NumberUtils {

    /** The number in [text], surrounding blanks ignored, e.g. "1200" or "0.45"; 0 when it isn't one. */
    @JvmStatic
    fun parseNumber(text: String?): Float = text?.trim()?.toFloatOrNull() ?: 0f
}
