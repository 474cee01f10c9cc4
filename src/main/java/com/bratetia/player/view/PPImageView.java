/*
 * Keeps AppCompatImageView's behaviour unchanged, so a view can be built in code or inflated from
 * layout XML.
 */
package com.bratetia.player.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * The cover a video view shows before its first frame (PPVideoView.getThumb).
 */
public class PPImageView extends AppCompatImageView {
    public PPImageView(@NonNull Context context) {
        super(context);
    }

    /**
     * The constructor layout inflation uses; attrs carries the XML attributes.
     */
    public PPImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PPImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
