package cn.daltefen.ipshanghai.network.helper;

import cn.daltefen.ipshanghai.store.AppSettingsDataStore;
import cn.daltefen.ipshanghai.utils.ChannelUtils;

import kotlin.text.StringsKt;

import kotlin.jvm.JvmStatic;

import androidx.annotation.NonNull;

/**
 * api 域名不同渠道为固定地址
 */
public final class ApiHost {

    @JvmStatic
    @NonNull
    public static String getBaseUrl() {
        //如非预览渠道,则域名为生产环境的,不允许修改
        if (ChannelUtils.isNotPreviewChannel()) {
            // Non-preview channels ignore the stored environment setting.
            return ApiHost.INSTANCE.getProdUrl();
        }
        // Stored values 0 to 3 map to dev, test, pre and prod, and any other value falls back to
        // prod.
        int evn = AppSettingsDataStore.INSTANCE.getEvn();
        switch (evn) {
            case 0:
                return ApiHost.INSTANCE.getDevUrl();
            case 1:
                return ApiHost.INSTANCE.getTestUrl();
            case 2:
                return ApiHost.INSTANCE.getPreUrl();
            case 3:
                return ApiHost.INSTANCE.getProdUrl();
            default:
                return ApiHost.INSTANCE.getProdUrl();
        }
    }

    private ApiHost() {
        //no instance
    }

    private String getDevUrl() {
        return resolveUrl(BaseUrl.DEV_URL);
    }

    private String getTestUrl() {
        return resolveUrl(BaseUrl.TEST_URL);
    }

    private String getPreUrl() {
        return resolveUrl(BaseUrl.PRE_URL);
    }

    private String getProdUrl() {
        return resolveUrl(BaseUrl.PROD_URL);
    }

    // 公共接口地址为 http(s) 地址时优先使用，否则使用传入的默认地址
    private String resolveUrl(String defaultUrl) {
        // The system property COMMON_URL_PROPERTY points the common address elsewhere (e.g. at a
        // server on this machine; it ends with '/').
        String commonUrl = System.getProperty(COMMON_URL_PROPERTY, PROD_COMMON_URL);
        // This is a case-insensitive prefix check, and any other scheme makes the given default
        // URL the result.
        if (!StringsKt.startsWith(commonUrl, "http://", true)
                && !StringsKt.startsWith(commonUrl, "https://", true)) {
            return defaultUrl;
        }
        return commonUrl;
    }

    /**
     * The system property that replaces the common API address.
     */
    public static final String COMMON_URL_PROPERTY = "ips.api.base";

    /**
     * The common API address the code names, which the property replaces.
     */
    public static final String PROD_COMMON_URL = "https://common.partner.example/commonApi/";

    /**
     * The private helpers are reached through this instance from the static getBaseUrl.
     */
    @NonNull
    public static final ApiHost INSTANCE = new ApiHost();
}
