package com.bratetia.player;

/**
 * The app's say over the shared player (PublishCell.setPlayerCallback): whether a view may play
 * at all and whether the video views show their controls.
 */
public interface PlayerCallback {
    /**
     * True keeps this view from playing.
     */
    boolean interceptPlayer(IPlayerView playerView);

    boolean isPlayEnabled();

    boolean isControlEnabled();
}
