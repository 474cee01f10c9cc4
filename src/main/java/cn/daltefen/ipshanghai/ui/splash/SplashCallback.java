package cn.daltefen.ipshanghai.ui.splash;

import b6.d_2;
import b6.e_2;

import cn.daltefen.ipshanghai.data.DailySignBody;

/**
 * Receives each stage of the daily sign carried out during splash.
 */
public interface SplashCallback {

    void onSignStart();
    void onSignSuccess(@d_2 DailySignBody signBody);
    void onSignDone(@e_2 DailySignBody signBody);
    void onError(@d_2 Throwable throwable);
}
