/*
 * Splash interceptor that passes the loaded config, the activity and the home callback to a new
 * SplashUpgradeHelper and returns that helper's Boolean result.
 */
package cn.daltefen.ipshanghai.ui.splash

import cn.daltefen.android.base.activity.BaseActivity
import cn.daltefen.ipshanghai.data.LoadConfigBody
import cn.daltefen.ipshanghai.ui.splash.helper.SplashUpgradeHelper

class SplashHomeGuardImpl : SplashInterceptor {

    override fun handleConfig(
        t: LoadConfigBody,
        activity: BaseActivity,
        goHome: (config: LoadConfigBody) -> Unit
    ): Boolean {
        return SplashUpgradeHelper().handleConfig(t, activity, goHome)
    }

}
