/*
 * Runtime-retained annotation that lists request categories as integer modes 0 to 3. The interface
 * fields copy the values from the nested holder class.
 */
package cn.daltefen.ipshanghai.network.helper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import androidx.annotation.NonNull;

/**
 * 用于发送请求时设置请求类别
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface RequestType {
    /**
     * The modes are plain ints with no range check, so any int can be passed where a mode is
     * expected.
     */
    int MODE_ZERO = RequestTypeConstants.MODE_ZERO;

    int MODE_ONE = RequestTypeConstants.MODE_ONE;

    int MODE_TWO = RequestTypeConstants.MODE_TWO;

    int MODE_THREE = RequestTypeConstants.MODE_THREE;

    @SuppressWarnings("unused")
    @NonNull
    RequestTypeConstants mode = RequestTypeConstants.INSTANCE;

    /**
     * Holds the literal values; its private constructor leaves INSTANCE as the only object.
     */
    final class RequestTypeConstants {
        public static final int MODE_ZERO = 0;

        public static final int MODE_ONE = 1;

        public static final int MODE_TWO = 2;

        public static final int MODE_THREE = 3;

        static final RequestTypeConstants INSTANCE = new RequestTypeConstants();

        private RequestTypeConstants() {
            //no instance
        }
    }
}
