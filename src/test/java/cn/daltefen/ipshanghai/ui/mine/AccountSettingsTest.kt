/*
 * Walks the account-settings flows the way a user would. Each test first signs a distinct number
 * in by SMS code, then opens screens through RouterUtils or taps and reads codes the backend sent.
 * It checks the result in three places: the toast, the server's copy of the user through
 * serverUser, and the home screen brought forward. AccountScreens.start and loginUpdate(null) give
 * each test a fresh router and a signed-out store. AccountScreens.finish closes every screen
 * opened through open. Each test uses its own phone number, so accounts one test changes do not
 * affect another.
 */
package cn.daltefen.ipshanghai.ui.mine

import android.widget.TextView
import cn.com.evderio.ningbo.R
import cn.daltefen.ipshanghai.MainActivity
import cn.daltefen.ipshanghai.store.AppSettingsDataStore
import cn.daltefen.ipshanghai.store.UserBodyDataStore.loginUpdate
import cn.daltefen.ipshanghai.ui.awaitMain
import cn.daltefen.ipshanghai.ui.mine.AccountScreens.backend
import cn.daltefen.ipshanghai.ui.mine.AccountScreens.lastToast
import cn.daltefen.ipshanghai.ui.mine.AccountScreens.open
import cn.daltefen.ipshanghai.ui.mine.AccountScreens.serverUser
import cn.daltefen.ipshanghai.ui.mine.AccountScreens.signInByCode
import cn.daltefen.ipshanghai.ui.mine.AccountScreens.tap
import cn.daltefen.ipshanghai.ui.mine.AccountScreens.tapInDialog
import cn.daltefen.ipshanghai.ui.mine.AccountScreens.type
import cn.daltefen.ipshanghai.ui.mine.controller.AboutController
import org.junit.After
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import cn.daltefen.ipshanghai.database.AppDatabaseHolder
import cn.daltefen.ipshanghai.ui.lastBody
import cn.daltefen.ipshanghai.ui.tap
import cn.daltefen.ipshanghai.ui.mine.AccountScreens.inDialog
import cn.daltefen.ipshanghai.ui.mine.AccountScreens.startedScreen
import cn.daltefen.ipshanghai.ui.mine.AccountScreens.view
import cn.daltefen.ipshanghai.ui.publish.TestGallery
import com.yalantis.ucrop.UCropActivity
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import router.RouterUtils
import cn.daltefen.ipshanghai.ui.dialog.MessageDialogFragment
import org.robolectric.Robolectric

/** Password change, phone binding, nickname, log out and account deletion. */
@RunWith(RobolectricTestRunner::class)
class AccountSettingsTest {

    @Before
    fun setUp() {
        // Router setup and cleared start lists come before the stored user is dropped.
        AccountScreens.start()
        loginUpdate(null)
    }

    @After
    fun tearDown() = AccountScreens.finish()

    @Test
    fun thePasswordIsChangedAfterAnSmsCheckOfTheOwnNumber() {
        // Signs in through the controller, so the settings screens open for a logged-in user.
        signInByCode("13900000049")
        val settings = open<AccountSettingActivity> { RouterUtils.openAccountSetting() }
        settings.tap(R.id.mBtnEditAccountPassword)
        // Confirming the dialog opens the check screen. The code is sent for the current number
        // without the test tapping send, hence the wait below.
        val check = open<AuthenticationActivity> { settings.tapInDialog(R.id.mPositiveBtn) }
        awaitMain { backend.sentCode("13900000049") != null }
        check.type(R.id.mLoginCode, backend.sentCode("13900000049"))
        val change = open<ChangePasswordActivity> { check.tap(R.id.mConfirm) }
        change.type(R.id.h6, "Changed#49") // the new password field
        change.tap(R.id.Z4) // its confirm button
        awaitMain { lastToast() == "密码修改成功" }
        var signedIn = false
        // Logging in again with the new password proves the server stored it; the callback gets a
        // non-null user only on success.
        AboutController().loginWithPassword("13900000049", "Changed#49", { _, _ -> }) { signedIn = it != null }
        awaitMain { signedIn }
    }

