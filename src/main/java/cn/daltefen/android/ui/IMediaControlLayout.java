package cn.daltefen.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The layout a video view is built on: a FrameLayout that is also the VideoPlayer its controller
 * drives.
 */
public abstract class IMediaControlLayout extends FrameLayout implements VideoPlayer {

    public IMediaControlLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns true when the view used the back press itself, e.g. to leave full screen.
     */
    public abstract boolean handleBackPress();
}
