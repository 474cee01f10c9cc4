/*
 * Turns ExoPlayer analytics callbacks into log lines written through AppLogger. Every logging
 * override first forwards its arguments unchanged to the AnalyticsListener default with super, and
 * only after that call returns does it write its message, so log entries follow the order in which
 * the callbacks run. The class has no fields and keeps nothing between calls; no argument is
 * stored, changed or returned. Apart from the surface size, argument values are dropped, so the
 * log shows which events happened and in what order, not their contents. Nothing is logged until
 * an instance is attached to a player as an analytics listener.
 */
package cn.daltefen.android.core

import cn.bratetia.android.logger.AppLogger
import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.decoder.DecoderCounters
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.text.CueGroup
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.video.VideoSize
import java.io.IOException

/**
 * Logs the name of each player analytics event after passing it on to the default handling.
 */
class PlayerEventLogger : AnalyticsListener {
    /**
     * Neither playWhenReady nor reason is in the message, so a change to true and a change to
     * false produce identical log lines.
     */
    override fun onPlayWhenReadyChanged(eventTime: AnalyticsListener.EventTime, playWhenReady: Boolean, reason: Int) {
        super.onPlayWhenReadyChanged(eventTime, playWhenReady, reason)
        AppLogger.log("onPlayWhenReadyChanged")
    }

    /**
     * output is typed Any and is never inspected, so every first frame logs the same text whatever
     * it was rendered to.
     */
    override fun onRenderedFirstFrame(eventTime: AnalyticsListener.EventTime, output: Any, renderTimeMs: Long) {
        super.onRenderedFirstFrame(eventTime, output, renderTimeMs)
        AppLogger.log("onRenderedFirstFrame")
    }

    /**
     * decoderName and the two timing values go to super but not into the log, so the entry shows
     * that a video decoder started, not which one or how long it took.
     */
    override fun onVideoDecoderInitialized(
        eventTime: AnalyticsListener.EventTime,
        decoderName: String,
        initializedTimestampMs: Long,
        initializationDurationMs: Long
    ) {
        super.onVideoDecoderInitialized(
            eventTime,
            decoderName,
            initializedTimestampMs,
            initializationDurationMs
        )
        AppLogger.log("onVideoDecoderInitialized")
    }

    /**
     * decoderReuseEvaluation is nullable; null and non-null values both reach super unchanged and
     * log the same line.
     */
    override fun onVideoInputFormatChanged(
        eventTime: AnalyticsListener.EventTime,
        format: Format,
        decoderReuseEvaluation: DecoderReuseEvaluation?
    ) {
        super.onVideoInputFormatChanged(eventTime, format, decoderReuseEvaluation)
        AppLogger.log("onVideoInputFormatChanged")
    }

    /**
     * deviceInfo is handed to super only; the log line is the same for every device.
     */
    override fun onDeviceInfoChanged(eventTime: AnalyticsListener.EventTime, deviceInfo: DeviceInfo) {
        super.onDeviceInfoChanged(eventTime, deviceInfo)
        AppLogger.log("onDeviceInfoChanged")
    }

    /**
     * The new increment in milliseconds is passed on but not logged; the seek-back increment
     * callback further down follows the same pattern.
     */
    override fun onSeekForwardIncrementChanged(eventTime: AnalyticsListener.EventTime, seekForwardIncrementMs: Long) {
        super.onSeekForwardIncrementChanged(eventTime, seekForwardIncrementMs)
        AppLogger.log("onSeekForwardIncrementChanged")
    }

    override fun onIsLoadingChanged(eventTime: AnalyticsListener.EventTime, isLoading: Boolean) {
        super.onIsLoadingChanged(eventTime, isLoading)
        AppLogger.log("onIsLoadingChanged")
    }

    /**
     * The Exception is neither printed nor rethrown here, so this line carries no error message or
     * stack trace, only the callback name.
     */
    override fun onVideoCodecError(
        eventTime: AnalyticsListener.EventTime,
        videoCodecError: Exception
    ) {
        super.onVideoCodecError(eventTime, videoCodecError)
        AppLogger.log("onVideoCodecError")
    }

    /**
     * reason is an Int code that is not logged, so every kind of timeline change produces the same
     * line.
     */
    override fun onTimelineChanged(eventTime: AnalyticsListener.EventTime, reason: Int) {
        super.onTimelineChanged(eventTime, reason)
        AppLogger.log("onTimelineChanged")
    }

