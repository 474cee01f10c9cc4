package cn.bratetia.android.utils

import android.app.Application
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * dp sizes of dialogs and list spacing turned into pixels. The app's Application class is not in
 * the build yet, so a plain Application hosts these tests.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "xxhdpi")
class ScreenHelpersTest {
    @Before
    fun init() {
        ActivityUtils.init(RuntimeEnvironment.getApplication())
    }

    @Test
    fun dpBecomePixelsOfTheScreenDensity() {
        // xxhdpi is 3 pixels a dp.
        assertEquals(813, 271.roundToIntViaFloatUtils())
        assertEquals(2, FloatUtils.roundToInt(0.5f))
        assertEquals(1, FloatUtils.truncateToInt(0.5f))
        assertEquals(45, ScreenUtils2.dp2px(15f))
        assertEquals(2, dp2px(0.5f))
    }

    private fun Int.roundToIntViaFloatUtils() = FloatUtils.roundToInt(toFloat())
}
