package com.bratetia.player;

import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.view.Gravity;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.video.VideoSize;

import app.video.VideoCacheProvider;
import callback.PlayerActionCallback;
import callback.VideoStateCallback;

/**
 * The one player all player views share (IPlayerView.playbackHelper): an ExoPlayer that belongs
 * to one view at a time, the current one. Starting another view stops the current one, which is
 * told onIdle. The player's reports reach the current view as its on* calls.
 * <p>
 * For a view, "preparing" runs from load until the source is first ready; "playing" is the time
 * after that, running or paused; "started" is playing and running. Positions are -1 for a view
 * that is not current.
 */
public class PublishCell implements Player.Listener, AudioManager.OnAudioFocusChangeListener {
    private static final int IDLE = 0;
    private static final int PREPARING = 1;
    private static final int PLAYING = 2;
    private static final int ENDED = 3;
    private static final int FAILED = 4;

    private static PublishCell instance;

    @Nullable
    private Context context;
    @Nullable
    private ExoPlayer player;
    @Nullable
    private IPlayerView current;
    @Nullable
    private TextureView textureView;
    private int phase = IDLE;
    private boolean retried;
    private boolean hasFocus;
    private boolean pausedByFocus;
    @Nullable
    private PlayerCallback playerCallback;
    @Nullable
    private VideoStateCallback videoStateCallback;
    @Nullable
    private PlayerActionCallback playerActionCallback;

    public static synchronized PublishCell getInstance() {
        if (instance == null) {
            instance = new PublishCell();
        }
        return instance;
    }

    public void setPlayerCallback(@Nullable PlayerCallback playerCallback) {
        this.playerCallback = playerCallback;
    }

    public void setVideoStateCallback(@Nullable VideoStateCallback videoStateCallback) {
        this.videoStateCallback = videoStateCallback;
    }

    public void setPlayerActionCallback(@Nullable PlayerActionCallback playerActionCallback) {
        this.playerActionCallback = playerActionCallback;
    }

    @Nullable
    public IPlayerView getCurrent() {
        return current;
    }

    public boolean isActive(@Nullable IPlayerView view) {
        return view != null && view == current;
    }

    public boolean isPreparing(IPlayerView view) {
        return isActive(view) && phase == PREPARING;
    }

    public boolean isPlaying(IPlayerView view) {
        return isActive(view) && phase == PLAYING;
    }

    public boolean isStarted(IPlayerView view) {
        return isPlaying(view) && player.getPlayWhenReady();
    }

    public boolean isBuffering(IPlayerView view) {
        return isPlaying(view) && player.getPlaybackState() == Player.STATE_BUFFERING;
    }

    public boolean isComplete(IPlayerView view) {
        return isActive(view) && phase == ENDED;
    }

    public boolean isError(IPlayerView view) {
        return isActive(view) && phase == FAILED;
    }

    /**
     * Whether the app's PlayerCallback lets this view play; with none set, every view may.
     */
    public boolean canPlay(IPlayerView view) {
        return playerCallback == null
                || (playerCallback.isPlayEnabled() && !playerCallback.interceptPlayer(view));
    }

    public boolean isControlEnabled() {
        return playerCallback == null || playerCallback.isControlEnabled();
    }

    /**
     * Whether this view holds a preparing or playing source that detach can move elsewhere.
     */
    public boolean canTransferTo(IPlayerView view) {
        return isActive(view) && (phase == PREPARING || phase == PLAYING);
    }

    /**
     * Plays the view's source (getUri, else getUrl) from the start. http(s) sources go through the
     * disk cache unless doNotPreload. openDetail is the view's own concern.
     */
    public void load(@NonNull IPlayerView view, boolean openDetail, boolean doNotPreload) {
        if (current != null && current != view) {
            IPlayerView previous = current;
            stopPlayer();
            current = null;
            phase = IDLE;
            previous.onIdle();
        }
        ExoPlayer exo = obtainPlayer(view.getContext());
        current = view;
        phase = PREPARING;
        retried = false;
        attachSurface(view);
        exo.setVolume(1f);
        exo.setRepeatMode(Player.REPEAT_MODE_OFF);
        Uri uri = view.getUri() != null ? view.getUri() : Uri.parse(view.getUrl() == null ? "" : view.getUrl());
        exo.setMediaSource(new DefaultMediaSourceFactory(dataSourceFactory(uri, doNotPreload))
                .createMediaSource(MediaItem.fromUri(uri)));
        exo.setPlayWhenReady(true);
        requestFocus();
        view.onPreparing();
        exo.prepare();
    }

