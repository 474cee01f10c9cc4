package cn.daltefen.android.videoview

/**
 * How ScaleMatrixCalculator fits a video frame into a view.
 */
enum class ScaleType {
    /** The whole frame shows, centred, with its aspect ratio kept. */
    FIT_CENTER
}
