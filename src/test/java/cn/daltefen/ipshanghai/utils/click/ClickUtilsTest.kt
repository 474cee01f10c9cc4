package cn.daltefen.ipshanghai.utils.click

import android.app.Application
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/**
 * Double taps on a button or link open one screen, not two. The app's Application class is not in
 * the build yet, so a plain Application hosts these tests.
 */
@RunWith(RobolectricTestRunner::class)
class ClickUtilsTest {
    @Test
    fun secondTapOnTheSameTargetWithinTheWindowIsDropped() {
        assertFalse(ClickUtils.isFastClick("attach"))
        ShadowSystemClock.advanceBy(Duration.ofMillis(300))
        assertTrue(ClickUtils.isFastClick("attach"))
        // A dropped tap doesn't extend the window: 600 ms after the accepted one counts again.
        ShadowSystemClock.advanceBy(Duration.ofMillis(300))
        assertFalse(ClickUtils.isFastClick("attach"))
        assertFalse(ClickUtils.isFastClick(42))
    }
}
