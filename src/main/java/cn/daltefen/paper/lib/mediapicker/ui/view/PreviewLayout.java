package cn.daltefen.paper.lib.mediapicker.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The picker's preview of the current image or video, above the grid: expand() shows it,
 * collapse() shrinks it away and tells the shrink listener.
 */
public class PreviewLayout extends FrameLayout {

    public interface OnShrinkListener {
        void onShrink();
    }

    private OnShrinkListener shrinkListener;

    public PreviewLayout(Context context) {
        this(context, null);
    }

    public PreviewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnShrinkListener(OnShrinkListener listener) {
        shrinkListener = listener;
    }

    public void expand() {
        setVisibility(VISIBLE);
    }

    public void collapse() {
        setVisibility(GONE);
        if (shrinkListener != null) shrinkListener.onShrink();
    }
}
