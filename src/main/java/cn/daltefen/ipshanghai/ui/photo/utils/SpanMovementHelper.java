package cn.daltefen.ipshanghai.ui.photo.utils;

import android.text.method.LinkMovementMethod;

/**
 * Lets a TextView deliver taps to its clickable spans.
 */
public final class SpanMovementHelper {

    private SpanMovementHelper() {
    }

    public static LinkMovementMethod getInstance() {
        return (LinkMovementMethod) LinkMovementMethod.getInstance();
    }
}
