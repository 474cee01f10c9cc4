package cn.daltefen.ipshanghai.ui.splash;

import b6.d_2;

import cn.daltefen.android.base.activity.BaseActivity;
import cn.daltefen.ipshanghai.data.LoadConfigBody;

import kotlin.Unit;

import q4.l_2;

public interface SplashInterceptor {

    /**
     * Gets the loaded splash config, the host activity and onDone, which takes a LoadConfigBody.
     */
    boolean handleConfig(@d_2 LoadConfigBody splashConfig,
                         @d_2 BaseActivity activity,
                         @d_2 l_2<? super LoadConfigBody, Unit> onDone);
}