    override fun onMaxSeekToPreviousPositionChanged(eventTime: AnalyticsListener.EventTime, maxSeekToPreviousPositionMs: Long) {
        super.onMaxSeekToPreviousPositionChanged(eventTime, maxSeekToPreviousPositionMs)
        AppLogger.log("onMaxSeekToPreviousPositionChanged")
    }

    /**
     * item may be null; the message does not depend on it, so a transition with no item still logs
     * normally.
     */
    override fun onMediaItemTransition(eventTime: AnalyticsListener.EventTime, item: MediaItem?, reason: Int) {
        super.onMediaItemTransition(eventTime, item, reason)
        AppLogger.log("onMediaItemTransition")
    }

    override fun onTracksChanged(eventTime: AnalyticsListener.EventTime, tracks: Tracks) {
        super.onTracksChanged(eventTime, tracks)
        AppLogger.log("onTracksChanged")
    }

    /**
     * The new parameters are forwarded but not logged, so a change of track selection settings
     * leaves only the callback name.
     */
    override fun onTrackSelectionParametersChanged(
        eventTime: AnalyticsListener.EventTime,
        trackSelectionParameters: TrackSelectionParameters
    ) {
        super.onTrackSelectionParametersChanged(eventTime, trackSelectionParameters)
        AppLogger.log("onTrackSelectionParametersChanged")
    }

    override fun onSeekBackIncrementChanged(eventTime: AnalyticsListener.EventTime, seekBackIncrementMs: Long) {
        super.onSeekBackIncrementChanged(eventTime, seekBackIncrementMs)
        AppLogger.log("onSeekBackIncrementChanged")
    }

    /**
     * decoderCounters is passed to super only; none of its counts appear in the log.
     */
    override fun onVideoDisabled(
        eventTime: AnalyticsListener.EventTime,
        decoderCounters: DecoderCounters
    ) {
        super.onVideoDisabled(eventTime, decoderCounters)
        AppLogger.log("onVideoDisabled")
    }

    /**
     * The DRM key and session callbacks that take only eventTime each log their own name, so their
     * relative order is the only thing the log records about them.
     */
    override fun onDrmKeysRemoved(eventTime: AnalyticsListener.EventTime) {
        super.onDrmKeysRemoved(eventTime)
        AppLogger.log("onDrmKeysRemoved")
    }

    /**
     * totalLoadTimeMs, totalBytesLoaded and bitrateEstimate are all discarded after super, so no
     * bandwidth figure appears in the log.
     */
    override fun onBandwidthEstimate(
        eventTime: AnalyticsListener.EventTime,
        totalLoadTimeMs: Int,
        totalBytesLoaded: Long,
        bitrateEstimate: Long
    ) {
        super.onBandwidthEstimate(eventTime, totalLoadTimeMs, totalBytesLoaded, bitrateEstimate)
        AppLogger.log("onBandwidthEstimate")
    }

    override fun onDeviceVolumeChanged(eventTime: AnalyticsListener.EventTime, volumeIndex: Int, muted: Boolean) {
        super.onDeviceVolumeChanged(eventTime, volumeIndex, muted)
        AppLogger.log("onDeviceVolumeChanged")
    }

    /**
     * The load callbacks for start, completion, cancellation and error each log a distinct name,
     * but LoadEventInfo is not logged, so when several loads overlap the log cannot pair a start
     * with its end.
     */
    override fun onLoadStarted(
        eventTime: AnalyticsListener.EventTime,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData
    ) {
        super.onLoadStarted(eventTime, loadEventInfo, mediaLoadData)
        AppLogger.log("onLoadStarted")
    }

    /**
     * The PlaybackException is not logged; the line marks only that an error was reported.
     */
    override fun onPlayerError(eventTime: AnalyticsListener.EventTime, error: PlaybackException) {
        super.onPlayerError(eventTime, error)
        AppLogger.log("onPlayerError")
    }

    override fun onCues(eventTime: AnalyticsListener.EventTime, cueGroup: CueGroup) {
        super.onCues(eventTime, cueGroup)
        AppLogger.log("onCues")
    }

    override fun onDrmSessionReleased(eventTime: AnalyticsListener.EventTime) {
        super.onDrmSessionReleased(eventTime)
        AppLogger.log("onDrmSessionReleased")
    }

