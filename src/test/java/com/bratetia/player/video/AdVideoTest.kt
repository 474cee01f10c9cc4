/*
 * Runs PPVideoViewAd in a 320 by 180 frame against a TestMedia.Stream WAV. A state listener logs
 * each callback as a string. The tests cover muting, autoplay on wifi, a click on the ad and play
 * with no network. Setup resets the player singletons, so each test gets a new player and cache,
 * and close ends the stream before resetting again.
 */
package com.bratetia.player.video

import cn.daltefen.ipshanghai.ui.tap
import android.app.Application
import android.net.ConnectivityManager
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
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

/**
 * An ad with a video, through PPVideoViewAd and the shared player, playing a real WAV
 * over HTTP through ExoPlayer (Robolectric decodes no video). The app's Application class is not in the
 * build yet, so a plain Application hosts these tests.
 */
@RunWith(RobolectricTestRunner::class)
class AdVideoTest {
    private lateinit var activity: AppCompatActivity
    private lateinit var ad: PPVideoViewAd
    private val events = mutableListOf<String>()

    @Before
    fun open() {
        PlayerReset.resetAll()
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val root = FrameLayout(activity)
        activity.setContentView(root)
        ad = PPVideoViewAd(activity)
        root.addView(ad, 320, 180)
        ad.setStateListener(object : PPVideoViewAd.AdStateListener<PPVideoView> {
            override fun onStart(video: PPVideoView?) { events += "start" }
            override fun onStopFullScreen(video: PPVideoView?) { events += "stopFullScreen" }
            override fun onError(video: PPVideoView?) { events += "error" }
            override fun onComplete(video: PPVideoView?) { events += "complete" }
            override fun onPause(video: PPVideoView?) { events += "pause" }
            override fun onNoNetwork(video: PPVideoView?) { events += "noNetwork" }
            // Buffering is not logged because how often it fires depends on timing, and the tests
            // compare the whole event list.
            override fun onBufferLoading(video: PPVideoView?) { }
            override fun onPrepare(video: PPVideoView?) { events += "prepare" }
            override fun onStartFullScreen(video: PPVideoView?) { events += "startFullScreen" }
            override fun onMuteChanged(isMute: Boolean) { events += "muted=$isMute" }
        })
    }

    @After
    fun close() {
        stream.close()
        PlayerReset.resetAll()
    }

    /**
     * Built once per test instance, so each test has its own server; it is initialised when the
     * instance is built, before open runs.
     */
    private val stream = TestMedia.Stream(6000, 3000)

    @Test
    fun aMutedAdPlaysToItsEndAndTheUserCanTurnTheSoundOn() {
        TestMedia.setNetwork(activity, ConnectivityManager.TYPE_MOBILE)
        ad.setUp(stream.url, false, true)
        // On a mobile network, isAutoPlay is false after setUp.
        assertFalse(ad.isAutoPlay())

        ad.play()
        TestMedia.runUntil { ad.isPlaying() }
        // Volume 0 while muted; the first logged event, muted=true, comes before prepare.
        assertEquals(0f, PlayerReset.player()!!.volume)
        ad.unmute()
        // unmute is called twice, yet the log holds a single muted=false, so a repeated call
        // changes nothing and reports nothing.
        ad.unmute()
        assertEquals(1f, PlayerReset.player()!!.volume)
        stream.sendRest()
        // The event log is printed with the player state if ad.v0() is never reached.
        TestMedia.runUntil({ PlayerReset.describe(events) }) { ad.v0() }

        // The exact sequence, with no pause or error, shows that the mute change did not interrupt
        // playback.
        assertEquals(listOf("muted=true", "prepare", "start", "muted=false", "complete"), events)
        assertEquals(View.VISIBLE, ad.findViewById<View>(R.id.L8).visibility)
    }

    @Test
    fun onWifiTheAdPlaysByItselfAndATapOnTheVideoOpensTheAd() {
        TestMedia.setNetwork(activity, ConnectivityManager.TYPE_WIFI)
        var opened = 0
        ad.setAdClickListener { opened++ }
        // With wifi active, isAutoPlay is already true before setUp is called.
        assertTrue(ad.isAutoPlay())
        // as the feed plays it, muted: its start button goes once it plays
        ad.setUp(stream.url, false, true)
        ad.play()
        TestMedia.runUntil { ad.isPlaying() }

        ad.findViewById<View>(R.id.J8).tap()
        // A single tap reaches the click listener exactly once.
        assertEquals(1, opened)
    }

    @Test
    fun anAdFromTheNetworkWaitsForANetwork() {
        TestMedia.setNetwork(activity, null)
        ad.setUp("https://ads.example/clip.mp4", true, false)
        ad.play()
        // With no active network, play reports only noNetwork: no prepare or start follows.
        assertEquals(listOf("noNetwork"), events)
        assertTrue(ad.A())
    }
}
