package com.bratetia.player.video;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A video view whose controls hide by themselves a moment after playback starts, for the small
 * floating player over an article.
 */
public class PPVideoViewAuto extends PPVideoView {
    public PPVideoViewAuto(@NonNull Context context) {
        super(context);
    }

    public PPVideoViewAuto(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PPVideoViewAuto(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onStart() {
        super.onStart();
        c1();
    }
}
