/*
 * Opens the app's web screens through RouterUtils, ARouter and ad handling, then checks each
 * WebView through its Robolectric shadow: the last loaded URL, the client callbacks, and the
 * JavaScript interface registered as "iPShanghai". Bridge calls are made directly on that
 * interface object in place of page script, and any screen they start is read with nextStarted.
 * Each test starts signed out. The AI page tests sign in at the point where the token must appear,
 * and the gallery test installs the test gallery and grants storage permissions itself.
 */
package cn.daltefen.ipshanghai.ui.web

import cn.daltefen.ipshanghai.ui.tap
import android.webkit.WebView
import android.widget.TextView
import backend.BackendServer
import cn.bratetia.android.utils.ActivityUtils
import cn.com.evderio.ningbo.R
import cn.daltefen.ipshanghai.paper.common.WebViewActivity
import cn.daltefen.ipshanghai.ui.closeScreens
import cn.daltefen.ipshanghai.ui.initRouter
import cn.daltefen.ipshanghai.ui.launch
import cn.daltefen.ipshanghai.ui.nextStarted
import android.content.ContentUris
import android.content.Intent
import android.view.View
import cn.daltefen.ipshanghai.data.AdInfo
import cn.daltefen.ipshanghai.store.AppSettingsDataStore
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebViewClient
import cn.daltefen.ipshanghai.ui.awaitMain
import cn.daltefen.ipshanghai.ui.mine.AccountScreens.lastToast
import cn.daltefen.ipshanghai.ui.mine.CaptchaLoginActivity
import cn.daltefen.ipshanghai.ui.publish.TestGallery
import cn.daltefen.ipshanghai.utils.getStoragePermissions
import cn.daltefen.ipshanghai.ui.mine.helper.LoginHelper
import cn.daltefen.ipshanghai.ui.signIn
import cn.daltefen.ipshanghai.store.UserBodyDataStore
import cn.daltefen.ipshanghai.ui.web.smartmedia.SmartMediaAIActivity
import com.alibaba.android.arouter.launcher.ARouter
import java.net.URL
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import router.RouterUtils

/** Web pages the app opens in its own screens, and the AI drawing page and its bridge. */
@RunWith(RobolectricTestRunner::class)
class WebPageTest {

    private val backend = BackendServer.shared()

    @Before
    fun initApp() {
        // App context, router and a signed-out user before each test; unlike the publish set-up,
        // no gallery is installed here.
        ActivityUtils.init(RuntimeEnvironment.getApplication())
        initRouter()
        UserBodyDataStore.loginUpdate(null)
    }

    @After
    fun close() = closeScreens()

    @Test
    fun aTitledPageOpensInTheCommonWebScreen() {
        val url = backend.baseUrl() + "agreement/user-agreement.html"
        RouterUtils.openCommonWebView("用户协议", url)

        val activity = launch(WebViewActivity::class.java, nextStarted())

        // The title given to the router shows in the view R.id.p4.
        assertEquals("用户协议", activity.findViewById<TextView>(R.id.p4).text.toString())
        assertEquals(url, shadowOf(activity.findViewById<WebView>(R.id.mWebView)).lastLoadedUrl)
    }

    @Test
    fun aLinkOpensInTheWebScreenAndItsPageOpensWhatItNames() {
        val url = backend.baseUrl() + "agreement/user-agreement.html"
        RouterUtils.openLink(url)
        val activity = launch(WebActivity::class.java, nextStarted())
        val web = shadowOf(activity.binding.webView)
        assertEquals(url, web.lastLoadedUrl)

        // A link the app can't show (not http) goes to another app.
        val request = request("tel:02112345")
        // True from the client means the WebView does not load the link itself; a view intent is
        // started for another app instead.
        assertTrue(web.webViewClient.shouldOverrideUrlLoading(activity.binding.webView, request))
        assertEquals(Intent.ACTION_VIEW, nextStarted()!!.action)

        // The page's bridge: a news link (a web page, type 18) opens in a new web screen.
        val page = backend.baseUrl() + "agreement/privacy-policy.html"
        (web.getJavascriptInterface("iPShanghai") as BaseJsInterface)
            .newsClicked("""{"contId":"$page","forwardType":18}""")
        // The new screen is started after a delay, so 300 ms of main-looper time are run first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        val next = nextStarted()!!
        assertEquals(WebActivity::class.java.name, next.component!!.className)
        // The page URL is passed on as the webUrl extra.
        assertEquals(page, next.getStringExtra("webUrl"))
    }

