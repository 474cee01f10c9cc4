package cn.daltefen.ipshanghai.ui.mine.helper

import cn.daltefen.ipshanghai.store.AppSettingsDataStore
import com.alibaba.android.arouter.launcher.ARouter

/**
 * The login gate: an action that needs a logged-in user runs at once when there is one; otherwise
 * the login page opens.
 */
class LoginHelper private constructor() {

    fun checkLogin(action: () -> Unit) {
        if (AppSettingsDataStore.isLoggedIn()) {
            action()
        } else {
            ARouter.getInstance().build("/mine/captcha_login_activity").navigation()
        }
    }

    companion object {
        private val lazyInstance: LoginHelper by lazy { LoginHelper() }

        @JvmStatic
        fun getInstance(): LoginHelper = lazyInstance
    }
}
