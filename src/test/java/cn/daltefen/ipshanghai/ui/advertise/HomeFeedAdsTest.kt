/*
 * Opens MainActivity on the home tab, finds the HomeFragment by its tab tag, and checks the pop-up
 * ad and then three feed ads in its recycler. The pop-up AdvertiseWinFragment is found among the
 * fragment's child fragments and closed before the feed is searched. The local ad function scrolls
 * the list until a row for the requested ad id is laid out. opens taps a view and expects the next
 * started intent to carry webUrl set to the server's ad page for that id. PlayerReset runs before
 * and after the test, so the video checks read only the player this test creates.
 */
package cn.daltefen.ipshanghai.ui.advertise

import android.os.Looper
import android.view.View
import backend.BackendServer
import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.FramentHomeBinding
import cn.com.evderio.ningbo.databinding.ItemHomeAdvertiseViewHolderBinding
import cn.daltefen.ipshanghai.MainActivity
import cn.daltefen.ipshanghai.store.UserBodyDataStore
import cn.daltefen.ipshanghai.ui.advertise.dialog.AdvertiseWinFragment
import cn.daltefen.ipshanghai.ui.advertise.viewholder.HomeAdvertiseViewHolder
import cn.daltefen.ipshanghai.ui.awaitMain
import cn.daltefen.ipshanghai.ui.browse.binding
import cn.daltefen.ipshanghai.ui.browse.started
import cn.daltefen.ipshanghai.ui.closeScreens
import cn.daltefen.ipshanghai.ui.home.HomeFragment
import cn.daltefen.ipshanghai.ui.nextStarted
import cn.daltefen.ipshanghai.ui.tap
import com.bratetia.player.PlayerReset
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import router.RouterUtils
import router.initRouter

/** The home page's pop-up ad and its feed's ads (an image, a video, an image with text), each opening its page on a tap. */
@RunWith(RobolectricTestRunner::class)
class HomeFeedAdsTest {

    /**
     * Shared server; its baseUrl builds the expected page and clip URLs.
     */
    private val backend = BackendServer.shared()

    @Before
    fun signedOut() {
        // Clears player state left by other tests, so PlayerReset.player() below is the feed
        // video's player.
        PlayerReset.resetAll()
        initRouter(RuntimeEnvironment.getApplication())
        UserBodyDataStore.loginUpdate(null)
    }

    @After
    fun close() {
        closeScreens()
        PlayerReset.resetAll()
    }

    @Test
    fun theFeedShowsAnImageAVideoAndAnImageWithTextAdEachOpeningItsPage() {
        RouterUtils.openHome(MainActivity.TAB_HOME)
        val main = started<MainActivity>()
        // The home fragment is tagged with its tab constant as a string.
        val home = main.supportFragmentManager.findFragmentByTag(MainActivity.TAB_HOME.toString()) as HomeFragment
        val list = home.binding<FramentHomeBinding>().recyclerHome
        /** The ad [id]'s row, the list scrolled from the top until it shows. */
        fun ad(id: String): ItemHomeAdvertiseViewHolderBinding {
            // Restarts from the top on every call, so an earlier search does not leave the wanted
            // row above the screen.
            list.scrollToPosition(0)
            var row: HomeAdvertiseViewHolder? = null
            awaitMain {
                // Only laid-out children have holders; each row is matched by the id of the ad it
                // currently shows.
                row = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
                    .filterIsInstance<HomeAdvertiseViewHolder>().firstOrNull { it.currentAd?.ad == id }
                // awaitMain runs this block again until it is true, so each round moves the list
                // down by half a screen until the row appears.
                if (row == null) list.scrollBy(0, list.height / 2)
                row != null
            }
            // row is non-null here because awaitMain only returns once the block has found it.
            return row!!.binding
        }
        fun opens(ad: String, view: View) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the guard against fast taps
            view.tap()
            // For example, ad "201" must start a screen whose webUrl is baseUrl() +
            // "ad/page/201.html".
            assertEquals(backend.baseUrl() + "ad/page/$ad.html", nextStarted()!!.getStringExtra("webUrl"))
        }

        // the pop-up ad shows its picture over the page first, and is closed
        var popUp: AdvertiseWinFragment? = null
        // Waits until the pop-up is both added and has created its view, and keeps a reference to
        // it for the checks below.
        awaitMain { home.childFragmentManager.fragments.filterIsInstance<AdvertiseWinFragment>().firstOrNull().also { popUp = it }?.view != null }
        assertTrue(popUp!!.requireView().findViewById<View>(R.id.P1).isShown)
        popUp!!.requireView().findViewById<View>(R.id.c0).tap()
        // Each round lets delayed main-thread work run for a second before checking that the
        // fragment has been removed.
        awaitMain { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); !popUp!!.isAdded }

        val image = ad("201")
        assertTrue(image.imageContainer.isShown && !image.videoLayout.isShown)
        opens("201", image.adImage)
        // the video plays by itself, muted (Robolectric decodes no video: the player is asked to play its clip)
        val video = ad("202")
        assertTrue(video.videoLayout.isShown && !video.imageContainer.isShown)
        // playWhenReady being true means playback was requested without a tap.
        assertTrue(PlayerReset.player()!!.playWhenReady)
        assertEquals(backend.baseUrl() + "media/clip.mp4", PlayerReset.player()!!.currentMediaItem!!.localConfiguration!!.uri.toString())
        // The mute button's selected state is the muted state this test expects.
        assertTrue(video.adMute.isSelected)
        // The tap goes to the J8 view inside the video view, not to the row.
        opens("202", video.adVideo.findViewById(R.id.J8))
        val card = ad("203")
        assertEquals(listOf("老城厢漫步路线", "跟着地图走过十条弄堂", "城市漫游者"),
            listOf(card.titleText, card.descText, card.authorText).map { it.text.toString() })
        // The image-with-text card opens its page from the card as a whole.
        opens("203", card.imageDescCard)
    }
}
