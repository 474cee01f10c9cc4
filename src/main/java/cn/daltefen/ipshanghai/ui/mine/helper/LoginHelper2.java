/*
 * Checks login state and, when the user is not logged in, asks the shared login flow to require
 * login with a callback that does nothing.
 */
package cn.daltefen.ipshanghai.ui.mine.helper;

import androidx.annotation.NonNull;

import cn.daltefen.ipshanghai.store.AppSettingsDataStore;

import kotlin.jvm.JvmStatic;

public final class LoginHelper2 {
    @NonNull
    public static final LoginHelper2  INSTANCE = new LoginHelper2();
    private LoginHelper2() {}

    @JvmStatic
    public static final boolean checkLogin( boolean clear ) {
        if (clear) {
            LoginHelper.LoginFlow.get().reset();
        }
        boolean isLogin = AppSettingsDataStore.INSTANCE.isLoggedIn();
        if (!isLogin) {
            LoginHelper.LoginFlow.get().requireLogin(()->{
                 emptyCallback();
            });
        }
        return isLogin;
    }

    private static final void emptyCallback() {
        return ;
    }
}
