/*
 * Annotation type, kept at runtime, whose fields expose the four environment base URLs. The
 * interface fields copy the string literals held in the nested BaseUrlConstants class. That class
 * has a private constructor, so its own INSTANCE is the only object.
 */
package cn.daltefen.ipshanghai.network.helper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import androidx.annotation.NonNull;

/**
 * 用于标识请求url列表
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface BaseUrl {
    @NonNull
    String DEV_URL = BaseUrlConstants.DEV_URL;

    @NonNull
    String TEST_URL = BaseUrlConstants.TEST_URL;

    @NonNull
    String PRE_URL = BaseUrlConstants.PRE_URL;

    @NonNull
    String PROD_URL = BaseUrlConstants.PROD_URL;

    /**
     * The field only keeps a reference to the holder object and is not read here.
     */
    @SuppressWarnings("unused")
    @NonNull
    BaseUrlConstants constants = BaseUrlConstants.INSTANCE;

    /**
     * The literals live here; the annotation fields above point to them, so a URL only has to
     * change in one place.
     */
    final class BaseUrlConstants {
        @NonNull
        public static final String DEV_URL = "https://openapi-dev.news.example/";

        @NonNull
        public static final String TEST_URL = "https://openapi-test.news.example/";

        @NonNull
        public static final String PRE_URL = "https://openapi-pre.news.example/";

        @NonNull
        public static final String PROD_URL = "https://openapi.news.example/";

        static final BaseUrlConstants INSTANCE = new BaseUrlConstants();

        private BaseUrlConstants() {
            //no instance
        }
    }
}
