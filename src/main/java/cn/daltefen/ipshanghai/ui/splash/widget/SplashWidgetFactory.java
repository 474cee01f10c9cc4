/*
 * Builds a splash widget for a SplashActivity from its loaded config, returning a
 * SplashViewProvider or null when it makes none.
 */
package cn.daltefen.ipshanghai.ui.splash.widget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.daltefen.ipshanghai.data.LoadConfigBody;
import cn.daltefen.ipshanghai.ui.splash.SplashActivity;

public interface SplashWidgetFactory {

    @Nullable
    SplashViewProvider createWidget(@NonNull SplashActivity activity,
                                    @NonNull LoadConfigBody splashConfig);
}
