package cn.daltefen.android.ui;

import androidx.annotation.Nullable;

/**
 * Told of each state BaseVideoView enters (see BaseVideoView.currentState); added with
 * addPlayStateListener. Its dispatchState calls these by code: -1 onError, 0 onIdle, 1 onPreparing,
 * 2 onPrepared, 3 onPlaying, 4 onPaused, 5 onLoading, 6 onCompleted (buffering over, as the
 * controllers read 6) and 7 onStarted (the player's end of media).
 */
public interface PlayStateListener {
    void onError(@Nullable Exception error);

    void onIdle();

    void onPreparing();

    void onPrepared();

    void onPlaying();

    void onPaused();

    void onLoading();

    void onCompleted();

    void onStarted();
}
