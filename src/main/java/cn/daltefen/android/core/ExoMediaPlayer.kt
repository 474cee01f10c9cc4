/*
 * Adapts an ExoPlayer to the Player2 interface and relays its events to registered PlayerListener
 * objects. The constructor builds the player at once. setMediaSource gives it a MediaSource made
 * by the shared ExoSourceManager. prepare() then raises the preparing flag, so that the first
 * STATE_READY reaches listeners as onPrepared rather than as a normal state change. Getters fall
 * back to zero-like values when no player exists, but several methods use !! and throw after
 * release(). release() detaches and frees the player, and a later play() builds a fresh one.
 */
package cn.daltefen.android.core

import android.content.Context
import android.view.Surface
import android.view.TextureView
import cn.bratetia.android.logger.AppLogger
import cn.daltefen.android.Player2
import cn.daltefen.android.PlayerListener
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.text.CueGroup
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import video.VideoSize

class ExoMediaPlayer(context: Context) : Player2, Player.Listener {

    // Set by prepare() until the first STATE_READY is reported
    private var preparing = false
    /**
     * Each callback loop iterates this plain list directly. A listener added twice is called
     * twice, and a listener that adds or removes listeners from inside a callback makes the
     * iteration throw ConcurrentModificationException.
     */
    private val listeners: ArrayList<PlayerListener> = arrayListOf()
    /**
     * Only the application context is kept, since the player and the source manager singleton can
     * outlive the Context passed in.
     */
    private val context: Context = context.applicationContext
    /**
     * Null only after release(); public, so outside code can reach the ExoPlayer directly.
     */
    var player: ExoPlayer? = null

    /**
     * Process-wide singleton, first fetched on the first setMediaSource call.
     */
    private val sourceManager by lazy {
        ExoSourceManager.get(context)
    }

    init {
        // Takes play()'s building branch, so construction creates the player but does not start
        // playback.
        play()
    }

    private fun notifyReady() {
        for (r in listeners) {
            r.onEnded()
        }
    }

    private fun notifyBuffering() {
        for (r in listeners) {
            r.onLoadingChanged()
        }
    }

    private fun notifyEnded() {
        for (r in listeners) {
            r.onStarted()
        }
    }

    private fun notifyFirstFrame() {
        for (r in listeners) {
            r.onRenderedFirstFrame()
        }
    }

    private fun notifyPrepared() {
        for (r in listeners) {
            r.onPrepared()
        }
    }

    /**
     * An index of -1 seeks within the current item, e.g. seekTo(5000, -1) jumps to 5 s of whatever
     * is loaded. Any other value first selects that playlist item. Without a player nothing
     * happens.
     */
    override fun seekTo(positionMs: Long, mediaItemIndex: Int) {
        if (mediaItemIndex == -1) {
            player?.seekTo(positionMs)
        } else {
            player?.seekTo(mediaItemIndex, positionMs)
        }
    }

    /**
     * The first call, from the constructor, builds the player and attaches the listener, wake mode
     * and event logger to it; later calls start playback on that player.
     */
    override fun play() {
        // The return inside run leaves play() itself, so an existing player is just told to play
        // and the builder code below is skipped.
        player?.run {
            play()
            return
        }
        // Reached only when no player exists: at construction, and again after release() has set
        // the field to null.
        player = ExoPlayer.Builder(context).build()
        player!!.addListener(this)
        player!!.setWakeMode(C.WAKE_MODE_LOCAL)
        player!!.addAnalyticsListener(PlayerEventLogger())
    }

    override fun setMediaSource(url: String, headers: Map<String, String>?, contentType: Int, isCache: Boolean) {
        AppLogger.log("setMediaSource, url:$url, contentType:$contentType,isCache:$isCache")
        val mediaSource = sourceManager.createMediaSource(url, headers, contentType, isCache)
        // Throws NullPointerException after release(); the source is only set, and prepare() must
        // follow before anything loads.
        player!!.setMediaSource(mediaSource)
    }

    /**
     * These getters return 0 without a player; getDuration can also pass on C.TIME_UNSET from
     * ExoPlayer while the length is unknown.
     */
    override fun getBufferedPosition(): Long {
        return player?.bufferedPosition ?: 0
    }

    override fun getCurrentPosition(): Long {
        return player?.currentPosition ?: 0
    }

    override fun getDuration(): Long {
        return player?.duration ?: 0
    }

    override fun getPlayError(): Exception? {
        return player?.playerError
    }

    override fun getPlayWhenReady(): Boolean {
        return player?.playWhenReady ?: false
    }

