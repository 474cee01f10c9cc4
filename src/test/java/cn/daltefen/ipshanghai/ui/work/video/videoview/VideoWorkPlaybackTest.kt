/*
 * Each test builds a fresh activity that hosts a NormalVideoView with a NormalMediaController,
 * records every play-state callback as an integer code, and drives playback by tapping the
 * controller's bound views. show hands one VideoBody to both the view and the controller, then
 * waits until the view is prepared or has failed, so every later tap acts on a prepared player.
 * The assertions read the recorded codes, mostly through mainStates, and compare
 * videoView.currentState against the same numbers. close releases the stream and the player after
 * each test.
 */
package cn.daltefen.ipshanghai.ui.work.video.videoview

import cn.daltefen.ipshanghai.ui.tap
import android.app.Application
import android.media.AudioManager
import android.net.ConnectivityManager
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import cn.bratetia.android.utils.ActivityUtils
import cn.com.evderio.ningbo.databinding.LayoutVideoControlBinding
import cn.daltefen.android.ui.PlayStateListener
import cn.daltefen.ipshanghai.data.VideoBody
import com.bratetia.player.TestMedia
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Watching a video work: the detail screen's NormalVideoView with its NormalMediaController,
 * joined as VideoWorksDetailActivity joins them, playing a real file through ExoPlayer. The audio-only
 * file stands for the video, as Robolectric decodes no video. The app's Application class is not in
 * the build yet, so a plain Application hosts these tests.
 */
@RunWith(RobolectricTestRunner::class)
class VideoWorkPlaybackTest {
    private lateinit var activity: AppCompatActivity
    private lateinit var videoView: NormalVideoView
    private lateinit var controller: NormalMediaController
    /**
     * Bound to the controller's first child, so these are the very views the controller inflated
     * and reacts to.
     */
    private lateinit var controls: LayoutVideoControlBinding
    /**
     * Each test gets an empty list, because JUnit makes a new instance for every test method.
     */
    private val states = mutableListOf<Int>()
    private val stream = TestMedia.Stream(6000, 3000)

    @Before
    fun open() {
        val app = RuntimeEnvironment.getApplication()
        // Runs before any view is made, since the views are built right after it.
        ActivityUtils.init(app)
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        videoView = NormalVideoView(activity)
        activity.setContentView(videoView)
        controller = NormalMediaController(activity, null)
        videoView.setMediaController(controller)
        controls = LayoutVideoControlBinding.bind(controller.getChildAt(0))
        // Added after the controller is attached, so only callbacks from then on are recorded. The
        // codes -1 to 7 are the numbers the tests also compare with videoView.currentState.
        videoView.addPlayStateListener(object : PlayStateListener {
            override fun onError(error: Exception?) { states += -1 }
            override fun onIdle() { states += 0 }
            override fun onPreparing() { states += 1 }
            override fun onPrepared() { states += 2 }
            override fun onPlaying() { states += 3 }
            override fun onPaused() { states += 4 }
            override fun onLoading() { states += 5 }
            override fun onCompleted() { states += 6 }
            override fun onStarted() { states += 7 }
        })
    }

    @After
    fun close() {
        stream.close()
        videoView.releasePlayer()
    }

    private fun show(url: String) {
        // The controller receives the same body, so both sides see one URL and duration.
        val body = VideoBody().apply { playUrl = url; duration = 6 }
        videoView.videoBody = body
        controller.videoBody = body
        // Stops on prepared (2) or on error (-1), so show returns for a source that fails as well.
        TestMedia.runUntil { videoView.currentState == 2 || videoView.currentState == -1 }
    }

    /** Buffering (5) and its end (6) may come in between; the rest is the fixed order. */
    private fun mainStates() = states.filter { it != 5 && it != 6 }

    @Test
    fun aVideoWorkPlaysFromTheCoverToItsEndOnWifi() {
        TestMedia.setNetwork(activity, ConnectivityManager.TYPE_WIFI)
        show(TestMedia.wav(activity, "work.wav", 600).toURI().toString())

        controls.playImage.tap()
        // Waits for code 7, which only the start path reports.
        TestMedia.runUntil({ states }) { videoView.currentState == 7 }

        // Preparing, prepared, playing and started, in that order, once 5 and 6 are dropped.
        assertEquals(listOf(1, 2, 3, 7), mainStates())
        assertEquals(View.GONE, controls.coverFrame.visibility)
        assertEquals(View.VISIBLE, controls.playImage.visibility)
        assertTrue(videoView.getCurrentPosition() >= 500)
    }

    @Test
    fun onMobileDataTheUserIsAskedFirstAndContinuePlays() {
        TestMedia.setNetwork(activity, ConnectivityManager.TYPE_MOBILE)
        show(stream.url)

        controls.playImage.tap()
        // On mobile data the play tap opens this dialog instead of playing, so the state stays at
        // prepared (2).
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals(2, videoView.currentState)

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).tap()
        TestMedia.runUntil { 3 in states }
        controls.pauseImage.tap()
        // The pause tap changes the state at once, with no waiting on the looper.
        assertEquals(4, videoView.currentState)
        assertEquals(listOf(1, 2, 3, 4), mainStates())
    }

    @Test
    fun aSourceThatCannotBeReadFailsAndShowsTheErrorLayer() {
        TestMedia.setNetwork(activity, ConnectivityManager.TYPE_WIFI)
        // Only the view gets this body and no duration is set; the controller keeps none.
        videoView.videoBody = VideoBody().apply { playUrl = "file:///no/such/work.mp4" }
        TestMedia.runUntil { videoView.currentState == -1 }
        // Unfiltered: the failing source reports preparing and then error, and nothing else.
        assertEquals(listOf(1, -1), states)
        // Only prepared, not asked to play: the error layer stays hidden.
        assertEquals(View.GONE, controls.errorControl.videoErrorLayout.visibility)

        videoView.releasePlayer()
        // Setting the URL directly and calling start counts as a request to play, which is what
        // makes the error layer show.
        videoView.setMediaUrl("file:///no/such/work.mp4")
        videoView.start()
        TestMedia.runUntil { videoView.currentState == -1 }
        assertEquals(View.VISIBLE, controls.errorControl.videoErrorLayout.visibility)
    }

    @Test
    fun losingAudioFocusPausesAndRegainingItResumes() {
        TestMedia.setNetwork(activity, ConnectivityManager.TYPE_WIFI)
        show(stream.url)
        controls.playImage.tap()
        TestMedia.runUntil { 3 in states }
        val audioManager = activity.getSystemService(AudioManager::class.java)
        // The listener the view registered with the AudioManager when it began to play.
        val focus = shadowOf(audioManager).lastAudioFocusRequest.listener

        // Each focus change acts synchronously: a transient loss pauses (4), and regaining focus
        // plays again (3).
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT)
        assertEquals(4, videoView.currentState)
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN)
        assertEquals(3, videoView.currentState)
    }
}
