/*
 * Wraps a video player view for ads. Each play state the parent dispatches becomes a call on a
 * list of ad callbacks and on one optional state listener. The mute choice is stored in a field
 * and pushed to the playback helper on each setMuted call and again after each start. Only a real
 * flip is reported to the state listener and to a bound fragment. A tap goes to an ad click
 * listener when one is set, and binding a fragment ties pausing and releasing to its lifecycle.
 */
package com.bratetia.player.video;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.bratetia.player.PlayState;
import com.bratetia.player.util.PlayerUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import player.VideoPlayerListener;

/**
 * The video of an ad: it may start muted and loop, a tap on it opens the ad, and it reports its
 * states to the ad's callbacks (AdCallback, added) and state listener (AdStateListener, one).
 * Mute changes reach the state listener and a VideoPlayerListener fragment given to bindActivity.
 */
public class PPVideoViewAd extends PPVideoView {

    /**
     * dispatchState fires these for each callback, except onReload, which comes from replay, and
     * onBufferEnd, which comes from onReady; onStart fires on the BEFORE state, not on START.
     */
    public interface AdCallback<T> {
        void onPlay(T ipv);

        void onPause(T ipv);

        /**
         * A start is asked for.
         */
        void onStart(T ipv);

        void onReload(T ipv);

        void onCompletion(T ipv);

        void onError(T ipv);

        /**
         * The source is ready and plays for the first time.
         */
        void onPrepared(T ipv);

        void onLoading(T ipv);

        void onBufferStart(T ipv);

        void onBufferEnd(T ipv);
    }

    /**
     * Unlike AdCallback, onStart here fires on START and BEFORE is not reported; the fullscreen,
     * no-network and mute methods come from their own hooks rather than from play states.
     */
    public interface AdStateListener<T> {
        void onStart(T video);

        void onStopFullScreen(T video);

        void onError(T video);

        void onComplete(T video);

        void onPause(T video);

        void onNoNetwork(T video);

        void onBufferLoading(T video);

        void onPrepare(T video);

        void onStartFullScreen(T video);

        void onMuteChanged(boolean isMute);
    }

    /**
     * Duplicates are kept, so a callback added twice is called twice for each event.
     */
    private final ArrayList<AdCallback<PPVideoView>> callbacks = new ArrayList<>();
    @Nullable
    private AdStateListener<PPVideoView> stateListener;
    @Nullable
    private VideoPlayerListener volumeListener;
    @Nullable
    private View.OnClickListener adClickListener;
    /**
     * Last requested mute state; it starts false, so a first setMuted(false) counts as no change
     * and notifies nobody.
     */
    private boolean muted;

    public PPVideoViewAd(@NonNull Context context) {
        super(context);
    }

