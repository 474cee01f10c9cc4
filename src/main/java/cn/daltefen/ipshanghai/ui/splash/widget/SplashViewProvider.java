/*
 * Supplies a non-null View for a splash widget.
 */
package cn.daltefen.ipshanghai.ui.splash.widget;

import android.view.View;

import androidx.annotation.NonNull;

public interface SplashViewProvider {

    @NonNull
    View getView();
}
