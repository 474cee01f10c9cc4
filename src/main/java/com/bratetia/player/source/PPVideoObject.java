package com.bratetia.player.source;

/**
 * A video source handed to PPVideoView.setUp: its url, set with y.
 */
public class PPVideoObject {
    private String url;

    public void y(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
