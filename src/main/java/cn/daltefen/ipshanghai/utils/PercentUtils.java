package cn.daltefen.ipshanghai.utils;

import annotation.NonNull2;
import jvm.StaticMethod;

public final class PercentUtils {

    @NonNull2
    public static final PercentUtils INSTANCE = new PercentUtils();

    private PercentUtils() {

    }


    @StaticMethod
    public static float toPercent(long max, long value) {
        return value * 100f / max;
    }
}
