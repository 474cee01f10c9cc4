package cn.daltefen.ipshanghai.ui.publish

import android.graphics.Color
import android.os.SystemClock
import android.view.View
import api2.MessageApi
import app.request.JsonRequests
import backend.BackendServer
import cn.daltefen.ipshanghai.ui.awaitMain
import cn.daltefen.ipshanghai.ui.browse.signInByCode
import cn.daltefen.ipshanghai.ui.closeScreens
import cn.daltefen.ipshanghai.ui.lastBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 44: re-publishing my work: the publish screen opened on it shows it, and submitting edits it. */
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
        form.permissionIcon.performClick()
        awaitMain { form.submit.isEnabled }
        form.submit.performClick()
        awaitMain { first.isFinishing }
        closeScreens()
        val photo = lastWork().getJSONObject("pictureExtraInfo").getString("originSrc")
        val mine = MessageApi.getWaterfallFlow(JsonRequests.JsonParamsBuilder().put("pageNum", 1).put("pageSize", 20).build()).test()
        awaitMain { mine.valueCount() + mine.errorCount() > 0 }
        val id = mine.values()[0].list!!.single().materialId

        // As "edit" in my works opens it: the photo, and the activity it went to (no longer to change).
        val (again, edit) = openPublish("""{"materialId":$id}""")
        awaitMain { edit.picCoverRoot.visibility == View.VISIBLE }
        assertEquals("城市印象摄影征集", edit.activityName.text.toString())
        edit.permissionIcon.performClick()
        awaitMain { edit.submit.isEnabled }
        SystemClock.sleep(1000) // a moment after the first publish, which the tap filter would drop
        edit.submit.performClick()
        awaitMain { again.isFinishing }
        assertEquals(id to photo, lastWork().getLong("materialId") to lastWork().getJSONObject("pictureExtraInfo").getString("originSrc"))
    }
}
