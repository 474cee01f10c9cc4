/*
 * Builds an audio player view that drives playback through the inherited playbackHelper and
 * repaints itself from the helper's callbacks: onPreparing, onBuffering, onStart, onPause, onIdle,
 * onError and onComplete each set the play button, loading bar and seek bar, then report a
 * PlayState to registered listeners through dispatchState. While the view is attached and playback
 * is active, a Timer polls the helper's position every 200 ms and updateProgress maps it onto a
 * 0..10000 seek bar. The view registers with AudioNotificationManager while attached. moveTo hands
 * the source, progress and visible state to another instance and then resets this one.
 */
package com.bratetia.player.audio;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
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
import com.bratetia.player.util.MessageSink;
import com.bratetia.player.util.PlayerUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;

import app.player.PlayerEventListener;

/**
 * Acts as its own seek bar listener, play-button click handler and notification callback target,
 * so every user and notification action comes back into this class.
 */
public class PPAudioView extends IPlayerView implements SeekBar.OnSeekBarChangeListener, View.OnClickListener, AudioNotificationManager.AudioPlaybackListener {
    public String url;
    protected String title;
    protected ImageView playButton;
    protected TextView titleView;
    protected TextView timeView;
    protected TextView durationView;
    protected SeekBar seekBar;
    protected ProgressBar loadingBar;
    protected FrameLayout videoContainer;
    /**
     * Kept in insertion order and may hold the same listener twice; dispatchState notifies each
     * entry once per state change.
     */
    protected ArrayList<PlayerEventListener> listeners = new ArrayList<>();
    /**
     * Stays -1 until the first poll reports a position; setSource sets it back to -1.
     */
    protected long progress = -1;
    protected long duration = 0;
    protected Context context;
    protected Timer progressTimer;
    /**
     * A non-null task means polling is running; startTimer uses this to avoid starting a second
     * task.
     */
    protected ProgressTask progressTask;

    public PPAudioView(@NonNull Context context) {
        this(context, null);
    }

