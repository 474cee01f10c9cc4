package blur

import android.graphics.Bitmap

/**
 * Blurs a bitmap (the blurred cover behind a share poster): three box-blur passes each way, which
 * together come close to a Gaussian blur of the given radius in pixels.
 */
object BlurUtils {

    /**
     * @param reuse true to blur [bitmap] itself (it must be mutable), false to blur a copy.
     */
    @JvmStatic
    fun blur(bitmap: Bitmap, radius: Int, reuse: Boolean): Bitmap {
        val out = if (reuse && bitmap.isMutable) bitmap else bitmap.copy(Bitmap.Config.ARGB_8888, true)
        if (radius < 1) return out
        val w = out.width
        val h = out.height
        val pixels = IntArray(w * h)
        out.getPixels(pixels, 0, w, 0, 0, w, h)
        val box = maxOf(1, radius / 3)
        val buffer = IntArray(w * h)
        repeat(3) {
            boxBlur(pixels, buffer, w, h, box, horizontal = true)
            boxBlur(buffer, pixels, w, h, box, horizontal = false)
        }
        out.setPixels(pixels, 0, w, 0, 0, w, h)
        return out
    }

    /** Each pixel becomes the mean of the pixels within [r] of it along one axis, edges clamped. */
    private fun boxBlur(src: IntArray, dst: IntArray, w: Int, h: Int, r: Int, horizontal: Boolean) {
        val lines = if (horizontal) h else w
        val length = if (horizontal) w else h
        val window = 2 * r + 1
        for (line in 0 until lines) {
            fun at(i: Int): Int {
                val c = i.coerceIn(0, length - 1)
                return if (horizontal) src[line * w + c] else src[c * w + line]
            }
            var a = 0; var red = 0; var g = 0; var b = 0
            for (i in -r..r) {
                val p = at(i)
                a += p ushr 24; red += (p shr 16) and 0xFF; g += (p shr 8) and 0xFF; b += p and 0xFF
            }
            for (i in 0 until length) {
                val index = if (horizontal) line * w + i else i * w + line
                dst[index] = ((a / window) shl 24) or ((red / window) shl 16) or ((g / window) shl 8) or (b / window)
                val add = at(i + r + 1)
                val drop = at(i - r)
                a += (add ushr 24) - (drop ushr 24)
                red += ((add shr 16) and 0xFF) - ((drop shr 16) and 0xFF)
                g += ((add shr 8) and 0xFF) - ((drop shr 8) and 0xFF)
                b += (add and 0xFF) - (drop and 0xFF)
            }
        }
    }
}
