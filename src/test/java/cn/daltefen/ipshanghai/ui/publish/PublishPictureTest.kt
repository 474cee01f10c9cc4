package cn.daltefen.ipshanghai.ui.publish

import android.graphics.Color
import android.view.View
import android.webkit.WebView
import api2.MessageApi
import app.request.JsonRequests
import backend.BackendServer
import cn.bratetia.android.utils.ActivityUtils
import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.ActivityFeedBackBinding
import cn.com.evderio.ningbo.databinding.PublishSelectGroupDialogBinding
import cn.com.evderio.ningbo.databinding.ActivityMainBinding
import cn.com.evderio.ningbo.databinding.PublishSelectActDialogBinding
import cn.daltefen.ipshanghai.MainActivity
import cn.daltefen.ipshanghai.ui.browse.binding
import cn.daltefen.ipshanghai.ui.browse.started
import cn.daltefen.ipshanghai.ui.publish.dialog.SelectActDialogFragment
import cn.daltefen.ipshanghai.ui.mine.FeedbackActivity
import cn.daltefen.ipshanghai.ui.publish.adapter.SelectGroupAdapter
import cn.daltefen.ipshanghai.ui.publish.dialog.SelectGroupDialogFragment
import cn.daltefen.ipshanghai.ui.awaitMain
import cn.daltefen.ipshanghai.ui.lastBody
import cn.daltefen.ipshanghai.ui.tap
import cn.daltefen.ipshanghai.ui.launch
import cn.daltefen.ipshanghai.ui.nextStarted
import cn.daltefen.ipshanghai.ui.signIn
import cn.daltefen.ipshanghai.ui.web.smartmedia.SmartMediaAIActivity
import cn.daltefen.paper.lib.mediapicker.ui.ImagePickerFragment
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import router.RouterUtils

/**
 * Publishing a picture work (one photo, or a set) from the gallery, or the AI page's picture;
 * feedback with pictures from it.
 */
@RunWith(RobolectricTestRunner::class)
class PublishPictureTest {

    private val backend = BackendServer.shared()

    @Before
    fun initApp() = publishSetUp()

    @After
    fun close() = publishTearDown()

    /** The uploaded picture's key, once its upload has asked the server for tags to suggest. */
    private fun uploadedKey(): String? = lastBody(backend, "label/recommend")?.optJSONArray("tags")?.optString(0)
        ?.takeIf { it.startsWith("ipshanghai/image/") }

    @Test
    fun aPhotoFromTheGalleryIsUploadedAndPublishedIntoTheActivity() {
        signIn()
        TestGallery.addPicture("sunset.png", 64, 48, Color.rgb(0xE0, 0x70, 0x30))
        // As an activity's "join" button opens it.
        val (publish, form) = openPublish("""{"activityId":601,"activityName":"城市影像大赛"}""")
        assertFalse(form.submit.isEnabled)
        val earlier = uploadedKey() // another test's upload, if any

        form.pic.tap()
        val picker = launch(ImagePickerActivity::class.java, nextStarted())
        val fragment = picker.supportFragmentManager.findFragmentById(R.id.fl_container) as ImagePickerFragment
        awaitMain { fragment.imageAdapter.itemCount == 2 }
        picker.findViewById<View>(R.id.tv_next).tap() // nothing chosen yet: the picker stays
        assertFalse(picker.isFinishing)
        // The picture can be chosen once its thumbnail has loaded.
        tapFirstItem(fragment.imageRecycler)
        assertEquals(1, fragment.imageAdapter.selectedImages.size)
        picker.findViewById<View>(R.id.tv_next).tap()

        // The photo goes to the server's OSS bucket, then its key asks for tags to suggest; ticking
        // the licence enables publishing.
        awaitMain { uploadedKey().let { it != null && it != earlier } }
        assertTrue(form.picCoverRoot.visibility == View.VISIBLE)
        form.permissionIcon.tap()
        awaitMain { form.submit.isEnabled }
        form.submit.tap()
        awaitMain { publish.isFinishing }

        val sent = lastBody(backend, "upload/uploadMaterial")!!
        assertEquals(2, sent.getInt("type"))
        assertEquals(601, sent.getLong("activityId"))
        val work = sent.getJSONArray("materialSubmitList").getJSONObject(0)
        assertEquals(64, work.getJSONObject("pictureExtraInfo").getInt("imageWidth"))
        assertEquals(uploadedKey(), work.getString("coverUrl"))
        // The work, known by its picture among the author's others, waits for audit in the author's "my works".
        val mine = MessageApi.getWaterfallFlow(JsonRequests.JsonParamsBuilder().put("pageNum", 1).put("pageSize", 20).build()).test()
        awaitMain { mine.valueCount() + mine.errorCount() > 0 }
        val listed = mine.values()[0].list!!.first { it.images?.m_big?.src?.endsWith("/" + uploadedKey()) == true }
        assertEquals(1, listed.auditStatus)
    }