    public PPAudioView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PPAudioView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Cached before initViews because inflation and the later network and Activity lookups all
        // use this field.
        this.context = getContext();
        initViews();
    }

    @Override
    public boolean isActive() {
        return playbackHelper.isActive(this);
    }


    @Override
    public boolean supportsBackground() {
        return true;
    }

    @Override
    public ViewGroup getVideoContainer() {
        return videoContainer;
    }

    @Override
    public int getMediaType() {
        return 2;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public boolean hasVideo() {
        return false;
    }

    /**
     * Subclasses may return another layout, but initViews expects it to contain every id it looks
     * up.
     */
    public int getLayout() {
        return R.layout.pp_audio_view;
    }

    @Override
    public void setPlaying(boolean playing) {
        // Stopping goes through the full reset, which also clears this view's playback in the
        // helper and reports RESET.
        if (playing) {
            playbackHelper.start(this);
        } else {
            reset();
        }
    }

    @Override
    protected void resumeIfNeeded() {
        if (playbackHelper.isPlaying(this) || playbackHelper.isPreparing(this)) {
            playbackHelper.start(this);
            showMessage(R.string.network_unavailable);
        }
    }

    public long getProgress() {
        return progress;
    }

    public long getDuration() {
        return duration;
    }

    @Override
    public Uri getUri() {
        return null;
    }

    @Override
    public String getVideoSize() {
        return "";
    }

    @Override
    public void reset() {
        // The timer stops first so that a poll already queued cannot repaint progress after the
        // seek bar is zeroed below.
        stopTimer();
        playbackHelper.clear(this);
        playButton.setSelected(false);
        playButton.setVisibility(VISIBLE);
        loadingBar.setVisibility(GONE);
        dispatchState(PlayState.RESET);
        seekBar.setProgress(0);
        seekBar.setEnabled(false);
    }

    @Override
    public void play() {
        if (playbackHelper.canPlay(this)) {
            startPlayback(false, false);
        }
    }

    @Override
    public void startPlayback(boolean openDetail, boolean doNotPreload) {
        // With no network the helper is never asked to load and only a message is shown; otherwise
        // listeners get BEFORE ahead of any preparing callback.
        if (PlayerUtils.isNetworkAvailable(context)) {
            dispatchState(PlayState.BEFORE);
            playbackHelper.load(this, openDetail, false);
        } else {
            showMessage(R.string.network_unavailable);
        }
    }

    @Override
    public void pause() {
        playbackHelper.pause(this);
    }

    @Override
    public void showMessage(int res) {
        showMessage(getResources().getString(res));
    }

    @Override
    public void showMessage(String msg) {
        // When no sink is installed, the message is dropped.
        MessageSink sink = PlayerUtils.sink;
        if (sink != null) {
            sink.show(msg);
        }
    }

    public void addListeners(ArrayList<PlayerEventListener> listeners) {
        this.listeners.addAll(listeners);
    }

    public void addListener(PlayerEventListener listener) {
        listeners.add(listener);
    }

    protected void cancelNotification() {
        AudioNotificationManager.getInstance().remove(this);
    }

    protected void stopTimer() {
        if (progressTask != null) {
            progressTask.cancel();
            progressTask = null;
        }
        if (progressTimer != null) {
            // The cancelled Timer stays in the field; startTimer replaces it, because a cancelled
            // java.util.Timer cannot schedule new tasks.
            progressTimer.cancel();
        }
    }

    public boolean isCompact() {
        return false;
    }

    protected void initViews() {
        // Inflated with attachToRoot false and then added explicitly, so the inflated root becomes
        // this view's single child.
        View view = LayoutInflater.from(context).inflate(getLayout(), this, false);
        addView(view);
        videoContainer = view.findViewById(R.id.video_container);
        playButton = view.findViewById(R.id.play_button);
        titleView = view.findViewById(R.id.title_text);
        timeView = view.findViewById(R.id.time_text);
        durationView = view.findViewById(R.id.duration_text);
        loadingBar = view.findViewById(R.id.loading_progress);
        seekBar = view.findViewById(R.id.seek_bar);
        // The bar has 10000 steps; updateProgress scales the playback position into this range.
        seekBar.setMax(100 * 100);
        // Dragging stays off until onStart or onPause enables it.
        seekBar.setEnabled(false);
        seekBar.setOnSeekBarChangeListener(this);
        playButton.setOnClickListener(this);
    }

    public boolean canTransfer(PPAudioView source) {
        return playbackHelper.canTransferTo(source);
    }

    public boolean isActivePlayback() {
        return playbackHelper.isStarted(this);
    }

    public boolean isPreparing() {
        return playbackHelper.isPreparing(this);
    }

    public boolean isPlaying() {
        return playbackHelper.isPlaying(this);
    }

    @Override
    public void onResumeRequested() {
        pause();
    }

    @Override
    public void onPlayRequested(PPAudioView requestedBy) {
        // Notification requests reach every registered view, so only the requested instance
        // reacts, using the same toggle as a button press.
        if (this == requestedBy) {
            onClick(playButton);
        }
    }

    @Override
    public void onAttached(PPAudioView destView) {

    }

    @Override
    public void onStopped(PPAudioView playingView) {
        // Only the view named as the stopped one resets.
        if (this == playingView) {
            reset();
        }
    }

    @Override
    public void onPreparing() {
        playButton.setSelected(false);
        playButton.setVisibility(GONE);
        loadingBar.setVisibility(VISIBLE);
        dispatchState(PlayState.PREPARE);
        seekBar.setEnabled(false);
    }

    @Override
    public void onBuffering() {
        playButton.setSelected(false);
        playButton.setVisibility(GONE);
        loadingBar.setVisibility(VISIBLE);
        dispatchState(PlayState.BUFFER);
    }

    @Override
    public void onReady() {
        // The button shows its selected state only while the helper reports this view as playing.
        playButton.setSelected(playbackHelper.isPlaying(this));
        playButton.setVisibility(VISIBLE);
        loadingBar.setVisibility(GONE);
    }

    @Override
    public void onRenderStart() {

    }


    @Override
    public void onSecondaryProgress(int secondProgress) {
        seekBar.setSecondaryProgress(secondProgress);
    }


    /**
     * Rebinds the view to a new source; it does not reset playback in the helper.
     */
    public void setSource(String url, String title, int duration) {
        this.url = url;
        this.title = title;
        this.progress = -1;
        this.duration = duration;
        titleView.setText(title);
        timeView.setText(PlayerUtils.formatTime(0));
        durationView.setText(PlayerUtils.formatTime(duration));

        // If playback for this view is already preparing or buffering when it is bound, the
        // loading UI is restored at once instead of waiting for the next callback.
        if (playbackHelper.isPreparing(this)) {
            onPreparing();
        }
        if (playbackHelper.isBuffering(this)) {
            onBuffering();
        }

    }

    protected Class getActivityClass() {
        Activity activity = PlayerUtils.getActivity(context);
        // Falls back to this view's own class when the context does not resolve to an Activity.
        return activity != null ? activity.getClass() : getClass();
    }

    @Override
    public void onRelease() {
    }

    public String getTitle() {
        return title;
    }


    @Override
    public void onIdle() {
        // Returns to the initial look: timer stopped, both progress layers and the elapsed time
        // zeroed, and dragging disabled.
        stopTimer();
        playButton.setSelected(false);
        playButton.setVisibility(VISIBLE);
        loadingBar.setVisibility(GONE);
        seekBar.setSecondaryProgress(0);
        seekBar.setProgress(0);
        timeView.setText(PlayerUtils.formatTime(0));
        dispatchState(PlayState.NORMAL);
        seekBar.setEnabled(false);
    }

    public void onContextChanged(Context context) {
        if (context == this.context) {
            playbackHelper.start(this);
        }
    }

    @Override
    public void onError() {
        playButton.setSelected(false);
        playButton.setVisibility(VISIBLE);
        loadingBar.setVisibility(GONE);
        // Unlike onIdle, the error path also clears the helper's playback for this view and
        // removes the notification.
        playbackHelper.clear(this);
        seekBar.setSecondaryProgress(0);
        System.out.println("onError cancelAudioNotification");
        cancelNotification();
        dispatchState(PlayState.ERROR);
        seekBar.setEnabled(false);
    }

    protected void dispatchState(PlayState state) {
        // The state is stored before listeners run, so a listener that reads it sees the new
        // value.
        this.state = state;
        for (PlayerEventListener listener : listeners) {
            switch (state) {
                case NORMAL: {
                    listener.onPlayNormal(this);
                    break;
                }
                case BEFORE: {
                    listener.onBeforeStart(this);
                    break;
                }
                case PREPARE: {
                    listener.onPlayPrepare(this);
                    break;
                }
                case START: {
                    listener.onPlayStart(this);
                    break;
                }
                case BUFFER: {
                    listener.onPlayBuffering(this);
                    break;
                }
                case PAUSE: {
                    listener.onPlayPause(this);
                    break;
                }
                case ERROR: {
                    listener.onPlayError(this);
                    break;
                }
                case RESET: {
                    listener.onPlayReset(this);
                    break;
                }
                // COMPLETE, which onComplete sends, and any state not listed above are reported as
                // completion.
                default: {
                    listener.onPlayCompleted(this);
                    break;
                }
            }
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    public void removeListener(PlayerEventListener listener) {
        // Removes every entry that is the same object, not just the first; the iterator lets
        // entries be removed during the walk.
        Iterator<PlayerEventListener> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            if (iterator.next() == listener) {
                iterator.remove();
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Ancestors such as scrolling containers are told not to take the drag only while playback
        // is active.
        if (isPlaying() || isActivePlayback()) {
            setParentTouchIntercept(seekBar, true);
        }
        // Polling stops during the drag so the thumb is not pulled back under the user's finger.
        stopTimer();
    }

    protected void setParentTouchIntercept(View view, boolean intercept) {
        ViewParent parent = view.getParent();
        while (parent != null) {
            parent.requestDisallowInterceptTouchEvent(intercept);
            parent = parent.getParent();
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (isPlaying() || isActivePlayback()) {
            setParentTouchIntercept(seekBar, false);
        }
        int progress = seekBar.getProgress();
        // The seek target is the bar's own 0..10000 value, not a position converted back to
        // playback time.
        playbackHelper.seekTo(PPAudioView.this, progress);
        // Polling restarts after every drag, whatever the playback state.
        startTimer();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration lasts as long as attachment; onDetachedFromWindow undoes both steps.
        AudioNotificationManager.getInstance().register(this);
        if (isPlaying() || isActivePlayback()) {
            startTimer();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        AudioNotificationManager.getInstance().unregister(this);
        // Without this, the timer would keep posting polls for a view that is no longer on screen.
        stopTimer();
    }

    @Override
    public void onClick(View view) {
        // Started playback is paused; when the helper reports playing, start is requested;
        // otherwise a new play begins unless preparation is already in progress.
        if (playbackHelper.isStarted(this)) {
            pause();
        } else if (playbackHelper.isPlaying(this)) {
            playbackHelper.start(this);
        } else if (!playbackHelper.isPreparing(this)) {
            play();
        }
    }

    @Override
    public void onComplete() {
        // Like onIdle, but it also clears the helper for this view and reports COMPLETE instead of
        // NORMAL.
        playButton.setSelected(false);
        playButton.setVisibility(VISIBLE);
        loadingBar.setVisibility(GONE);
        playbackHelper.clear(this);
        seekBar.setSecondaryProgress(0);
        seekBar.setProgress(0);
        timeView.setText(PlayerUtils.formatTime(0));
        dispatchState(PlayState.COMPLETE);
        seekBar.setEnabled(false);
    }

    @Override
    public void onSeekDone() {

    }

    @Override
    public void pauseIfPlaying() {
        if (playbackHelper.isStarted(this)) {
            pause();
        }
    }

    protected void copyStateFrom(PPAudioView source) {
        // Copies only what is on screen; moveTo copies the fields itself.
        seekBar.setProgress(source.seekBar.getProgress());
        seekBar.setSecondaryProgress(source.seekBar.getSecondaryProgress());
        timeView.setText(source.timeView.getText());
        durationView.setText(source.durationView.getText());
    }

    public void moveTo(PPAudioView dest) {
        // The transfer happens only when the helper accepts this view as the source; otherwise
        // both views stay unchanged.
        if (!canTransfer(this)) {
            return;
        }
        dest.url = url;
        dest.title = title;
        dest.progress = progress;
        dest.duration = duration;
        dest.copyStateFrom(this);
        // After the helper is pointed at dest, its state is replayed onto dest through the
        // matching callback. The order matters: preparing is checked before playing, and buffering
        // is layered over onStart.
        playbackHelper.detach(dest);
        if (playbackHelper.isPreparing(dest)) {
            dest.onPreparing();
        } else if (playbackHelper.isPlaying(dest)) {
            dest.onStart();
            if (playbackHelper.isBuffering(dest)) {
                dest.onBuffering();
            }
        } else if (playbackHelper.isStarted(dest)) {
            dest.onPause();
        } else if (playbackHelper.isError(dest)) {
            dest.onError();
        } else if (playbackHelper.isComplete(dest)) {
            dest.onComplete();
        } else {
            dest.onIdle();
        }
        // The source is reset last, after its values are copied, so the copy still sees the old
        // state.
        reset();
    }

    protected void updateProgress(int progress, final long duration) {
        this.progress = progress;
        // seek bar range is 0..10000
        long max = 100 * 100;
        // The divisor is set to 1 for a zero duration only to avoid dividing by zero; the bar is
        // then shown at 0.
        long scale = duration == 0 ? 1 : duration;
        long realProgress = max * progress / scale;
        seekBar.setProgress(duration <= 0 ? 0 : (int) realProgress);
        timeView.setText(PlayerUtils.formatTime(progress));
        // A non-positive duration leaves the stored duration and its label unchanged.
        if (duration > 0) {
            this.duration = duration;
            durationView.setText(PlayerUtils.formatTime(duration));
        }
    }

    protected void updateNotification(boolean force) {
        // The notification receives the hosting Activity's class.
        AudioNotificationManager.getInstance().show(this,
                force,
                getActivityClass());
    }

    @Override
    public void onStart() {
        // onStart passes false as the force flag to the notification update, while onPause passes
        // true.
        startTimer();
        playButton.setSelected(true);
        playButton.setVisibility(VISIBLE);
        loadingBar.setVisibility(GONE);
        System.out.println("onStart updateAudioNotification false");
        updateNotification(false);
        dispatchState(PlayState.START);
        seekBar.setEnabled(true);
    }

    @Override
    public void onPause() {
        // Polling continues while paused, so the shown position follows any seek.
        startTimer();
        playButton.setSelected(false);
        playButton.setVisibility(VISIBLE);
        loadingBar.setVisibility(GONE);
        System.out.println("onPause updateAudioNotification true");
        updateNotification(true);
        dispatchState(PlayState.PAUSE);
        seekBar.setEnabled(true);
    }

    protected void startTimer() {
        // Does nothing while a task exists. Otherwise it cancels any previous Timer, then polls
        // immediately and every 200 ms after that.
        if (progressTask == null) {
            stopTimer();
            progressTimer = new Timer();
            progressTask = new ProgressTask(this);
            progressTimer.schedule(progressTask, 0, 200);
        }
    }

    /**
     * Runs on the Timer's background thread and holds the view only weakly, so a pending task does
     * not keep a discarded view in memory.
     */
    static class ProgressTask extends TimerTask {
        WeakReference<PPAudioView> viewRef;

        ProgressTask(PPAudioView view) {
            this.viewRef = new WeakReference<>(view);
        }

        @Override
        public void run() {
            PPAudioView view = viewRef.get();
            if (view != null) {
                // The poll is posted to the view's UI thread because it touches widgets.
                view.post(() -> pollProgress(view));
            }
        }

        private static void pollProgress(PPAudioView view) {
            // Both values are cast to int; a -1 from either means there is nothing to show, and
            // the poll is skipped.
            int progress = (int) view.playbackHelper.getPosition(view);
            int duration = (int) view.playbackHelper.getDuration(view);
            if (progress != -1 && duration != -1) {
                view.updateProgress(progress, duration);
            }
        }
    }


}