    override fun onPlaybackParametersChanged(
        eventTime: AnalyticsListener.EventTime,
        playbackParameters: PlaybackParameters
    ) {
        super.onPlaybackParametersChanged(eventTime, playbackParameters)
        AppLogger.log("onPlaybackParametersChanged")
    }

    override fun onVideoDecoderReleased(eventTime: AnalyticsListener.EventTime, decoderName: String) {
        super.onVideoDecoderReleased(eventTime, decoderName)
        AppLogger.log("onVideoDecoderReleased")
    }

    /**
     * The buffer size, its duration and the elapsed time since the last feed are passed on, not
     * logged.
     */
    override fun onAudioUnderrun(
        eventTime: AnalyticsListener.EventTime,
        bufferSize: Int,
        bufferSizeMs: Long,
        elapsedSinceLastFeedMs: Long
    ) {
        super.onAudioUnderrun(eventTime, bufferSize, bufferSizeMs, elapsedSinceLastFeedMs)
        AppLogger.log("onAudioUnderrun")
    }

    /**
     * Both numeric arguments go to super unchanged and are left out of the message.
     */
    override fun onVideoFrameProcessingOffset(
        eventTime: AnalyticsListener.EventTime,
        presentationTimeUs: Long,
        bufferReadAheadPositionUs: Int
    ) {
        super.onVideoFrameProcessingOffset(eventTime, presentationTimeUs, bufferReadAheadPositionUs)
        AppLogger.log("onVideoFrameProcessingOffset")
    }

    override fun onAudioDisabled(
        eventTime: AnalyticsListener.EventTime,
        counters: DecoderCounters
    ) {
        super.onAudioDisabled(eventTime, counters)
        AppLogger.log("onAudioDisabled")
    }

    /**
     * droppedSourceIndex is forwarded to super as is and does not appear in the log.
     */
    override fun onDrmSessionAcquired(eventTime: AnalyticsListener.EventTime, droppedSourceIndex: Int) {
        super.onDrmSessionAcquired(eventTime, droppedSourceIndex)
        AppLogger.log("onDrmSessionAcquired")
    }

    override fun onVideoEnabled(
        eventTime: AnalyticsListener.EventTime,
        decoderCounters: DecoderCounters
    ) {
        super.onVideoEnabled(eventTime, decoderCounters)
        AppLogger.log("onVideoEnabled")
    }

    /**
     * Handled like the codec errors: the Exception is not printed or rethrown, only the name is
     * logged.
     */
    override fun onDrmSessionManagerError(eventTime: AnalyticsListener.EventTime, error: Exception) {
        super.onDrmSessionManagerError(eventTime, error)
        AppLogger.log("onDrmSessionManagerError")
    }

    override fun onAudioDecoderInitialized(
        eventTime: AnalyticsListener.EventTime,
        decoderName: String,
        initializedTimestampMs: Long,
        initializationDurationMs: Long
    ) {
        super.onAudioDecoderInitialized(
            eventTime,
            decoderName,
            initializedTimestampMs,
            initializationDurationMs
        )
        AppLogger.log("onAudioDecoderInitialized")
    }

    override fun onDrmKeysRestored(eventTime: AnalyticsListener.EventTime) {
        super.onDrmKeysRestored(eventTime)
        AppLogger.log("onDrmKeysRestored")
    }

    override fun onRepeatModeChanged(eventTime: AnalyticsListener.EventTime, repeatMode: Int) {
        super.onRepeatModeChanged(eventTime, repeatMode)
        AppLogger.log("onRepeatModeChanged")
    }

    /**
     * The suppression reason is an Int code that is not logged, so every value yields the same
     * line.
     */
    override fun onPlaybackSuppressionReasonChanged(eventTime: AnalyticsListener.EventTime, playbackSuppressionReason: Int) {
        super.onPlaybackSuppressionReasonChanged(eventTime, playbackSuppressionReason)
        AppLogger.log("onPlaybackSuppressionReasonChanged")
    }

    override fun onAudioAttributesChanged(
        eventTime: AnalyticsListener.EventTime,
        audioAttributes: AudioAttributes
    ) {
        super.onAudioAttributesChanged(eventTime, audioAttributes)
        AppLogger.log("onAudioAttributesChanged")
    }

