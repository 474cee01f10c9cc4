package cn.daltefen.ipshanghai.ui.splash.widget;

import android.view.View;

import b6.d_2;

/**
 * Supplies the single View that a splash widget shows.
 */
public interface SplashViewProvider {

    @d_2
    View getView();
}
