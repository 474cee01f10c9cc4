/*
 * Passes a non-null WebSettings to WebSettingsConfig.configure and ignores null.
 */
package cn.daltefen.ipshanghai.utils;

import android.webkit.WebSettings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kotlin.jvm.JvmStatic;

import websettings.WebSettingsConfig;

public final class WebSettingsHelper {

    @NonNull
    public static final WebSettingsHelper INSTANCE = new WebSettingsHelper();

    private WebSettingsHelper() {

    }

    @JvmStatic
    public static void applySettings(@Nullable WebSettings settings) {
        if (settings != null) {
            WebSettingsConfig.configure(settings);
        }
    }


}
