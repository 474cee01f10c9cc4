/*
 * Variant of the card that adds a thin ProgressBar, found in s0() and scaled 0 to 10000, and keeps
 * the inherited views y, A and v in step with playback callbacks. y is selected from onStart until
 * onComplete, l() or c(), and its visibility follows both the bottom bar and u0(). The layout
 * depends on x0(), and j0() builds another instance of this class with skipInit true.
 */
package cn.daltefen.ipshanghai.ui.work.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.evderio.ningbo.R;

import com.bratetia.player.video.PPVideoView;

public class PaperVideoViewCardNews extends PaperVideoViewCard {
    public PaperVideoViewCardNews(@NonNull Context context) {
        super(context);
    }

    public PaperVideoViewCardNews(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PaperVideoViewCardNews(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PaperVideoViewCardNews(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, boolean skipInit) {
        super(context, attrs, defStyleAttr, skipInit);
    }

    @Override
    public void U0(long progress, long pos) {
        super.U0(progress, pos);
        // Copies the value of the inherited s rather than the callback's arguments.
        progressBar.setProgress(s.getProgress());
    }

    @Override
    public void b() {
        super.b();
        if (t0()) {
            // Otherwise y keeps whatever visibility super.b() left.
            y.setVisibility(VISIBLE);
        }
    }

    @Override
    public void c() {
        super.c();
        y.setSelected(false);
    }

    @Override
    protected int getLayout() {
        return x0() ? R.layout.b4 : R.layout.a4;
    }

    ProgressBar progressBar;
    @Override
    protected PPVideoView j0() {
        // Passes the inherited m as the context of the new instance.
        return new PaperVideoViewCardNews(m, null, 0,true);
    }

    @Override
    public void l() {
        super.l();
        y.setSelected(false);
    }

    @Override
    public void l1(boolean loading) {
    }

    @Override
    protected void n0() {
        super.n0();
        progressBar.setVisibility(GONE);
    }

    @Override
    public void onComplete() {
        super.onComplete();
        y.setSelected(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        y.setSelected(true);
        if (!u0()) {
            y.setVisibility(VISIBLE);
        }
    }

    @Override
    protected void s0() {
        super.s0();
        progressBar = findViewById(R.id.I8);
        progressBar.setMax(10000);
    }

    @Override
    public void setBottomVisibility(boolean show) {
        super.setBottomVisibility(show);
        if (isPlaying()) {
            c1();
        }
        A.setVisibility(View.GONE);
        // The thin bar shows only while the bottom bar is hidden.
        progressBar.setVisibility(show ? View.GONE : View.VISIBLE);
        if (isPlaying()) {
            // While playing, y shows with the bottom bar only if u0() is false; when not playing
            // it simply follows show.
            y.setVisibility(show && !u0() ? View.VISIBLE : View.GONE);
        } else {
            y.setVisibility(show ? View.VISIBLE : View.GONE);
        }
        // v shows only when x0() is true and the bottom bar is shown.
        v.setVisibility(x0() && show ? VISIBLE : View.GONE);
    }

    @Override
    protected void setFullscreenShrinkButton(PPVideoView video) {

    }
}
