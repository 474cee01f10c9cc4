package com.bratetia.player.video;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bratetia.player.IPlayerView;
import com.bratetia.player.PlayState;
import com.bratetia.player.R;
import com.bratetia.player.source.PPVideoObject;
import com.bratetia.player.util.MessageSink;
import com.bratetia.player.util.PlayerUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import app.player.PlayerEventListener;

/**
 * A video player view: a surface over a cover (the thumb), a centre start button, a loading
 * indicator, and a bottom bar (play/pause, time, seek bar, duration, full screen) that a tap on
 * the video shows and hides. It plays through the shared player (PublishCell) and tells its
 * PlayerEventListeners each state, as PPAudioView does.
 * <p>
 * Callers and subclasses reach many members under short names; each says what it is. The views
 * are found by id in getLayout(): M8 surface container (o), N8 thumb (p), play_button (q),
 * seek_bar (s), back_button (v, full screen only), title_text (x), L8 centre start (y),
 * fullscreen_button (A), J8 the layer that takes taps (C), E8 loading, time_text, duration_text,
 * bottom_bar.
 */
public class PPVideoView extends IPlayerView implements SeekBar.OnSeekBarChangeListener {
    private static final String TAG = "PPVideoView";

    /**
     * Draws a cover into the thumb (setThumbLoader).
     */
    public interface ThumbLoader {
        void load(ImageView thumb);
    }

    public interface OnPlayerClickListener {
        void onPlayerClick(PPVideoView playerView);
    }

    protected Context m;
    protected FrameLayout o;
    protected ImageView p;
    protected ImageView q;
    protected SeekBar s;
    protected View v;
    protected View x;
    protected ImageView y;
    protected View A;
    protected View C;
    protected ProgressBar loadingView;
    protected TextView timeView;
    protected TextView durationView;
    protected View bottomBar;

    protected final ArrayList<PlayerEventListener> listeners = new ArrayList<>();
    protected String url;
    protected Uri uri;
    protected String title;
    protected boolean looping;
    private final boolean fullscreen;
    private boolean fromUser;
    private boolean showThumb = true;
    private int rotation;
    private int videoWidth;
    private int videoHeight;
    private String page;
    private String scene;
    @Nullable
    private PPVideoView fullscreenOrigin;
    @Nullable
    private Runnable onResetListener;
    @Nullable
    private OnPlayerClickListener playerClickListener;
    private Timer progressTimer;
    private TimerTask progressTask;
    private final Runnable hideControls = () -> setBottomVisibility(false);

    public PPVideoView(@NonNull Context context) {
        this(context, null);
    }

