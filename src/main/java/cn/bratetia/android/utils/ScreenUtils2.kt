/*
 * Reads screen size, density, orientation and screen settings, converts between dp and pixels, and
 * works on activity windows. Many methods take their Context from ActivityUtils.getApplication().
 * Those that need one window, such as rotation, full-screen, orientation and screenshots, take an
 * Activity instead. Status bar and navigation bar heights come from platform dimen resources
 * looked up by name. Screenshots are cropped from the decor view's drawing cache.
 */
package cn.bratetia.android.utils

import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.os.Build
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Surface
import android.view.Window
import android.view.WindowManager
import java.util.Locale

object ScreenUtils2 {

    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int {
        val metrics = context.resources.displayMetrics
        // For example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, which is 28. Adding 0.5
        // rounds halves up for positive values, while negative results truncate toward zero.
        return (dp * metrics.density + 0.5f).toInt()
    }

    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int = dpToPx(context, dp)

    /** [dpToPx] with the app's own display. */
    @JvmStatic
    fun dp2px(dp: Float): Int = dpToPx(ActivityUtils.getApplication(), dp)

    /** Height of the system status bar in pixels; 0 when the system doesn't say. */
    @JvmStatic
    fun getStatusBarHeight(): Int {
        val resources = ActivityUtils.getApplication().resources
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        // getIdentifier returns 0 when the name is unknown, hence the check before reading the
        // size.
        return if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
    }

    @JvmStatic
    fun getActionBarHeight(context: Context): Int {
        val tv = TypedValue()
        // Resolves the theme's action bar size attribute, following references. If the theme does
        // not define it, the result is 0.
        if (context.theme.resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            return TypedValue.complexToDimensionPixelSize(
                tv.data,
                context.resources.displayMetrics
            )
        }
        return 0
    }

    @JvmStatic
    fun pxToDp(context: Context, px: Float): Int {
        val metrics = context.resources.displayMetrics
        // For example, 100 px at density 3 gives 33.33 + 0.5 = 33.83, which is 33.
        return (px / metrics.density + 0.5f).toInt()
    }

    fun getDisplayMetrics2(context: Context): DisplayMetrics? {
        return context.resources.displayMetrics
    }

    fun getDisplayWidth(context: Context?): Int {
        // A null context gives 0.
        return context?.resources?.displayMetrics?.widthPixels ?: 0
    }

    /**
     * 获取当前屏幕的密度
     */
    fun getDensity(): Float {
        return ActivityUtils.getApplication().resources.displayMetrics.density
    }

    /**
     * 获取当前屏幕的像素宽度
     */
    @JvmStatic
    fun getScreenWidth(): Int {
        return ActivityUtils.getApplication().resources.displayMetrics.widthPixels
    }

    /**
     * 获取当前屏幕的像素高度
     */
    @JvmStatic
    fun getScreenHeight(): Int {
        val screenHeight: Int = ActivityUtils.getApplication().resources.displayMetrics.heightPixels
        // Only when isXiaomi and the forced gesture-navigation setting both hold, the navigation
        // bar height is added back. For example, 2340 + 130 = 2470.
        return if (isXiaomi()) {
            if (isFsgNavBarForced()) {
                screenHeight + getNavigationBarHeight()
            } else {
                screenHeight;
            }
        } else {
            screenHeight
        }
    }

    /**
     * 获取当前屏幕的 DPI
     */
    fun getDensityDpi(): Int {
        return ActivityUtils.getApplication().resources.displayMetrics.densityDpi
    }

    /**
     * 全面屏判断
     * "force_fsg_nav_bar", 全面屏下方虚拟按键隐藏
     */
    fun isFsgNavBarForced(): Boolean {
        // A missing setting reads as the default 0, so the result is false.
        return Settings.Global.getInt(
            ActivityUtils.getApplication().applicationContext.contentResolver,
            "force_fsg_nav_bar", 0
        ) != 0
    }

    /**
     * 获取 NavigationBar 的高度
     */
    fun getNavigationBarHeight(): Int {
        val resources: Resources = ActivityUtils.getApplication().applicationContext.resources
        val resourceId: Int = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        // An unknown resource gives -1 here, unlike getStatusBarHeight, which gives 0.
        return if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else {
            -1
        }
    }

    /**
     * 获取 Activity 的窗口旋转角度
     */
    fun getRotationAngle(activity: Activity): Int {
        // Maps Surface rotation constants to degrees; any other value gives 0.
        return when (activity.windowManager.defaultDisplay.rotation) {
            Surface.ROTATION_90 -> 90
            Surface.ROTATION_180 -> 180
            Surface.ROTATION_270 -> 270
            Surface.ROTATION_0 -> 0
            else -> 0
        }
    }

