/*
 * Defines a player variant that drops its current playback when given a different url, exposes no
 * video container, and adds helpers combining the helper's preparing, buffering and playing
 * checks.
 */
package com.bratetia.player.audio;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PPAudioViewGlobal extends PPAudioView {
    public PPAudioViewGlobal(@NonNull Context context) {
        this(context, null);
    }

    public PPAudioViewGlobal(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PPAudioViewGlobal(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean isActivePlayback() {
        return playbackHelper.isStarted(this);
    }

    @Override
    public void setSource(String url, String title, int durationMs) {
        // A reset happens only when a url was already set and the new one differs; the first bind
        // or a rebind to the same url keeps playback.
        if (this.url != null && !TextUtils.equals(url, this.url)) {
            reset();
        }
        super.setSource(url, title, durationMs);
    }

    @Override
    public ViewGroup getVideoContainer() {
        return null;
    }

    public boolean isPreparingOrPlaying() {
        // True while preparing or buffering; plain playing does not count.
        return playbackHelper.isPreparing(this)
                || playbackHelper.isBuffering(this);
    }

    public boolean isStartedOrPreparing() {
        return playbackHelper.isPlaying(this) || playbackHelper.isPreparing(this);
    }

    public void setSourceAtStart(String url, String title) {
        // Binds with duration 0, so the duration label starts at zero until polling reports a
        // positive duration.
        setSource(url, title, 0);
    }
}
