package com.bratetia.player.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.bratetia.player.video.PPVideoView;

import java.util.Locale;

/**
 * Helpers the player views share: the hosting activity and its content view, the network, and
 * the time labels.
 */
public class PlayerUtils {
    /**
     * Where the views' messages go; nothing is shown while it is null.
     */
    @Nullable
    public static MessageSink sink;

    private PlayerUtils() {
    }

    /**
     * The activity a view's context stands for, unwrapping ContextWrappers; null for an
     * application context.
     */
    @Nullable
    public static Activity getActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * The activity's content view (android.R.id.content), where full-screen and hidden holder
     * views are added; null without an activity.
     */
    @Nullable
    public static ViewGroup getRootView(Context context) {
        Activity activity = getActivity(context);
        return activity == null ? null : activity.findViewById(android.R.id.content);
    }

    @Nullable
    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    /**
     * Only the active network counts.
     */
    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * Milliseconds as the players' time labels show them: 65000 gives "01:05", 3725000 gives
     * "1:02:05"; nothing below 0 ("00:00").
     */
    public static String formatTime(long timeMs) {
        long totalSeconds = Math.max(timeMs, 0) / 1000;
        long seconds = totalSeconds % 60;
        long minutes = totalSeconds / 60 % 60;
        long hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    /**
     * A full-screen video view in the context's activity leaves full screen; true when there was
     * one, so that the back press that asked is used up.
     */
    public static boolean isAvailable(Context context) {
        ViewGroup root = getRootView(context);
        if (root == null) {
            return false;
        }
        for (int i = root.getChildCount() - 1; i >= 0; i--) {
            View child = root.getChildAt(i);
            if (child instanceof PPVideoView && ((PPVideoView) child).x0()) {
                ((PPVideoView) child).exitFullscreen();
                return true;
            }
        }
        return false;
    }
}
