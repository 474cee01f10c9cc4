/*
 * Runtime-retained annotation type that names the network environments as short string constants:
 * dev, tst, pre, product and two google variants. Like BaseUrl, each annotation field copies its
 * value from the nested holder class. That class can only be created through its private
 * constructor, which makes INSTANCE its sole object.
 */
package cn.daltefen.ipshanghai.network.helper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import androidx.annotation.NonNull;

/**
 * 用于标识网络环境名称，dev为开发环境，tst为测试环境，pre为预发布环境，product为正式环境
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface EnvName {
    @NonNull
    String PRE = EnvNameConstants.PRE;

    @NonNull
    String PRODUCT = EnvNameConstants.PRODUCT;

    @NonNull
    String GOOGLE_PRODUCT = EnvNameConstants.GOOGLE_PRODUCT;

    @NonNull
    String GOOGLE_TST = EnvNameConstants.GOOGLE_TST;

    @NonNull
    String DEV = EnvNameConstants.DEV;

    @NonNull
    String TST = EnvNameConstants.TST;

    /**
     * This field only holds the single holder instance and adds no value of its own.
     */
    @SuppressWarnings("unused")
    @NonNull
    EnvNameConstants constants = EnvNameConstants.INSTANCE;

    final class EnvNameConstants {
        @NonNull
        public static final String DEV = "dev";

        @NonNull
        public static final String TST = "tst";

        @NonNull
        public static final String PRE = "pre";

        @NonNull
        public static final String PRODUCT = "product";

        /**
         * The google names are separate values from product and tst, so code comparing environment
         * names must handle them as distinct cases.
         */
        @NonNull
        public static final String GOOGLE_PRODUCT = "googleProduct";

        @NonNull
        public static final String GOOGLE_TST = "googleTst";

        static final EnvNameConstants INSTANCE = new EnvNameConstants();

        private EnvNameConstants() {
            //no instance
        }
    }
}
