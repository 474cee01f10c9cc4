package cn.daltefen.android.videoview

/**
 * A width and height in pixels, of a view or of a video frame.
 */
data class Size(val width: Int, val height: Int)
