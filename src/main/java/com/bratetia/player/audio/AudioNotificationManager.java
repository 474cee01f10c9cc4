/*
 * Keeps one notification for the audio view that plays in the background and turns its button
 * presses into calls on registered listeners. show records the shown view and whether it was
 * started, posts through post, and tells onAttached when the shown view changes; remove cancels
 * it. post registers, once, a receiver for ACTION, and the buttons send broadcasts to it carrying
 * EXTRA_COMMAND, which onCommand dispatches. shownView and the listener list are state that both
 * paths read.
 */
package com.bratetia.player.audio;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.bratetia.player.PublishCell;
import com.bratetia.player.R;

import java.util.ArrayList;

/**
 * The notification of the audio that plays: its title, a play/pause button, a close button, and
 * a tap that opens the activity it plays in. Its buttons reach the audio views attached to a
 * window (register in onAttachedToWindow): play/pause while playing asks each to pause
 * (onResumeRequested), else asks the shown view to act as if tapped (onPlayRequested); close
 * stops it (onStopped).
 */
public class AudioNotificationManager {
    /**
     * The broadcast the buttons send; command sets the package, and the receiver is registered not
     * exported, so only this app's broadcasts reach onCommand.
     */
    static final String ACTION = "com.bratetia.player.audio.NOTIFICATION";
    static final String EXTRA_COMMAND = "command";
    static final String COMMAND_TOGGLE = "toggle";
    static final String COMMAND_CLOSE = "close";
    private static final String CHANNEL = "audio_playback";
    /**
     * One id for every post, so each post replaces the notification shown before and remove
     * cancels that same one.
     */
    private static final int NOTIFICATION_ID = 0x5050;

    private static AudioNotificationManager instance;

    private final ArrayList<AudioPlaybackListener> listeners = new ArrayList<>();
    @Nullable
    private PPAudioView shownView;
    /**
     * Whether the shown view was started at the last post; together with shownView it lets show
     * skip posting an unchanged notification.
     */
    private boolean shownPlaying;
    /**
     * The application context of the first view posted; being set also marks the receiver as
     * registered, so post registers it only once. Until then remove cancels nothing.
     */
    @Nullable
    private Context context;

    public interface AudioPlaybackListener {
        void onResumeRequested();

        void onPlayRequested(PPAudioView requestedBy);

        /**
         * The notification now follows destView.
         */
        void onAttached(PPAudioView destView);

        void onStopped(PPAudioView playingView);
    }

    public static synchronized AudioNotificationManager getInstance() {
        if (instance == null) {
            instance = new AudioNotificationManager();
        }
        return instance;
    }

    public void register(AudioPlaybackListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregister(AudioPlaybackListener listener) {
        listeners.remove(listener);
    }

    /**
     * Shows or updates the notification for view. Unless force, nothing is posted again while it
     * already shows this view in the same playing state. Views that don't play in the background
     * get none.
     */
    public void show(PPAudioView view, boolean force, Class activityClass) {
        if (!view.supportsBackground()) {
            return;
        }
        // Example: a view shown while playing and then paused gives false here, which differs from
        // shownPlaying, so the notification is posted again with a play button.
        boolean playing = PublishCell.getInstance().isStarted(view);
        if (!force && view == shownView && playing == shownPlaying) {
            return;
        }
        // Only a change from one shown view to another counts; the first show after none, or after
        // remove, calls no onAttached.
        boolean moved = shownView != null && shownView != view;
        shownView = view;
        shownPlaying = playing;
        if (moved) {
            for (AudioPlaybackListener listener : new ArrayList<>(listeners)) {
                listener.onAttached(view);
            }
        }
        post(view, playing, activityClass);
    }

    /**
     * Takes the notification down when it shows view.
     */
    public void remove(PPAudioView view) {
        if (view != shownView) {
            return;
        }
        shownView = null;
        if (context != null) {
            NotificationManagerCompat.from(context).cancel(NOTIFICATION_ID);
        }
    }

    void onCommand(String command) {
        PPAudioView view = shownView;
        if (view == null) {
            return;
        }
        // A copy, so a listener that registers or unregisters while handling the command does not
        // disturb the loops below.
        ArrayList<AudioPlaybackListener> targets = new ArrayList<>(listeners);
        if (COMMAND_CLOSE.equals(command)) {
            for (AudioPlaybackListener listener : targets) {
                listener.onStopped(view);
            }
            // The listeners hear onStopped first, while shownView still names the view; remove
            // then clears it and cancels the notification.
            remove(view);
        } else if (PublishCell.getInstance().isStarted(view)) {
            for (AudioPlaybackListener listener : targets) {
                listener.onResumeRequested();
            }
        } else {
            for (AudioPlaybackListener listener : targets) {
                listener.onPlayRequested(view);
            }
        }
    }

    private void post(PPAudioView view, boolean playing, Class activityClass) {
        if (context == null) {
            context = view.getContext().getApplicationContext();
            ContextCompat.registerReceiver(context, new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    onCommand(intent.getStringExtra(EXTRA_COMMAND));
                }
            }, new IntentFilter(ACTION), ContextCompat.RECEIVER_NOT_EXPORTED);
        }
        // Notification channels exist only from Android O on; calling createNotificationChannel
        // again with the same id makes no second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL,
                    context.getString(R.string.audio_playback), NotificationManager.IMPORTANCE_LOW));
        }
        // NEW_TASK lets the activity be started from the application context; SINGLE_TOP reuses it
        // when it is already on top.
        Intent open = new Intent(context, activityClass).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        // setOngoing(playing) keeps the notification from being swiped away while the audio plays;
        // a paused one can be dismissed.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(playing ? android.R.drawable.ic_media_play : android.R.drawable.ic_media_pause)
                .setContentTitle(view.getTitle())
                .setOngoing(playing)
                .setContentIntent(PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_IMMUTABLE))
                .addAction(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play,
                        context.getString(playing ? R.string.audio_pause : R.string.audio_play), command(1, COMMAND_TOGGLE))
                .addAction(android.R.drawable.ic_menu_close_clear_cancel,
                        context.getString(R.string.audio_close), command(2, COMMAND_CLOSE));
        try {
            NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, builder.build());
        } catch (SecurityException noPermission) {
            // Without the notification permission the audio just plays on unannounced.
        }
    }

    /**
     * The request codes 1 and 2 keep the two broadcast PendingIntents apart; intents that differ
     * only in extras would otherwise match and share one.
     */
    private PendingIntent command(int requestCode, String command) {
        Intent intent = new Intent(ACTION).setPackage(context.getPackageName()).putExtra(EXTRA_COMMAND, command);
        return PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_IMMUTABLE);
    }
}