    @Test
    fun anotherNumberIsBoundAfterAnSmsCheckOfTheCurrentOne() {
        signInByCode("13900000050")
        val settings = open<AccountSettingActivity> { RouterUtils.openAccountSetting() }
        // Tapping the phone row goes straight to the SMS check, with no confirm dialog in between.
        val check = open<AuthenticationActivity> { settings.tap(R.id.mConstraintLayout) }
        awaitMain { backend.sentCode("13900000050") != null }
        check.type(R.id.mLoginCode, backend.sentCode("13900000050"))
        val bind = open<BindingPhoneActivity> { check.tap(R.id.mConfirm) }
        bind.type(R.id.mLoginPhone, "13900000150")
        bind.tap(R.id.mSendCode)
        // The send's answer starts the countdown (its toast would otherwise come after the change's).
        awaitMain { bind.findViewById<TextView>(R.id.mSendCode).text.endsWith("秒后重发") }
        bind.type(R.id.mLoginCode, backend.sentCode("13900000150"))
        // The agreement box must be ticked before the login button submits.
        bind.tap(R.id.mAgreeCheck)
        bind.tap(R.id.mLoginBtn)
        // The screen finishing marks the change's answer as handled; only then is its toast the
        // last one.
        awaitMain { bind.isFinishing }
        assertEquals("手机号修改成功", lastToast())
        // The server, not just the local store, must hold the new number.
        assertEquals("13900000150", serverUser()!!.mobile)
    }

    @Test
    fun aNewUserSetsANickname() {
        signInByCode("13900000051")
        val screen = open<MineNikeNameActivity> { RouterUtils.openNickNameEdit() }
        screen.type(R.id.g5, "晨光摄影") // the nickname field
        screen.tap(R.id.Z4) // its confirm button
        awaitMain { lastToast() == "昵称设置成功" }
        // serverUser asks the server afresh, so this checks the stored nickname, not the screen's
        // text.
        assertEquals("晨光摄影", serverUser()!!.nickName)
        assertHomeBroughtForward()
    }