    override fun getState(): Int {
        // STATE_IDLE and a null player both fall to 1, e.g. getState() returns 1 right after
        // release().
        return when (player?.playbackState) {
            Player.STATE_BUFFERING -> 2
            Player.STATE_READY -> 3
            Player.STATE_ENDED -> 4
            else -> 1
        }
    }

    override fun getVideoSize(): VideoSize {
        // Requires a live player; the width and height are copied into the project's own VideoSize
        // type.
        player!!.videoSize.run {
            return VideoSize(this.width, this.height)
        }
    }

    override fun addListener(listener: PlayerListener) {
        listeners.add(listener)
    }

    override fun isPlaying(): Boolean {
        // True only while buffering or ready with playWhenReady set. A paused player in
        // STATE_READY gives false, while one stalled in STATE_BUFFERING with playWhenReady gives
        // true. Throws after release().
        val playbackState = player!!.playbackState
        return (playbackState == Player.STATE_BUFFERING || playbackState == Player.STATE_READY)
                && player!!.playWhenReady
    }

    override fun removeListener(listener: PlayerListener) {
        listeners.remove(listener)
    }

    override fun pause() {
        player?.pause()
    }

    /**
     * Most callbacks from here on only call the default and log. The ones that reach
     * PlayerListener are onPlaybackStateChanged, onPlayerError, onPositionDiscontinuity,
     * onRenderedFirstFrame and onVideoSizeChanged.
     */
    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {
        super.onAudioAttributesChanged(audioAttributes)
        AppLogger.log("onAudioAttributesChanged")
    }

    override fun onAudioSessionIdChanged(audioSessionId: Int) {
        super.onAudioSessionIdChanged(audioSessionId)
        AppLogger.log("onAudioSessionIdChanged")
    }

    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {
        super.onAvailableCommandsChanged(availableCommands)
        AppLogger.log("onAvailableCommandsChanged")
    }

    override fun onCues(cueGroup: CueGroup) {
        super.onCues(cueGroup)
        AppLogger.log("onCues")
    }

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {
        super.onDeviceInfoChanged(deviceInfo)
        AppLogger.log("onDeviceInfoChanged")
    }

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {
        super.onDeviceVolumeChanged(volume, muted)
        AppLogger.log("onDeviceVolumeChanged")
    }

    override fun onEvents(player: Player, events: Player.Events) {
    }

