/*
 * Drives the shared BackendServer through the app's api2 calls, so each request and answer passes
 * through the app's real request and response stack. Every call returns an RxJava Observable:
 * await subscribes a TestObserver and runs the Robolectric main looper until a value or an error
 * arrives, and value and failureCode read the first one. The sign-in helpers store the returned
 * token in AppSettingsDataStore, and later calls send it, so a test signs in before any call that
 * needs a user. The server outlives each test, so tests use different phone numbers, or call reset
 * where exact counts matter.
 */
package cn.daltefen.ipshanghai.network

import android.os.Looper
import api2.ActivityApi
import api2.CommunityApi
import api2.DownloadApi
import api2.HomeApi
import api2.LikeApi
import api2.MessageApi
import api2.UserApi
import api2.VideoApi
import app.request.JsonRequests
import backend.BackendServer
import cn.bratetia.android.net.response.ApiException
import cn.bratetia.android.utils.ActivityUtils
import cn.daltefen.ipshanghai.store.AppSettingsDataStore
import cn.daltefen.ipshanghai.utils.PasswordEncryptor
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.vod.upload.VODUploadCallback
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo
import com.alibaba.sdk.android.vod.upload.model.VodInfo
import com.alibaba.sdk.android.vod.upload.model.VodUploadResult
import io.reactivex.Observable
import io.reactivex.observers.TestObserver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URL

/**
 * The backend stand-in's rules, through the app's own api2 calls and stack: paging, SMS code and
 * password login, the token check, like counts, points for priced downloads, publishing.
 */
@RunWith(RobolectricTestRunner::class)
class BackendRulesTest {

    /**
     * One server serves the whole run. Users, points and uploads left by earlier tests stay until
     * reset is called.
     */
    private val backend = BackendServer.shared()

    /**
     * Before each test, ActivityUtils gets the app context and the stored token is cleared, so
     * each test starts signed out whatever ran before it.
     */
    @Before
    fun initApp() {
        ActivityUtils.init(RuntimeEnvironment.getApplication())
        AppSettingsDataStore.updateToken("")
    }

