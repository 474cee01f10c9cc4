/*
 * Exercises push registration, a notification tap and an incoming link through the push and link
 * SDKs' own handlers under Robolectric, opening and following screens with AccountScreens. Each
 * test starts with the router set up and no signed-in user. Each ends by calling
 * AccountScreens.finish and clearing the user again, so no test carries its state into the next.
 * The token test reads the server's record of the push request. The other two follow the started
 * screens to the work they name.
 */
package cn.daltefen.ipshanghai.push

import cn.daltefen.ipshanghai.ui.tap
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.ActivityImageWorksDetailBinding
import cn.com.evderio.ningbo.databinding.ActivitySplashBinding
import cn.daltefen.ipshanghai.MainActivity
import cn.daltefen.ipshanghai.store.AppSettingsDataStore
import cn.daltefen.ipshanghai.store.ProtoLoadConfigDataStore
import cn.daltefen.ipshanghai.store.UserBodyDataStore
import cn.daltefen.ipshanghai.ui.mine.AccountScreens
import cn.daltefen.ipshanghai.ui.awaitMain
import cn.daltefen.ipshanghai.ui.mine.AccountScreens.open
import cn.daltefen.ipshanghai.ui.mine.AccountScreens.startedScreen
import cn.daltefen.ipshanghai.ui.mine.AccountScreens.tapInDialog
import cn.daltefen.ipshanghai.ui.moblink.MobLinkInitializer
import cn.daltefen.ipshanghai.ui.moblink.MoblinkActivity
import cn.daltefen.ipshanghai.ui.splash.SplashActivity
import cn.daltefen.ipshanghai.ui.work.ImageWorksDetailActivity
import cn.daltefen.ipshanghai.utils.EnterWorksStore
import com.mob.moblink.MobLinkActivity
import com.umeng.message.PushAgent
import com.umeng.message.api.UPushRegisterCallback
import com.umeng.message.entity.UMessage
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import router.initRouter

/** Push registration, a notification tap, a link (as the push and link SDKs hand them on). */
@RunWith(RobolectricTestRunner::class)
class PushAndLinkJobsTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // This is router.initRouter, which takes the app, not the ui helper of the same name.
        initRouter(app)
        UserBodyDataStore.loginUpdate(null)
    }

    @After
    fun tearDown() {
        AccountScreens.finish()
        UserBodyDataStore.loginUpdate(null)
    }

    @Test
    fun theDeviceTokenReachesTheServerOnceTheAgreementIsAccepted() {
        // With config and push token cleared, the splash shows the agreement, and the token waited
        // for below can only come from this run.
        ProtoLoadConfigDataStore.update(null)
        AppSettingsDataStore.pushToken(null)
        open<SplashActivity> { app.startActivity(app.packageManager.getLaunchIntentForPackage(app.packageName)) }
            .tapInDialog(R.id.u) // the agreement's "agree"
        // Runs the main looper until, after the agreement, a non-empty push token is stored.
        awaitMain { AppSettingsDataStore.getPushToken().isNotEmpty() }
        // the app sends it with the user's details, at sign-in (AboutController.fetchUserInfo)
        val user = AccountScreens.signInByCode("13900000005")

        // register is called again only to learn the device token. A failure is ignored, so token
        // stays null and the final check fails.
        var token: String? = null
        PushAgent.getInstance(app).register(object : UPushRegisterCallback {
            override fun onSuccess(deviceToken: String) { token = deviceToken }
            override fun onFailure(code: String, description: String) {}
        })
        val path = "/client/ip/app/msgPush/msgPushApn"
        // sent with this sign-in's token
        awaitMain { AccountScreens.backend.lastRequest(path)?.contains(user.token!!) == true }
        // The recorded request is a JSON object whose body field holds the sent body as a JSON
        // string, so it is parsed twice.
        val sent = JSONObject(JSONObject(AccountScreens.backend.lastRequest(path)).getString("body"))
        assertEquals(token, sent.getString("deviceToken"))
    }

    @Test
    fun tappingANotificationOpensTheWorkItNames() {
        UmengPushHelper.initialize(app) // as App.onCreate does once the agreement is accepted
        // Waits until UmengPushHelper's click handler is in place before calling it.
        awaitMain { PushAgent.getInstance(app).notificationClickHandler is UmengPushHelper.PushClickHandler }
        // forwardType 1 with forwardId 5001 names the work whose title is checked below.
        val message = UMessage(JSONObject("""{"display_type":"notification","extra":{"forwardType":"1","forwardId":"5001"}}"""))
        // The click handler opens PushActivity, which goes on to the work screen.
        open<PushActivity> { PushAgent.getInstance(app).notificationClickHandler.handleMessage(app, message) }

        val work = open<ImageWorksDetailActivity> { }
        // The title stays empty until the work's detail has loaded, so the check waits for text.
        val title = ActivityImageWorksDetailBinding.bind(work.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)).topContent.title
        awaitMain { title.text.isNotEmpty() }
        assertEquals("外滩的黄昏", title.text.toString())
    }

    @Test
    fun aLinkOpensItsWorkThroughTheSplashWhenTheAppIsNotRunning() {
        // The agreement is accepted and the welcome ad id emptied before the link arrives.
        ProtoLoadConfigDataStore.acceptAgreement()
        ProtoLoadConfigDataStore.setLeaveVersion("1.1.0") // the upgrade offer declined before
        EnterWorksStore.setWelcomeAdId("")
        MobLinkInitializer.init(app)
        // The link carries the same forwardType and forwardId as the notification.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("cn.daltefen.ipshanghai://link/work?forwardType=1&forwardId=5001"))
        // The intent goes to the SDK's MobLinkActivity. The app's MoblinkActivity and then
        // SplashActivity follow, each opened in turn.
        open<Activity> { app.startActivity(link.setClass(app, MobLinkActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
        open<MoblinkActivity> { }
        val splash = open<SplashActivity> { }
        val skip = ActivitySplashBinding.bind(splash.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)).countDownText
        awaitMain { skip.isShown }
        // Tapping the countdown text skips the splash.
        skip.tap()

        // After the skip, the work screen with contId 5001 starts first and MainActivity after it,
        // in that order.
        val work = startedScreen()!!
        assertEquals(ImageWorksDetailActivity::class.java.name, work.component?.className)
        assertEquals(5001L, work.getLongExtra("contId", 0))
        assertEquals(MainActivity::class.java.name, startedScreen()?.component?.className)
    }
}
