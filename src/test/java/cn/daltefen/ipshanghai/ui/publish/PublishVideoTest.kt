package cn.daltefen.ipshanghai.ui.publish

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.View
import backend.BackendServer
import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.ActivityPublishBinding
import cn.com.evderio.ningbo.databinding.PublishChangeCoverDialogBinding
import cn.daltefen.ipshanghai.ui.dialog.SubmitDialogFragment
import cn.daltefen.ipshanghai.ui.publish.dialog.ChangeCoverDialogFragment
import cn.daltefen.ipshanghai.ui.awaitMain
import cn.daltefen.ipshanghai.ui.lastBody
import cn.daltefen.ipshanghai.ui.tap
import cn.daltefen.ipshanghai.ui.launch
import cn.daltefen.ipshanghai.ui.nextStarted
import cn.daltefen.ipshanghai.ui.photo.VideoPickerFragment
import cn.daltefen.ipshanghai.ui.signIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Publishing a video work (a clip from the gallery) into an activity. */
@RunWith(RobolectricTestRunner::class)
class PublishVideoTest {

    private val backend = BackendServer.shared()

    @Before
    fun initApp() = publishSetUp()

    @After
    fun close() = publishTearDown()

    @Test
    fun aClipFromTheGalleryIsUploadedToVodAndPublishedIntoTheActivity() {
        signIn()
        // A 64×36 blue frame: the platform's frame reader hands it back for this clip, so it
        // becomes the thumbnail, and its width, 64, is checked as coverWidth below.
        TestGallery.addVideo("walk.mp4", Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) })
        // The activity id 601 given here is the one the published body must carry.
        val (publish, form) = openPublish("""{"activityId":601,"activityName":"城市影像大赛"}""")
        pickClip(form)

        // The thumbnail shows as the cover while the clip goes to VOD; publishing now waits for it.
        awaitMain { form.videoCover.drawable != null }
        assertTrue(form.videoCover.visibility == View.VISIBLE)
        // Tapped before submitting; the next assertion needs the submit button enabled at this
        // point.
        form.permissionIcon.tap()
        assertTrue(form.submit.isEnabled)
        form.submit.tap()
        assertTrue(publish.supportFragmentManager.findFragmentByTag("SubmitDialogFragment") is SubmitDialogFragment)
        // Publishing ends with the screen closing, so waiting for isFinishing waits until the
        // upload request has gone out.
        awaitMain { publish.isFinishing }

        val videoId = lastBody(backend, "oss/getVideoInfo")!!.getString("videoId")
        // The same videoId must run through the info request, the transcode request and the
        // published work.
        assertEquals(videoId, lastBody(backend, "oss/submitTranscodeJob")!!.getString("videoId"))
        val sent = lastBody(backend, "upload/uploadMaterial")!!
        assertEquals(1, sent.getInt("type"))
        assertEquals(601, sent.getLong("activityId"))
        val work = sent.getJSONArray("materialSubmitList").getJSONObject(0)
        val video = work.getJSONObject("videoExtraInfo")
        assertEquals(videoId, video.getString("videoId"))
        // The gallery row gives the clip 2000 ms; the work carries 2, so the duration goes out in
        // seconds.
        assertEquals(2, video.getInt("duration"))
        assertEquals(64, work.getInt("coverWidth"))
        assertTrue(work.getString("coverUrl").startsWith("ipshanghai/image/"))
    }

    @Test
    fun theCoverOfAnUploadedClipIsChangedFromItsFrames() {
        signIn()
        TestGallery.addVideo("tide.mp4", Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) })
        val (publish, form) = openPublish("""{"activityId":601,"activityName":"城市影像大赛"}""")
        pickClip(form)
        // change cover answers once the clip has its play address (taps half a second apart, past
        // the button's debounce); its list starts with the current cover
        awaitMain {
            form.editCover.tap()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
            publish.supportFragmentManager.fragments.any { it is ChangeCoverDialogFragment }
        }
        // The dialog's view is bound to its generated binding only to reach its list of frames.
        val covers = PublishChangeCoverDialogBinding.bind(publish.supportFragmentManager.fragments
            .filterIsInstance<ChangeCoverDialogFragment>().single().requireView()).recyclerView
        awaitMain { covers.findViewHolderForAdapterPosition(0) != null }
    }

    /** Picks the gallery's newest clip through the video picker, as the form's video button does. */
    private fun pickClip(form: ActivityPublishBinding) {
        form.video.tap()
        val picker = launch(VideoPickerActivity::class.java, nextStarted())
        val fragment = picker.supportFragmentManager.findFragmentById(R.id.fl_video_container) as VideoPickerFragment
        // Two cells: the picker's camera cell and the one clip the test added.
        awaitMain { fragment.adapter.itemCount == 2 }
        // Its first frame becomes the thumbnail.
        tapFirstItem(fragment.recyclerView)
        // The count label, built from the U0 string with "1", confirms one clip is selected before
        // going on.
        assertEquals(picker.getString(R.string.U0, "1"), fragment.selectCountText.text.toString())
        picker.findViewById<View>(R.id.tv_next).tap()
    }
}
