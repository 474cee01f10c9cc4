package cn.daltefen.android;

import annotation.NonNull2;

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
    void onPlayerError(@NonNull2 Exception error);

    /**
     * video size has changed.
     */
    void onVideoSizeChanged(@NonNull2 VideoSize videoSize);
    /**
     * The reason arrives as a plain int; no codes are defined here.
     */
    void onPositionDiscontinuity(int reason);
    void onLoadingChanged();
}
