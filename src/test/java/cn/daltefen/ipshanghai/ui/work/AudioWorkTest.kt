/*
 * Opens an audio work's detail page through the router with contId 5005, checks its title and
 * duration label, then taps play and records the events the audio view reports. Each recorded
 * event is paired with the play button's selected state at that moment, so one list shows the
 * button across prepare, start and completion. Player state is reset both before and after the
 * test, so events left from another test cannot reach the recorded list.
 */
package cn.daltefen.ipshanghai.ui.work

import cn.daltefen.ipshanghai.ui.tap
import android.net.ConnectivityManager
import android.view.ViewGroup
import cn.com.evderio.ningbo.databinding.ActivityAudioWorksDetailBinding
import cn.daltefen.ipshanghai.ui.closeScreens
import cn.daltefen.ipshanghai.ui.initRouter
import cn.daltefen.ipshanghai.ui.launch
import cn.daltefen.ipshanghai.ui.nextStarted
import cn.daltefen.ipshanghai.ui.awaitMain
import cn.daltefen.ipshanghai.ui.work.audio.AudioWorksDetailActivity
import com.bratetia.player.PlayerReset
import com.bratetia.player.TestMedia
import androidx.core.view.children
import app.player.PlayerEventListener
import com.bratetia.player.audio.PPAudioView
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import router.RouterUtils

/** An audio work's page, opened as a collection's row opens it, shows the work and plays its file. */
@RunWith(RobolectricTestRunner::class)
class AudioWorkTest {

    @Before
    fun setUp() {
        WorksTestSupport.init()
        initRouter()
        PlayerReset.resetAll()
    }

    @After
    fun close() {
        closeScreens()
        PlayerReset.resetAll()
    }

    @Test
    fun anAudioWorkShowsItsTitleAndPlaysItsFile() {
        // The route call comes before launch so that nextStarted() has the started activity to
        // hand to launch.
        RouterUtils.openAudioWorksDetail(mapOf("contId" to 5005L))
        val activity = launch(AudioWorksDetailActivity::class.java, nextStarted())
        val b = ActivityAudioWorksDetailBinding.bind(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        awaitMain { b.tvTitle.text.isNotEmpty() }
        assertEquals("弄堂里的叫卖声", b.tvTitle.text.toString())
        assertEquals("00:03", b.include.tvDuration.text.toString())

        // The page's play button and what it shows at each state the player view reports.
        val shown = ArrayList<Pair<String, Boolean>>()
        // single() fails the test unless the include holds exactly one PPAudioView child.
        val player = b.include.root.children.filterIsInstance<PPAudioView>().single()
        // A dynamic proxy answers every PlayerEventListener method with one handler. Each
        // callback, whatever its name, appends its method name and the button's selected state to
        // shown, without the test listing the interface's methods.
        player.addListener(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PlayerEventListener::class.java)) { _, m, _ ->
            shown += m.name to b.include.ivAudioPlay.isSelected
        } as PlayerEventListener<PPAudioView>)
        TestMedia.setNetwork(activity, ConnectivityManager.TYPE_WIFI)
        b.include.ivAudioPlay.tap()
        // Robolectric's audio output takes the whole file at once: the 3 s play out in an instant.
        TestMedia.runUntil({ PlayerReset.describe(shown) }) { shown.any { it.first == "onPlayCompleted" } }

        // Buffering callbacks are left out of the comparison. The other four must match in this
        // order, and the button reads selected only in the onPlayStart entry.
        assertEquals(listOf("onBeforeStart" to false, "onPlayPrepare" to false, "onPlayStart" to true,
            "onPlayCompleted" to false), shown.filter { it.first != "onPlayBuffering" })
        assertTrue(player.url, player.url.endsWith("/media/work-5005-3s.wav"))
        // Once completion has been reported, the progress label reads 00:00 rather than the 00:03
        // duration.
        assertEquals("00:00", b.include.tvProgressTime.text.toString())
    }
}
