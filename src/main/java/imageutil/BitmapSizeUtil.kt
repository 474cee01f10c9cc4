package imageutil

import cn.bratetia.android.utils.ScreenUtils2
import kotlin.math.sqrt

/**
 * The largest bitmap side worth decoding for this screen: its diagonal in pixels, so an image
 * rotated to any angle still covers the display.
 */
object BitmapSizeUtil {

    @JvmStatic
    fun getMaxSize(): Int {
        val width = ScreenUtils2.getScreenWidth().toDouble()
        val height = ScreenUtils2.getScreenHeight().toDouble()
        return sqrt(width * width + height * height).toInt()
    }
}
