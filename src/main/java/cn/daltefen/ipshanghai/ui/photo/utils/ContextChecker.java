package cn.daltefen.ipshanghai.ui.photo.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * Whether a view's context can still take an image load: not a finishing or destroyed activity.
 */
public final class ContextChecker {

    private ContextChecker() {
    }

    /** The activity a context belongs to, through its wrappers, or null. */
    public static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static boolean isValid(Context context) {
        if (context == null) return false;
        Activity activity = findActivity(context);
        return activity == null || !(activity.isFinishing() || activity.isDestroyed());
    }
}
