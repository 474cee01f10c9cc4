/*
 * Video player view that moves its player container into the window's decor view for full screen
 * and back out again. Going full screen turns the screen to landscape only when the video is wider
 * than it is tall. The SurfaceTexture is kept when the TextureView is destroyed and is given back
 * to it when it becomes available again, so the player can keep the same Surface. releasePlayer
 * frees the Surface and the texture.
 */
package cn.daltefen.ipshanghai.widget

import android.content.Context
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.view.Gravity
import android.view.Surface
import android.view.TextureView
import android.widget.FrameLayout
import cn.daltefen.android.ui.BaseVideoView
import cn.daltefen.android.videoview.ResizeTextureView
import fullscreen.FullScreenHelper

class NormalVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : BaseVideoView(context, attrs) {
    private var surfaceTexture: SurfaceTexture? = null
    private var surface: Surface? = null

    fun isLandscape(): Boolean {
        // Throws if mediaPlayer is null. enterFullScreen checks for null before it calls this.
        mediaPlayer!!.videoSize.run {
            return this.width > this.height
        }
    }

    override fun exitFullScreen() {
        if (!isFullScreen()) return
        // If no decor group can be found, nothing changes and the player stays where it is.
        val decorGroup = FullScreenHelper.findDecorGroup(context)
        decorGroup?.let {
            val activity = FullScreenHelper.findActivity(context)
            FullScreenHelper.setPortrait(activity)
            FullScreenHelper.showSystemUi(context, it)
            it.removeView(playerContainer)
            addView(playerContainer)
            // Gets 0 here and 1 after entering full screen.
            setScreenInfo(0)
        }
    }

    override fun enterFullScreen() {
        if (isFullScreen() || mediaPlayer == null) return
        val decorGroup = FullScreenHelper.findDecorGroup(context)
        decorGroup?.let {
            // A video that is not wider than it is tall keeps the current orientation, but the
            // system UI is still hidden.
            if (isLandscape()) {
                val activity = FullScreenHelper.findActivity(context)
                FullScreenHelper.setLandscape(activity)
            }
            FullScreenHelper.hideSystemUi(context, it)
            removeView(playerContainer)
            it.addView(playerContainer)
            setScreenInfo(1)
        }
    }

    override fun onStarted() {
        super.onStarted()
    }

    override fun attachTextureView() {
        // The TextureView is created only once. Later calls only install a new listener.
        if (textureView == null) {
            textureView = ResizeTextureView(context)
            val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER
            )
            // Index 0 puts the texture under any other children of the container.
            playerContainer.addView(textureView, 0, params)
        }
        textureView!!.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(
                surface: SurfaceTexture,
                width: Int,
                height: Int
            ) {
                if (surfaceTexture != null) {
                    // 复用已保存的 SurfaceTexture
                    textureView?.apply {
                        // Puts back the saved texture in place of the new one. The player keeps
                        // the Surface it already holds.
                        surfaceTexture = this@NormalVideoView.surfaceTexture!!
                    }
                } else {
                    surfaceTexture = surface
                    this@NormalVideoView.surface = Surface(surface)
                    // If no player exists yet, the Surface is stored but not set on any player
                    // here.
                    mediaPlayer?.apply {
                        setVideoSurface(this@NormalVideoView.surface)
                    }
                }
            }

            override fun onSurfaceTextureSizeChanged(
                surface: SurfaceTexture,
                width: Int,
                height: Int
            ) {
            }

            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                // Returning false tells TextureView not to release the texture. It then outlives
                // the view being detached when the container moves and is freed only in
                // releasePlayer.
                return false
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
            }
        }
    }

    fun setData(src: String) {
        setMediaUrl(src)
        prepareSource(false)
    }

    override fun releasePlayer() {
        super.releasePlayer()
        // The fields are cleared so the next texture that becomes available builds a new Surface.
        surface?.release()
        surface = null
        surfaceTexture?.release()
        surfaceTexture = null
    }
}