    override fun onPlayerReleased(eventTime: AnalyticsListener.EventTime) {
        super.onPlayerReleased(eventTime)
        AppLogger.log("onPlayerReleased")
    }

    override fun onMediaMetadataChanged(
        eventTime: AnalyticsListener.EventTime,
        mediaMetadata: MediaMetadata
    ) {
        super.onMediaMetadataChanged(eventTime, mediaMetadata)
        AppLogger.log("onMediaMetadataChanged")
    }

    override fun onVideoSizeChanged(
        eventTime: AnalyticsListener.EventTime,
        videoSize: VideoSize
    ) {
        super.onVideoSizeChanged(eventTime, videoSize)
        AppLogger.log("onVideoSizeChanged")
    }

    /**
     * playerError is nullable; a null and a non-null value log the same text, so this line alone
     * does not show whether an error was set or cleared.
     */
    override fun onPlayerErrorChanged(eventTime: AnalyticsListener.EventTime, playerError: PlaybackException?) {
        super.onPlayerErrorChanged(eventTime, playerError)
        AppLogger.log("onPlayerErrorChanged")
    }

    override fun onAudioEnabled(eventTime: AnalyticsListener.EventTime, decoderCounters: DecoderCounters) {
        super.onAudioEnabled(eventTime, decoderCounters)
        AppLogger.log("onAudioEnabled")
    }

    /**
     * error and wasCanceled are discarded after super, so a failed load and a cancelled one
     * produce the same onLoadError line, and nothing here throws.
     */
    override fun onLoadError(
        eventTime: AnalyticsListener.EventTime,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData,
        error: IOException,
        wasCanceled: Boolean
    ) {
        super.onLoadError(eventTime, loadEventInfo, mediaLoadData, error, wasCanceled)
        AppLogger.log("onLoadError")
    }

    override fun onDrmKeysLoaded(eventTime: AnalyticsListener.EventTime) {
        super.onDrmKeysLoaded(eventTime)
        AppLogger.log("onDrmKeysLoaded")
    }

    override fun onVolumeChanged(eventTime: AnalyticsListener.EventTime, audioVolume: Float) {
        super.onVolumeChanged(eventTime, audioVolume)
        AppLogger.log("onVolumeChanged")
    }

    override fun onMetadata(eventTime: AnalyticsListener.EventTime, metadata: Metadata) {
        super.onMetadata(eventTime, metadata)
        AppLogger.log("onMetadata")
    }

    override fun onLoadCanceled(
        eventTime: AnalyticsListener.EventTime,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData
    ) {
        super.onLoadCanceled(eventTime, loadEventInfo, mediaLoadData)
        AppLogger.log("onLoadCanceled")
    }

    /**
     * The only override with no log call: it forwards player and events to super and writes
     * nothing, so batched notifications add no lines. It also takes a Player rather than an
     * EventTime.
     */
    override fun onEvents(player: Player, events: AnalyticsListener.Events) {
        super.onEvents(player, events)
    }

    override fun onIsPlayingChanged(eventTime: AnalyticsListener.EventTime, isPlaying: Boolean) {
        super.onIsPlayingChanged(eventTime, isPlaying)
        AppLogger.log("onIsPlayingChanged")
    }

    override fun onAudioCodecError(
        eventTime: AnalyticsListener.EventTime,
        audioCodecError: Exception
    ) {
        super.onAudioCodecError(eventTime, audioCodecError)
        AppLogger.log("onAudioCodecError")
    }

    /**
     * state is an Int code that is not logged, so transitions into different playback states look
     * alike in the log.
     */
    override fun onPlaybackStateChanged(eventTime: AnalyticsListener.EventTime, state: Int) {
        super.onPlaybackStateChanged(eventTime, state)
        AppLogger.log("onPlaybackStateChanged")
    }

    override fun onDownstreamFormatChanged(
        eventTime: AnalyticsListener.EventTime,
        mediaLoadData: MediaLoadData
    ) {
        super.onDownstreamFormatChanged(eventTime, mediaLoadData)
        AppLogger.log("onDownstreamFormatChanged")
    }

    override fun onAudioSessionIdChanged(eventTime: AnalyticsListener.EventTime, audioSessionId: Int) {
        super.onAudioSessionIdChanged(eventTime, audioSessionId)
        AppLogger.log("onAudioSessionIdChanged")
    }

