/*
 * Fits a video into this TextureView by building a transform matrix from the view's size and the
 * video's size with ScaleMatrixCalculator and the stored scale type, then applying it with
 * setTransform. The SurfaceTextureListener callbacks do nothing, and onSurfaceTextureDestroyed
 * returns false.
 */
package cn.daltefen.android.videoview

import android.content.Context
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.view.TextureView
import video.VideoSize

open class ScalableVideoView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : TextureView(context!!, attrs, defStyle), TextureView.SurfaceTextureListener {

    private var scaleType = ScaleType.FIT_CENTER
    open fun setVideoSize(videoSize: VideoSize?) {
        // A missing size or a zero width or height returns early and keeps whatever transform is
        // already set.
        if (videoSize == null || videoSize.width == 0 || videoSize.height == 0) return
        // These are the view's laid-out dimensions, so they are zero if this is called before
        // layout.
        val viewSize = Size(width, height)
        val videoSize = Size(videoSize.width, videoSize.height)
        val matrix = ScaleMatrixCalculator(viewSize, videoSize).getScaleMatrix(scaleType)
        // When the calculator returns null, the current transform stays in place.
        if (matrix != null) {
            setTransform(matrix)
        }
    }

    override fun onSurfaceTextureAvailable(
        surface: SurfaceTexture,
        width: Int,
        height: Int
    ) {
    }

    override fun onSurfaceTextureSizeChanged(
        surface: SurfaceTexture,
        width: Int,
        height: Int
    ) {
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        return false
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
    }
}
