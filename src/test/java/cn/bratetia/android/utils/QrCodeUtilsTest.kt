package cn.bratetia.android.utils

import android.app.Application
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The share posters carry the share link as a QR code. The app's Application class is not in the
 * build yet, so a plain Application hosts these tests.
 */
@RunWith(RobolectricTestRunner::class)
class QrCodeUtilsTest {
    @Test
    fun posterCodeReadsBackAsTheLink() {
        val link = "https://example.org/share?id=42&name=作品"
        val bitmap = QrCodeUtils.createQrCodeBitmap(link, 240, 240)!!
        val pixels = IntArray(240 * 240)
        bitmap.getPixels(pixels, 0, 240, 0, 0, 240, 240)
        val image = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(240, 240, pixels)))
        assertEquals(link, QRCodeReader().decode(image).text)
        assertNull(QrCodeUtils.createQrCode("", 240, 240))
        assertNull(QrCodeUtils.createQrCode(link, 0, 240))
    }
}
