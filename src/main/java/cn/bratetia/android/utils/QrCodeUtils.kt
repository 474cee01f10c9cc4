package cn.bratetia.android.utils

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter

/**
 * Draws a QR code of a text (the share posters' link) into a black-on-white bitmap.
 */
object QrCodeUtils {

    /** Null when the text is empty, the size is not positive or the text can't be encoded. */
    @JvmStatic
    fun createQrCode(text: String?, width: Int, height: Int): Bitmap? {
        if (text.isNullOrEmpty() || width <= 0 || height <= 0) return null
        return try {
            val hints = mapOf(EncodeHintType.CHARACTER_SET to "UTF-8", EncodeHintType.MARGIN to 1)
            val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height, hints)
            val pixels = IntArray(width * height) { i ->
                if (matrix.get(i % width, i / width)) Color.BLACK else Color.WHITE
            }
            Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun createQrCodeBitmap(text: String?, width: Int, height: Int): Bitmap? = createQrCode(text, width, height)
}
