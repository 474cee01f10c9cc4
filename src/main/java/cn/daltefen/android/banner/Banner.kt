package cn.daltefen.android.banner

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import cn.daltefen.android.banner.adapter.BannerAdapter
import cn.daltefen.android.banner.indicator.RectangleIndicator

/**
 * Pages that turn by themselves every few seconds while the loop is on ([setAutoLoop], [start],
 * [stop]), or under the finger, with an indicator of the current page.
 */
class Banner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /** Told while the pages are dragged: how far, the page, whether the finger drags, the last rate. */
    fun interface OnPageDragListener {
        fun onDrag(dragRate: Float, position: Int, isViewPager: Boolean, lastDragRate: Float)
    }

    private val pager = ViewPager2(context)
    private var adapter: BannerAdapter<*, *>? = null
    private var indicator: RectangleIndicator? = null
    private var dragListener: OnPageDragListener? = null
    private var autoLoop = true
    private var dragging = false
    private var lastDragRate = 0f
    private val turn = object : Runnable {
        override fun run() {
            val count = adapter?.itemCount ?: 0
            if (count > 1) pager.currentItem = (pager.currentItem + 1) % count
            postDelayed(this, LOOP_MILLIS)
        }
    }

    init {
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                dragging = state == ViewPager2.SCROLL_STATE_DRAGGING
            }

            override fun onPageScrolled(position: Int, offset: Float, offsetPixels: Int) {
                dragListener?.onDrag(offset, position, dragging, lastDragRate)
                lastDragRate = offset
            }

            override fun onPageSelected(position: Int) {
                indicator?.current = position
            }
        })
    }

    fun setAdapter(adapter: BannerAdapter<*, *>) {
        this.adapter = adapter
        pager.adapter = adapter
    }

    fun setIndicator(indicator: RectangleIndicator) {
        this.indicator?.let { removeView(it) }
        this.indicator = indicator
        addView(indicator, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        indicator.count = adapter?.itemCount ?: 0
    }

    fun setOnPageDragListener(listener: OnPageDragListener) {
        dragListener = listener
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> setDatas(data: List<T>) {
        (adapter as? BannerAdapter<T, *>)?.setDatas(data)
        indicator?.count = data.size
        indicator?.current = pager.currentItem
    }

    fun setAutoLoop(autoLoop: Boolean) {
        this.autoLoop = autoLoop
    }

    /** Starts turning the pages, when the loop is on. */
    fun start() {
        stop()
        if (autoLoop) postDelayed(turn, LOOP_MILLIS)
    }

    fun stop() {
        removeCallbacks(turn)
    }

    override fun onDetachedFromWindow() {
        stop()
        super.onDetachedFromWindow()
    }

    companion object {
        private const val LOOP_MILLIS = 3000L
    }
}
