/*
 * Maps a picker's gravity to an enter or exit animation resource; only bottom gravity has
 * animations, and any other gravity returns -1.
 */
package animation;

import android.view.Gravity;

import com.bigkoo.pickerview.R;

/**
 * 处理选项器具的动画切换
 *
 */

public class PickerAnimHelper {

    private static final int NO_ANIM = -1;

    public static int getAnimRes(int gravity, boolean enterAnim) {
        switch (gravity) {
            case Gravity.BOTTOM:
                return enterAnim ? R.anim.c : R.anim.d;
            default:
                return NO_ANIM;
        }
    }
}
