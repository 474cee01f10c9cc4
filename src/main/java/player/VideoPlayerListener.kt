package player

/**
 * Told when the video player itself changes the sound between muted and on.
 */
interface VideoPlayerListener {
    fun onVolumeChanged(isMute: Boolean)
}
