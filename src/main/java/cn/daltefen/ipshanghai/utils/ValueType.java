/*
 * Declares a runtime-retained annotation whose constants VALUE_1 to VALUE_5 refer to the strings
 * "1" to "5" held in the nested Values class.
 */
package cn.daltefen.ipshanghai.utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import androidx.annotation.NonNull;

@Retention(RetentionPolicy.RUNTIME)
public @interface ValueType {
    @NonNull
    String VALUE_1 = Values.VALUE_1;
    @NonNull
    String VALUE_2 = Values.VALUE_2;
    @NonNull
    String VALUE_3 = Values.VALUE_3;
    @NonNull
    String VALUE_4 = Values.VALUE_4;
    @NonNull
    String VALUE_5 = Values.VALUE_5;

    @NonNull
    Values DEFAULT = Values.INSTANCE;

    final class Values {

        private Values() {
        }

        @NonNull
        public static final String VALUE_1 = "1";
        @NonNull
        public static final String VALUE_2 = "2";
        @NonNull
        public static final String VALUE_3 = "3";
        @NonNull
        public static final String VALUE_4 = "4";
        @NonNull
        public static final String VALUE_5 = "5";

        /**
         * The only instance, exposed through DEFAULT; the private constructor blocks others.
         */
        static final Values INSTANCE = new Values();
    }
}
