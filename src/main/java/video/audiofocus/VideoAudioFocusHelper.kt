/*
 * Pauses and resumes a video view as the app loses and regains audio focus. requestAudioFocus asks
 * for permanent music-stream focus with this object as the listener, and abandonAudioFocus
 * releases it. onAudioFocusChange pauses a playing view on any loss and restarts it on regain only
 * when that pause came from a focus loss. The view is held weakly, so callbacks after it is
 * collected leave it alone.
 */
package video.audiofocus

import android.content.Context
import android.media.AudioManager
import cn.daltefen.android.ui.BaseVideoView
import java.lang.ref.WeakReference

class VideoAudioFocusHelper(videoView: BaseVideoView) : AudioManager.OnAudioFocusChangeListener {
    private val videoViewRef: WeakReference<BaseVideoView>
    var pausedByFocusLoss = false
    private var lastFocusChange = 0
    var audioFocusGranted = false

    val audioManager = videoView.context.applicationContext
        .getSystemService(Context.AUDIO_SERVICE) as AudioManager?

    init {
        videoViewRef = WeakReference(videoView)
    }

    /**
     * 放弃音频焦点
     */
    fun abandonAudioFocus() {
        if (audioFocusGranted) {
            audioManager?.abandonAudioFocus(this)
            audioFocusGranted = false
        }
    }

    /**
     * 获得音频焦点
     */
    fun requestAudioFocus() {
        if (audioFocusGranted) return
        val result = audioManager?.requestAudioFocus(
            this,
            AudioManager.STREAM_MUSIC,
            AudioManager.AUDIOFOCUS_GAIN
        )
        // A missing audio service yields a null result, leaving the flag false.
        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            lastFocusChange = AudioManager.AUDIOFOCUS_GAIN
            audioFocusGranted = true
        }
    }

    override fun onAudioFocusChange(focusChange: Int) {
        // Repeated change values are ignored; seeding GAIN on grant makes an immediate gain
        // callback a no-op.
        if (lastFocusChange == focusChange) return
        when (focusChange) {
            AudioManager.AUDIOFOCUS_GAIN, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT -> {
                // 重新获得焦点,走到这里
                if (pausedByFocusLoss) {
                    // 恢复播放
                    videoViewRef.get()?.start()
                }
                pausedByFocusLoss = false
            }

            AudioManager.AUDIOFOCUS_LOSS -> {
                // 永久丢失焦点
                if (videoViewRef.get()?.isPlaying() == true) {
                    pausedByFocusLoss = true
                    videoViewRef.get()?.pause()
                }
                // Only a permanent loss clears the flag, so the next requestAudioFocus asks again.
                audioFocusGranted = false
            }

            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                // 暂时失去焦点,直接暂停
                if (videoViewRef.get()?.isPlaying() == true) {
                    pausedByFocusLoss = true
                    videoViewRef.get()?.pause()
                }
            }
        }
        lastFocusChange = focusChange
    }
}
