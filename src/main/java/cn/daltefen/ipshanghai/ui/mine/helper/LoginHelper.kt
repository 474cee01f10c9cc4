package cn.daltefen.ipshanghai.ui.mine.helper

import cn.bratetia.android.utils.ActivityUtils
import cn.daltefen.ipshanghai.data.UserBody
import cn.daltefen.ipshanghai.store.AppSettingsDataStore
import cn.daltefen.ipshanghai.store.UserBodyDataStore
import cn.daltefen.ipshanghai.ui.mine.CaptchaLoginActivity
import cn.daltefen.ipshanghai.ui.mine.MineNikeNameActivity
import cn.daltefen.ipshanghai.ui.mine.PasswordLoginActivity
import router.RouterUtils

/**
 * The login gate: an action runs at once when a user is logged in; otherwise the login opens and
 * the action waits until a login screen reports the login finished ([finishLogin]).
 */
class LoginHelper private constructor() {

    /** The action waiting for the login in progress, if any. */
    private var loginCallback: Runnable? = null

    /** The logged-in user, or null. */
    val user: UserBody?
        get() = if (AppSettingsDataStore.isLoggedIn()) UserBodyDataStore.getUserBody() else null

    /** Runs [action] when logged in, else opens the login and runs it once the login finishes. */
    fun checkLogin(action: Runnable) {
        if (AppSettingsDataStore.isLoggedIn()) {
            action.run()
        } else {
            requireLogin(action)
        }
    }

    /** Opens the login; [action] runs once it finishes. */
    fun requireLogin(action: Runnable) {
        loginCallback = action
        RouterUtils.openCaptchaLogin()
    }

    fun getLoginCallback(): Runnable? = loginCallback

    /** A login finished: the login screens still open close, and the waiting action runs, once. */
    fun finishLogin() {
        listOf(CaptchaLoginActivity::class.java, PasswordLoginActivity::class.java, MineNikeNameActivity::class.java)
            .forEach { ActivityUtils.finishActivityOfClass(it) }
        val action = loginCallback
        loginCallback = null
        action?.run()
    }

    /** Drops the waiting action, so that a later login runs nothing stale. */
    fun reset() {
        loginCallback = null
    }

    /** The Java callers' handle on the gate: [get] is the one instance. */
    object LoginFlow {
        @JvmStatic
        fun get(): LoginHelper = instance
    }

    companion object {
        @JvmStatic
        val instance: LoginHelper by lazy { LoginHelper() }
    }
}
