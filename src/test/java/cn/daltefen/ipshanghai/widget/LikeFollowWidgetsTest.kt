/*
 * Drives the like and follow widgets on a Robolectric activity against the shared BackendServer.
 * Each test taps a widget and waits with awaitMain until its state changes. It then checks the
 * widget's text and colour, and the JSON body the backend last recorded on the matching path.
 * setUp gives every test a fresh activity with a vertical LinearLayout as root, and signs a user
 * in before any widget is built. body, sent, comment and workDetail build the requests, read back
 * what was sent and supply the data the widgets bind to.
 */
package cn.daltefen.ipshanghai.widget

import cn.daltefen.ipshanghai.ui.tap
import android.app.Activity
import android.net.ConnectivityManager
import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import api2.UserApi
import app.request.JsonRequests
import backend.BackendServer
import cn.bratetia.android.utils.ActivityUtils
import cn.daltefen.ipshanghai.data.CommentBody
import cn.daltefen.ipshanghai.data.UserBody
import cn.daltefen.ipshanghai.data.WorksDetailBody
import cn.daltefen.ipshanghai.store.AppSettingsDataStore
import cn.daltefen.ipshanghai.ui.awaitMain
import cn.daltefen.ipshanghai.widget.follow.NormalFollowView
import cn.daltefen.ipshanghai.ui.work.controller.WorksDetailController
import cn.daltefen.ipshanghai.widget.like.CommentLikeView
import cn.daltefen.ipshanghai.widget.like.WorksDetailLike
import cn.com.evderio.ningbo.R
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Like and follow buttons against the backend stand-in: a tap sends the request, and the button
 * shows the state and count the server answered.
 */
@RunWith(RobolectricTestRunner::class)
class LikeFollowWidgetsTest {

    /**
     * Checks never assume an empty request record; they compare against a lastRequest snapshot
     * taken just before the tap, so requests from earlier tests do not matter.
     */
    private val backend = BackendServer.shared()
    private lateinit var activity: Activity
    private lateinit var root: LinearLayout

    @Before
    fun setUp() {
        ActivityUtils.init(RuntimeEnvironment.getApplication())
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        root = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
        activity.setContentView(root)
        // Signing in here stores the token before any test builds a widget, so every tap in the
        // tests goes out signed in.
        signInByCode("13900000077")
    }

    /**
     * Turns name-value pairs into a params object, putting each pair in the order given.
     */
    private fun body(vararg fields: Pair<String, Any>) =
        JsonRequests.JsonParamsBuilder().apply { fields.forEach { put(it.first, it.second) } }.build()

    private fun signInByCode(mobile: String) {
        // The token is cleared first so the code request and the sign-in go out signed out.
        AppSettingsDataStore.updateToken("")
        var token: String? = null
        // The sign-in call is chained inside the code request's success callback because it needs
        // the code the backend recorded as sent to that number. Both error handlers are empty, so
        // a failure shows only as the wait below never being met.
        UserApi.getCaptcha(body("mobile" to mobile, "verType" to 6)).subscribe({
            UserApi.updateAvatar(body("mobile" to mobile, "verType" to 6, "verCode" to backend.sentCode(mobile)))
                .subscribe({ token = it.userInfo!!.token }, {})
        }, {})
        awaitMain { token != null }
        // The token is stored only once the callback has delivered it on the main looper.
        AppSettingsDataStore.updateToken(token)
    }

    /** A field of the last request's JSON body on [path]. */
    private fun sent(path: String, field: String) =
        JSONObject(JSONObject(backend.lastRequest(path)).getString("body")).getLong(field)

    /**
     * Only the id and like count vary; every other field is fixed, so what the view shows depends
     * on those two and on what the device has stored.
     */
    private fun comment(id: Long, likeCount: Int) = CommentBody(
        clientType = 0, commentFloor = 1, commentId = id, parentId = 0, quoteId = 0,
        quoteUserInfo = null, userInfo = null, materialId = 5001, createTime = null, likeCount = likeCount
    )

