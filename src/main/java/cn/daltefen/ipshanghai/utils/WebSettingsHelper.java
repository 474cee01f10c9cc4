package cn.daltefen.ipshanghai.utils;

import android.webkit.WebSettings;

import annotation.NonNull2;
import annotation.Nullable2;
import jvm.StaticMethod;

import websettings.WebSettingsConfig;

public final class WebSettingsHelper {

    @NonNull2
    public static final WebSettingsHelper INSTANCE = new WebSettingsHelper();

    private WebSettingsHelper() {

    }

    @StaticMethod
    public static void applySettings(@Nullable2 WebSettings settings) {
        if (settings != null) {
            WebSettingsConfig.configure(settings, null, false, false, false,
                    false, false, false, false, false, 511, null);
        }
    }


}
