/*
 * Tests video works opened through the router. openVideo routes to a content id, launches the
 * started detail activity, binds its layout into the shared activity and b fields, and returns
 * once the video view has a videoBody; each test then works through those fields. One test checks
 * work 5003's title, play URL, control-bar duration and collection section. Another signs in,
 * picks the original download of work 5004, and expects the contact dialog and no buy dialog. A
 * third goes from the more menu to the feedback screen and checks that the submitted report
 * carries type 2 and the work's id.
 */
package cn.daltefen.ipshanghai.ui.work

import cn.daltefen.ipshanghai.ui.tap
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.ActivityFeedBackBinding
import cn.com.evderio.ningbo.databinding.ActivityVideoWorksDetailBinding
import cn.com.evderio.ningbo.databinding.DialogDownloadWorksBinding
import cn.com.evderio.ningbo.databinding.LayoutVideoControlBinding
import cn.daltefen.ipshanghai.database.AppDatabaseHolder
import cn.daltefen.ipshanghai.ui.mine.FeedbackActivity
import cn.daltefen.ipshanghai.ui.closeScreens
import cn.daltefen.ipshanghai.ui.initRouter
import cn.daltefen.ipshanghai.ui.launch
import cn.daltefen.ipshanghai.ui.nextStarted
import cn.daltefen.ipshanghai.ui.awaitMain
import cn.daltefen.ipshanghai.ui.work.video.VideoWorksDetailActivity
import cn.daltefen.ipshanghai.utils.getStoragePermissions
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import router.RouterUtils

/** A video work's detail page, its contact dialog and its report, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class VideoWorkTest {

    /**
     * Both are lateinit and set only by openVideo, so a test that reads them before calling it
     * throws.
     */
    private lateinit var activity: VideoWorksDetailActivity
    private lateinit var b: ActivityVideoWorksDetailBinding

    @Before
    fun setUp() {
        WorksTestSupport.init()
        initRouter()
    }

    @After
    fun close() {
        closeScreens()
        // the app's database outlives a test: forget the storage permission the download asked for
        Thread { AppDatabaseHolder.database.clearAllTables() }.apply { start() }.join()
    }

    private fun openVideo(contId: Long) {
        RouterUtils.route(RouterUtils.FORWARD_VIDEO, mapOf("contId" to contId))
        activity = launch(VideoWorksDetailActivity::class.java, nextStarted())
        b = ActivityVideoWorksDetailBinding.bind(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        // A non-null videoBody is the sign that the detail has loaded; the tests read the page
        // after this without waiting again.
        awaitMain { b.videoView.videoBody != null }
    }

    /**
     * Returns null when no fragment has that tag; the cast to DialogFragment? passes the null
     * through.
     */
    private fun dialog(tag: String) = activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?

    @Test
    fun aVideoWorkShowsItsPlayerAndDetail() {
        openVideo(5003)
        assertEquals("城市延时摄影", b.topContent.title.text.toString())
        assertTrue(b.videoView.videoBody!!.playUrl!!.endsWith("/media/clip.mp4"))
        // The controls are not in b. They are the first child of the activity's mediaController.
        val controls = LayoutVideoControlBinding.bind(activity.mediaController!!.getChildAt(0))
        assertEquals("00:02", controls.durationText.text.toString())
        assertTrue(b.collection.collectionContainer.visibility == View.VISIBLE)
    }

    @Test
    fun aWorkSoldByContactShowsTheContactInsteadOfDownloading() {
        WorksTestSupport.signIn("13900003101")
        openVideo(5004)
        // The storage permissions are granted before the download tap.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*getStoragePermissions())
        b.bottom.bottomDownLoadLayout.tap()
        awaitMain { dialog("DownloadWorksDialog")?.view != null }
        DialogDownloadWorksBinding.bind(dialog("DownloadWorksDialog")!!.requireView()).originalLayout.tap()
        awaitMain { dialog("PositiveDialogFragment")?.view != null }
        val shown = ArrayList<View>()
        // findViewsWithText collects every view under the dialog whose text contains the contact
        // title string, ignoring case. Exactly one match identifies the dialog as the contact one.
        dialog("PositiveDialogFragment")!!.requireView()
            .findViewsWithText(shown, activity.getString(R.string.contact_dialog_title), View.FIND_VIEWS_WITH_TEXT)
        assertEquals(1, shown.size)
        // No fragment is found under the buy dialog's tag: on this work the contact dialog takes
        // the place of buying.
        assertTrue(dialog("BuyWorksDialogFragment") == null)
    }

    @Test
    fun theMoreMenuReportsTheWork() {
        openVideo(5003)
        b.toolbar.toolbarMoreIcon.tap()
        // The popup's view with id lb is the entry whose tap leads to the FeedbackActivity
        // launched next.
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.lb).tap()
        val report = launch(FeedbackActivity::class.java, nextStarted())
        val form = ActivityFeedBackBinding.bind(report.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        assertEquals(report.getString(R.string.O1), form.tvTitle.text.toString())
        form.input.setText("画面与简介不符")
        form.right.tap()
        // The wait checks the raw request body for the typed text, so the parsed fields below are
        // read only after the submit has been received.
        awaitMain { WorksTestSupport.backend.lastRequest("/client/ip/app/feedback/submit")?.contains("画面与简介不符") == true }
        val sent = WorksTestSupport.sent("feedback/submit")
        assertEquals(2, sent.getInt("feedbackType"))
        assertEquals(5003L, sent.getLong("materialId"))
    }
}