    /**
     * Runs the view's paused or preparing source again; after a failed network read it prepares
     * it anew from where it stopped.
     */
    public void start(IPlayerView view) {
        if (!isActive(view) || (phase != PREPARING && phase != PLAYING)) {
            return;
        }
        boolean resuming = phase == PLAYING && !player.getPlayWhenReady();
        if (player.getPlaybackState() == Player.STATE_IDLE) {
            player.prepare();
        }
        player.setPlayWhenReady(true);
        requestFocus();
        if (phase == PLAYING) {
            if (resuming && videoStateCallback != null) {
                videoStateCallback.onPlayResume(view.hasVideo());
            }
            view.onStart();
        }
    }

    /**
     * Pauses the view's running source; a preparing one then stays paused once it is ready.
     */
    public void pause(IPlayerView view) {
        if (!isActive(view) || (phase != PREPARING && phase != PLAYING) || !player.getPlayWhenReady()) {
            return;
        }
        player.setPlayWhenReady(false);
        if (phase == PLAYING) {
            if (videoStateCallback != null) {
                videoStateCallback.onPlayPause(view.hasVideo());
            }
            view.onPause();
        }
    }

    /**
     * Stops the view's source without telling the view, which resets itself.
     */
    public void clear(IPlayerView view) {
        if (!isActive(view)) {
            return;
        }
        stopPlayer();
        current = null;
        phase = IDLE;
        abandonFocus();
    }

    /**
     * Frees the player when the view holds it; the next load builds a new one.
     */
    public void release(IPlayerView view) {
        if (isActive(view)) {
            clear(view);
            player.removeListener(this);
            player.release();
            player = null;
        }
        view.onRelease();
    }

    /**
     * Hands the current source, as it is, to dest, whose container then shows the video.
     */
    public void detach(IPlayerView dest) {
        if (current == null || current == dest) {
            return;
        }
        current = dest;
        attachSurface(dest);
    }

    /**
     * progress is on the seek bars' 0..10000 scale of the duration.
     */
    public void seekTo(IPlayerView view, int progress) {
        long duration = getDuration(view);
        if (isPlaying(view) && duration > 0) {
            player.seekTo(duration * progress / 10000);
        }
    }

    public long getPosition(IPlayerView view) {
        return isPreparing(view) || isPlaying(view) ? player.getCurrentPosition() : -1;
    }

    public long getDuration(IPlayerView view) {
        if (!isPreparing(view) && !isPlaying(view) || player.getDuration() == C.TIME_UNSET) {
            return -1;
        }
        return player.getDuration();
    }

    /**
     * Whether the view's source starts over at its end instead of ending; load turns it off.
     */
    public void setLooping(IPlayerView view, boolean looping) {
        if (isActive(view) && player != null) {
            player.setRepeatMode(looping ? Player.REPEAT_MODE_ONE : Player.REPEAT_MODE_OFF);
        }
    }

    /**
     * 0 mutes the view's source, 1 is full volume; load sets 1.
     */
    public void setVolume(IPlayerView view, float volume) {
        if (isActive(view) && player != null) {
            player.setVolume(volume);
        }
    }

    /**
     * A video view tells of entering (true) or leaving full screen.
     */
    public void notifyFullscreen(boolean fullscreen) {
        if (playerActionCallback == null) {
            return;
        }
        if (fullscreen) {
            playerActionCallback.onShow();
        } else {
            playerActionCallback.onHide();
        }
    }

    private ExoPlayer obtainPlayer(Context viewContext) {
        if (player == null) {
            context = viewContext.getApplicationContext();
            player = new ExoPlayer.Builder(context).build();
            player.addListener(this);
        }
        return player;
    }

