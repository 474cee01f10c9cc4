/*
 * Shows and hides an in-window banner that explains why a permission is requested, keyed by a
 * string type code from "1" to "5". showPermissionDialog inflates the banner into the Activity's
 * content view, just below the status bar, with an entry animation. dismissPermissionDialog finds
 * it by R.id.l8, plays an exit animation and removes it through ViewRemovalListener once that
 * animation ends. Both methods look the banner up by that same id, which stops a second show from
 * stacking a duplicate and lets dismiss find it. Exceptions are printed and swallowed, so callers
 * never receive one.
 */
package cn.daltefen.ipshanghai.utils

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.collection.ArrayMap
import androidx.collection.arrayMapOf
import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.DialogPermissionBinding
import cn.bratetia.android.utils.ScreenUtils2
import com.gyf.immersionbar.ImmersionBar

object PermissionTipHelper {

    /**
     * Description text per type code; an unknown code gets null from the map.
     */
    @JvmStatic
    val descriptions: ArrayMap<String, String> =
        arrayMapOf(
            "1" to "用于推荐本地新闻、展示本地天气、发表信息时展示位置信息等场景",
            "2" to "用于拍照、拍摄视频等场景",
            "4" to "用于拍摄视频时录制声音等场景",
            "3" to "用于保存图片、上传图片或视频等场景",
            "5" to "用于为您推送新闻或互动信息、确保服务运行的稳定性等"
        )

    @JvmStatic
    fun getPermissionTitle(type: String): String {
        // Titles use the same type codes as descriptions, and any other code returns an empty
        // title.
        return when (type) {
            "1" -> {
                "位置权限使用说明"
            }
            "2" -> {
                "相机权限使用说明"
            }
            "3" -> {
                "存储空间使用说明"
            }
            "4" -> {
                "麦克风权限使用说明"
            }
            "5" -> {
                "手机状态使用说明"
            }
            else -> {
                ""
            }
        }
    }

    fun showPermissionDialog(activity: Activity?, type: String) {
        if (activity == null) return
        try {
            // Falls back to searching the decor view when the Activity finds no content view
            // itself.
            val viewGroup = activity.findViewById<ViewGroup>(android.R.id.content)
                ?: activity.window.decorView.findViewById(android.R.id.content)
            if (viewGroup != null) {
                val dividerView = viewGroup.findViewById<View>(R.id.l8)
                // If a banner is already showing, nothing is added, so repeated calls still show
                // only one banner.
                if (dividerView != null) return

                val layoutParams =
                    ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        // The top margin equals the status bar height so the banner sits just
                        // under it, and each side gets 15dp.
                        this.topMargin = ImmersionBar.getStatusBarHeight(activity)
                        this.leftMargin = ScreenUtils2.dpToPx(activity, 15f)
                        this.rightMargin = ScreenUtils2.dpToPx(activity, 15f)
                    }
                // Inflated against the parent but not attached, so the MarginLayoutParams set
                // below apply when addView attaches it.
                val permissionTipView =
                    DialogPermissionBinding.inflate(LayoutInflater.from(activity), viewGroup, false)
                        .apply {
                            this.root.layoutParams = layoutParams
                            // For an unknown type this sets null text, which TextView shows as
                            // empty.
                            this.descriptionText.text = descriptions[type]
                            this.titleText.text = getPermissionTitle(type)
                        }
                viewGroup.addView(permissionTipView.root)
                val animation = AnimationUtils.loadAnimation(activity, R.anim.g)
                permissionTipView.root.startAnimation(animation)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun dismissPermissionDialog(activity: Activity?) {
        if (activity == null) return
        try {
            val viewGroup = activity.findViewById<ViewGroup>(android.R.id.content)
                ?: (activity.window.decorView as? ViewGroup)
            if (viewGroup != null) {
                val dividerView = viewGroup.findViewById<ViewGroup>(R.id.l8)
                if (dividerView != null) {
                    with(dividerView) {
                        // Clearing first cancels any entry animation still running before the exit
                        // animation starts.
                        clearAnimation()
                        val animation = AnimationUtils.loadAnimation(activity, R.anim.h)
                        startAnimation(animation)
                        // The listener is attached right after start and still fires, because the
                        // animation begins on a later frame.
                        animation.setAnimationListener(ViewRemovalListener(this))
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Detaches the banner from its parent once the exit animation ends.
     */
    private class ViewRemovalListener(private val targetView: ViewGroup) : Animation.AnimationListener {

        override fun onAnimationStart(animation: Animation?) {}

        override fun onAnimationEnd(animation: Animation?) {
            // Removal is posted so it runs after the current draw pass rather than inside the
            // animation callback that drawing triggers.
            targetView.post {
                removeFromParent(targetView)
            }
        }

        override fun onAnimationRepeat(animation: Animation?) {}

        private fun removeFromParent(targetView: ViewGroup) {
            (targetView.parent as? ViewGroup)?.removeView(targetView)
        }
    }
}
