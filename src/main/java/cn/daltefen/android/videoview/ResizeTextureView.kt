package cn.daltefen.android.videoview

import android.content.Context
import android.graphics.Point
import video.VideoSize

/**
 * The texture a video view renders into. It keeps the last video size and fits the frame again
 * whenever the view itself is resized, e.g. on entering full screen.
 */
class ResizeTextureView(context: Context) : ScalableVideoView(context) {
    private var videoSize: VideoSize? = null

    fun setVideoSize(size: Point) {
        setVideoSize(VideoSize(size.x, size.y))
    }

    override fun setVideoSize(videoSize: VideoSize?) {
        this.videoSize = videoSize
        super.setVideoSize(videoSize)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        super.setVideoSize(videoSize)
    }
}
