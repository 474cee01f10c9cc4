package cn.daltefen.ipshanghai.ui.work.media

import cn.daltefen.ipshanghai.ui.tap
import android.net.ConnectivityManager
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.ImgtxtNormItemContentVideoViewBinding
import com.bratetia.player.PlayerReset
import com.bratetia.player.TestMedia
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * A video inside an article: the card's start button plays it through the shared player
 * (a real WAV over HTTP, as Robolectric decodes no video), and its play button pauses and resumes.
 */
@RunWith(RobolectricTestRunner::class)
class VideoCardTest {
    private val stream = TestMedia.Stream(6000, 3000)

    @After
    fun close() {
        stream.close()
        PlayerReset.resetAll()
    }

    @Test
    fun theStartButtonPlaysAndThePlayButtonPausesAndResumes() {
        PlayerReset.resetAll()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val root = FrameLayout(activity)
        activity.setContentView(root)
        val video = ImgtxtNormItemContentVideoViewBinding.inflate(activity.layoutInflater, root, true).imgtxtVideo
        TestMedia.setNetwork(activity, ConnectivityManager.TYPE_WIFI)
        video.setUp(stream.url)

        video.findViewById<View>(R.id.L8).tap()
        TestMedia.runUntil({ PlayerReset.describe(video.isPlaying) }) { video.isPlaying }
        assertTrue(PlayerReset.player()!!.playWhenReady)

        // the controls show once the playing video is tapped (above its centre, where its pause button shows)
        video.findViewById<View>(R.id.J8).tap(y = 0.25f)
        video.findViewById<View>(R.id.play_button).tap()
        assertTrue(video.isPaused)
        assertEquals(false, PlayerReset.player()!!.playWhenReady)

        video.findViewById<View>(R.id.play_button).tap()
        TestMedia.runUntil { video.isPlaying }
        assertTrue(PlayerReset.player()!!.playWhenReady)
    }
}
