package cn.daltefen.ipshanghai.ui.web

import android.app.Application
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
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import router.RouterUtils

/** Job 68: web pages the app opens in its own screens. */
@RunWith(RobolectricTestRunner::class)
// The app's Application class (cn.daltefen.ipshanghai.App) is not in the build yet; these screens
// need ActivityUtils initialised with an application and ARouter's routes, as App.onCreate does.
@Config(application = Application::class)
class WebPageTest {

    private val backend = BackendServer.shared()

    @Before
    fun initApp() {
        ActivityUtils.init(RuntimeEnvironment.getApplication())
        initRouter()
    }

    @After
    fun close() = closeScreens()

    @Test
    fun aTitledPageOpensInTheCommonWebScreen() {
        val url = backend.baseUrl() + "agreement/user-agreement.html"
        RouterUtils.openCommonWebView("用户协议", url)

        val activity = launch(WebViewActivity::class.java, nextStarted())

        assertEquals("用户协议", activity.findViewById<TextView>(R.id.p4).text.toString())
        assertEquals(url, shadowOf(activity.findViewById<WebView>(R.id.mWebView)).lastLoadedUrl)
    }
}
