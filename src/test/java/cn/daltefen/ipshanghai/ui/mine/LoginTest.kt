/*
 * Exercises each way of signing in under Robolectric against the shared backend. The four ways are
 * SMS code, one-key login, password, and a gate login through LoginHelper.checkLogin that runs its
 * waiting action. Screens open through AccountScreens.open. Results are read from the toast, the
 * stored user and the login flag in AppSettingsDataStore, and, for the password, from the raw
 * request the backend saw. setUp resets the router and LoginHelper and signs out. tearDown closes
 * the screens each test opened.
 */
package cn.daltefen.ipshanghai.ui.mine

import cn.com.evderio.ningbo.R
import cn.daltefen.ipshanghai.store.AppSettingsDataStore
import cn.daltefen.ipshanghai.store.UserBodyDataStore
import cn.daltefen.ipshanghai.ui.awaitMain
import cn.daltefen.ipshanghai.ui.mine.AccountScreens.backend
import cn.daltefen.ipshanghai.ui.mine.AccountScreens.lastToast
import cn.daltefen.ipshanghai.ui.mine.AccountScreens.open
import cn.daltefen.ipshanghai.ui.mine.AccountScreens.startedScreen
import cn.daltefen.ipshanghai.ui.mine.AccountScreens.tap
import cn.daltefen.ipshanghai.ui.mine.AccountScreens.type
import cn.daltefen.ipshanghai.ui.mine.helper.LoginHelper
import cn.daltefen.ipshanghai.ui.mine.onekeylogin.OneKeyLoginUtils
import cn.daltefen.ipshanghai.store.UserBodyDataStore.loginUpdate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import router.RouterUtils

/** One-key, SMS-code and password login, and a forgotten password reset; the nickname after a gate login. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    @Before
    fun setUp() {
        AccountScreens.start()
        // Every test starts signed out, so login screens and the gate behave as for a new session.
        loginUpdate(null)
    }

    @After
    fun tearDown() = AccountScreens.finish()

    @Test
    fun smsCodeLoginSignsAnExistingUserIn() {
        val screen = open<CaptchaLoginActivity> { RouterUtils.openCaptchaLogin() }
        screen.type(R.id.mLoginPhone, "13800000004")
        screen.tap(R.id.mSendCode)
        awaitMain { backend.sentCode("13800000004") != null }
        screen.type(R.id.mLoginCode, backend.sentCode("13800000004"))
        // Without the agreement box ticked, the login button does not submit.
        screen.tap(R.id.mAgreeCheck)
        screen.tap(R.id.mLoginButton)
        awaitMain { screen.isFinishing }
        assertEquals("登录成功", lastToast())
        // 13800000004 belongs to a user the backend already holds, with id 10004.
        assertEquals(10004L, UserBodyDataStore.getUserBody()!!.userId)
        assertEquals(true, AppSettingsDataStore.isLoggedIn())
    }

    @Test
    fun oneKeyLoginOfANewNumberSignsInAndAsksForANickname() {
        // The property sets the number the one-key login reports. The finally clears it so later
        // tests do not see it.
        System.setProperty("umverify.phone", "13900000045")
        try {
            OneKeyLoginUtils.getInstance().startOneKeyLogin()
            awaitMain { AppSettingsDataStore.isLoggedIn() }
        } finally {
            System.clearProperty("umverify.phone")
        }
        // A number the backend did not know is a new user, so the nickname screen is started after
        // login.
        awaitMain { startedScreen()?.component?.className == MineNikeNameActivity::class.java.name }
        assertEquals("13900000045", UserBodyDataStore.getUserBody()!!.mobile)
    }

    @Test
    fun aNewUserSkippingTheNicknameAfterAGateLoginRunsTheWaitingActionAndClosesTheLogin() {
        var waited = 0
        // Signed out, checkLogin opens the login screen and holds the action; waited counts how
        // often it runs.
        val login = open<CaptchaLoginActivity> { LoginHelper.instance.checkLogin { waited++ } }
        login.type(R.id.mLoginPhone, "13900000151")
        login.tap(R.id.mSendCode)
        awaitMain { backend.sentCode("13900000151") != null }
        login.type(R.id.mLoginCode, backend.sentCode("13900000151"))
        login.tap(R.id.mAgreeCheck)
        // A new number leads from login to the nickname screen.
        val nickname = open<MineNikeNameActivity> { login.tap(R.id.mLoginButton) }
        nickname.tap(R.id.D7) // 跳过
        // Skipping the nickname must run the held action exactly once and close both screens.
        assertEquals(1, waited)
        assertTrue(nickname.isFinishing && login.isFinishing)
    }

    @Test
    fun passwordLoginSignsInWithTheEncryptedPassword() {
        val screen = open<PasswordLoginActivity> { RouterUtils.openPasswordLogin() }
        screen.type(R.id.mLoginAccount, "13800000003")
        screen.type(R.id.mLoginPassword, "Sound#2024")
        screen.tap(R.id.agreementCheckBox)
        screen.tap(R.id.loginButton)
        awaitMain { screen.isFinishing }
        assertEquals("登录成功", lastToast())
        assertEquals(10003L, UserBodyDataStore.getUserBody()!!.userId)
        // The raw request body must not contain the typed password in plain text.
        assertFalse(backend.lastRequest("/client/ip/app/user/loginByPwd").contains("Sound#2024"))
    }

    @Test
    fun aForgottenPasswordIsResetWithAnSmsCode() {
        // Creates the account by SMS code, then signs out locally to reach the password login
        // signed out.
        AccountScreens.signInByCode("13900000048")
        loginUpdate(null)
        val login = open<PasswordLoginActivity> { RouterUtils.openPasswordLogin() }
        login.type(R.id.mLoginAccount, "13900000048")
        val forget = open<ForgetPasswordActivity> { login.tap(R.id.forgetPasswordButton) }
        forget.tap(R.id.mSendCode)
        awaitMain { backend.sentCode("13900000048") != null }
        forget.type(R.id.mLoginCode, backend.sentCode("13900000048"))
        val change = open<ChangePasswordActivity> { forget.tap(R.id.mLoginSubmit) }
        change.type(R.id.h6, "NewPass#48") // the new password field
        change.tap(R.id.Z4) // its confirm button
        awaitMain { lastToast() == "密码修改成功" }
        // Signs out again so that the final login proves the new password on its own.
        loginUpdate(null)
        val again = open<PasswordLoginActivity> { RouterUtils.openPasswordLogin() }
        again.type(R.id.mLoginAccount, "13900000048")
        again.type(R.id.mLoginPassword, "NewPass#48")
        again.tap(R.id.agreementCheckBox)
        again.tap(R.id.loginButton)
        awaitMain { AppSettingsDataStore.isLoggedIn() }
    }
}
