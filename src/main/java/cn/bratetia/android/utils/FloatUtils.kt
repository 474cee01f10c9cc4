package cn.bratetia.android.utils

/**
 * Turns a size in dp into pixels of the app's screen. The callers size windows in dp (e.g. a
 * dialog 271 wide), so the value is scaled by the display density first.
 */
object FloatUtils {

    /** Nearest pixel: 271dp at density 2.625 gives 711.375, so 711. */
    @JvmStatic
    fun roundToInt(dp: Float): Int = Math.round(dp * ScreenUtils2.getDensity())

    /** Whole pixels, the fraction dropped: 3dp at density 2.625 gives 7.875, so 7. */
    @JvmStatic
    fun truncateToInt(dp: Float): Int = (dp * ScreenUtils2.getDensity()).toInt()
}
