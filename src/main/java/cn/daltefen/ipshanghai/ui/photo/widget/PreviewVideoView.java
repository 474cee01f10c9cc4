/*
 * Uses its own layout and keeps views y, x and A hidden after most overridden methods. s0 adds a
 * gesture detector on C: a single tap calls r() and then C.performClick(), and every touch on C is
 * also passed to C's parent. g plays only when PublishCell allows it. r reloads the rotation
 * through K in some states.
 */
package cn.daltefen.ipshanghai.ui.photo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.evderio.ningbo.R;

import com.bratetia.player.PublishCell;

public class PreviewVideoView extends PaperVideoViewPreview {

    public PreviewVideoView(@NonNull Context context) {
        this(context, null);
    }

    public PreviewVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PreviewVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Created in s0, which also installs the touch listener that reads it.
     */
    private GestureDetector gestureDetector;

    @Override
    protected int getLayout() {
        return R.layout.R2;
    }

    @Override
    protected void s0() {
        super.s0();

        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                r();
                return C.performClick();
            }
        });
        C.setOnTouchListener(this::dispatchTouch);
    }

    /**
     * The detector's result is ignored. Whether the event is consumed is decided by C's parent.
     */
    private boolean dispatchTouch(View v, MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        return ((View) v.getParent()).onTouchEvent(event);
    }

    @Override
    public void j() {
        super.j();
        s();
    }

    @Override
    public void a() {
        super.a();
        hideControls();
    }

    @Override
    public void c() {
        super.c();
        q.setSelected(false);
        hideControls();
    }

    @Override
    public void d() {
        // Runs the base d() and then this class's c(), so q is deselected and the views are hidden
        // again.
        super.d();
        c();
    }

    @Override
    public void onStart() {
        super.onStart();
        hideControls();
    }

    @Override
    public void l() {
        super.l();
        hideControls();
    }

    @Override
    public void onComplete() {
        super.onComplete();
        // q is deselected and p hidden, as c() does for q.
        q.setSelected(false);
        p.setVisibility(GONE);
        hideControls();

        W();
        // This progress value is set after W() has run.
        s.setProgress(10000);
    }

    protected void hideControls() {
        y.setVisibility(GONE);
        x.setVisibility(GONE);
        A.setVisibility(GONE);
    }

    @Override
    public void g() {
        // Does nothing, and skips super.g(), unless PublishCell.getInstance().canPlay(this) is true.
        if (PublishCell.getInstance().canPlay(this)) {
            M0();
            hideControls();
        }
    }

    @Override
    public void setBottomVisibility(boolean visible) {
        // The argument is ignored. The parent always gets true, and then v and A are hidden again.
        super.setBottomVisibility(true);
        v.setVisibility(GONE);
        A.setVisibility(GONE);
    }

    @Override
    public void r() {
        super.r();
        // K() is called only when at least one of v0(), A() or w0() is true. K still does nothing
        // without a module.
        if (v0() || A() || w0()) {
            K();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch on this view is handed to its parent, so the parent must be set and its
        // return value is used.
        return ((View) getParent()).onTouchEvent(event);
    }
}
