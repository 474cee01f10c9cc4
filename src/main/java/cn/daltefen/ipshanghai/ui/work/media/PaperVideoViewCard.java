/*
 * Video card that, after the inherited h() finishes, calls a1() when both x0() and y0() are false.
 */
package cn.daltefen.ipshanghai.ui.work.media;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bratetia.player.video.PPVideoViewCard;

public class PaperVideoViewCard extends PPVideoViewCard {
    public PaperVideoViewCard(@NonNull Context context) {
        super(context);
    }

    public PaperVideoViewCard(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PaperVideoViewCard(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PaperVideoViewCard(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, boolean skipInit) {
        super(context, attrs, defStyleAttr, skipInit);
    }

    @Override
    public void h() {
        // super.h() runs first so the checks in playIfVisible see the state it leaves.
        super.h();
        playIfVisible();
    }

    protected void playIfVisible() {
        if (!x0() && !y0()) {
            a1();
        }
    }
}
