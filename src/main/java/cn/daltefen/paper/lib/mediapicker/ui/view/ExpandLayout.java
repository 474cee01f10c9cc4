/*
 * Expanded means visible. The panel starts GONE from either constructor, and isExpanded() reads
 * the visibility back, so a setVisibility call from outside changes the state too.
 */
package cn.daltefen.paper.lib.mediapicker.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The picker's folder panel: hidden until expanded, hidden again when collapsed.
 */
public class ExpandLayout extends FrameLayout {

    public ExpandLayout(Context context) {
        this(context, null);
    }

    public ExpandLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // GONE rather than INVISIBLE, so a collapsed panel takes no room in its parent.
        setVisibility(GONE);
    }

    public boolean isExpanded() {
        return getVisibility() == VISIBLE;
    }

    public void expand() {
        setVisibility(VISIBLE);
    }

    public void collapse() {
        setVisibility(GONE);
    }
}
