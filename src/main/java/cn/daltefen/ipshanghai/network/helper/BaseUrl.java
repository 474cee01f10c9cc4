package cn.daltefen.ipshanghai.network.helper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import annotation.NonNull2;

/**
 * 用于标识请求url列表
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface BaseUrl {
    /**
     * ApiHost passes each of these to resolveUrl as the fallback address.
     */
    @NonNull2
    String DEV_URL = BaseUrlConstants.DEV_URL;

    @NonNull2
    String TEST_URL = BaseUrlConstants.TEST_URL;

    @NonNull2
    String PRE_URL = BaseUrlConstants.PRE_URL;

    @NonNull2
    String PROD_URL = BaseUrlConstants.PROD_URL;

    @SuppressWarnings("unused")
    @NonNull2
    BaseUrlConstants constants = BaseUrlConstants.INSTANCE;

    final class BaseUrlConstants {
        /**
         * Each URL ends with a slash, so paths resolved against it stay under the host root.
         */
        @NonNull2
        public static final String DEV_URL = "https://openapi-dev.news.example/";

        @NonNull2
        public static final String TEST_URL = "https://openapi-test.news.example/";

        @NonNull2
        public static final String PRE_URL = "https://openapi-pre.news.example/";

        @NonNull2
        public static final String PROD_URL = "https://openapi.news.example/";

        static final BaseUrlConstants INSTANCE = new BaseUrlConstants();

        private BaseUrlConstants() {
            //no instance
        }
    }
}
