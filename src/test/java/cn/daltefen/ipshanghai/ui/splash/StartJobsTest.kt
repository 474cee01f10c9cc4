package cn.daltefen.ipshanghai.ui.splash

import cn.daltefen.ipshanghai.ui.tap
import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import backend.BackendServer
import cn.com.evderio.ningbo.databinding.ActivityMainBinding
import cn.com.evderio.ningbo.databinding.ActivitySplashBinding
import cn.com.evderio.ningbo.databinding.DialogAgreementBinding
import cn.com.evderio.ningbo.databinding.DialogAgreementTipBinding
import cn.com.evderio.ningbo.databinding.FragmentUpgradeAppBinding
import cn.daltefen.ipshanghai.MainActivity
import cn.daltefen.ipshanghai.ui.daily.DailyDetailActivity
import cn.daltefen.ipshanghai.store.ProtoLoadConfigDataStore
import cn.daltefen.ipshanghai.ui.advertise.view.WelcomeAdvertiseView
import cn.daltefen.ipshanghai.ui.dialog.AgreementDialog
import cn.daltefen.ipshanghai.ui.dialog.AgreementTipDialog
import cn.daltefen.ipshanghai.ui.splash.widget.DailySignView
import cn.daltefen.ipshanghai.ui.upgrade.UpgradeAppFragment
import cn.daltefen.ipshanghai.ui.web.WebActivity
import cn.daltefen.ipshanghai.utils.EnterWorksStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import router.initRouter
import java.io.File
import java.time.Duration

