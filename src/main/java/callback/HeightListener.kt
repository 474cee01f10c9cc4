package callback

/**
 * Reports a measured height in pixels.
 */
fun interface HeightListener {
    fun onHeightChanged(height: Int)
}
