package com.bratetia.player.video;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A video view in a card of a list or an article. Its full-screen copy is a plain card, so that
 * what a subclass adds to the card in place does not run again full screen.
 */
public class PPVideoViewCard extends PPVideoView {
    public PPVideoViewCard(@NonNull Context context) {
        super(context);
    }

    public PPVideoViewCard(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PPVideoViewCard(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PPVideoViewCard(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, boolean fullscreen) {
        super(context, attrs, defStyleAttr, fullscreen);
    }

    @Override
    protected PPVideoView j0() {
        return new PPVideoViewCard(m, null, 0, true);
    }
}