    private DataSource.Factory dataSourceFactory(Uri uri, boolean doNotPreload) {
        DataSource.Factory upstream = new DefaultDataSource.Factory(context);
        String scheme = uri.getScheme();
        if (doNotPreload || !("http".equals(scheme) || "https".equals(scheme))) {
            return upstream;
        }
        return new CacheDataSource.Factory()
                .setCache(VideoCacheProvider.obtainCache(context))
                .setUpstreamDataSourceFactory(upstream)
                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
    }

    private void attachSurface(IPlayerView view) {
        detachSurface();
        ViewGroup container = view.getVideoContainer();
        if (view.hasVideo() && container != null) {
            textureView = new TextureView(view.getContext());
            container.addView(textureView, 0, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
            player.setVideoTextureView(textureView);
        }
    }

    private void detachSurface() {
        if (textureView != null) {
            player.clearVideoTextureView(textureView);
            if (textureView.getParent() instanceof ViewGroup) {
                ((ViewGroup) textureView.getParent()).removeView(textureView);
            }
            textureView = null;
        }
    }

    private void stopPlayer() {
        if (player != null) {
            detachSurface();
            player.stop();
            player.clearMediaItems();
        }
    }

    @Nullable
    private AudioManager audioManager() {
        return context == null ? null : (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    private void requestFocus() {
        AudioManager manager = audioManager();
        if (!hasFocus && manager != null) {
            hasFocus = manager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
                    == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        }
    }

    private void abandonFocus() {
        AudioManager manager = audioManager();
        if (hasFocus && manager != null) {
            manager.abandonAudioFocus(this);
        }
        hasFocus = false;
        pausedByFocus = false;
    }

    /**
     * A lasting loss stops the current view's playback (setPlaying(false)); a passing one pauses
     * it, and it runs again when the focus comes back.
     */
    @Override
    public void onAudioFocusChange(int focusChange) {
        IPlayerView view = current;
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_LOSS:
                hasFocus = false;
                if (view != null && isStarted(view)) {
                    view.setPlaying(false);
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                if (view != null && isStarted(view)) {
                    pausedByFocus = true;
                    pause(view);
                }
                break;
            case AudioManager.AUDIOFOCUS_GAIN:
                if (pausedByFocus && view != null) {
                    pausedByFocus = false;
                    view.setPlaying(true);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        IPlayerView view = current;
        if (view == null) {
            return;
        }
        if (playbackState == Player.STATE_BUFFERING && phase == PLAYING) {
            view.onBuffering();
        } else if (playbackState == Player.STATE_READY && phase == PREPARING) {
            phase = PLAYING;
            if (player.getPlayWhenReady()) {
                if (videoStateCallback != null) {
                    videoStateCallback.onPlayStart(view.hasVideo());
                }
                view.onStart();
            } else {
                view.onPause();
            }
        } else if (playbackState == Player.STATE_READY && phase == PLAYING) {
            view.onReady();
        } else if (playbackState == Player.STATE_ENDED && phase == PLAYING) {
            phase = ENDED;
            if (videoStateCallback != null) {
                videoStateCallback.onPlayComplete(view.hasVideo());
            }
            view.onComplete();
        }
    }

    /**
     * A lost connection while playing gives the view one chance to go on (resumeIfNeeded); any
     * other failure, or a second one, is the view's onError.
     */
    @Override
    public void onPlayerError(@NonNull PlaybackException error) {
        IPlayerView view = current;
        if (view == null) {
            return;
        }
        boolean network = error.errorCode == PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED
                || error.errorCode == PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT;
        if (network && phase == PLAYING && !retried) {
            retried = true;
            view.resumeIfNeeded();
            return;
        }
        phase = FAILED;
        view.onError();
    }

    @Override
    public void onRenderedFirstFrame() {
        if (current != null) {
            current.onRenderStart();
        }
    }

    @Override
    public void onVideoSizeChanged(@NonNull VideoSize videoSize) {
        if (current != null) {
            current.onVideoSizeChanged(videoSize.width, videoSize.height);
        }
    }

    @Override
    public void onPositionDiscontinuity(@NonNull Player.PositionInfo oldPosition,
                                        @NonNull Player.PositionInfo newPosition, int reason) {
        if (current != null && reason == Player.DISCONTINUITY_REASON_SEEK) {
            current.onSeekDone();
        }
    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {
        if (current != null && player != null) {
            current.onSecondaryProgress(player.getBufferedPercentage() * 100);
        }
    }
}
