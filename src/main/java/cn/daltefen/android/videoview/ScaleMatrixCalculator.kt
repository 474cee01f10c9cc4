package cn.daltefen.android.videoview

import android.graphics.Matrix

/**
 * A TextureView stretches the frame over the whole view; the matrix from getScaleMatrix undoes
 * that stretch as the scale type asks.
 */
class ScaleMatrixCalculator(private val viewSize: Size, private val videoSize: Size) {

    /**
     * Null when either size is empty, as there is nothing to fit then. For FIT_CENTER a 1920x1080
     * frame in a 1080x1080 view gives scale (1, 0.5625) about the view's centre.
     */
    fun getScaleMatrix(scaleType: ScaleType): Matrix? {
        if (viewSize.width <= 0 || viewSize.height <= 0 || videoSize.width <= 0 || videoSize.height <= 0) {
            return null
        }
        val viewW = viewSize.width.toFloat()
        val viewH = viewSize.height.toFloat()
        return when (scaleType) {
            ScaleType.FIT_CENTER -> {
                val scale = minOf(viewW / videoSize.width, viewH / videoSize.height)
                Matrix().apply {
                    setScale(videoSize.width * scale / viewW, videoSize.height * scale / viewH, viewW / 2, viewH / 2)
                }
            }
        }
    }
}
