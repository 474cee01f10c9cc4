package cn.daltefen.ipshanghai.ui.publish

import android.Manifest
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import api2.MessageApi
import app.request.JsonRequests
import backend.BackendServer
import cn.bratetia.android.utils.ActivityUtils
import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.ActivityPublishBinding
import cn.daltefen.ipshanghai.database.AppDatabaseHolder
import cn.daltefen.ipshanghai.store.UserBodyDataStore
import cn.daltefen.ipshanghai.ui.awaitMain
import cn.daltefen.ipshanghai.ui.closeScreens
import cn.daltefen.ipshanghai.ui.initRouter
import cn.daltefen.ipshanghai.ui.lastBody
import cn.daltefen.ipshanghai.ui.launch
import cn.daltefen.ipshanghai.ui.nextStarted
import cn.daltefen.ipshanghai.ui.signIn
import cn.daltefen.ipshanghai.data.UploadConfigBody
import cn.daltefen.paper.lib.mediapicker.ui.ImagePickerFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import router.RouterUtils
import kotlin.concurrent.thread

/** Job 41: publishing a picture work (one photo from the gallery) into an activity. */
@RunWith(RobolectricTestRunner::class)
class PublishPictureTest {

    private val backend = BackendServer.shared()

    @Before
    fun initApp() {
        ActivityUtils.init(RuntimeEnvironment.getApplication())
        initRouter()
        UserBodyDataStore.loginUpdate(null)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO,
        )
        TestGallery.install()
    }

    @After
    fun close() {
        closeScreens()
        // The app's database outlives the test: the storage permission this test asked for is forgotten.
        thread { AppDatabaseHolder.database.clearAllTables() }.join()
    }

    private fun binding(activity: PublishActivity): ActivityPublishBinding =
        ActivityPublishBinding.bind((activity.findViewById<View>(R.id.submit).parent as View).parent as View)

    /** The uploaded picture's key, once its upload has asked the server for tags to suggest. */
    private fun uploadedKey(): String? = lastBody(backend, "label/recommend")?.optJSONArray("tags")?.optString(0)
        ?.takeIf { it.startsWith("ipshanghai/image/") }

    @Test
    fun aPhotoFromTheGalleryIsUploadedAndPublishedIntoTheActivity() {
        signIn()
        TestGallery.addPicture("sunset.png", 64, 48, Color.rgb(0xE0, 0x70, 0x30))
        // As an activity's "join" button opens it.
        RouterUtils.openPublish("""{"activityId":601,"activityName":"城市影像大赛"}""")
        val publish = launch(PublishActivity::class.java, nextStarted())
        awaitMain { PublishConfigCenter.instance[UploadConfigBody::class.java] != null }
        val form = binding(publish)
        assertFalse(form.submit.isEnabled)

        form.pic.performClick()
        val picker = launch(ImagePickerActivity::class.java, nextStarted())
        val fragment = picker.supportFragmentManager.findFragmentById(R.id.fl_container) as ImagePickerFragment
        awaitMain { fragment.imageAdapter.itemCount == 2 }
        val grid = fragment.imageRecycler
        grid.measure(0, 0)
        grid.layout(0, 0, 1080, 1920)
        val cell = grid.findViewHolderForAdapterPosition(1)!!.itemView
        // The picture can be chosen once its thumbnail has loaded.
        awaitMain { cell.findViewById<ImageView>(R.id.L1).drawable != null }
        cell.performClick()
        assertEquals(1, fragment.imageAdapter.selectedImages.size)
        picker.findViewById<View>(R.id.tv_next).performClick()

        // The photo goes to the server's OSS bucket, then its key asks for tags to suggest; ticking
        // the licence enables publishing.
        awaitMain { uploadedKey() != null }
        assertTrue(form.picCoverRoot.visibility == View.VISIBLE)
        form.permissionIcon.performClick()
        awaitMain { form.submit.isEnabled }
        form.submit.performClick()
        awaitMain { publish.isFinishing }

        val sent = lastBody(backend, "upload/uploadMaterial")!!
        assertEquals(2, sent.getInt("type"))
        assertEquals(601, sent.getLong("activityId"))
        val work = sent.getJSONArray("materialSubmitList").getJSONObject(0)
        assertEquals(64, work.getJSONObject("pictureExtraInfo").getInt("imageWidth"))
        assertEquals(uploadedKey(), work.getString("coverUrl"))
        // The work waits for audit in the author's "my works".
        val mine = MessageApi.getWaterfallFlow(JsonRequests.JsonParamsBuilder().put("pageNum", 1).put("pageSize", 20).build()).test()
        awaitMain { mine.valueCount() + mine.errorCount() > 0 }
        val listed = mine.values()[0].list!!.first()
        assertEquals(1, listed.auditStatus)
    }
}
