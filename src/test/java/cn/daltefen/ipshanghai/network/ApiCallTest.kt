/*
 * Drives api2 calls through the app's network stack against the shared BackendServer and checks
 * both sides: what the server recorded (method, JSON body and headers) and what the observer
 * received. Calls complete asynchronously, so each test subscribes with test() or an ApiObserver
 * and waits with awaitMain until a value or an error arrives. Tests that need a signed-in user
 * first sign in with bindPhone and store the token through AppSettingsDataStore, and later
 * requests send that token.
 */
package cn.daltefen.ipshanghai.network

import api2.HomeApi
import api2.UserApi
import api2.VideoApi
import app.net.callback.ApiObserver
import cn.bratetia.android.net.response.ApiException
import cn.bratetia.android.utils.ActivityUtils
import cn.daltefen.ipshanghai.network.response.ResponseUserBody
import cn.daltefen.ipshanghai.store.AppSettingsDataStore
import backend.BackendServer
import cn.daltefen.ipshanghai.ui.awaitMain
import cn.daltefen.ipshanghai.utils.PasswordEncryptor
import app.request.JsonRequests
import org.json.JSONObject
import okhttp3.OkHttpClient
import org.robolectric.shadows.ShadowLog
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * api2 calls through the app's own stack (GsonApiProvider, HeaderInterceptor, Retrofit, RxJava,
 * the response mappers) to the backend stand-in, which ips.api.base points at.
 */
@RunWith(RobolectricTestRunner::class)
class ApiCallTest {

    private val backend = BackendServer.shared()

    @Before
    fun initApp() {
        ActivityUtils.init(RuntimeEnvironment.getApplication())
    }

    /** A header of a request the server recorded (header names are case-insensitive). */
    private fun header(request: JSONObject, name: String): String {
        val headers = request.getJSONObject("headers")
        // Header names are matched case-insensitively against the recorded keys, and first throws
        // if the header is absent.
        return headers.getString(headers.keys().asSequence().first { it.equals(name, true) })
    }

    @Test
    fun uploadTokenRequestSendsFieldsAndHeadersAndMapsTheData() {
        val login = JsonRequests.JsonParamsBuilder().put("mobile", "13800000001")
            .put("pwd", PasswordEncryptor.encrypt("Passw0rd!")).build()
        // Signs in first so that the upload-token call carries a real token.
        val user = UserApi.bindPhone(login).test().also { o -> awaitMain { o.valueCount() + o.errorCount() > 0 } }
            .assertNoErrors().values()[0].userInfo!!
        AppSettingsDataStore.updateToken(user.token)

        val observer = VideoApi.getUploadVodToken("clip.mp4", "My clip").test()
        awaitMain { observer.valueCount() + observer.errorCount() > 0 }

        observer.assertNoErrors()
        val token = observer.values()[0]
        assertTrue(token.videoId.isNotEmpty())
        // The upload address is expected to be built from the server's base URL and the returned
        // video id.
        assertEquals(backend.baseUrl() + "vod/upload/" + token.videoId, token.uploadAddress)
        assertTrue(token.uploadAuth.isNotEmpty())
        val request = JSONObject(backend.lastRequest("/client/ip/app/oss/createUploadVideo"))
        assertEquals("POST", request.getString("method"))
        val body = JSONObject(request.getString("body"))
        assertEquals("clip.mp4", body.getString("fileName"))
        assertEquals("My clip", body.getString("title"))
        fun header(name: String) = header(request, name)
        // Each header the stack adds is compared with a fixed value, except IP_UUID, which is
        // checked by its prefix only.
        assertEquals(user.token, header("IP_TOKEN"))
        assertEquals("1", header("IP_CLIENT_TYPE"))
        assertEquals("04", header("PAPER-CLIENT-TYPE"))
        assertEquals("10002717", header("IP_COMPANY_ID"))
        assertTrue(header("IP_UUID").startsWith("Android_"))
    }

    @Test
    fun aSignInWritesNeitherItsPasswordNorItsTokenToTheLog() {
        // OkHttp's logger writes to java.util.logging, or to the Android log where it finds Android
        val lines = mutableListOf<String>()
        // Collects every message published to OkHttp's java.util.logging logger. The list is
        // locked because records may arrive from OkHttp's threads.
        val handler = object : Handler() {
            override fun publish(record: LogRecord) { synchronized(lines) { lines += record.message } }
            override fun flush() = Unit
            override fun close() = Unit
        }
        val okHttpLog = Logger.getLogger(OkHttpClient::class.java.name).apply { addHandler(handler) }
        try {
            val password = PasswordEncryptor.encrypt("Passw0rd!")
            val login = JsonRequests.JsonParamsBuilder().put("mobile", "13800000001").put("pwd", password).build()
            val user = UserApi.bindPhone(login).test().also { o -> awaitMain { o.valueCount() + o.errorCount() > 0 } }
                .assertNoErrors().values()[0].userInfo!!
            // Both the captured java.util.logging lines and Robolectric's shadow Android log are
            // searched, which covers either place the logger writes to.
            val logged = synchronized(lines) { lines.toList() } + ShadowLog.getLogs().map { it.msg }
            assertTrue(logged.none { password in it || user.token!! in it })
        } finally {
            // The handler is removed even when the test fails, because the logger is process-wide
            // and would keep collecting in later tests.
            okHttpLog.removeHandler(handler)
        }
    }

    @Test
    fun tokenInvalidCodeReachesTheObserverAsApiException() {
        AppSettingsDataStore.updateToken("expired-token")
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

        // The cast fails the test unless the error is an ApiException. Its code must be
        // TOKEN_ERROR_CODE and its message the server's text.
        val e = failure as ApiException
        assertEquals(ApiCodes.TOKEN_ERROR_CODE, e.code)
        assertEquals("登录已失效，请重新登录", e.message)
        assertEquals(true, fromServer)
        // The expired token must still have gone out in IP_TOKEN, so the failure comes from the
        // server rejecting it.
        assertEquals("expired-token", header(JSONObject(backend.lastRequest("/client/ip/app/user/userInfo")), "IP_TOKEN"))
    }

    @Test
    fun adIsReadFromTheAdServersXml() {
        // The ad URL is absolute and points at the server's ad feed. Its reply is mapped into the
        // ad fields checked below.
        val observer = HomeApi.fetchAdInfo(backend.baseUrl() + "ad/feed?slot=1").test()
        awaitMain { observer.valueCount() + observer.errorCount() > 0 }

        observer.assertNoErrors()
        val ad = observer.values()[0]
        assertEquals("202", ad.ad)
        assertEquals(backend.baseUrl() + "media/ad-202-690x388-1d3557.png", ad.creative)
        assertEquals(backend.baseUrl() + "media/clip.mp4", ad.videoURL)
        assertTrue(ad.isAutoStartVideo)
        assertEquals("GET", JSONObject(backend.lastRequest("/ad/feed")).getString("method"))
    }
}
