/*
 * Drives a headline banner view holder with the home page's scroll events and checks the page it
 * shows after each step of simulated time. With three cards, event 1 starts paging, and each 3000
 * ms of idling moves one page and wraps from the last back to the first. Event 2 then holds the
 * banner still through three more intervals.
 */
package cn.daltefen.ipshanghai.ui.home

import android.app.Activity
import android.os.Looper
import cn.bratetia.android.utils.ActivityUtils
import cn.com.evderio.ningbo.databinding.ItemHomeHeadlinesHolderBinding
import cn.daltefen.ipshanghai.data.WaterfallFlowCardBody
import cn.daltefen.ipshanghai.event.ScrollBannerEvent
import cn.daltefen.ipshanghai.ui.home.adapter.holder.HeadlineBannerViewHolder
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The home page's headline banner turns its pages on its own while the home page says so.
 */
@RunWith(RobolectricTestRunner::class)
class HeadlineBannerTest {

    @Test
    fun theHomeEventsRunTheLoopThroughThePagesAndStopIt() {
        ActivityUtils.init(RuntimeEnvironment.getApplication())
        // A plain activity is enough to inflate the holder's binding and attach it to a window.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val binding = ItemHomeHeadlinesHolderBinding.inflate(activity.layoutInflater)
        activity.setContentView(binding.root)
        val holder = HeadlineBannerViewHolder(binding)
        // Three empty cards at position 0. The cards' contents play no part; only their count sets
        // where paging wraps.
        holder.setData(arrayListOf(WaterfallFlowCardBody(), WaterfallFlowCardBody(), WaterfallFlowCardBody()), 0)
        val looper = shadowOf(Looper.getMainLooper())
        // Runs the work posted during setData before any event arrives.
        looper.idle()

        EventBus.getDefault().post(ScrollBannerEvent(1))
        // Three 3000 ms steps give pages 1, 2 and then 0: the third step wraps past the last of
        // the three cards.
        val pages = (1..3).map {
            looper.idleFor(Duration.ofMillis(3000))
            binding.homeBanner.currentItem
        }
        assertEquals(listOf(1, 2, 0), pages)

        EventBus.getDefault().post(ScrollBannerEvent(2))
        // 9000 ms is three intervals. The banner still showing page 0 after it shows that event 2
        // stopped the loop.
        looper.idleFor(Duration.ofMillis(9000))
        assertEquals(0, binding.homeBanner.currentItem)
        // The holder receives the default EventBus's events, so it is unregistered here to keep it
        // out of later tests' posts.
        EventBus.getDefault().unregister(holder)
    }
}