    /**
     * 获取屏幕是否处于锁定状态
     */
    fun isKeyguardLocked(): Boolean {
        val keyguardManager = ActivityUtils.getApplication()
            .getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        return keyguardManager.inKeyguardRestrictedInputMode()
    }

    /**
     * 判断是否在横屏状态中
     */
    fun isLandscape(): Boolean {
        return ActivityUtils.getApplication().resources.configuration.orientation ==
                Configuration.ORIENTATION_LANDSCAPE
    }

    /**
     * 判断是否是大屏幕
     */
    fun isLargeScreen(): Boolean {
        // The mask keeps only the size bits. Both LARGE and XLARGE pass because XLARGE has the
        // higher value.
        return (ActivityUtils.getApplication().resources.configuration.screenLayout and
                Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
    }

    /**
     * 判断屏幕是否是低密度
     */
    fun isLowDensity(): Boolean {
        // The comparison is inclusive, so xhdpi devices at 320 dpi count as low density.
        return getDensityDpi() <= DisplayMetrics.DENSITY_XHIGH
    }

    /**
     * 判断是否在竖屏状态中
     */
    fun isPortrait(): Boolean {
        return ActivityUtils.getApplication().resources.configuration.orientation ==
                Configuration.ORIENTATION_PORTRAIT
    }

    fun isXiaomi(): Boolean {
        return Build.MANUFACTURER.lowercase(Locale.getDefault()) == "xiaomi"
    }

    /**
     * 切换屏幕的状态为全屏
     */
    fun setFullScreen(activity: Activity) {
        // The platform rejects window features requested after the content view is set, so this
        // must run before setContentView.
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE)
        activity.window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }

    /**
     * 设置屏幕为横屏
     */
    fun setLandscape(activity: Activity) {
        // Fixes the activity to landscape whatever the sensor reports.
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    /**
     * 设置屏幕为竖屏
     */
    fun setPortrait(activity: Activity) {
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * 获取当前屏幕休眠时间
     */
    fun getScreenOffTimeout(): Int {
        return try {
            // The value is in milliseconds. A missing setting gives -123.
            Settings.System.getInt(
                ActivityUtils.getApplication().contentResolver,
                Settings.System.SCREEN_OFF_TIMEOUT
            )
        } catch (e: Settings.SettingNotFoundException) {
            e.printStackTrace()
            -123
        }
    }

    /**
     * 设置当前屏幕休眠时间
     */
    fun setScreenOffTimeout(timeout: Int) {
        // Writing system settings needs the WRITE_SETTINGS permission; without it the platform
        // throws a SecurityException.
        Settings.System.putInt(
            ActivityUtils.getApplication().contentResolver,
            Settings.System.SCREEN_OFF_TIMEOUT, timeout
        )
    }

    /**
     * 截屏
     */
    fun screenshotActivity(activity: Activity): Bitmap? {
        // Passes false, so the status bar area stays in the image.
        return captureActivity(activity, false)
    }



/**
 * 对 Activity 进行截屏
 *
 * @param activity Activity
 * @param withStatusBar 为 true 时截掉顶部状态栏
 * @return Bitmap
 */
fun captureActivity(activity: Activity, withStatusBar: Boolean): Bitmap? {
    val decorView = activity.window.decorView
    // The drawing cache must be enabled and built before drawingCache returns the decor view's
    // current pixels.
    decorView.isDrawingCacheEnabled = true
    decorView.buildDrawingCache()
    val drawingCache = decorView.drawingCache
    val dm =
        DisplayMetrics()
    // The crop size comes from the display metrics, not from the size of the cached bitmap.
    activity.windowManager.defaultDisplay.getMetrics(dm)
    val bmp = if (withStatusBar) {
        // 状态栏高度
        val resources = activity.resources
        val statusBarHeight = resources.getDimensionPixelSize(
            resources.getIdentifier("status_bar_height", "dimen", "android")
        )
        // Starts statusBarHeight rows down and shortens the height by the same amount. For
        // example, 2400 rows with an 80-row bar keep rows 80 to 2399.
        Bitmap.createBitmap(drawingCache, 0, statusBarHeight, dm.widthPixels, dm.heightPixels - statusBarHeight)
    } else {
        Bitmap.createBitmap(drawingCache, 0, 0, dm.widthPixels, dm.heightPixels)
    }
    // Frees the cache once the cropped bitmap has been made from it.
    decorView.destroyDrawingCache()
    return bmp
}

}

/** [ScreenUtils2.dp2px] with the app's own display. */
fun dp2px(dp: Float): Int = ScreenUtils2.dp2px(dp)
