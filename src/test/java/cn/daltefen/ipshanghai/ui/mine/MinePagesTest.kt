/*
 * Robolectric tests open account-area screens through RouterUtils and check what they show or
 * send. They rely on the AccountScreens helpers for the shared backend, the last toast and the
 * last started intent. Each test runs between AccountScreens.start() in setUp and finish() in
 * tearDown. Feedback is checked against the request the backend recorded, and the about page
 * against text that arrives from the server. The agreement pages are checked by the URL their
 * WebView last loaded, and the permission row by granting on the shadow application and reading
 * the intent the second tap starts.
 */
package cn.daltefen.ipshanghai.ui.mine

import android.Manifest
import android.provider.Settings
import android.widget.TextView
import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.ActivityAboutBinding
import cn.com.evderio.ningbo.databinding.ActivityFeedBackBinding
import cn.com.evderio.ningbo.databinding.ActivityPrivacyPolicyBinding
import cn.com.evderio.ningbo.databinding.ActivityUserPolicyBinding
import cn.daltefen.ipshanghai.ui.browse.binding
import cn.daltefen.ipshanghai.ui.awaitMain
import cn.daltefen.ipshanghai.ui.tap
import cn.daltefen.ipshanghai.ui.mine.AccountScreens.backend
import cn.daltefen.ipshanghai.ui.mine.AccountScreens.lastToast
import cn.daltefen.ipshanghai.ui.mine.AccountScreens.open
import cn.daltefen.ipshanghai.ui.mine.AccountScreens.startedScreen
import cn.daltefen.ipshanghai.ui.mine.AccountScreens.tap
import cn.daltefen.ipshanghai.ui.mine.AccountScreens.view
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import router.RouterUtils

/** Feedback, about us, the user agreement and privacy policy, and the permission settings. */
@RunWith(RobolectricTestRunner::class)
class MinePagesTest {

    /**
     * Runs before every test; finish() in tearDown pairs with it, so each test opens its screens
     * between the two calls.
     */
    @Before
    fun setUp() = AccountScreens.start()

    @After
    fun tearDown() = AccountScreens.finish()

    @Test
    fun feedbackIsSent() {
        val screen = open<FeedbackActivity> { RouterUtils.openFeedback() }
        val form = screen.binding<ActivityFeedBackBinding>()
        assertFalse(form.right.isEnabled) // submit waits for some text
        form.input.setText("夜景作品加载有点慢")
        // Setting the text first is what enables the submit button that the assertion above found
        // disabled.
        form.right.tap()
        // The toast is awaited rather than checked at once, since it only appears after the server
        // has answered.
        awaitMain { lastToast() == "已提交，感谢反馈" }
        // The recorded request is searched for the typed text, so the check holds however the body
        // is shaped around it.
        assertTrue(backend.lastRequest("/client/ip/app/feedback/submit").contains("夜景作品加载有点慢"))
    }

    @Test
    fun aboutUsShowsTheServersText() {
        val screen = open<AboutActivity> { RouterUtils.openAbout() }
        val about = screen.binding<ActivityAboutBinding>()
        // Only tvIcp is awaited because its text comes from the server; once it matches, the other
        // two fields are asserted directly.
        awaitMain { about.tvIcp.text.toString() == "备案号 示例-00000000" }
        // trim() drops any whitespace the text view's content carries around the sentence.
        assertEquals("一个浏览、发布和分享城市影像的社区。", about.txtAboutUs.text.toString().trim())
        assertEquals("Copyright © 示例", about.tvCopyright.text.toString())
    }

    @Test
    fun theAgreementsLoadTheirPages() {
        val agreement = open<UserPolicyActivity> { RouterUtils.openUserPolicy() }
        // Built from backend.baseUrl(), so the expected URL follows wherever the backend listens.
        assertEquals(backend.baseUrl() + "agreement/user-agreement.html", // on the backend stand-in
            shadowOf(agreement.binding<ActivityUserPolicyBinding>().webView).lastLoadedUrl)
        val settings = open<PrivacySettingsActivity> { RouterUtils.openPrivacySettings() }
        // The privacy policy is reached by tapping mBtnPrivacyPolicy on the settings screen rather
        // than by a route; open returns the activity that tap starts.
        val policy = open<PrivacyPolicyActivity> { settings.tap(R.id.mBtnPrivacyPolicy) }
        assertEquals(backend.baseUrl() + "agreement/privacy-policy.html", // on the backend stand-in
            shadowOf(policy.binding<ActivityPrivacyPolicyBinding>().webView).lastLoadedUrl)
    }

    @Test
    fun aPermissionShowsItsStateAndAGrantedOneOpensTheSystemSettings() {
        val screen = open<PrivacySettingsActivity> { RouterUtils.openPrivacySettings() }
        // Before any grant the camera row shows the not-yet-enabled label.
        assertEquals("去开启", screen.view<TextView>(R.id.cameraSetting).text.toString())
        // Granting on the shadow application makes the request that the next tap triggers succeed
        // without a system dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        screen.tap(R.id.cameraContainer) // asks; the answer is yes
        awaitMain { screen.view<TextView>(R.id.cameraSetting).text.toString() == "已开启" }
        screen.tap(R.id.cameraContainer) // granted: the system's page of this app
        // The !! fails the test if the second tap started no intent.
        val settings = startedScreen()!!
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // The data is "package:" followed by the application id, the form
        // ACTION_APPLICATION_DETAILS_SETTINGS takes.
        assertEquals("package:cn.com.evderio.ningbo", settings.dataString)
    }
}
