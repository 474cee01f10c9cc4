package cn.daltefen.ipshanghai.ui.splash.widget;

import b6.d_2;
import b6.e_2;

import cn.daltefen.ipshanghai.data.LoadConfigBody;
import cn.daltefen.ipshanghai.ui.splash.SplashActivity;

/**
 * Builds a splash widget for a SplashActivity from its loaded config.
 */
public interface SplashWidgetFactory {

    @e_2
    SplashViewProvider createWidget(@d_2 SplashActivity activity,
                                    @d_2 LoadConfigBody splashConfig);
}
