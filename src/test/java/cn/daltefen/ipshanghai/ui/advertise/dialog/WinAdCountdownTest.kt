package cn.daltefen.ipshanghai.ui.advertise.dialog

import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import cn.bratetia.android.utils.ActivityUtils
import cn.com.evderio.ningbo.R
import cn.daltefen.ipshanghai.data.AdInfo
import com.bratetia.player.PlayerReset
import com.bratetia.player.TestMedia
import com.bratetia.player.video.PPVideoViewAd
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.TimeUnit

/**
 * The pop-up ("win") video ad: on mobile data its countdown shows at once, starts again
 * when the video is ready to play (through the shared player, a real WAV over HTTP), and closes
 * the ad when it runs out. The countdown's clock is a TestScheduler.
 */
@RunWith(RobolectricTestRunner::class)
class WinAdCountdownTest {
    private val clock = TestScheduler()
    private val stream = TestMedia.Stream(6000, 0)

    @After
    fun close() {
        stream.close()
        PlayerReset.resetAll()
        RxJavaPlugins.reset()
    }

    private fun advance(seconds: Long) {
        shadowOf(Looper.getMainLooper()).idle()
        clock.advanceTimeBy(seconds, TimeUnit.SECONDS)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theVideoAdCountsDownFromWhenItIsReadyAndThenCloses() {
        PlayerReset.resetAll()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        ActivityUtils.init(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        TestMedia.setNetwork(activity, ConnectivityManager.TYPE_MOBILE)
        val ad = AdInfo(adtype = "1", videoURL = stream.url, duration = "3", vertical = "0")

        val dialog = AdvertiseWinFragment.newInstance(ad)
        dialog.showAd(activity.supportFragmentManager)
        advance(0)
        val countdown = dialog.requireView().findViewById<TextView>(R.id.s9)
        val video = dialog.requireView().findViewById<PPVideoViewAd>(R.id.ec)
        assertEquals(View.VISIBLE, countdown.visibility)
        assertEquals("3", countdown.text.toString())
        advance(2)
        assertEquals("1", countdown.text.toString())

        // Only the WAV's header has come so far: the video is not ready until the rest comes.
        assertFalse(video.isPlaying)
        stream.sendRest()
        TestMedia.runUntil({ PlayerReset.describe(countdown.text) }) {
            clock.triggerActions()
            countdown.text.toString() == "3"
        }

        advance(3)
        assertEquals("0", countdown.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertFalse(dialog.isAdded)
    }
}
