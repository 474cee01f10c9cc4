/*
 * Plays a VideoBody's URL inside a BaseVideoView and, for full screen, moves its player container
 * between this view and the activity's root group. Assigning videoBody sets the URL and prepares
 * the source. attachTextureView adds a ResizeTextureView and hands the player a Surface built from
 * the first SurfaceTexture it receives. That SurfaceTexture is kept while the texture view is
 * detached and reattached, and is freed, together with the Surface, only in releasePlayer.
 */
package cn.daltefen.ipshanghai.ui.work.video.videoview

import android.content.Context
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.view.Gravity
import android.view.Surface
import android.view.TextureView
import android.widget.FrameLayout
import cn.daltefen.android.ui.BaseVideoView
import cn.daltefen.android.videoview.ResizeTextureView
import cn.daltefen.ipshanghai.data.VideoBody
import fullscreen.FullScreenHelper as ScreenOrientationHelper

class NormalVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BaseVideoView(context, attrs) {

    /**
     * Assigning a non-null body loads it at once. Assigning null only clears the field and leaves
     * the current source alone.
     */
    var videoBody: VideoBody? = null
        set(value) {
            field = value
            value?.let { setData(it) }
        }

    private var surface: Surface? = null
    private var surfaceTexture: SurfaceTexture? = null

    private fun setData(videoBody: VideoBody) {
        videoBody.playUrl?.let { setMediaUrl(it) }
        prepareSource(false)
    }

    fun isLandscapeVideo(): Boolean {
        // Throws if there is no player. enterFullScreen checks mediaPlayer for null before calling
        // this.
        val size = mediaPlayer!!.videoSize
        return size.width > size.height
    }

    override fun exitFullScreen() {
        if (!isFullScreen()) {
            return
        }
        val rootGroup = ScreenOrientationHelper.findRootGroup(context) ?: return
        ScreenOrientationHelper.restoreOrientation(ScreenOrientationHelper.getOrientation(context))
        ScreenOrientationHelper.showSystemUi(context, rootGroup)
        // The container must leave the root group before rejoining this view, because a view can
        // have only one parent.
        rootGroup.removeView(playerContainer)
        addView(playerContainer)
        setScreenInfo(0)
    }

    override fun enterFullScreen() {
        if (isFullScreen() || mediaPlayer == null) {
            return
        }
        val rootGroup = ScreenOrientationHelper.findRootGroup(context) ?: return
        // Orientation is locked only for videos that are not wider than tall, for example 720x1280
        // or a square one. A 1920x1080 video leaves orientation free.
        if (!isLandscapeVideo()) {
            ScreenOrientationHelper.lockOrientation(ScreenOrientationHelper.getOrientation(context))
        }
        ScreenOrientationHelper.hideSystemUi(context, rootGroup)
        removeView(playerContainer)
        rootGroup.addView(playerContainer)
        setScreenInfo(1)
    }

    override fun onStarted() {
        super.onStarted()
    }

    override fun attachTextureView() {
        if (textureView == null) {
            textureView = ResizeTextureView(context)
            playerContainer.addView(
                textureView,
                0,
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    Gravity.CENTER
                )
            )
        }
        textureView!!.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(
                surfaceTexture: SurfaceTexture,
                width: Int,
                height: Int
            ) {
                // On later callbacks, such as after the container moves between parents, the
                // stored texture replaces the new one, so the player keeps drawing into the
                // Surface it already holds. Only the first callback creates that Surface.
                if (this@NormalVideoView.surfaceTexture != null) {
                    textureView?.surfaceTexture = this@NormalVideoView.surfaceTexture!!
                } else {
                    this@NormalVideoView.surfaceTexture = surfaceTexture
                    surface = Surface(surfaceTexture)
                    mediaPlayer?.setVideoSurface(surface)
                }
            }

            override fun onSurfaceTextureSizeChanged(
                surfaceTexture: SurfaceTexture,
                width: Int,
                height: Int
            ) {
            }

            // Returning false tells TextureView not to release the SurfaceTexture, which keeps it
            // alive for reuse. releasePlayer frees it instead.
            override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
                return false
            }

            override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {
            }
        }
    }

    override fun releasePlayer() {
        // The Surface is released before the SurfaceTexture it wraps. Both are nulled so that the
        // next texture callback builds new ones.
        super.releasePlayer()
        if (surface != null) {
            surface!!.release()
            surface = null
        }
        if (surfaceTexture != null) {
            surfaceTexture!!.release()
            surfaceTexture = null
        }
    }
}