    /**
     * Answers are delivered on the main looper, so waiting on the observer alone would never
     * finish. The loop runs queued main-thread work every 10 ms until something arrives or 10
     * seconds pass.
     */
    private fun <T> Observable<T>.await(): TestObserver<T> {
        val observer = test()
        val end = System.currentTimeMillis() + 10_000
        while (observer.valueCount() + observer.errorCount() == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // A call that answered neither a value nor an error within the time fails the test here,
        // not later with an empty list.
        assertTrue("no answer in time", observer.valueCount() + observer.errorCount() > 0)
        return observer
    }

    /**
     * Fails on any error, otherwise returns the first value the call emitted.
     */
    private fun <T> Observable<T>.value(): T = await().assertNoErrors().values()[0]

    /**
     * Casts the first error to ApiException to read the server or mapping code. Any other error
     * type ends in a ClassCastException.
     */
    private fun <T> Observable<T>.failureCode(): Int = (await().errors()[0] as ApiException).code

    /**
     * Builds a request body from name/value pairs with the app's own JsonParamsBuilder, the same
     * way app code builds its bodies.
     */
    private fun body(vararg fields: Pair<String, Any>) =
        JsonRequests.JsonParamsBuilder().apply { fields.forEach { put(it.first, it.second) } }.build()

    /** Signs in with the password and makes the app send the user's token from then on. */
    private fun signIn(mobile: String, password: String): Long {
        // The password is encrypted with PasswordEncryptor before it is sent. The password test
        // below shows the server refuses it in plain text.
        val user = UserApi.bindPhone(body("mobile" to mobile, "pwd" to PasswordEncryptor.encrypt(password))).value().userInfo!!
        // Calls made after this send this token, and the server reads the user from it.
        AppSettingsDataStore.updateToken(user.token)
        return user.userId!!
    }

    /** Signs in with a code the server "sent" by SMS, as read from the server. */
    private fun signInByCode(mobile: String): Long {
        // verType 6 goes both on the request for a code and on the sign-in with it.
        UserApi.getCaptcha(body("mobile" to mobile, "verType" to 6)).value()
        // The code is read back from the server's record of what it sent.
        val code = backend.sentCode(mobile)
        val user = UserApi.updateAvatar(body("mobile" to mobile, "verType" to 6, "verCode" to code)).value().userInfo!!
        AppSettingsDataStore.updateToken(user.token)
        return user.userId!!
    }

    @Test
    fun pagesFollowPageNumAndSizeAndStayPinnedToTheFirstPagesStartTime() {
        backend.reset() // the seed's matches only: other tests' works pass their audit and match too
        // With pageSize 3, the five matches split into pages of 3 and 2.
        fun search(pageNum: Int, startTime: Long) = CommunityApi.fetchWaterfallFlow(
            body("pageNum" to pageNum, "pageSize" to 3, "searchKey" to "城市", "searchType" to 0, "startTime" to startTime)
        ).value()

        // The first page is asked with startTime 0. Its answer's startTime is passed on, so page 2
        // keeps the same cutoff as page 1.
        val first = search(1, 0)
        // title, text, tag or author name: 5001, 5002 (by 城市漫游者), 5003, 5007, 5008
        assertEquals(5L, first.total)
        assertEquals(3, first.list!!.size)
        // 5 matches with pageSize 3 give page 1 three items, hasNext true and nextPageNum 2. Page
        // 2 then holds the other 2, with hasNext false.
        assertTrue(first.hasNext)
        assertEquals(2, first.nextPageNum)
        val second = search(first.nextPageNum, first.startTime)
        assertEquals(2, second.list!!.size)
        assertFalse(second.hasNext)
        // The id set has 5 members only if the two pages neither overlap nor skip a match.
        assertEquals(5, (first.list!! + second.list!!).map { it.materialId }.toSet().size)
        // newest first: a startTime before the newest match leaves it out
        val older = search(1, first.list!![0].publishTime - 1)
        // A startTime one less than the newest match's publishTime drops that match, so 5 becomes
        // 4.
        assertEquals(4L, older.total)
        // the search type picks the material type: 5 is essays
        val essays = CommunityApi.fetchWaterfallFlow(body("pageNum" to 1, "searchKey" to "城市", "searchType" to 5)).value()
        assertEquals(setOf(5), essays.list!!.map { it.materialType }.toSet())
    }

    @Test
    fun theBootAdUrlTakesTheAppsLastShownAdAndGivesTheNextOne() {
        // The boot ad URL comes from the load config. Asked as is, with no ad parameter, the
        // server answers ad 101.
        val bootAdUrl = HomeApi.fetchLoadConfig().value().bootAdUrl!!
        assertEquals("101", HomeApi.fetchAdInfo(bootAdUrl).value().ad)
        // AdInfoRepository appends "&ad=<the last one shown>"
        val next = HomeApi.fetchAdInfo("$bootAdUrl&ad=101").value()
        // Given 101 as the last ad shown, the server answers 102, with isDaily as the string 1.
        assertEquals("102", next.ad)
        assertEquals("1", next.isDaily)
    }

    @Test
    fun smsCodeLoginTakesTheCodeTheServerSentOnceAndCreatesANewUser() {
        // newUser is true only if no earlier test in the run has signed in with this number.
        val mobile = "13900000009"
        UserApi.getCaptcha(body("mobile" to mobile, "verType" to 6)).value()
        val code = backend.sentCode(mobile)!!
        // The wrong code is chosen to differ from the sent one. If the server sent 000000, 111111
        // is used instead.
        val wrong = if (code == "000000") "111111" else "000000"
        assertEquals(10301, UserApi.updateAvatar(body("mobile" to mobile, "verType" to 6, "verCode" to wrong)).failureCode())

        // A fresh code is requested and read again before the real sign-in.
        UserApi.getCaptcha(body("mobile" to mobile, "verType" to 6)).value()
        val sent = backend.sentCode(mobile)!!
        val user = UserApi.updateAvatar(body("mobile" to mobile, "verType" to 6, "verCode" to sent)).value().userInfo!!
        assertEquals(mobile, user.mobile)
        assertEquals(true, user.newUser)
        assertTrue(user.token!!.isNotEmpty())
        // a code works once
        assertEquals(10301, UserApi.updateAvatar(body("mobile" to mobile, "verType" to 6, "verCode" to sent)).failureCode())
    }

    @Test
    fun passwordLoginDecryptsThePasswordTheAppEncryptedAndChecksIt() {
        // A password that differs only in case, sent encrypted, is refused with 10301. The right
        // password sent unencrypted is refused with 10301 too, so the server decrypts the value
        // and then compares it.
        val wrong = UserApi.bindPhone(body("mobile" to "13800000001", "pwd" to PasswordEncryptor.encrypt("passw0rd!")))
        assertEquals(10301, wrong.failureCode())
        val plain = UserApi.bindPhone(body("mobile" to "13800000001", "pwd" to "Passw0rd!"))
        assertEquals(10301, plain.failureCode())

        // The seeded account 13800000001 signs in as userId 10001.
        assertEquals(10001L, signIn("13800000001", "Passw0rd!"))
    }

    @Test
    fun theTokenNamesTheUserAndABadOneAnswersTokenInvalid() {
        val userId = signIn("13800000003", "Sound#2024")
        // getCurrentUser takes no arguments: the token alone tells the server which user is
        // asking.
        assertEquals(userId, UserApi.getCurrentUser().value().userInfo!!.userId)

        // A malformed token and an empty one both answer ApiCodes.TOKEN_ERROR_CODE, checked here
        // on two different calls.
        AppSettingsDataStore.updateToken("not-a-token")
        assertEquals(ApiCodes.TOKEN_ERROR_CODE, UserApi.getCurrentUser().failureCode())
        AppSettingsDataStore.updateToken("")
        assertEquals(ApiCodes.TOKEN_ERROR_CODE, MessageApi.getUnreadCount().failureCode())
    }

    @Test
    fun aLikeCountsOncePerUser() {
        // Reads work 5002's like count from its detail answer, so the test does not depend on the
        // seed's number or on earlier likes.
        fun likes() = ActivityApi.fetchWorksDetail(body("materialId" to 5002)).value().likeCount
        signIn("13800000003", "Sound#2024")
        val before = likes()
        // The same body is sent twice. originLikeCount carries the count read before liking.
        val like = body("materialId" to 5002, "originLikeCount" to before, "cardType" to 1)

        // Liking through LikeApi.cancelLike gives before + 1 both times: a second like by the same
        // user does not add again.
        assertEquals(before + 1, LikeApi.cancelLike(like).value().likeCount)
        assertEquals(before + 1, LikeApi.cancelLike(like).value().likeCount)
        // The detail agrees with the like answers and reports hasLike for this user.
        assertEquals(before + 1, likes())
        assertTrue(ActivityApi.fetchWorksDetail(body("materialId" to 5002)).value().hasLike)
    }

    @Test
    fun aPricedWorkNeedsPointsAndOnlyThenGivesItsFile() {
        val mobile = "13800000004"
        // A user just created by code sign-in, who holds 0 points, as the offer below shows.
        signInByCode(mobile)
        val work = body("materialId" to 5003, "attachId" to 0)
        // Before buying, the offer gives an empty materialUrl, the 50-point price and the user's 0
        // points.
        val offer = DownloadApi.fetchDownloadUrl(work).value()
        assertFalse(offer.hasBuy)
        assertEquals("", offer.materialUrl)
        assertEquals(50, offer.empowerPricePoint)
        assertEquals(0, offer.userPoint)
        // Asking for the file without enough points fails with SERVER_ERROR_CODE, and nothing is
        // bought.
        assertEquals(ApiCodes.SERVER_ERROR_CODE, DownloadApi.fetchDownloadFile(work).failureCode())

        // With 60 points, buying the 50-point work leaves 10, both in the answer and on the
        // server.
        backend.setPoints(mobile, 60)
        val bought = DownloadApi.fetchDownloadFile(work).value()
        assertTrue(bought.hasBuy)
        assertEquals(10, bought.userPoint)
        assertEquals(10, backend.points(mobile))
        // The URL given after buying serves a non-empty file.
        assertTrue(URL(bought.materialUrl).readBytes().isNotEmpty())
        // bought once: no second charge, and it is in the user's downloads
        assertEquals(10, DownloadApi.fetchDownloadFile(work).value().userPoint)
        // The user's downloads are read through HomeApi.fetchWaterfallPage, with the same paging
        // fields as the search.
        val downloads = HomeApi.fetchWaterfallPage(body("pageNum" to 1, "pageSize" to 10, "startTime" to 0)).value()
        assertTrue(downloads.list!!.any { it.materialId == 5003L })
    }

    @Test
    fun anImageUploadedToTheOssEndpointIsPublishedAndListedInMyWorksPendingAudit() {
        signIn("13800000001", "Passw0rd!")
        // The OSS token's objectKey is the prefix that the upload key is built under.
        val key = HomeApi.fetchOssToken().value().objectKey + "/image/test_photo.png"
        // The image bytes come from the server's media path and are stored through the OSS SDK, as
        // the app stores its uploads.
        putToOss(key, URL(backend.baseUrl() + "media/photo-40x30-336699.png").readBytes())

        // The form names the uploaded object by its key in originSrc, url and coverUrl.
        val form = mapOf(
            "type" to 1, "channelId" to 201, "isGroup" to 1, "groupId" to 401,
            "materialSubmitList" to listOf(
                mapOf(
                    "title" to "弄堂口的猫", "authorName" to "城市漫游者", "tagNames" to listOf("猫", "建筑"),
                    "pictureExtraInfo" to mapOf("imageWidth" to 40, "imageHeight" to 30, "originSrc" to key, "url" to key),
                    "coverUrl" to key, "coverWidth" to 40, "coverHeight" to 30
                )
            )
        )
        // VideoApi.getVideoUrl with this form publishes the work and answers its new id as text,
        // turned into a Long here.
        val id = VideoApi.getVideoUrl(JsonRequests.JsonParamsBuilder().putAll(form).build()).value().toLong()

        // The user's own works list includes works that are still waiting for audit.
        val mine = MessageApi.getWaterfallFlow(body("pageNum" to 1, "pageSize" to 20)).value()
        val card = mine.list!!.first { it.materialId == id }
        assertEquals(1, card.auditStatus)
        // The big image's URL path, after /ips-uploads/, is the key the file was uploaded under.
        assertEquals(key, URL(card.images!!.m_big!!.src).path.substringAfter("/ips-uploads/"))
        val material = VideoApi.getMaterial(id).value()
        assertEquals(listOf("猫", "建筑"), material.tagsItems!!.map { it.tagName })
        // waiting for audit: not public yet
        val search = CommunityApi.fetchWaterfallFlow(body("pageNum" to 1, "searchKey" to "弄堂口的猫", "searchType" to 0)).value()
        assertEquals(0L, search.total)
    }

    @Test
    fun aVideoUploadedToTheVodAddressBecomesReadyAndPublishable() {
        signIn("13800000003", "Sound#2024")
        // The VOD token is asked for with a file name and a title. Until a file arrives, the
        // video's status is Uploading.
        val token = VideoApi.getUploadVodToken("clip.mp4", "鸽子").value()
        assertEquals("Uploading", VideoApi.getVideoInfo(token.videoId).value().mezzanine!!.status)

        // The clip is copied from the server into a temp file, because the VOD client uploads from
        // a path.
        val clip = File.createTempFile("clip", ".mp4").apply { writeBytes(URL(backend.baseUrl() + "media/clip.mp4").readBytes()) }
        val client = VODUploadClientImpl(RuntimeEnvironment.getApplication())
        var result: VodUploadResult? = null
        // When a file starts, the client is given the token's auth and address. onUploadSucceed
        // sets result, which the wait loop checks.
        client.init(object : VODUploadCallback() {
            override fun onUploadStarted(info: UploadFileInfo?) =
                client.setUploadAuthAndAddress(info, token.uploadAuth, token.uploadAddress)

            override fun onUploadSucceed(info: UploadFileInfo?, r: VodUploadResult?) {
                result = r
            }
        })
        client.addFile(clip.path, VodInfo())
        client.start()
        val end = System.currentTimeMillis() + 10_000
        // Polls result every 10 ms for up to 10 seconds. A timeout is not failed here; the status
        // check below catches it.
        while (result == null && System.currentTimeMillis() < end) Thread.sleep(10)

        val video = VideoApi.getVideoInfo(token.videoId).value().mezzanine!!
        assertEquals("Normal", video.status)
        // The duration comes as text, and only its whole seconds are compared, so 2.0 and 2.04
        // both give 2.
        assertEquals(2, video.duration.substringBefore(".").toInt())
        assertEquals(64, video.width)
        VideoApi.deleteVideo(token.videoId).value()

        val cover = "media/cover-64x36-1d3557.png"
        // A cover given as a server media path, not stored in OSS, is refused with
        // UPLOAD_ERROR_CODE.
        assertEquals(ApiCodes.UPLOAD_ERROR_CODE, VideoApi.getVideoUrl(publishForm(token.videoId, cover)).failureCode())
        val coverKey = HomeApi.fetchOssToken().value().objectKey + "/cover.png"
        // Once the same bytes are put under an OSS key, the same form with that key publishes.
        putToOss(coverKey, URL(backend.baseUrl() + cover).readBytes())
        val id = VideoApi.getVideoUrl(publishForm(token.videoId, coverKey)).value().toLong()
        val mine = MessageApi.getWaterfallFlow(body("pageNum" to 1, "pageSize" to 20)).value()
        assertEquals(1, mine.list!!.first { it.materialId == id }.materialType)
        assertNotEquals(0, mine.total)
    }

    /**
     * Builds the video publish form. videoExtraInfo refers to the upload by videoId, and fileUrl
     * and playUrl are sent empty.
     */
    private fun publishForm(videoId: String, cover: String) = JsonRequests.JsonParamsBuilder().putAll(
        mapOf(
            "type" to 1, "channelId" to 202,
            "materialSubmitList" to listOf(
                mapOf(
                    "title" to "广场上的鸽子", "coverUrl" to cover, "coverWidth" to 64, "coverHeight" to 36,
                    "videoExtraInfo" to mapOf("videoId" to videoId, "duration" to 2, "fileUrl" to "", "width" to 64,
                        "height" to 36, "name" to "clip.mp4", "playUrl" to "")
                )
            )
        )
    ).build()

    /**
     * Fetches a fresh OSS token on each call and uploads with its endpoint, bucket and temporary
     * credentials through the OSS SDK.
     */
    private fun putToOss(key: String, bytes: ByteArray) {
        val token = HomeApi.fetchOssToken().value()
        val credentials = token.credentials!!
        OSSClient(
            RuntimeEnvironment.getApplication(), token.endpoint,
            object : OSSFederationCredentialProvider() {
                // The provider hands the SDK the token's credentials and expiration as given, the
                // same on each request.
                override fun getFederationToken() = OSSFederationToken(
                    credentials.accessKeyId, credentials.accessKeySecret, credentials.securityToken, credentials.expiration
                )
            }, ClientConfiguration()
        ).putObject(PutObjectRequest(token.bucketName, key, bytes))
    }
}