    @Test
    fun theProfileIsEditedAndTheAvatarComesFromTheAlbum() {
        signInByCode("13900000052")
        // Media permissions are granted up front so the album pick does not stop at a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO)
        TestGallery.install()
        // An 80 by 60 blue picture; its colour is what the avatar check below looks for.
        val photo = TestGallery.addPicture("me.png", 80, 60, Color.BLUE)
        val settings = open<AccountSettingActivity> { RouterUtils.openAccountSetting() }
        val screen = open<SettingUserBodyActivity> { settings.tap(R.id.mBtnEditAccountInfo) }
        screen.tap(R.id.p7) // the nickname
        screen.inDialog<TextView>(R.id.nikeNameEdit).text = "晨光"
        screen.tapInDialog(R.id.confirmButton)
        awaitMain { screen.view<TextView>(R.id.p7).text.toString() == "晨光" }
        screen.tap(R.id.z7) // the intro
        screen.inDialog<TextView>(R.id.profileEdit).text = "拍城市的光"
        screen.tapInDialog(R.id.confirmButton)
        awaitMain { screen.view<TextView>(R.id.z7).text.toString() == "拍城市的光" }
        screen.tap(R.id.v7) // the contact
        screen.inDialog<TextView>(R.id.contactEdit).text = "wx: chenguang"
        screen.tapInDialog(R.id.confirmButton)
        awaitMain { screen.view<TextView>(R.id.v7).text.toString() == "wx: chenguang" }

        screen.tap(R.id.r8) // the avatar
        screen.tapInDialog(R.id.albumButton)
        var pick: Intent? = null
        awaitMain { startedScreen().also { pick = it } != null }
        // Answers the picker's start with the photo's URI, as a gallery app would return it.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, Intent().setData(photo))
        // The crop screen is already started by the result above, so no navigation step is passed.
        val crop = open<UCropActivity> {}
        ((crop.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0)).tap()
        // Hands the crop screen's own result code and data back to the settings screen, which then
        // uploads the image.
        shadowOf(screen).receiveResult(crop.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        awaitMain { lastBody(backend, "user/updateUserInfo")?.has("headImg") == true }
        val stored = serverUser()!!
        assertEquals(listOf("晨光", "拍城市的光", "wx: chenguang"), listOf(stored.nickName, stored.profile, stored.contactInfo))
        // The server's headImg must include the value the update sent; containment allows a prefix
        // added by the server.
        assertTrue(stored.headImg!!.contains(lastBody(backend, "user/updateUserInfo")!!.getString("headImg")))
        // The avatar shows the uploaded picture (blue), not the grey placeholder.
        awaitMain { (screen.view<ImageView>(R.id.w5).drawable as? BitmapDrawable)?.bitmap?.run { Color.red(getPixel(0, 0)) < 40 } == true }
        assertEquals(View.GONE, screen.view<View>(R.id.L5).visibility)
        // Room refuses clearAllTables on the main thread, hence the worker thread joined at once.
        thread { AppDatabaseHolder.database.clearAllTables() }.join() // the permission log
    }

    @Test
    fun theLogOutQuestionClosesWhenTheScreenIsRecreatedAndIsAskedAgain() {
        signInByCode("13900000078")
        RouterUtils.openAccountSetting()
        var intent: Intent? = null
        awaitMain { startedScreen().also { intent = it } != null }
        // The controller is built here rather than through open, so that the test keeps it and can
        // recreate the screen.
        val screen = Robolectric.buildActivity(AccountSettingActivity::class.java, intent).setup()
        screen.get().tap(R.id.mBtnLoginOut)
        // Waits for the dialog to show before recreating.
        screen.get().inDialog<View>(R.id.mPositiveBtn)
        screen.recreate() // a turn of the screen: the dialog's fragment is made again without its caller
        val settings = screen.get()
        // After recreation no MessageDialogFragment may remain in the fragment manager.
        awaitMain { settings.supportFragmentManager.fragments.none { it is MessageDialogFragment } }
        settings.tap(R.id.mBtnLoginOut)
        settings.tapInDialog(R.id.mPositiveBtn)
        awaitMain { settings.isFinishing }
        assertEquals("退出成功", lastToast())
        // This controller is not in the list finish closes, so the test tears it down itself.
        runCatching { screen.pause().stop().destroy() }
    }

    @Test
    fun logOutEndsTheSessionOnBothSides() {
        signInByCode("13900000053")
        // The token is kept so that the server can be asked about it after logging out.
        val token = AppSettingsDataStore.getUserToken()
        val settings = open<AccountSettingActivity> { RouterUtils.openAccountSetting() }
        settings.tap(R.id.mBtnLoginOut)
        settings.tapInDialog(R.id.mPositiveBtn)
        awaitMain { settings.isFinishing }
        assertEquals("退出成功", lastToast())
        assertFalse(AppSettingsDataStore.isLoggedIn())
        // Puts the old token back locally so that serverUser sends it. A null answer means the
        // server no longer accepts it.
        AppSettingsDataStore.updateToken(token)
        assertNull(serverUser())
        assertHomeBroughtForward()
    }

    @Test
    fun anAccountIsDeletedAfterTheNoticeAndAnSmsCheck() {
        val user = signInByCode("13900000054")
        val notice = open<ResetAccountActivity> { RouterUtils.openResetAccount() }
        awaitMain { notice.findViewById<android.widget.TextView>(R.id.N6).text == "注销账号须知" }
        val confirm = open<ResetAccountConfirmActivity> { notice.tap(R.id.V4) }
        awaitMain { backend.sentCode("13900000054") != null }
        confirm.type(R.id.e6, backend.sentCode("13900000054")) // the code field
        confirm.tap(R.id.V4) // its delete button
        awaitMain { lastToast() == "注销成功" }
        // Signing the same number in again yields another userId, so the old account is gone on
        // the server.
        assertNotEquals(user.userId, signInByCode("13900000054").userId)
        assertHomeBroughtForward()
    }

    /** The one main screen comes forward at the Mine tab, closing the pages above it. */
    private fun assertHomeBroughtForward() {
        // The last started screen must be the main one; startedScreen returns null if nothing was
        // started.
        val home = startedScreen()!!
        // The tab extra defaults to 0 when it is missing, which fails the comparison unless
        // TAB_MINE is 0.
        assertEquals(listOf(MainActivity::class.java.name, MainActivity.TAB_MINE), listOf(home.component!!.className, home.getIntExtra(RouterUtils.EXTRA_TAB, 0)))
        val forward = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        // Masking keeps just the two flags, so other flags on the intent do not affect the check.
        assertEquals(forward, home.flags and forward)
    }
}
