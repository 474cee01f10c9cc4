package cn.daltefen.android.base.activity.swipe

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Root of a swipe-back page (swipeback_layout); a SwipeListener hears the swipe's progress.
 */
class SwipeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    interface SwipeListener {
        fun onScrollStateChanged(state: Int, scrollPercent: Float)

        fun onEdgeTouched(edgeFlag: Int)

        fun onScrollStarted()

        fun onScrollFinished()
    }
}
