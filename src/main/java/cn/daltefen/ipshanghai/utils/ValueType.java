package cn.daltefen.ipshanghai.utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import annotation.NonNull2;

@Retention(RetentionPolicy.RUNTIME)
public @interface ValueType {
    @NonNull2
    String VALUE_1 = Values.VALUE_1;
    @NonNull2
    String VALUE_2 = Values.VALUE_2;
    @NonNull2
    String VALUE_3 = Values.VALUE_3;
    @NonNull2
    String VALUE_4 = Values.VALUE_4;
    @NonNull2
    String VALUE_5 = Values.VALUE_5;

    @NonNull2
    Values DEFAULT = Values.INSTANCE;

    final class Values {

        private Values() {
        }

        @NonNull2
        public static final String VALUE_1 = "1";
        @NonNull2
        public static final String VALUE_2 = "2";
        @NonNull2
        public static final String VALUE_3 = "3";
        @NonNull2
        public static final String VALUE_4 = "4";
        @NonNull2
        public static final String VALUE_5 = "5";

        static final Values INSTANCE = new Values();
    }
}
