package com.bratetia.player;

/**
 * The state a player view shows. PPAudioView and PPVideoView keep it in IPlayerView.state and
 * hand it to their PlayerEventListeners: NORMAL idle, BEFORE a start is asked for, PREPARE the
 * source is loading, START playing, BUFFER stalled for data, PAUSE paused, COMPLETE played to
 * the end, ERROR failed, RESET stopped by the view itself.
 */
public enum PlayState {
    RESET, BEFORE, PREPARE, BUFFER, NORMAL, ERROR, COMPLETE, START, PAUSE
}