    public PPVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PPVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, false);
    }

    /**
     * fullscreen makes the copy a1 shows over the activity (x0 is then true).
     */
    public PPVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, boolean fullscreen) {
        super(context, attrs, defStyleAttr);
        this.m = getContext();
        this.fullscreen = fullscreen;
        s0();
    }

    protected int getLayout() {
        return R.layout.pp_video_view;
    }

    /**
     * Inflates getLayout, finds the views and wires the buttons; G wires the taps on the video.
     */
    protected void s0() {
        View root = LayoutInflater.from(m).inflate(getLayout(), this, false);
        addView(root, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        o = root.findViewById(R.id.M8);
        p = root.findViewById(R.id.N8);
        q = root.findViewById(R.id.play_button);
        s = root.findViewById(R.id.seek_bar);
        v = root.findViewById(R.id.back_button);
        x = root.findViewById(R.id.title_text);
        y = root.findViewById(R.id.L8);
        A = root.findViewById(R.id.fullscreen_button);
        C = root.findViewById(R.id.J8);
        loadingView = root.findViewById(R.id.E8);
        timeView = root.findViewById(R.id.time_text);
        durationView = root.findViewById(R.id.duration_text);
        bottomBar = root.findViewById(R.id.bottom_bar);
        s.setMax(10000);
        s.setOnSeekBarChangeListener(this);
        y.setOnClickListener(view -> onStartClick());
        q.setOnClickListener(view -> onStartClick());
        A.setOnClickListener(view -> {
            if (x0()) {
                exitFullscreen();
            } else {
                a1();
            }
        });
        v.setOnClickListener(view -> exitFullscreen());
        o.addOnLayoutChangeListener((view, l, t, r, b, ol, ot, or, ob) -> fitFrame());
        G();
    }

    /**
     * A tap on the video runs r.
     */
    protected void G() {
        C.setOnClickListener(view -> r());
    }

    /**
     * Whether a tap on the video shows and hides the controls.
     */
    protected boolean H0() {
        return true;
    }

    /**
     * Whether the bottom bar offers full screen.
     */
    protected boolean J0() {
        return true;
    }

    /**
     * Whether the source plays without a network: true for local files.
     */
    public boolean O() {
        return uri != null || (url != null && !url.startsWith("http"));
    }

    private void onStartClick() {
        if (isPlaying()) {
            pause();
        } else if (isPaused()) {
            playbackHelper.start(this);
        } else if (!isPreparing()) {
            play();
        }
    }

    /**
     * A tap on the video: shows or hides the controls of a playing or paused video (H0), then
     * tells the OnPlayerClickListener.
     */
    public void r() {
        if (H0() && (isPlaying() || isPaused())) {
            boolean show = !t0();
            setBottomVisibility(show);
            if (show && isPlaying()) {
                c1();
            }
        }
        if (playerClickListener != null) {
            playerClickListener.onPlayerClick(this);
        }
    }

    public void setOnPlayerClickListener(@Nullable OnPlayerClickListener listener) {
        this.playerClickListener = listener;
    }

    public void setOnResetListener(@Nullable Runnable listener) {
        this.onResetListener = listener;
    }

    public void addPlayListener(PlayerEventListener listener) {
        listeners.add(listener);
    }

    public ImageView getThumb() {
        return p;
    }

    /**
     * The loader draws the cover into the thumb at once.
     */
    public void setThumbLoader(ThumbLoader loader) {
        loader.load(p);
    }

    /**
     * Whether the thumb shows while the video does not play.
     */
    public void J(boolean show) {
        showThumb = show;
        p.setVisibility(show && !isPlaying() && !isPaused() ? VISIBLE : GONE);
    }

    /**
     * Marks the starts made while it is true as the user's own (see t).
     */
    public void I(boolean fromUser) {
        this.fromUser = fromUser;
    }

    /**
     * For a start the user made (I), tells that the video plays over mobile data; true when it
     * did.
     */
    @Override
    public boolean t() {
        if (fromUser && PlayerUtils.isNetworkAvailable(m) && !PlayerUtils.isWifiConnected(m)) {
            showMessage(R.string.network_traffic_tip);
            return true;
        }
        return false;
    }

    public void setUp(String url) {
        setSource(url, null);
    }

    public void setUp(PPVideoObject videoObject) {
        setUp(videoObject.getUrl());
    }

    /**
     * A local video: its content uri, played, and its file path, which stands as its url.
     */
    public void V0(Uri uri, String path) {
        setSource(path, uri);
    }

    /**
     * The source with its title and looping; page and scene name where it plays, for the log.
     */
    public void m1(PPVideoObject videoObject, String title, boolean looping, String page, String scene) {
        setUp(videoObject);
        this.title = title;
        this.looping = looping;
        this.page = page;
        this.scene = scene;
        if (x instanceof TextView) {
            ((TextView) x).setText(title);
        }
    }

    private void setSource(String url, @Nullable Uri uri) {
        if (isActive() && !TextUtils.equals(url, this.url)) {
            reset();
        }
        this.url = url;
        this.uri = uri;
        durationView.setText(PlayerUtils.formatTime(0));
    }

    /**
     * Starts playing with the frame turned as X0 last set.
     */
    public void K() {
        X0(rotation);
    }

    /**
     * Turns the frame by rotation degrees (a local video's orientation) and starts playing.
     */
    public void X0(int rotation) {
        this.rotation = rotation;
        fitFrame();
        play();
    }

    @Override
    public void play() {
        if (playbackHelper.canPlay(this)) {
            startPlayback(false, false);
        }
    }

    /**
     * Without a network, a network source only shows a message. openDetail shows the video full
     * screen; doNotPreload reads it past the disk cache.
     */
    @Override
    public void startPlayback(boolean openDetail, boolean doNotPreload) {
        if (!O() && !PlayerUtils.isNetworkAvailable(m)) {
            showMessage(R.string.network_unavailable);
            onNoNetwork();
            return;
        }
        Log.i(TAG, "play " + url + (page == null ? "" : " in " + page + "/" + scene));
        dispatchState(PlayState.BEFORE);
        playbackHelper.load(this, openDetail, doNotPreload);
        playbackHelper.setLooping(this, looping);
        if (openDetail) {
            a1();
        }
    }

    /**
     * A start found no network.
     */
    protected void onNoNetwork() {
    }

    @Override
    public void pause() {
        playbackHelper.pause(this);
    }

    @Override
    public void pauseIfPlaying() {
        if (isPlaying()) {
            pause();
        }
    }

    @Override
    public void setPlaying(boolean playing) {
        if (playing) {
            playbackHelper.start(this);
        } else {
            pause();
        }
    }

    @Override
    protected void resumeIfNeeded() {
        if (playbackHelper.isPlaying(this) || playbackHelper.isPreparing(this)) {
            playbackHelper.start(this);
            showMessage(R.string.network_unavailable);
        }
    }

    @Override
    public void reset() {
        reset(true, true);
    }

    /**
     * Stops playback. showThumb puts the cover back; notify tells the listeners (RESET) and the
     * reset listener.
     */
    public void reset(boolean showThumb, boolean notify) {
        playbackHelper.clear(this);
        n0();
        if (!showThumb) {
            M0();
        }
        if (notify) {
            dispatchState(PlayState.RESET);
            if (onResetListener != null) {
                onResetListener.run();
            }
        } else {
            state = PlayState.RESET;
        }
    }

    /**
     * Frees the shared player if this view holds it.
     */
    public void release() {
        playbackHelper.release(this);
    }

    public boolean isPlaying() {
        return state == PlayState.START || state == PlayState.BUFFER;
    }

    public boolean isPaused() {
        return state == PlayState.PAUSE;
    }

    public boolean isPreparing() {
        return state == PlayState.BEFORE || state == PlayState.PREPARE;
    }

    /**
     * Idle: nothing played yet, or reset.
     */
    public boolean A() {
        return state == null || state == PlayState.NORMAL || state == PlayState.RESET;
    }

    /**
     * Played to the end.
     */
    public boolean v0() {
        return state == PlayState.COMPLETE;
    }

    /**
     * Failed.
     */
    public boolean w0() {
        return state == PlayState.ERROR;
    }

    /**
     * Stalled for data.
     */
    public boolean u0() {
        return state == PlayState.BUFFER;
    }

    /**
     * Whether the bottom bar shows.
     */
    public boolean t0() {
        return bottomBar.getVisibility() == VISIBLE;
    }

    /**
     * Whether this is the full-screen copy.
     */
    public boolean x0() {
        return fullscreen;
    }

    /**
     * Whether the frame, as turned, is taller than wide.
     */
    public boolean y0() {
        boolean turned = rotation % 180 != 0;
        return turned ? videoWidth > videoHeight : videoHeight > videoWidth;
    }

    /**
     * Shows or hides the bottom bar with the full-screen and back buttons; the centre button
     * shows with them, or whenever the video does not play.
     */
    public void setBottomVisibility(boolean show) {
        boolean controls = show && playbackHelper.isControlEnabled();
        bottomBar.setVisibility(controls ? VISIBLE : GONE);
        boolean busy = isPreparing() || u0();
        y.setVisibility(!busy && (controls || !isPlaying()) ? VISIBLE : GONE);
        A.setVisibility(controls && J0() ? VISIBLE : GONE);
        v.setVisibility(controls && x0() ? VISIBLE : GONE);
        x.setVisibility(controls && x0() ? VISIBLE : GONE);
        if (!controls) {
            removeCallbacks(hideControls);
        }
    }

    /**
     * Hides the controls again 3 s from now.
     */
    public void c1() {
        removeCallbacks(hideControls);
        postDelayed(hideControls, 3000);
    }

    /**
     * Shows (true) or hides the loading indicator; the centre button gives way to it.
     */
    public void l1(boolean loading) {
        loadingView.setVisibility(loading ? VISIBLE : GONE);
        if (loading) {
            y.setVisibility(GONE);
        }
    }

    /**
     * Shows the loading indicator.
     */
    public void s() {
        l1(true);
    }

    /**
     * Hides the thumb.
     */
    public void M0() {
        p.setVisibility(GONE);
    }

    /**
     * The controls as before any play: the cover, the centre button, no bar, no progress.
     */
    protected void n0() {
        W();
        removeCallbacks(hideControls);
        l1(false);
        q.setSelected(false);
        y.setSelected(false);
        y.setVisibility(VISIBLE);
        bottomBar.setVisibility(GONE);
        A.setVisibility(GONE);
        v.setVisibility(GONE);
        p.setVisibility(showThumb ? VISIBLE : GONE);
        s.setProgress(0);
        s.setSecondaryProgress(0);
        timeView.setText(PlayerUtils.formatTime(0));
    }

    /**
     * The look while the source loads.
     */
    public void a() {
        s();
        q.setSelected(false);
        y.setSelected(false);
    }

    /**
     * The look while stalled for data.
     */
    public void j() {
        s();
    }

    /**
     * The look once data flows again.
     */
    public void b() {
        l1(false);
    }

    /**
     * The look when paused.
     */
    public void c() {
        l1(false);
        q.setSelected(false);
        y.setSelected(false);
        y.setVisibility(VISIBLE);
    }

    /**
     * The look after a failure.
     */
    public void d() {
        W();
        l1(false);
        q.setSelected(false);
        y.setSelected(false);
        y.setVisibility(VISIBLE);
        p.setVisibility(showThumb ? VISIBLE : GONE);
    }

    /**
     * The look when idle.
     */
    public void l() {
        n0();
    }

    /**
     * The first frame shows: the cover goes.
     */
    public void g() {
        M0();
    }

    /**
     * The frame size is known: the frame is fitted to the view.
     */
    public void h() {
        fitFrame();
    }

    @Override
    public void onIdle() {
        l();
        dispatchState(PlayState.NORMAL);
    }

    @Override
    public void onPreparing() {
        a();
        dispatchState(PlayState.PREPARE);
    }

    @Override
    public void onBuffering() {
        j();
        dispatchState(PlayState.BUFFER);
    }

    @Override
    public void onReady() {
        b();
        state = playbackHelper.isStarted(this) ? PlayState.START : PlayState.PAUSE;
    }

    @Override
    public void onStart() {
        l1(false);
        q.setSelected(true);
        y.setSelected(true);
        y.setVisibility(t0() ? VISIBLE : GONE);
        startTimer();
        dispatchState(PlayState.START);
    }

    @Override
    public void onPause() {
        c();
        dispatchState(PlayState.PAUSE);
    }

    /**
     * Stops the source; the bar goes back to 0 and the cover shows.
     */
    @Override
    public void onComplete() {
        playbackHelper.clear(this);
        W();
        l1(false);
        q.setSelected(false);
        y.setSelected(false);
        y.setVisibility(VISIBLE);
        p.setVisibility(showThumb ? VISIBLE : GONE);
        s.setProgress(0);
        timeView.setText(PlayerUtils.formatTime(0));
        dispatchState(PlayState.COMPLETE);
    }

    @Override
    public void onError() {
        playbackHelper.clear(this);
        d();
        dispatchState(PlayState.ERROR);
    }

    @Override
    public void onRenderStart() {
        g();
    }

    @Override
    public void onSecondaryProgress(int secondProgress) {
        s.setSecondaryProgress(secondProgress);
    }

    @Override
    public void onSeekDone() {
        pollProgress();
    }

    @Override
    public void onRelease() {
        n0();
        state = PlayState.NORMAL;
    }

    @Override
    protected void onVideoSizeChanged(int width, int height) {
        videoWidth = width;
        videoHeight = height;
        h();
    }

    /**
     * Sizes the surface to show the whole frame, turned by the rotation, centred in o.
     */
    private void fitFrame() {
        View surface = o.getChildCount() > 0 ? o.getChildAt(0) : null;
        int width = o.getWidth();
        int height = o.getHeight();
        if (!(surface instanceof TextureView) || videoWidth == 0 || videoHeight == 0 || width == 0 || height == 0) {
            return;
        }
        boolean turned = rotation % 180 != 0;
        float scale = turned ? Math.min((float) width / videoHeight, (float) height / videoWidth)
                : Math.min((float) width / videoWidth, (float) height / videoHeight);
        ViewGroup.LayoutParams params = surface.getLayoutParams();
        int fittedWidth = Math.round(videoWidth * scale);
        int fittedHeight = Math.round(videoHeight * scale);
        if (params.width != fittedWidth || params.height != fittedHeight) {
            params.width = fittedWidth;
            params.height = fittedHeight;
            surface.setLayoutParams(params);
        }
        surface.setRotation(rotation);
    }

    /**
     * Position and duration in ms: the seek bar (0..10000) and the time labels.
     */
    public void U0(long position, long duration) {
        s.setProgress(duration <= 0 ? 0 : (int) (10000L * position / duration));
        timeView.setText(PlayerUtils.formatTime(position));
        if (duration > 0) {
            durationView.setText(PlayerUtils.formatTime(duration));
        }
    }

    private void pollProgress() {
        long position = playbackHelper.getPosition(this);
        long duration = playbackHelper.getDuration(this);
        if (position != -1 && duration != -1) {
            U0(position, duration);
        }
    }

    private void startTimer() {
        if (progressTask == null) {
            W();
            progressTimer = new Timer();
            progressTask = new ProgressTask(this);
            progressTimer.schedule(progressTask, 0, 300);
        }
    }

    /**
     * Stops the progress polling.
     */
    public void W() {
        if (progressTask != null) {
            progressTask.cancel();
            progressTask = null;
        }
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
    }

    /**
     * The full-screen copy of this view; subclasses give their own kind.
     */
    protected PPVideoView j0() {
        return new PPVideoView(m, null, 0, true);
    }

    /**
     * Gives the copy's full-screen button its leave-full-screen look.
     */
    protected void setFullscreenShrinkButton(PPVideoView video) {
        video.A.setSelected(true);
    }

    /**
     * Shows the video full screen: a copy (j0) over the activity's content takes over the
     * playback and the listeners.
     */
    public void a1() {
        ViewGroup root = PlayerUtils.getRootView(m);
        if (x0() || root == null) {
            return;
        }
        PPVideoView copy = j0();
        copy.fullscreenOrigin = this;
        copy.listeners.addAll(listeners);
        copy.showThumb = showThumb;
        copy.setSource(url, uri);
        copy.title = title;
        copy.looping = looping;
        root.addView(copy, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setFullscreenShrinkButton(copy);
        if (h1(copy)) {
            d1(copy);
        }
        playbackHelper.notifyFullscreen(true);
        onFullscreenChanged(true);
    }

    /**
     * The full-screen copy hands the playback back to its view and goes.
     */
    public void exitFullscreen() {
        PPVideoView origin = fullscreenOrigin;
        if (!x0() || origin == null) {
            return;
        }
        if (h1(origin)) {
            d1(origin);
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        playbackHelper.notifyFullscreen(false);
        origin.onFullscreenChanged(false);
    }

    /**
     * The view went full screen (true) or came back.
     */
    protected void onFullscreenChanged(boolean fullscreen) {
    }

    /**
     * Whether this view's playing source is target's too, so that d1 can hand it over.
     */
    public boolean h1(PPVideoView target) {
        return target != this && playbackHelper.canTransferTo(this) && TextUtils.equals(url, target.url);
    }

    /**
     * Hands the playback, as it is, to dest, which then shows it; this view goes idle without
     * telling its listeners.
     */
    public void d1(PPVideoView dest) {
        if (!playbackHelper.canTransferTo(this)) {
            return;
        }
        dest.url = url;
        dest.uri = uri;
        dest.title = title;
        dest.looping = looping;
        dest.rotation = rotation;
        dest.videoWidth = videoWidth;
        dest.videoHeight = videoHeight;
        dest.s.setProgress(s.getProgress());
        dest.s.setSecondaryProgress(s.getSecondaryProgress());
        dest.timeView.setText(timeView.getText());
        dest.durationView.setText(durationView.getText());
        playbackHelper.detach(dest);
        if (playbackHelper.isPreparing(dest)) {
            dest.onPreparing();
        } else if (playbackHelper.isStarted(dest)) {
            dest.onStart();
            if (playbackHelper.isBuffering(dest)) {
                dest.onBuffering();
            }
        } else {
            dest.onPause();
        }
        n0();
        state = PlayState.NORMAL;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        W();
        removeCallbacks(hideControls);
        if (isActive()) {
            reset();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        long duration = playbackHelper.getDuration(this);
        if (fromUser && duration > 0) {
            timeView.setText(PlayerUtils.formatTime(duration * progress / 10000));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        W();
        removeCallbacks(hideControls);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        playbackHelper.seekTo(this, seekBar.getProgress());
        if (isPlaying() || isPaused()) {
            startTimer();
        }
        if (isPlaying()) {
            c1();
        }
    }

    /**
     * Sets the state, then tells each listener; COMPLETE reaches onPlayCompleted.
     */
    protected void dispatchState(PlayState state) {
        this.state = state;
        for (PlayerEventListener listener : new ArrayList<>(listeners)) {
            switch (state) {
                case NORMAL:
                    listener.onPlayNormal(this);
                    break;
                case BEFORE:
                    listener.onBeforeStart(this);
                    break;
                case PREPARE:
                    listener.onPlayPrepare(this);
                    break;
                case START:
                    listener.onPlayStart(this);
                    break;
                case BUFFER:
                    listener.onPlayBuffering(this);
                    break;
                case PAUSE:
                    listener.onPlayPause(this);
                    break;
                case ERROR:
                    listener.onPlayError(this);
                    break;
                case RESET:
                    listener.onPlayReset(this);
                    break;
                default:
                    listener.onPlayCompleted(this);
                    break;
            }
        }
    }

    @Override
    public boolean isActive() {
        return playbackHelper.isActive(this);
    }

    @Override
    public boolean supportsBackground() {
        return false;
    }

    @Override
    public ViewGroup getVideoContainer() {
        return o;
    }

    @Override
    public int getMediaType() {
        return 1;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public boolean hasVideo() {
        return true;
    }

    @Override
    public String getVideoSize() {
        return videoWidth == 0 ? "" : videoWidth + "x" + videoHeight;
    }

    @Override
    public void showMessage(int res) {
        showMessage(getResources().getString(res));
    }

    @Override
    public void showMessage(String msg) {
        MessageSink sink = PlayerUtils.sink;
        if (sink != null) {
            sink.show(msg);
        }
    }

    /**
     * Polls on a timer thread and updates on the UI thread; weak, so a detached view is not kept.
     */
    static class ProgressTask extends TimerTask {
        private final WeakReference<PPVideoView> viewRef;

        ProgressTask(PPVideoView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void run() {
            PPVideoView view = viewRef.get();
            if (view != null) {
                view.post(view::pollProgress);
            }
        }
    }
}
