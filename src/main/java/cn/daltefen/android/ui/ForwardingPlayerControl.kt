/*
 * Combines an optional VideoPlayer and a BaseMediaController into one object. Player queries and
 * commands go to the delegate, while progress, fade and visibility calls go to the controller.
 * When there is no delegate, queries return 0, false or a 0 by 0 size, and commands do nothing.
 * Some player callbacks become controller actions: a loading change starts the fade-out, and the
 * end of playback stops it.
 */
package cn.daltefen.android.ui

import video.VideoSize

class ForwardingPlayerControl(
    val delegate: VideoPlayer?,
    val controller: BaseMediaController,
) : VideoPlayer, MediaControl {

    override fun onLoadingChanged() {
        controller.startFadeOut()
    }

    override fun onEnded() {
        controller.stopFadeOut()
    }

    override fun getBufferedPosition(): Long = delegate?.getBufferedPosition() ?: 0L

    override fun getDuration(): Long = delegate?.getDuration() ?: 0L

    override fun seekTo(positionMs: Long, mediaItemIndex: Int) {
        delegate?.seekTo(positionMs, mediaItemIndex)
    }

    override fun startProgress() {
        controller.startProgress()
    }

    override fun stopProgress() = controller.stopProgress()

    override fun startFadeOut() = controller.startFadeOut()

    override fun stopFadeOut() = controller.stopFadeOut()

    override fun exitFullScreen() {
        if (delegate != null) {
            delegate.exitFullScreen()
        }
    }

    override fun getCurrentPosition(): Long = delegate?.getCurrentPosition() ?: 0L

    override fun getPlayError(): Exception? = delegate?.getPlayError()

    override fun getPlayWhenReady(): Boolean = delegate?.getPlayWhenReady() ?: false

    override fun getPlaybackState(): Int = delegate?.getPlaybackState() ?: 0

    override fun getScreenState(): Int = delegate?.getScreenState() ?: 0

    override fun getVideoSize(): VideoSize = delegate?.getVideoSize() ?: VideoSize(0, 0)

    override fun isReadyToPlay(): Boolean = delegate?.isReadyToPlay() ?: false

    override fun hide() = controller.hide()

    /**
     * The Unit fallback keeps the result Unit whether or not a delegate exists.
     */
    override fun prepare() = delegate?.prepare() ?: Unit

    override fun prepareSource(play: Boolean) = delegate?.prepareSource(play) ?: Unit

    override fun isPlaying(): Boolean = delegate?.isPlaying() ?: false

    override fun enterFullScreen() = delegate?.enterFullScreen() ?: Unit

    override fun retry() = delegate?.retry() ?: Unit

    override fun resume() = delegate?.resume() ?: Unit

    override fun setLooping(isLooping: Boolean) = delegate?.setLooping(isLooping) ?: Unit

    override fun show() = controller.show()

    override fun onStarted() {
        controller.stopProgress()
    }

    /**
     * The controller is marked manual before delegating, so the flag is set even with no delegate.
     */
    override fun start() {
        controller.isManual = true
        delegate?.start()
    }

    override fun pause() = delegate?.pause() ?: Unit

    override fun onRenderedFirstFrame() = Unit

    /**
     * With no delegate isPlaying is false, so the toggle always calls start.
     */
    fun togglePlayPause() {
        if (isPlaying()) {
            pause()
        } else {
            start()
        }
    }
}