    @Test
    fun aCommentLikeShowsTheServersCountAndIsRememberedOnTheDevice() {
        // Binding reads the device's like table before drawing, so the icon is polled rather than
        // checked at once. Not liked means the drawable was created from ivLikeRes.
        val view = CommentLikeView(activity).apply { setData(comment(7002, 0)); root.addView(this) }
        // the device's like table is read first: not liked
        awaitMain { view.binding.likeIcon.drawable?.let { shadowOf(it).createdFromResId } == view.ivLikeRes }

        view.tap()
        awaitMain { view.hasLike }
        // Bound with 0 likes, one tap makes the shown count 1.
        assertEquals("1", view.binding.likeCount.text.toString())
        assertEquals(activity.getColor(R.color.M), view.binding.likeCount.currentTextColor)
        assertEquals(7002L, sent("/client/ip/app/like/commentLike", "commentId"))

        // the list gives the comment as not liked again: the like stored on the device shows
        val rebound = comment(7002, 1)
        // A second view for the same id, bound with a body that is not marked liked. The stored
        // like wins, and the view writes it back into the body, as the assertion on
        // rebound.hasLike checks.
        val again = CommentLikeView(activity).apply { setData(rebound); root.addView(this) }
        awaitMain { again.hasLike }
        assertTrue(rebound.hasLike)
        // a liked comment is not sent again
        val sent = backend.lastRequest("/client/ip/app/like/commentLike")
        again.tap()
        // Idling runs whatever the tap posted to the main looper, so any request it queued reaches
        // the backend before the comparison.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(sent, backend.lastRequest("/client/ip/app/like/commentLike"))
    }

    @Test
    fun followingTogglesEveryButtonOfThatUser() {
        // Both buttons are for user 10002. The test later waits on the button it did not tap.
        val first = NormalFollowView(activity).apply { userBody = UserBody(userId = 10002, isOrg = 1) }
        val second = NormalFollowView(activity).apply { userBody = UserBody(userId = 10002, isOrg = 1) }
        root.addView(first)
        root.addView(second)
        val text = { v: NormalFollowView -> v.findViewById<android.widget.TextView>(R.id.Na) }
        // Before any tap, both buttons show string p0.
        assertEquals(activity.getString(R.string.p0), text(first).text.toString())

        first.tap()
        // Waiting on the untouched second button means the test passes only if the follow reached
        // every button of that user.
        awaitMain { text(second).isSelected }
        assertEquals(activity.getString(R.string.s0), text(first).text.toString())
        assertEquals(activity.getString(R.string.s0), text(second).text.toString())
        assertEquals(10002L, sent("/client/ip/app/follow/follow", "followUserId"))

        // The second tap undoes the follow. It must clear the first button and the second's own
        // userBody too.
        second.tap()
        awaitMain { !text(first).isSelected }
        assertEquals(activity.getString(R.string.p0), text(second).text.toString())
        assertFalse(second.userBody!!.hasFollow)
    }

    /** A work's detail as the detail screen loads it. */
    private fun workDetail(id: Long): WorksDetailBody {
        // Loads through WorksDetailController and waits until the success callback has set the
        // result. No error callback is passed, so a failed load leaves the wait unmet.
        var detail: WorksDetailBody? = null
        WorksDetailController().loadWorksDetail(id, { detail = it })
        awaitMain { detail != null }
        return detail!!
    }

    private fun lastToast(): String {
        // Idling shows a toast the tap posted. The text is read from android.R.id.message, or from
        // the toast's view itself when that view is a TextView.
        shadowOf(Looper.getMainLooper()).idle()
        val view = ShadowToast.getLatestToast().view
        return (view?.findViewById(android.R.id.message) ?: view as TextView).text.toString()
    }

    @Test
    fun aWorkIsLikedOnlyOnlineAndOnlyOnce() {
        val view = WorksDetailLike(activity).apply { setData(workDetail(5004)); root.addView(this) }
        val path = "/client/ip/app/like/materialLike"
        val before = backend.lastRequest(path)

        // offline: the tap says so and sends nothing
        val connectivity = activity.getSystemService(ConnectivityManager::class.java)
        // The current network info is kept so it can be restored after the offline step. Setting
        // it to null makes the device offline.
        val network = connectivity.activeNetworkInfo
        shadowOf(connectivity).setActiveNetworkInfo(null)
        view.tap()
        assertEquals(activity.getString(R.string.g1), lastToast())
        assertEquals(before, backend.lastRequest(path))

        // Restoring the saved info puts the device back online for the real like.
        shadowOf(connectivity).setActiveNetworkInfo(network)
        view.tap()
        awaitMain { view.hasLike }
        // The detail is reloaded from the backend, so the count compared below is the server's and
        // not only the view's.
        val liked = workDetail(5004)
        assertTrue(liked.hasLike)
        assertEquals(liked.likeCount.toString(), view.binding.tvLikeNumber.text.toString())
        assertEquals(activity.getColor(R.color.M), view.binding.tvLikeNumber.currentTextColor)

        // liked already: the tap says so and sends nothing
        val sent = backend.lastRequest(path)
        view.tap()
        assertEquals(activity.getString(R.string.y1), lastToast())
        assertEquals(sent, backend.lastRequest(path))
    }
}