    @Test
    fun aPictureSetOfThreePhotosIsPublishedIntoMyGroup() {
        signIn()
        for (i in 1..3) TestGallery.addPicture("lane$i.png", 30 + i, 20, Color.rgb(40 * i, 90, 60))
        val (publish, form) = openPublish("""{"activityId":601,"activityName":"城市影像大赛"}""")

        form.groupPic.tap()
        pickInDialog(publish.supportFragmentManager, 3)
        // The pictures go to the OSS bucket one after another; then their keys ask for tags.
        awaitMain { lastBody(backend, "label/recommend")?.getJSONArray("tags")?.length() == 3 }

        // A picture set goes into a picture group: this user's "外滩夜色".
        form.groupRoot.tap()
        val select = publish.supportFragmentManager.findFragmentByTag("SelectGroupDialogFragment") as SelectGroupDialogFragment
        val list = select.binding<PublishSelectGroupDialogBinding>().recyclerView
        awaitMain { (list.adapter as SelectGroupAdapter).data.isNotEmpty() }
        tapRow(list, "外滩夜色")
        form.permissionIcon.tap()
        awaitMain { form.submit.isEnabled }
        form.submit.tap()
        awaitMain { publish.isFinishing }

        val sent = lastBody(backend, "upload/uploadMaterial")!!
        assertEquals(401, sent.getInt("groupId"))
        val works = sent.getJSONArray("materialSubmitList")
        assertEquals(listOf(31, 32, 33), (0 until 3).map { works.getJSONObject(it).getJSONObject("pictureExtraInfo").getInt("imageWidth") }.sorted())
    }

    @Test
    fun feedbackWithTwoPicturesUploadsThemAndSendsTheirNames() {
        signIn()
        TestGallery.addPicture("crack.png", 24, 24, Color.RED)
        TestGallery.addPicture("glitch.png", 24, 24, Color.BLUE)
        RouterUtils.openFeedback()
        val feedback = launch(FeedbackActivity::class.java, nextStarted())
        val form = feedback.binding<ActivityFeedBackBinding>()
        form.input.setText("图片页偶尔加载不出来")
        form.recycleView.findViewHolderForAdapterPosition(0)!!.itemView.tap()
        pickInDialog(feedback.supportFragmentManager, 2)
        awaitMain { form.recycleView.adapter!!.itemCount == 3 }
        form.right.tap()
        awaitMain { feedback.isFinishing }

        // The server takes the form only once both names are in its bucket.
        val names = lastBody(backend, "feedback/submit")!!.getJSONArray("ossFile")
        assertEquals(2, (0 until names.length()).map { names.getJSONObject(it).getString("ossName") }.distinct().size)
    }

    @Test
    fun fromTheMainScreensButtonAPhotoWaitsForAnActivityToBeChosen() {
        signIn()
        TestGallery.addPicture("tram.png", 32, 32, Color.YELLOW)
        RouterUtils.openHome(MainActivity.TAB_HOME)
        started<MainActivity>().binding<ActivityMainBinding>().iconPublish.tap()
        val (publish, form) = startedPublish()
        pickPhoto(form)
        form.permissionIcon.tap()
        // The server's config asks for an activity: none is chosen yet.
        assertFalse(form.submit.isEnabled)
        form.actRoot.tap()
        val acts = (publish.supportFragmentManager.findFragmentByTag("SelectActDialogFragment") as SelectActDialogFragment)
            .binding<PublishSelectActDialogBinding>().recyclerView
        awaitMain { (acts.adapter?.itemCount ?: 0) > 1 }
        tapRow(acts, "不参加")
        awaitMain { form.submit.isEnabled }
        form.submit.tap()
        awaitMain { publish.isFinishing }
        assertFalse(lastBody(backend, "upload/uploadMaterial")!!.has("activityId"))
    }

    @Test
    fun anAiPictureFromTheAiPageIsOnTheFormAndPublishedToTheDesignChannel() {
        signIn()
        ARouter.getInstance().build("/ui/smart_media_activity").withString("webUrl", backend.baseUrl() + "h5/aidraw.html")
            .navigation(ActivityUtils.appContext)
        val ai = launch(SmartMediaAIActivity::class.java, nextStarted())
        val picture = backend.baseUrl() + "media/aidraw-60x40-3060c0.png"
        val page = shadowOf(ai.binding.webContainer.getChildAt(0) as WebView)
        (page.getJavascriptInterface("iPShanghai") as SmartMediaAIActivity.JsInterface)
            .uploadAIDrawImage("""{"url":"$picture","width":60,"height":40}""")
        val (publish, form) = startedPublish()

        // The picture is the form's photo, already uploaded: ticking the licence enables publishing,
        // and the page's AI activity is chosen.
        awaitMain { form.cover.drawable != null }
        assertTrue(form.picCoverRoot.isShown)
        form.permissionIcon.tap()
        awaitMain { form.submit.isEnabled }
        form.submit.tap()
        awaitMain { publish.isFinishing }
        val sent = lastBody(backend, "upload/uploadMaterial")!!
        assertEquals(206, sent.getInt("channelId"))
        assertEquals(601, sent.getLong("activityId"))
        assertEquals(picture, sent.getJSONArray("materialSubmitList").getJSONObject(0).getString("coverUrl"))
    }
}
