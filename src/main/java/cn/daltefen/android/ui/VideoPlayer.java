package cn.daltefen.android.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import video.VideoSize;

/**
 * What a controller may ask of and tell a video view: BaseVideoView implements it, and
 * ForwardingPlayerControl hands each call on to one. getPlaybackState returns BaseVideoView's
 * state codes (-1 error ... 7 ended); getScreenState is 1 in full screen, else 0.
 */
public interface VideoPlayer {
    long getBufferedPosition();

    long getDuration();

    /**
     * An index of -1 seeks within the current item.
     */
    void seekTo(long positionMs, int mediaItemIndex);

    default void seekTo(long positionMs) {
        seekTo(positionMs, -1);
    }

    long getCurrentPosition();

    @Nullable
    Exception getPlayError();

    boolean getPlayWhenReady();

    int getPlaybackState();

    int getScreenState();

    @NonNull
    VideoSize getVideoSize();

    boolean isReadyToPlay();

    boolean isPlaying();

    void prepare();

    /**
     * Builds a player for the view's url and prepares it; play says whether it starts when ready.
     */
    void prepareSource(boolean play);

    void start();

    void pause();

    void resume();

    void retry();

    void setLooping(boolean isLooping);

    void enterFullScreen();

    void exitFullScreen();

    /**
     * The controllers' buttons call the full-screen switch under these names.
     */
    default void startFullScreen() {
        enterFullScreen();
    }

    default void stopFullScreen() {
        exitFullScreen();
    }
}