    override fun onIsLoadingChanged(isLoading: Boolean) {
        super.onIsLoadingChanged(isLoading)
        AppLogger.log("onIsLoadingChanged, isLoading:$isLoading")
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        AppLogger.log("onIsPlayingChanged, isPlaying==$isPlaying")
    }

    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {
        super.onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs)
        AppLogger.log("onMaxSeekToPreviousPositionChanged")
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        AppLogger.log("onMediaItemTransition,mediaItem:mediaId:" + mediaItem?.mediaId + " ,requestMetadata: mediaUrl:" + mediaItem?.requestMetadata?.mediaUri + ",reason" + reason)
    }

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
        super.onMediaMetadataChanged(mediaMetadata)
        AppLogger.log("onMediaMetadataChanged")
    }

    override fun onMetadata(metadata: Metadata) {
        super.onMetadata(metadata)
        AppLogger.log("onMetadata")
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        AppLogger.log("onPlayWhenReadyChanged,playWhenReady==$playWhenReady====reason==$reason")
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
        super.onPlaybackParametersChanged(playbackParameters)
        AppLogger.log("onPlaybackParametersChanged")
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        AppLogger.log("onPlaybackStateChanged, playbackState:$playbackState")
        // While preparing, every state but STATE_READY is swallowed. STATE_READY fires onPrepared
        // once and drops the flag, so later READY transitions, such as after a buffering stall,
        // take the normal branch below.
        if (preparing) {
            if (playbackState == Player.STATE_READY) {
                notifyPrepared()
                preparing = false
            }
            return
        }
        // STATE_IDLE matches no branch and reaches no listener.
        when (playbackState) {
            Player.STATE_BUFFERING -> notifyBuffering()
            Player.STATE_READY -> notifyReady()
            Player.STATE_ENDED -> notifyEnded()
        }
    }

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {
        super.onPlaybackSuppressionReasonChanged(playbackSuppressionReason)
        AppLogger.log("onPlaybackSuppressionReasonChanged")
    }

    override fun onPlayerError(error: PlaybackException) {
        error.printStackTrace()
        AppLogger.log("onPlayWhenReadyChanged, onPlayerError===" + error.message)
        // Clearing the flag keeps state changes after a failed preparation from being swallowed
        // while waiting for a READY that may never come.
        preparing = false
        for (r in listeners) {
            r.onPlayerError(error)
        }
    }

    override fun onPlayerErrorChanged(error: PlaybackException?) {
        super.onPlayerErrorChanged(error)
        AppLogger.log("onPlayerErrorChanged")
    }

    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {
        super.onPlaylistMetadataChanged(mediaMetadata)
        AppLogger.log("onPlaylistMetadataChanged")
    }

    override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
        super.onPositionDiscontinuity(oldPosition, newPosition, reason)
        AppLogger.log("onPositionDiscontinuity")
        for (r in listeners) {
            // Only the reason code is forwarded; the old and new positions are not passed on.
            r.onPositionDiscontinuity(reason)
        }
    }

    override fun onRenderedFirstFrame() {
        super.onRenderedFirstFrame()
        AppLogger.log("onRenderedFirstFrame")
        notifyFirstFrame()
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
        super.onRepeatModeChanged(repeatMode)
        AppLogger.log("onRepeatModeChanged")
    }

    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {
        super.onSeekBackIncrementChanged(seekBackIncrementMs)
        AppLogger.log("onSeekBackIncrementChanged")
    }

    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {
        super.onSeekForwardIncrementChanged(seekForwardIncrementMs)
        AppLogger.log("onSeekForwardIncrementChanged")
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
        super.onShuffleModeEnabledChanged(shuffleModeEnabled)
        AppLogger.log("onShuffleModeEnabledChanged")
    }

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {
        super.onSkipSilenceEnabledChanged(skipSilenceEnabled)
        AppLogger.log("onSkipSilenceEnabledChanged")
    }

    override fun onSurfaceSizeChanged(width: Int, height: Int) {
        super.onSurfaceSizeChanged(width, height)
        AppLogger.log("onSurfaceSizeChanged, width:$width,height:$height")
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        AppLogger.log("onTimeLineChanged, reason$reason")
    }

    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {
        super.onTrackSelectionParametersChanged(parameters)
        AppLogger.log("onTrackSelectionParametersChanged")
    }

    override fun onTracksChanged(tracks: Tracks) {
        super.onTracksChanged(tracks)
        AppLogger.log("onTracksChanged")
    }

    override fun onVideoSizeChanged(videoSize: com.google.android.exoplayer2.video.VideoSize) {
        AppLogger.log("onVideoSizeChanged, videoSize:width:${videoSize.width}:height:${videoSize.height}")
        // A new VideoSize is built for each event and filled through update from the ExoPlayer
        // size. The same instance then goes to every listener.
        VideoSize().run {
            update(videoSize)
            for (r in listeners) {
                r.onVideoSizeChanged(this)
            }
        }
    }

    override fun onVolumeChanged(volume: Float) {
        super.onVolumeChanged(volume)
        AppLogger.log("onVolumeChanged")
    }

    override fun prepare() {
        player?.run {
            // The flag is raised before prepare(), so the STATE_BUFFERING that follows is already
            // swallowed. Without a player nothing happens and the flag is left as it was.
            preparing = true
            prepare()
        }
    }

    override fun release() {
        player?.run {
            stop()
            // Inside run the implicit receiver is the ExoPlayer, so this calls
            // ExoPlayer.removeListener, not this class's own. It detaches before release so no
            // late callback reaches this object.
            removeListener(this@ExoMediaPlayer)
            release()
        }
        // After this, getters return defaults and play() would build a new player, while methods
        // using !! throw.
        player = null
        preparing = false
    }

    override fun reset() {
        // The player, its listeners and its wake mode are kept. Only playback, the playlist and
        // the surface are cleared, so setMediaSource and prepare can follow directly.
        player?.run {
            stop()
            clearMediaItems()
            clearVideoSurface()
        }
    }

    override fun setLooping(isLooping: Boolean) {
        // REPEAT_MODE_ALL loops the whole playlist, which for a single source repeats that source.
        player?.repeatMode = if (isLooping) Player.REPEAT_MODE_ALL else Player.REPEAT_MODE_OFF
    }

    override fun setPlayWhenReady(playWhenReady: Boolean) {
        player?.playWhenReady = playWhenReady
    }

    override fun setVideoSurface(surface: Surface?) {
        // Passing null clears the video output; requires a live player.
        player!!.setVideoSurface(surface)
    }

    override fun setVideoTextureView(textureView: TextureView?) {
        player!!.setVideoTextureView(textureView)
        AppLogger.log("setVideoTextureView, textureView:$textureView")
    }

    override fun setWakeMode(mode: Int) {
        // Replaces the C.WAKE_MODE_LOCAL set when the player was built.
        player!!.setWakeMode(mode)
    }

    override fun stop() {
        player?.stop()
    }

}
