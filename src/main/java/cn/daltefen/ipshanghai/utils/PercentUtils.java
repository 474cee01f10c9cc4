/*
 * Converts a value into a float percentage of a maximum.
 */
package cn.daltefen.ipshanghai.utils;

import androidx.annotation.NonNull;
import kotlin.jvm.JvmStatic;

public final class PercentUtils {

    @NonNull
    public static final PercentUtils INSTANCE = new PercentUtils();

    private PercentUtils() {

    }


    @JvmStatic
    public static float toPercent(long max, long value) {
        // The division is in float: 25 of 200 gives 12.5, and a max of 0 gives infinity or NaN
        // instead of throwing.
        return value * 100f / max;
    }
}
