package video

/**
 * Width and height of a video in pixels; 0 x 0 until the player knows them.
 */
class VideoSize @JvmOverloads constructor(width: Int = 0, height: Int = 0) {
    var width: Int = width
        private set
    var height: Int = height
        private set

    /** Takes the size the player reports. */
    fun update(size: com.google.android.exoplayer2.video.VideoSize) {
        width = size.width
        height = size.height
    }
}
