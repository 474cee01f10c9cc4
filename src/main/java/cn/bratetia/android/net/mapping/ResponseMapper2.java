package cn.bratetia.android.net.mapping;

import androidx.annotation.Nullable;

/**
 * Maps a response to its data, the data type unchanged. A failed response throws its
 * ApiException; null data reaches transform, which subclasses override to give it a value
 * (written in Java so that they may answer null or not).
 */
public class ResponseMapper2<T> extends ResponseMapper<T, T> {

    @Override
    public boolean allowsNull(@Nullable T value) {
        return true;
    }

    @Override
    public T transform(@Nullable T value) {
        return value;
    }
}
