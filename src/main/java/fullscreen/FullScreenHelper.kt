package fullscreen

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.ActivityInfo
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity

/**
 * What a video view needs to go full screen in its activity: the window's decor group to move the
 * player into, the system bars and action bar to hide and show again, and the orientation.
 * The *State/getOrientation lookups give the activity those calls act on (null when the context
 * belongs to none, and then the calls do nothing).
 */
object FullScreenHelper {

    @JvmStatic
    fun findActivity(context: Context?): Activity? {
        var current = context
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }

    /** The window's decor view, which covers the whole screen. */
    @JvmStatic
    fun findDecorGroup(context: Context?): ViewGroup? = findActivity(context)?.window?.decorView as? ViewGroup

    @JvmStatic
    fun getDecorGroup(context: Context?): ViewGroup? = findDecorGroup(context)

    @JvmStatic
    fun findRootGroup(context: Context?): ViewGroup? = findDecorGroup(context)

    @JvmStatic
    fun getSystemUiState(context: Context?): Activity? = findActivity(context)

    @JvmStatic
    fun getOrientation(context: Context?): Activity? = findActivity(context)

    @Suppress("DEPRECATION")
    private const val FULL_SCREEN_FLAGS = View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY

    /** Hides the status and navigation bars until they are shown again. */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun hideSystemUi(activity: Activity?) {
        val decor = activity?.window?.decorView ?: return
        decor.systemUiVisibility = decor.systemUiVisibility or FULL_SCREEN_FLAGS
    }

    @Suppress("DEPRECATION")
    @JvmStatic
    fun restoreSystemUi(activity: Activity?) {
        val decor = activity?.window?.decorView ?: return
        decor.systemUiVisibility = decor.systemUiVisibility and FULL_SCREEN_FLAGS.inv()
    }

    @JvmStatic
    fun hideSystemUi(context: Context?, group: ViewGroup) {
        hideSystemUi(findActivity(context))
        hideActionBar(context, group)
    }

    @JvmStatic
    fun showSystemUi(context: Context?, group: ViewGroup) {
        restoreSystemUi(findActivity(context))
        showActionBar(context, group)
    }

    @JvmStatic
    fun hideActionBar(context: Context?, group: ViewGroup) {
        (findActivity(context) as? AppCompatActivity)?.supportActionBar?.hide()
    }

    @JvmStatic
    fun showActionBar(context: Context?, group: ViewGroup) {
        (findActivity(context) as? AppCompatActivity)?.supportActionBar?.show()
    }

    @JvmStatic
    fun setLandscape(activity: Activity?) {
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    @JvmStatic
    fun setPortrait(activity: Activity?) {
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /** Keeps the activity in the orientation it has now, whatever the device does. */
    @JvmStatic
    fun lockOrientation(activity: Activity?) {
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
    }

    /** Lets the activity follow the device again. */
    @JvmStatic
    fun restoreOrientation(activity: Activity?) {
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }
}