    @Test
    fun theAiPageGetsTheUserOnlyAfterALogin() {
        val url = backend.baseUrl() + "h5/aidraw.html"
        // The AI screen is reached by its ARouter path, with the page URL as webUrl.
        ARouter.getInstance().build("/ui/smart_media_activity").withString("webUrl", url).navigation(ActivityUtils.appContext)
        val activity = launch(SmartMediaAIActivity::class.java, nextStarted())
        // The WebView is the container's first child, not part of the binding, so it is read from
        // there.
        val web = shadowOf(activity.binding.webContainer.getChildAt(0) as WebView)
        // Signed out: an empty token, with the user id and the status bar's height.
        assertTrue(web.lastLoadedUrl, web.lastLoadedUrl.startsWith("$url?h5Token=&safeStatusBarHeight="))

        (web.getJavascriptInterface("iPShanghai") as SmartMediaAIActivity.JsInterface).getUserInfo("draw")
        assertEquals(CaptchaLoginActivity::class.java.name, nextStarted()!!.component!!.className)

        signIn()
        // Finishing the login answers the pending request: the page then gets a javascript: URL
        // calling userInfoCallback with the user's JSON.
        LoginHelper.instance.finishLogin()
        val user = UserBodyDataStore.getUserBody()!!
        assertTrue(web.lastLoadedUrl, web.lastLoadedUrl.startsWith("javascript:userInfoCallback({"))
        // That JSON must carry the signed-in user's name and token.
        assertTrue(web.lastLoadedUrl.contains(""""userName":"${user.userName}""""))
        assertTrue(web.lastLoadedUrl.contains(""""h5Token":"${user.token}""""))
    }

    @Test
    fun anAdsPageOffersSharingOnlyWhenTheAdAllowsIt() {
        // An ad with forwardType 18 opens its click link in the web screen; "1" allows sharing,
        // with a share title and link.
        val ad = AdInfo(click = backend.baseUrl() + "ad/page/201.html", forwardType = "18", supportShare = "1",
            shareTitle = "城市印象摄影征集", shareClkUrl = backend.baseUrl() + "ad/page/201.html")
        RouterUtils.handleAdInfo(ad)
        val shared = launch(WebActivity::class.java, nextStarted())
        assertEquals(ad.click, shadowOf(shared.binding.webView).lastLoadedUrl)
        val share = shared.binding.toolbar.shareImage
        // With sharing allowed the toolbar's share button shows, and tapping it adds a fragment
        // tagged "share".
        assertEquals(View.VISIBLE, share.visibility)
        share.tap()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(shared.supportFragmentManager.findFragmentByTag("share"))

        // The same link with supportShare "0": the button is INVISIBLE, so it still takes its
        // place in the toolbar.
        RouterUtils.handleAdInfo(AdInfo(click = ad.click, forwardType = "18", supportShare = "0"))
        val unshared = launch(WebActivity::class.java, nextStarted())
        assertEquals(View.INVISIBLE, unshared.binding.toolbar.shareImage.visibility)
    }

    @Test
    fun aSignedInUserOpensTheAiPageWithTheirToken() {
        signIn()
        val url = backend.baseUrl() + "h5/aidraw.html"
        ARouter.getInstance().build("/ui/smart_media_activity").withString("webUrl", url).navigation(ActivityUtils.appContext)
        val activity = launch(SmartMediaAIActivity::class.java, nextStarted())
        val loaded = shadowOf(activity.binding.webContainer.getChildAt(0) as WebView).lastLoadedUrl

        // The signed-in token is the first query parameter and the user id the last.
        assertTrue(loaded, loaded.startsWith("$url?h5Token=${AppSettingsDataStore.getUserToken()}&"))
        assertTrue(loaded, loaded.endsWith("&userId=${AppSettingsDataStore.getUserId()}"))
    }

    @Test
    fun anOfflinePageShowsTheErrorWhoseTapLoadsItAgain() {
        val url = backend.baseUrl() + "agreement/user-agreement.html"
        RouterUtils.openLink(url)
        val activity = launch(WebActivity::class.java, nextStarted())
        val view = activity.binding.webView
        val client = shadowOf(view).webViewClient
        // An error like the one a lost connection gives: the host lookup failed.
        val offline = object : WebResourceError() {
            override fun getErrorCode() = WebViewClient.ERROR_HOST_LOOKUP
            override fun getDescription() = "net::ERR_INTERNET_DISCONNECTED"
        }

        // Client callbacks in the order a failed main-frame load produces them: started, error,
        // finished; the error view is checked after the finish.
        client.onPageStarted(view, url, null)
        client.onReceivedError(view, request(url), offline)
        client.onPageFinished(view, url)
        val error = activity.pageLoader.errorBinding!!
        assertTrue(error.root.isShown)

        // Loading a blank page first changes the last loaded URL, so the check below shows that
        // tapping the error view loads the original URL again.
        view.loadUrl("about:blank")
        error.root.tap()
        assertEquals(url, shadowOf(view).lastLoadedUrl)
    }

    /** A main-frame request for [url], as the WebView hands its client. */
    @Test
    fun aPagesPictureIsSavedToTheGallery() {
        // Gallery and storage permissions are set up here, since this class's set-up does neither.
        TestGallery.install()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*getStoragePermissions())
        RouterUtils.openLink(backend.baseUrl() + "agreement/user-agreement.html")
        val activity = launch(WebActivity::class.java, nextStarted())
        val picture = backend.baseUrl() + "media/work-5001-40x30-ff0000.png"
        (shadowOf(activity.binding.webView).getJavascriptInterface("iPShanghai") as BaseJsInterface)
            .downloadInfo("""{"download_url":"$picture","download_type":"1"}""")
        awaitMain { lastToast() == "保存成功" }
        val resolver = activity.contentResolver
        // The id of the last row the gallery returns, taken as the saved picture.
        val row = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf("_id"), null, null, null)!!.use { it.moveToLast(); it.getLong(0) }
        // Reading through the gallery's URI opens the file its row's _data points to.
        val saved = resolver.openInputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row))!!.use { it.readBytes() }
        // The saved bytes must equal a fresh download of the same picture.
        assertArrayEquals(URL(picture).readBytes(), saved)
    }

    /**
     * A main-frame GET with a user gesture, no redirect and no headers, handed to the client in
     * the link and offline tests.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }
}
