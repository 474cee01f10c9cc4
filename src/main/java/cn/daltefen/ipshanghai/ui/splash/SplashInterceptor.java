/*
 * Hook given the loaded LoadConfigBody, the activity and an onDone function that takes a
 * LoadConfigBody; it returns a boolean.
 */
package cn.daltefen.ipshanghai.ui.splash;

import androidx.annotation.NonNull;

import cn.daltefen.android.base.activity.BaseActivity;
import cn.daltefen.ipshanghai.data.LoadConfigBody;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public interface SplashInterceptor {

    boolean handleConfig(@NonNull LoadConfigBody splashConfig,
                         @NonNull BaseActivity activity,
                         @NonNull Function1<? super LoadConfigBody, Unit> onDone);
}