    override fun onLoadCompleted(
        eventTime: AnalyticsListener.EventTime,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData
    ) {
        super.onLoadCompleted(eventTime, loadEventInfo, mediaLoadData)
        AppLogger.log("onLoadCompleted")
    }

    override fun onUpstreamDiscarded(
        eventTime: AnalyticsListener.EventTime,
        mediaLoadData: MediaLoadData
    ) {
        super.onUpstreamDiscarded(eventTime, mediaLoadData)
        AppLogger.log("onUpstreamDiscarded")
    }

    /**
     * positionMs is dropped after super, so the line carries no playback position.
     */
    override fun onAudioPositionAdvancing(eventTime: AnalyticsListener.EventTime, positionMs: Long) {
        super.onAudioPositionAdvancing(eventTime, positionMs)
        AppLogger.log("onAudioPositionAdvancing")
    }

    override fun onPositionDiscontinuity(
        eventTime: AnalyticsListener.EventTime,
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
        super.onPositionDiscontinuity(eventTime, oldPosition, newPosition, reason)
        AppLogger.log("onPositionDiscontinuity")
    }

    /**
     * The only message that includes arguments, built with string templates after super returns;
     * for width 1280 and height 720 it logs "onSurfaceSizeChanged, width:1280,height:720", with no
     * space between the two values.
     */
    override fun onSurfaceSizeChanged(eventTime: AnalyticsListener.EventTime, width: Int, height: Int) {
        super.onSurfaceSizeChanged(eventTime, width, height)
        AppLogger.log("onSurfaceSizeChanged, width:$width,height:$height")
    }

    override fun onAudioDecoderReleased(eventTime: AnalyticsListener.EventTime, decoderName: String) {
        super.onAudioDecoderReleased(eventTime, decoderName)
        AppLogger.log("onAudioDecoderReleased")
    }

    override fun onShuffleModeChanged(eventTime: AnalyticsListener.EventTime, shuffleModeEnabled: Boolean) {
        super.onShuffleModeChanged(eventTime, shuffleModeEnabled)
        AppLogger.log("onShuffleModeChanged")
    }

    /**
     * count and elapsedMs are dropped, so the line shows that frames were dropped but not how
     * many; 5 frames over 1000 ms log the same as 1 frame.
     */
    override fun onDroppedVideoFrames(
        eventTime: AnalyticsListener.EventTime,
        count: Int,
        elapsedMs: Long
    ) {
        super.onDroppedVideoFrames(eventTime, count, elapsedMs)
        AppLogger.log("onDroppedVideoFrames")
    }

    /**
     * The sink error is treated like the codec errors: name only, with the Exception neither
     * printed nor rethrown.
     */
    override fun onAudioSinkError(
        eventTime: AnalyticsListener.EventTime,
        audioSinkError: Exception
    ) {
        super.onAudioSinkError(eventTime, audioSinkError)
        AppLogger.log("onAudioSinkError")
    }

    /**
     * As with the video format callback, a null decoderReuseEvaluation logs the same line as a
     * non-null one.
     */
    override fun onAudioInputFormatChanged(
        eventTime: AnalyticsListener.EventTime,
        format: Format,
        decoderReuseEvaluation: DecoderReuseEvaluation?
    ) {
        super.onAudioInputFormatChanged(eventTime, format, decoderReuseEvaluation)
        AppLogger.log("onAudioInputFormatChanged")
    }

    override fun onSkipSilenceEnabledChanged(eventTime: AnalyticsListener.EventTime, skipSilenceEnabled: Boolean) {
        super.onSkipSilenceEnabledChanged(eventTime, skipSilenceEnabled)
        AppLogger.log("onSkipSilenceEnabledChanged")
    }

    override fun onPlaylistMetadataChanged(
        eventTime: AnalyticsListener.EventTime,
        playlistMetadata: MediaMetadata
    ) {
        super.onPlaylistMetadataChanged(eventTime, playlistMetadata)
        AppLogger.log("onPlaylistMetadataChanged")
    }

    /**
     * availableCommands goes to super only; the log shows that the command set changed, not what
     * it now contains.
     */
    override fun onAvailableCommandsChanged(
        eventTime: AnalyticsListener.EventTime,
        availableCommands: Player.Commands
    ) {
        super.onAvailableCommandsChanged(eventTime, availableCommands)
        AppLogger.log("onAvailableCommandsChanged")
    }


}
