package cn.daltefen.ipshanghai.network

import android.app.Application
import android.os.Looper
import api2.HomeApi
import api2.UserApi
import api2.VideoApi
import app.net.callback.ApiObserver
import cn.bratetia.android.net.response.ApiException
import cn.bratetia.android.utils.ActivityUtils
import cn.daltefen.ipshanghai.network.helper.ApiHost
import cn.daltefen.ipshanghai.network.response.ResponseUserBody
import cn.daltefen.ipshanghai.store.AppSettingsDataStore
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

/**
 * api2 calls through the app's own stack (GsonApiProvider, HeaderInterceptor, Retrofit, RxJava,
 * the response mappers) to a local HTTP server that ips.api.base points at.
 */
@RunWith(RobolectricTestRunner::class)
// The app's Application class (cn.daltefen.ipshanghai.App) is not in the build yet; the network
// layer needs only ActivityUtils initialised with an application, as App.onCreate does.
@Config(application = Application::class)
class ApiCallTest {

    companion object {
        private val server = MockWebServer()

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server.start()
            System.setProperty(ApiHost.COMMON_URL_PROPERTY, server.url("/").toString())
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.shutdown()
        }
    }

    @Before
    fun initApp() {
        ActivityUtils.init(RuntimeEnvironment.getApplication())
    }

    /** Runs the main looper (where results are observed) until [done] holds. */
    private fun awaitMain(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("no result in time", done())
    }

    @Test
    fun uploadTokenRequestSendsFieldsAndHeadersAndMapsTheData() {
        AppSettingsDataStore.updateToken("token-1")
        server.enqueue(
            MockResponse().setBody(
                """{"code":200,"desc":"ok","data":{"videoId":"v9","uploadAddress":"addr","uploadAuth":"auth"}}"""
            )
        )

        val observer = VideoApi.getUploadVodToken("clip.mp4", "My clip").test()
        awaitMain { observer.valueCount() + observer.errorCount() > 0 }

        observer.assertNoErrors()
        val token = observer.values()[0]
        assertEquals("v9", token.videoId)
        assertEquals("auth", token.uploadAuth)
        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("POST", request.method)
        assertEquals("/client/ip/app/oss/createUploadVideo", request.path)
        val body = JSONObject(request.body.readUtf8())
        assertEquals("clip.mp4", body.getString("fileName"))
        assertEquals("My clip", body.getString("title"))
        assertEquals("token-1", request.getHeader("IP_TOKEN"))
        assertEquals("1", request.getHeader("IP_CLIENT_TYPE"))
        assertEquals("04", request.getHeader("PAPER-CLIENT-TYPE"))
        assertEquals("10002717", request.getHeader("IP_COMPANY_ID"))
        assertTrue(request.getHeader("IP_UUID")!!.startsWith("Android_"))
    }

    @Test
    fun tokenInvalidCodeReachesTheObserverAsApiException() {
        server.enqueue(MockResponse().setBody("""{"code":10308,"desc":"登录已失效"}"""))
        var failure: Throwable? = null
        var fromServer: Boolean? = null

        UserApi.getCurrentUser().subscribe(object : ApiObserver<ResponseUserBody>() {
            override fun onSuccess(result: ResponseUserBody?) = Unit

            override fun onFailure(e: Throwable, isNetWorkError: Boolean) {
                failure = e
                fromServer = isNetWorkError
            }
        })
        awaitMain { failure != null }

        val e = failure as ApiException
        assertEquals(ApiCodes.TOKEN_ERROR_CODE, e.code)
        assertEquals("登录已失效", e.message)
        assertEquals(true, fromServer)
        assertEquals("/client/ip/app/user/userInfo", server.takeRequest(5, TimeUnit.SECONDS)!!.path)
    }

    @Test
    fun adIsReadFromTheAdServersXml() {
        server.enqueue(
            MockResponse().setBody(
                "<adInfo><ad>5</ad><adtype>1</adtype><creative>http://127.0.0.1/a.png</creative>" +
                    "<duration>3</duration><isAutoStartVideo>true</isAutoStartVideo><extra>x</extra></adInfo>"
            )
        )

        val observer = HomeApi.fetchAdInfo(server.url("/ad?pos=boot&ad=5").toString()).test()
        awaitMain { observer.valueCount() + observer.errorCount() > 0 }

        observer.assertNoErrors()
        val ad = observer.values()[0]
        assertEquals("5", ad.ad)
        assertEquals("http://127.0.0.1/a.png", ad.creative)
        assertEquals("3", ad.duration)
        assertTrue(ad.isAutoStartVideo)
        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("GET", request.method)
        assertEquals("/ad?pos=boot&ad=5", request.path)
    }
}