/**
 * The start as Android runs it (App, then the manifest's launcher activity),
 * against the backend stand-in: the agreement, the boot ad, the daily card, upgrades, gray mode.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartJobsTest {

    private val backend = BackendServer.shared()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Every controller that open builds, so close can pause, stop and destroy each screen after
     * the test.
     */
    private val screens = ArrayList<ActivityController<*>>()

    /** A first start: nothing accepted or stored; the optional upgrade already declined, boot ad 101 next. */
    @Before
    fun freshInstall() {
        initRouter(app)
        ProtoLoadConfigDataStore.update(null)
        // Matches the versionName of the backend's upgrade offer (see close), which keeps the
        // optional offer from showing; the optional-upgrade test clears it to get the dialog.
        ProtoLoadConfigDataStore.setLeaveVersion("1.1.0")
        // With an empty stored id the start shows boot ad 101 (checked once it shows); with "101"
        // stored it shows the daily card instead.
        EnterWorksStore.setWelcomeAdId("")
    }

    @After
    fun close() {
        screens.forEach { it.pause().stop().destroy() }
        // The backend is shared by every test, so the configs the forced-upgrade and gray-mode
        // tests change are put back to an optional 1.1.0 offer and colour mode.
        backend.setConfig("upgrade", """{"updateVersion":"2","versionName":"1.1.0","forcedUpgrade":false,"updateInfo":"1. 新增每日一签日历\n2. 修复已知问题"}""")
        backend.setConfig("blackAndWhiteMode", "0")
    }

    /** The launcher activity the manifest names, started as the launcher starts it. */
    private fun launch(): Activity {
        // The package manager resolves the manifest's launcher activity, whose class is then
        // loaded by name.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return open(Class.forName(intent.component!!.className), intent)
    }

    /**
     * setup runs the activity through create, start and resume and makes it visible before it is
     * returned; the controller is kept for close.
     */
    private fun open(type: Class<*>, intent: android.content.Intent?): Activity =
        Robolectric.buildActivity(type.asSubclass(Activity::class.java), intent).also { screens.add(it) }.setup().get()

    /**
     * The splash layout is the content view's first child, which the generated binding is bound
     * to.
     */
    private fun splashBinding(splash: Activity) =
        ActivitySplashBinding.bind(splash.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))

    /**
     * Polls for up to 15 s: each pass runs the main looper's due tasks and sleeps 20 ms so
     * background threads can deliver results. If done is still false at the deadline, the test
     * fails with "not in time".
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("not in time", done())
    }

    /**
     * Reified so the type check inside the wait works; the wait also requires the dialog's view,
     * since callers bind it through requireView.
     */
    private inline fun <reified T : DialogFragment> awaitDialog(activity: Activity): T {
        val manager = (activity as FragmentActivity).supportFragmentManager
        await { manager.fragments.any { it is T && it.view != null } }
        return manager.fragments.filterIsInstance<T>().first()
    }

    /**
     * Robolectric's record of started intents: each call removes one, the most recently started
     * first, and gives null once none is left.
     */
    private fun nextScreen() = shadowOf(app).nextStartedActivity

    /**
     * The ad view is searched for among the container's children rather than taken at a fixed
     * index.
     */
    private fun bootAd(splash: Activity): WelcomeAdvertiseView {
        val container = splashBinding(splash).advertiseContainer
        await { (0 until container.childCount).any { container.getChildAt(it) is WelcomeAdvertiseView } }
        return (0 until container.childCount).map { container.getChildAt(it) }.filterIsInstance<WelcomeAdvertiseView>().first()
    }

    @Test
    fun acceptingTheAgreementStoresItAndTheStartGoesOnToTheBootAd() {
        val splash = launch()
        DialogAgreementBinding.bind(awaitDialog<AgreementDialog>(splash).requireView()).agree.tap()

        // The acceptance is stored, and the start goes on to the ad without another prompt.
        assertTrue(ProtoLoadConfigDataStore.isAcceptAgreement)
        bootAd(splash)
        // the next start asks no more
        EnterWorksStore.setWelcomeAdId("")
        val again = launch()
        bootAd(again)
        assertTrue((again as FragmentActivity).supportFragmentManager.fragments.none { it is AgreementDialog })
    }

    @Test
    fun decliningTheAgreementTwiceClosesTheApp() {
        val splash = launch()
        // The first decline opens the tip dialog; declining there too is what closes the app.
        DialogAgreementBinding.bind(awaitDialog<AgreementDialog>(splash).requireView()).cancel.tap()
        DialogAgreementTipBinding.bind(awaitDialog<AgreementTipDialog>(splash).requireView()).cancel.tap()
        // Runs the posted work so the finish shows in the assertions.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(splash.isFinishing)
        assertFalse(ProtoLoadConfigDataStore.isAcceptAgreement)
        assertNull(nextScreen())
    }

    @Test
    fun theBootAdCountsDownAndSkippingItOpensTheMainScreen() {
        // Stores the acceptance up front so no agreement dialog holds the start.
        ProtoLoadConfigDataStore.acceptAgreement()
        val splash = launch()
        val ad = bootAd(splash)
        val skip = splashBinding(splash).countDownText
        // Waits for the countdown label to end with its expected text and for the ad's image
        // layout to show.
        await { skip.isVisible && skip.text.endsWith("跳过") && ad.binding.laLayoutImage.isVisible }

        assertTrue(skip.text.endsWith("跳过"))
        // Showing the ad stored its id; a start with this id stored shows the daily card (see the
        // daily test).
        assertEquals("101", EnterWorksStore.getWelcomeAdId())
        skip.tap()
        assertEquals(MainActivity::class.java.name, nextScreen().component?.className)
    }

    @Test
    fun tappingTheBootAdOpensTheMainScreenAndTheAdsPageAndLeavesTheSplash() {
        ProtoLoadConfigDataStore.acceptAgreement()
        val splash = launch()
        bootAd(splash).tap()
        // Runs the work the tap posted, so the main screen has been started before it is checked.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(MainActivity::class.java.name, nextScreen().component?.className)
        // then, half a second on, the ad's page (type 18): the web screen with the ad's link
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        val page = nextScreen()
        assertEquals(WebActivity::class.java.name, page.component?.className)
        // The web screen gets the ad's own page on the backend as its webUrl.
        assertTrue(page.getStringExtra("webUrl")!!.endsWith("/ad/page/101.html"))
        assertTrue(splash.isFinishing)
    }

    @Test
    fun aDailyBootAdShowsTodaysCardOverTheSplashWhoseTapOpensTheMainScreen() {
        ProtoLoadConfigDataStore.acceptAgreement()
        // With 101 already stored, the start shows the daily card instead of an ad.
        EnterWorksStore.setWelcomeAdId("101")
        val splash = launch()
        val container = splashBinding(splash).advertiseContainer
        await { (container.getChildAt(0) as? DailySignView)?.binding?.root?.isVisible == true }
        val card = container.getChildAt(0) as DailySignView

        assertTrue(card.binding.coverImage.drawable != null)
        // No countdown runs over the daily card.
        assertFalse(splashBinding(splash).countDownText.isVisible)
        card.tap()
        // the main screen, then today's card in the daily cards screen over it (the last started)
        assertEquals(DailyDetailActivity::class.java.name, nextScreen().component?.className)
        assertEquals(MainActivity::class.java.name, nextScreen().component?.className)
    }

    @Test
    fun aForcedUpgradeHoldsTheStartAndDownloadsAndInstallsThePackage() {
        // The same 1.1.0 offer as the default, but forced; close restores the optional one.
        backend.setConfig("upgrade", """{"updateVersion":"2","versionName":"1.1.0","forcedUpgrade":true,"updateInfo":""}""")
        ProtoLoadConfigDataStore.acceptAgreement()
        val splash = launch()
        val dialog = FragmentUpgradeAppBinding.bind(awaitDialog<UpgradeAppFragment>(splash).requireView())

        // A forced offer has no close button.
        assertFalse(dialog.imgBtnClose.isVisible)
        assertFalse(dialog.checkboxAgreePrivacyPolicy.isShown) // no "don't remind" on a forced offer
        dialog.btnDownloadApk.tap()
        val downloads = shadowOf(app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        // The download tap queues exactly one request with the download manager, for the offered
        // version's package.
        assertEquals(1, downloads.requestCount)
        assertTrue(shadowOf(downloads.getRequest(0)).uri.toString().endsWith("download/app-1.1.0.apk"))
        // Ten seconds of main-looper time pass, yet no screen is started and no ad is added: the
        // forced offer holds the start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertNull(nextScreen())
        assertTrue(splashBinding(splash).advertiseContainer.childCount == 0)
        // the download completes: the installer gets the package
        File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "ipshanghai.apk").writeText("package")
        // The request is marked done and the completion broadcast sent, as the system would after
        // a finished download.
        shadowOf(downloads.getRequest(0)).status = DownloadManager.STATUS_SUCCESSFUL
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
        shadowOf(Looper.getMainLooper()).idle()
        // The installer intent carries the APK MIME type and a content URI whose stream yields the
        // text written above, so it points to that downloaded file.
        val install = nextScreen()
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("package", app.contentResolver.openInputStream(install.data!!)!!.reader().readText())
    }

    @Test
    fun anOptionalUpgradeClosedWithDoNotRemindGoesOnAndIsNotOfferedAgain() {
        // Cleared so the stored leave version no longer matches the offered 1.1.0 and the dialog
        // appears.
        ProtoLoadConfigDataStore.setLeaveVersion("")
        ProtoLoadConfigDataStore.acceptAgreement()
        val splash = launch()
        val dialog = FragmentUpgradeAppBinding.bind(awaitDialog<UpgradeAppFragment>(splash).requireView())

        assertEquals("发现新版本 1.1.0", dialog.txtVersionName.text.toString())
        // The don't-remind checkbox, ticked before closing.
        dialog.checkboxAgreePrivacyPolicy.tap()
        dialog.imgBtnClose.tap()
        bootAd(splash)
        // Closing with it ticked stores 1.1.0 as the leave version, the same state freshInstall
        // sets, so the next start skips the offer.
        assertEquals("1.1.0", ProtoLoadConfigDataStore.leaveVersion)
        EnterWorksStore.setWelcomeAdId("")
        val again = launch()
        bootAd(again)
        assertTrue((again as FragmentActivity).supportFragmentManager.fragments.none { it is UpgradeAppFragment })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun grayModeDrawsTheHomePageInGray() {
        backend.setConfig("blackAndWhiteMode", "1")
        ProtoLoadConfigDataStore.acceptAgreement()
        val splash = launch()
        bootAd(splash)
        splashBinding(splash).countDownText.tap()
        // The intent the skip started is used to build the main screen.
        val main = open(MainActivity::class.java, nextScreen())
        val page = ActivityMainBinding.bind(main.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)).fragmentContainer
        // something coloured on the home page
        page.addView(View(main).apply { setBackgroundColor(Color.RED) }, 0, ViewGroup.LayoutParams(100, 100))
        shadowOf(Looper.getMainLooper()).idle()

        // Draws the page into a bitmap and reads pixel (10,10), meant to fall on the red view.
        // Pure red would read red 255 and green 0 and fail the first check; a gray filter makes
        // the channels equal, and red above 0 rules out a blank black pixel.
        val pixel = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)
            .also { page.draw(Canvas(it)) }.getPixel(10, 10)
        assertEquals(Color.red(pixel), Color.green(pixel))
        assertTrue(Color.red(pixel) > 0)
    }
}
