package cn.daltefen.android;

import androidx.annotation.NonNull;

import video.VideoSize;

/**
 * Callbacks registered with Player2.addListener and dropped with removeListener.
 */
public interface PlayerListener {
    /**
     * video is rendered.
     */
    void onRenderedFirstFrame();

    /**
     * video is prepared.
     */
    void onPrepared();

    /**
     * playing is ended.
     */
    void onEnded();

    /**
     * playing has started.
     */
    void onStarted();

    /**
     * player has happen error.
     */
    void onPlayerError(@NonNull Exception error);

    /**
     * video size has changed.
     */
    void onVideoSizeChanged(@NonNull VideoSize videoSize);
    /**
     * The reason arrives as a plain int; no codes are defined here.
     */
    void onPositionDiscontinuity(int reason);
    void onLoadingChanged();
}