    public PPVideoViewAd(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PPVideoViewAd(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Pauses with the fragment and frees the player when it is destroyed.
     */
    public void bindActivity(Fragment fragment) {
        // Each call registers a new observer, so binding the view to two fragments lets either
        // one's pause or destroy act on it.
        fragment.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_PAUSE) {
                pauseIfPlaying();
            } else if (event == Lifecycle.Event.ON_DESTROY) {
                release();
            }
        });
        // A fragment that is not a VideoPlayerListener leaves any earlier volume listener in
        // place.
        if (fragment instanceof VideoPlayerListener) {
            volumeListener = (VideoPlayerListener) fragment;
        }
    }

    public void addCallback(AdCallback<PPVideoView> callback) {
        callbacks.add(callback);
    }

    public void setStateListener(@Nullable AdStateListener<PPVideoView> listener) {
        this.stateListener = listener;
    }

    /**
     * A tap on the video opens the ad instead of showing the controls.
     */
    public void setAdClickListener(@Nullable View.OnClickListener listener) {
        this.adClickListener = listener;
    }

    @Override
    protected void G() {
        // When no ad click listener is set, the tap falls back to r().
        C.setOnClickListener(view -> {
            if (adClickListener != null) {
                adClickListener.onClick(view);
            } else {
                r();
            }
        });
    }

    /**
     * The video, the cover shown before it plays, and whether it starts muted.
     */
    public void setUrl(String url, String cover, boolean muted) {
        setUp(url);
        // A null or empty cover skips Glide and leaves p as it was.
        if (!TextUtils.isEmpty(cover)) {
            Glide.with(this).load(cover).into(p);
        }
        setMuted(muted);
    }

    public void setUp(String url, boolean looping, boolean muted) {
        setUp(url);
        // The looping flag is written after setUp(url) returns, and then the mute choice is
        // applied as in setUrl.
        this.looping = looping;
        setMuted(muted);
    }

    /**
     * Ads play by themselves on Wi-Fi.
     */
    public boolean isAutoPlay() {
        return PlayerUtils.isWifiConnected(m);
    }

    public void mute() {
        setMuted(true);
    }

    public void unmute() {
        setMuted(false);
    }

    private void setMuted(boolean mute) {
        // The volume is applied even when nothing changed, so a repeated mute() still sets 0; only
        // a real flip, for example false to true, notifies the listeners.
        boolean changed = mute != muted;
        muted = mute;
        playbackHelper.setVolume(this, mute ? 0f : 1f);
        if (!changed) {
            return;
        }
        if (stateListener != null) {
            stateListener.onMuteChanged(mute);
        }
        if (volumeListener != null) {
            volumeListener.onVolumeChanged(mute);
        }
    }

    /**
     * Plays from the start again.
     */
    public void replay(boolean openDetail, boolean doNotPreload) {
        // Order: reset first, then onReload to every callback, then a fresh start with the same
        // flags.
        reset(false, false);
        // Iterating over a copy lets a callback add callbacks without the ArrayList iterator
        // throwing ConcurrentModificationException.
        for (AdCallback<PPVideoView> callback : new ArrayList<>(callbacks)) {
            callback.onReload(this);
        }
        startPlayback(openDetail, doNotPreload);
    }

    @Override
    public void startPlayback(boolean openDetail, boolean doNotPreload) {
        super.startPlayback(openDetail, doNotPreload);
        // Reapplies the stored mute choice after the parent's start, so each start plays at volume
        // 0 or 1 according to the muted field.
        playbackHelper.setVolume(this, muted ? 0f : 1f);
    }

    @Override
    protected void onNoNetwork() {
        // Only the state listener hears about a missing network; the callbacks get nothing.
        if (stateListener != null) {
            stateListener.onNoNetwork(this);
        }
    }

    @Override
    public void onReady() {
        super.onReady();
        for (AdCallback<PPVideoView> callback : new ArrayList<>(callbacks)) {
            // After the parent handles readiness, the callbacks receive it as the end of
            // buffering, again iterated over a copy.
            callback.onBufferEnd(this);
        }
    }

    @Override
    protected void onFullscreenChanged(boolean fullscreen) {
        // Fullscreen changes go only to the state listener, and are dropped when none is set.
        if (stateListener == null) {
            return;
        }
        if (fullscreen) {
            stateListener.onStartFullScreen(this);
        } else {
            stateListener.onStopFullScreen(this);
        }
    }

    @Override
    protected void dispatchState(PlayState state) {
        // The state from before this dispatch is kept to detect a first play: PREPARE then START
        // gives onPrepared and then onPlay, while PAUSE then START gives only onPlay.
        PlayState previous = this.state;
        super.dispatchState(state);
        // Copied to a local, so a callback that calls setStateListener during the loop does not
        // change who hears this state.
        AdStateListener<PPVideoView> listener = stateListener;
        for (AdCallback<PPVideoView> callback : new ArrayList<>(callbacks)) {
            switch (state) {
                // BEFORE reaches the callbacks as onStart but is not passed to the state listener.
                case BEFORE:
                    callback.onStart(this);
                    break;
                case PREPARE:
                    callback.onLoading(this);
                    break;
                case START:
                    if (previous == PlayState.PREPARE) {
                        callback.onPrepared(this);
                    }
                    callback.onPlay(this);
                    break;
                case BUFFER:
                    callback.onBufferStart(this);
                    break;
                case PAUSE:
                    callback.onPause(this);
                    break;
                case COMPLETE:
                    callback.onCompletion(this);
                    break;
                case ERROR:
                    callback.onError(this);
                    break;
                default:
                    break;
            }
        }
        if (listener == null) {
            return;
        }
        switch (state) {
            case PREPARE:
                listener.onPrepare(this);
                break;
            case START:
                listener.onStart(this);
                break;
            case BUFFER:
                listener.onBufferLoading(this);
                break;
            case PAUSE:
                listener.onPause(this);
                break;
            case COMPLETE:
                listener.onComplete(this);
                break;
            case ERROR:
                listener.onError(this);
                break;
            default:
                break;
        }
    }
}
