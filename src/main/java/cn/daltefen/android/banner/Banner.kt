/*
 * Stacks a full-size ViewPager2 and, when set, an indicator at the bottom. Adapter changes reach
 * the indicator's count through dataObserver, and page selections move its highlight. Auto-turning
 * is loopTask posted on this view: start schedules it, each run reposts itself, and stop or
 * detaching removes it.
 */
package cn.daltefen.android.banner

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import cn.daltefen.android.banner.adapter.BannerAdapter
import cn.daltefen.android.banner.indicator.RectangleIndicator

/**
 * Pages that the user swipes through and that turn on their own every [LOOP_TIME] ms while the
 * loop is on and started; an indicator shows the current page.
 */
class Banner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Hears a user's drag of the pages: how far the page is dragged now and before.
     */
    fun interface OnPageDragListener {
        fun onPageDrag(dragRate: Float, position: Int, isViewPager: Boolean, lastDragRate: Float)
    }

    private val pager = ViewPager2(context)
    private var adapter: BannerAdapter<*, *>? = null
    private var indicator: RectangleIndicator? = null
    private var autoLoop = true
    private var dragListener: OnPageDragListener? = null
    private var lastDragRate = 0f

    /**
     * Moves one page with wrap-around, e.g. 3 pages on page 2 go to (2 + 1) % 3 = 0, then reposts.
     * With autoLoop off or fewer than two pages it neither moves nor reposts, ending the chain
     * until start is called.
     */
    private val loopTask = object : Runnable {
        override fun run() {
            val count = adapter?.itemCount ?: 0
            if (autoLoop && count > 1) {
                pager.setCurrentItem((pager.currentItem + 1) % count, true)
                postDelayed(this, LOOP_TIME)
            }
        }
    }

    /**
     * Only onChanged is handled, so the indicator follows notifyDataSetChanged, which
     * BannerAdapter.setData sends, but not range notifications.
     */
    private val dataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            indicator?.count = adapter?.itemCount ?: 0
            indicator?.current = pager.currentItem
        }
    }

    val currentItem: Int
        get() = pager.currentItem

    init {
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Reports finger drags only, not settling or the loop's scrolls. The listener gets
                // the previous offset before it is replaced.
                if (pager.scrollState == ViewPager2.SCROLL_STATE_DRAGGING) {
                    dragListener?.onPageDrag(positionOffset, position, true, lastDragRate)
                    lastDragRate = positionOffset
                }
            }

            override fun onPageSelected(position: Int) {
                indicator?.current = position
            }

            override fun onPageScrollStateChanged(state: Int) {
                // So the next drag starts with a previous rate of 0.
                if (state == ViewPager2.SCROLL_STATE_IDLE) lastDragRate = 0f
            }
        })
    }

    fun setAdapter(adapter: BannerAdapter<*, *>?) {
        // Unregisters from the old adapter first, so its later changes no longer touch the
        // indicator.
        this.adapter?.unregisterAdapterDataObserver(dataObserver)
        this.adapter = adapter
        adapter?.registerAdapterDataObserver(dataObserver)
        pager.adapter = adapter
        // Registering fires nothing, so the indicator is synced by hand; a null adapter gives 0
        // pages.
        dataObserver.onChanged()
    }

    @Suppress("UNCHECKED_CAST")
    fun setDatas(datas: List<*>?) {
        (adapter as BannerAdapter<Any?, *>?)?.setData(datas as List<Any?>?)
    }

    fun setIndicator(indicator: RectangleIndicator) {
        this.indicator?.let { removeView(it) }
        this.indicator = indicator
        val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        // 8 dp in pixels, e.g. 22 at density 2.75. The indicator is added after the pager, so the
        // frame draws it on top.
        params.bottomMargin = (8 * resources.displayMetrics.density).toInt()
        addView(indicator, params)
        dataObserver.onChanged()
    }

    /**
     * A pending run is not removed here; it sees false and stops reposting.
     */
    fun setAutoLoop(autoLoop: Boolean) {
        this.autoLoop = autoLoop
    }

    fun start() {
        // Removing first keeps a single pending run, so repeated calls don't stack loops.
        stop()
        if (autoLoop) postDelayed(loopTask, LOOP_TIME)
    }

    fun stop() {
        removeCallbacks(loopTask)
    }

    fun setOnPageDragListener(listener: OnPageDragListener?) {
        dragListener = listener
    }

    /**
     * Each call adds a new adapting callback that is never removed.
     */
    fun addOnPageChangeListener(listener: ViewPager.OnPageChangeListener) {
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) =
                listener.onPageScrolled(position, positionOffset, positionOffsetPixels)

            override fun onPageSelected(position: Int) = listener.onPageSelected(position)

            override fun onPageScrollStateChanged(state: Int) = listener.onPageScrollStateChanged(state)
        })
    }

    @JvmOverloads
    fun setCurrentItem(position: Int, smoothScroll: Boolean = true) {
        pager.setCurrentItem(position, smoothScroll)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Reattaching doesn't restart the loop; start must be called again.
        stop()
    }

    companion object {
        const val LOOP_TIME = 3000L
    }
}
