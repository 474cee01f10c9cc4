package com.bratetia.player

import app.video.VideoCacheProvider
import com.bratetia.player.audio.AudioNotificationManager
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.ExoPlayer

/**
 * The shared player, its disk cache and the notification manager are process singletons; each
 * test starts them anew, as an app start would, and frees what its test built.
 */
object PlayerReset {
    fun player(): ExoPlayer? = field(PublishCell.getInstance(), "player") as ExoPlayer?

    fun describe(events: Any) = player()?.run {
        "$events state=$playbackState playWhenReady=$playWhenReady at=$currentPosition of=$duration " +
            "buffered=$bufferedPosition loading=$isLoading error=$playerError"
    }

    fun resetAll() {
        // A player left by an earlier test may no longer answer on its playback thread, and release()
        // would wait on it for ever (the clock stands still): end that thread first, never wait on it.
        player()?.run {
            playbackLooper.quit()
            playbackLooper.thread.join(2000)
            if (!playbackLooper.thread.isAlive) release()
        }
        (field(VideoCacheProvider, "cache") as Cache?)?.release()
        VideoCacheProvider::class.java.getDeclaredField("cache").apply { isAccessible = true }.set(VideoCacheProvider, null)
        PublishCell::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        AudioNotificationManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    private fun field(target: Any, name: String): Any? =
        target.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(target)
}
