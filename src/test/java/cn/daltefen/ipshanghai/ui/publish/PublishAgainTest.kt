package cn.daltefen.ipshanghai.ui.publish

import android.graphics.Color
import android.os.SystemClock
import android.view.View
import api2.MessageApi
import app.request.JsonRequests
import backend.BackendServer
import cn.com.evderio.ningbo.databinding.ActivityImageWorksDetailBinding
import cn.daltefen.ipshanghai.ui.awaitMain
import cn.daltefen.ipshanghai.ui.browse.binding
import cn.daltefen.ipshanghai.ui.browse.started
import cn.daltefen.ipshanghai.ui.work.ImageWorksDetailActivity
import router.RouterUtils
import cn.daltefen.ipshanghai.ui.browse.signInByCode
import cn.daltefen.ipshanghai.ui.closeScreens
import cn.daltefen.ipshanghai.ui.lastBody
import cn.daltefen.ipshanghai.ui.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** My titled work published, then re-published: the publish screen opened on it shows it, and submitting edits it. */
@RunWith(RobolectricTestRunner::class)
class PublishAgainTest {

    private val backend = BackendServer.shared()

    @Before
    fun initApp() = publishSetUp()

    @After
    fun close() = publishTearDown()

    private fun lastWork() = lastBody(backend, "upload/uploadMaterial")!!.getJSONArray("materialSubmitList").getJSONObject(0)

    @Test
    fun myPublishedPhotoOpensFilledInAndIsPublishedAgain() {
        signInByCode("13900000441")
        TestGallery.addPicture("bund.png", 40, 30, Color.CYAN)
        val (first, form) = openPublish("""{"activityId":601,"activityName":"城市影像大赛"}""")
        pickPhoto(form)
        form.title.setText("外滩晨雾")
        form.desc.setText("江面上的第一班渡轮")
        form.permissionIcon.tap()
        awaitMain { form.submit.isEnabled }
        form.submit.tap()
        awaitMain { first.isFinishing }
        closeScreens()
        val photo = lastWork().getJSONObject("pictureExtraInfo").getString("originSrc")
        val mine = MessageApi.getWaterfallFlow(JsonRequests.JsonParamsBuilder().put("pageNum", 1).put("pageSize", 20).build()).test()
        awaitMain { mine.valueCount() + mine.errorCount() > 0 }
        val work = mine.values()[0].list!!.single()
        val id = work.materialId
        // My works and the work's page (its author may see it while it waits for audit) show its title.
        assertEquals("外滩晨雾", work.title)
        RouterUtils.route(RouterUtils.FORWARD_IMAGE, mapOf("contId" to id))
        val page = started<ImageWorksDetailActivity>().binding<ActivityImageWorksDetailBinding>()
        awaitMain { page.topContent.title.text.toString() == "外滩晨雾" }
        closeScreens()

        // As "edit" in my works opens it: the photo, its title and description, and the activity it
        // went to (no longer to change).
        val (again, edit) = openPublish("""{"materialId":$id}""")
        awaitMain { edit.picCoverRoot.visibility == View.VISIBLE }
        assertEquals("城市印象摄影征集", edit.activityName.text.toString())
        assertEquals("外滩晨雾" to "江面上的第一班渡轮", edit.title.text.toString() to edit.desc.text.toString())
        edit.permissionIcon.tap()
        awaitMain { edit.submit.isEnabled }
        SystemClock.sleep(1000) // a moment after the first publish, which the tap filter would drop
        edit.submit.tap()
        awaitMain { again.isFinishing }
        assertEquals(id to photo, lastWork().getLong("materialId") to lastWork().getJSONObject("pictureExtraInfo").getString("originSrc"))
        assertEquals("外滩晨雾", lastWork().getString("title"))
    }
}
