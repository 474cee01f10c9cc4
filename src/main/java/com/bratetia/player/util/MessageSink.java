package com.bratetia.player.util;

/**
 * Where the player views' short messages (e.g. "network unavailable") go: PlayerUtils.sink.
 */
public interface MessageSink {
    void show(String msg);
}
