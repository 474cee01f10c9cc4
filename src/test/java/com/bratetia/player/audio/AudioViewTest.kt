/*
 * Plays a six-second WAV served by a TestMedia.Stream through PPAudioView and the shared player.
 * Every PlayerEventListener callback is recorded as a PlayState, so the order of states can be
 * checked. Each test starts from PlayerReset.resetAll and an active mobile network. The stream
 * sends its first 3 s at once and the rest only on sendRest, so playback waits mid-way until the
 * test lets it go on. runUntil spins the main looper in real time, because ExoPlayer's playback
 * thread runs outside Robolectric's clock.
 */
package com.bratetia.player.audio

import cn.daltefen.ipshanghai.ui.tap
import android.app.Application
import android.app.NotificationManager
import android.net.ConnectivityManager
import android.widget.LinearLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.player.PlayerEventListener
import com.bratetia.player.PlayState
import com.bratetia.player.PlayerReset
import com.bratetia.player.R
import com.bratetia.player.TestMedia
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Listening to an audio work, through the audio views and the shared player, playing a
 * real WAV over HTTP through ExoPlayer.
 */
@RunWith(RobolectricTestRunner::class)
class AudioViewTest {
    private lateinit var activity: AppCompatActivity
    private lateinit var root: LinearLayout

    @Before
    fun open() {
        // Resetting before the activity is built means the test's views get a new player,
        // notification manager and cache instead of ones left by an earlier test.
        PlayerReset.resetAll()
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        root = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL } // views one under another, as in a list
        activity.setContentView(root)
        // Marks a mobile connection active so the device counts as online when play is tapped.
        TestMedia.setNetwork(activity, ConnectivityManager.TYPE_MOBILE)
    }

    /**
     * JUnit builds a new instance for each test, so each test has its own server on a free local
     * port.
     */
    private val stream = TestMedia.Stream(6000, 3000)

    @After
    fun close() {
        // Closing the stream releases any response still held back, so the player's loader is not
        // left blocked when resetAll tears the player down.
        stream.close()
        PlayerReset.resetAll()
    }

    /**
     * An audio view of the stream: its first 3 s come at once, the rest on stream.sendRest.
     */
    private fun audio(name: String, states: MutableList<PlayState>): PPAudioView {
        val view = PPAudioView(activity)
        root.addView(view)
        // The 6000 ms passed here is what the duration label shows before anything loads.
        view.setSource(stream.url, name, 6000)
        view.addListener(object : PlayerEventListener<PPAudioView> {
            override fun onPlayNormal(view: PPAudioView?) { states += PlayState.NORMAL }
            override fun onBeforeStart(view: PPAudioView?) { states += PlayState.BEFORE }
            override fun onPlayPrepare(view: PPAudioView?) { states += PlayState.PREPARE }
            override fun onPlayStart(view: PPAudioView?) { states += PlayState.START }
            override fun onPlayBuffering(view: PPAudioView?) { states += PlayState.BUFFER }
            override fun onPlayPause(view: PPAudioView?) { states += PlayState.PAUSE }
            override fun onPlayError(view: PPAudioView?) { states += PlayState.ERROR }
            override fun onPlayReset(view: PPAudioView?) { states += PlayState.RESET }
            override fun onPlayCompleted(view: PPAudioView?) { states += PlayState.COMPLETE }
        })
        return view
    }

    private fun PPAudioView.tapPlay() = findViewById<ImageView>(R.id.play_button).tap()

    /**
     * Robolectric's audio output takes the 3 s sent at once, so the view then waits for data with
     * its play button swapped for the loading mark: it is paused from its notification, as a user
     * can, and resumed by its button.
     */
    @Test
    fun theAudioPlaysPausesFromItsNotificationResumesAndEnds() {
        val states = mutableListOf<PlayState>()
        val view = audio("song", states)
        // 6000 ms shown as minutes and seconds, before play is tapped.
        assertEquals("00:06", view.findViewById<TextView>(R.id.duration_text).text)

        view.tapPlay()
        TestMedia.runUntil { view.isActivePlayback }
        // Exactly one notification, titled with the name given to setSource, is expected once
        // playback is active.
        val notifications = shadowOf(activity.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(1, notifications.size)
        assertEquals("song", notifications[0].extras.getCharSequence(android.app.Notification.EXTRA_TITLE).toString())
        // The notification's first action is sent as a user would tap it; the test expects it to
        // pause playback.
        notifications[0].actions[0].actionIntent.send()
        TestMedia.runUntil { PlayState.PAUSE in states }
        assertFalse(view.isActivePlayback)
        view.tapPlay()
        // Resuming shows at once in isActivePlayback, before any more data arrives.
        assertTrue(view.isActivePlayback)
        // Releases the last 3 s, so playback can reach the end.
        stream.sendRest()
        TestMedia.runUntil({ PlayerReset.describe(states) }) { PlayState.COMPLETE in states }

        // Buffering is filtered out because how often the player reports it depends on timing. The
        // remaining order is exact: one BEFORE and PREPARE, then START, PAUSE, START and COMPLETE.
        assertEquals(listOf(PlayState.BEFORE, PlayState.PREPARE, PlayState.START, PlayState.PAUSE,
            PlayState.START, PlayState.COMPLETE), states.filter { it != PlayState.BUFFER })
        // After completion the play button is unselected and the time reads 00:00.
        assertFalse(view.findViewById<ImageView>(R.id.play_button).isSelected)
        assertEquals("00:00", view.findViewById<TextView>(R.id.time_text).text)
    }

    @Test
    fun startingAnotherAudioStopsTheOneThatPlays() {
        val first = mutableListOf<PlayState>()
        val second = mutableListOf<PlayState>()
        val a = audio("a", first)
        val b = audio("b", second)
        a.tapPlay()
        TestMedia.runUntil { a.isActivePlayback }

        b.tapPlay()
        TestMedia.runUntil { b.isActivePlayback }

        // Starting b must send a back to NORMAL and stop it, while b goes through the same first
        // states a did.
        assertEquals(PlayState.NORMAL, first.last())
        assertFalse(a.isPlaying)
        assertEquals(listOf(PlayState.BEFORE, PlayState.PREPARE, PlayState.START),
            second.filter { it != PlayState.BUFFER })
    }
}
