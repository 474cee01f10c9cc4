/*
 * Callback for a sign step: a start, a success with a non-null body, a done call whose body may be
 * null, and errors.
 */
package cn.daltefen.ipshanghai.ui.splash;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.daltefen.ipshanghai.data.DailySignBody;

public interface SplashCallback {

    void onSignStart();
    void onSignSuccess(@NonNull DailySignBody signBody);
    void onSignDone(@Nullable DailySignBody signBody);
    void onError(@NonNull Throwable throwable);
}
