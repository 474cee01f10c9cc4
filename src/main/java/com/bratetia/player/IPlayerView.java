package com.bratetia.player;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A view that plays through the one shared player, PublishCell: the audio views
 * (audio.PPAudioView) and the video views (video.PPVideoView). The helper calls the on* methods
 * as its player reports; the view keeps the state it shows in state.
 */
public abstract class IPlayerView extends FrameLayout {
    protected PublishCell playbackHelper = PublishCell.getInstance();
    @Nullable
    protected PlayState state;

    public IPlayerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * True while the shared player belongs to this view.
     */
    public abstract boolean isActive();

    /**
     * True when playback may go on while the app is in the background.
     */
    public abstract boolean supportsBackground();

    /**
     * Where the helper puts the surface the video is drawn on.
     */
    public abstract ViewGroup getVideoContainer();

    /**
     * 1 video, 2 audio.
     */
    public abstract int getMediaType();

    public abstract String getUrl();

    /**
     * A local source, played instead of getUrl when not null.
     */
    public abstract Uri getUri();

    public abstract boolean hasVideo();

    /**
     * The frame size as text, e.g. "1920x1080"; empty without video.
     */
    public abstract String getVideoSize();

    public abstract void setPlaying(boolean playing);

    /**
     * The helper calls this when the network drops during playback.
     */
    protected abstract void resumeIfNeeded();

    public abstract void reset();

    public abstract void play();

    public abstract void startPlayback(boolean openDetail, boolean doNotPreload);

    public abstract void pause();

    public abstract void pauseIfPlaying();

    public abstract void showMessage(int res);

    public abstract void showMessage(String msg);

    public abstract void onIdle();

    public abstract void onPreparing();

    public abstract void onBuffering();

    /**
     * Buffering is over.
     */
    public abstract void onReady();

    public abstract void onStart();

    public abstract void onPause();

    public abstract void onComplete();

    public abstract void onError();

    /**
     * The first frame is drawn.
     */
    public abstract void onRenderStart();

    /**
     * How much is buffered, on the seek bars' 0..10000 scale.
     */
    public abstract void onSecondaryProgress(int secondProgress);

    public abstract void onSeekDone();

    /**
     * The helper has released its player.
     */
    public abstract void onRelease();

    protected void onVideoSizeChanged(int width, int height) {
    }

    /**
     * Tells the user that playing now uses mobile data; true when it did. Views that play no
     * network media return false.
     */
    public boolean t() {
        return false;
    }
}
