/*
 * Spaces the items of a StaggeredGridLayoutManager list. The column comes from each view's
 * spanIndex rather than its adapter position, because staggered items can land in any column.
 * Items past the first mSpanCount positions get a top gap, and half of the horizontal gap goes on
 * each inner side.
 */
package cn.daltefen.android.base.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.bratetia.android.utils.LogUtils

class TransparentStaggeredDecoration(
    private val context: Context,
    private val mSpanCount: Int,
    private val bothSideFromHorizontal: Int,
    private val bothSideFromVertical: Int
) : RecyclerView.ItemDecoration() {
    private val paint = Paint().apply { color = Color.TRANSPARENT }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The cast throws ClassCastException unless the RecyclerView is laid out by a
        // StaggeredGridLayoutManager.
        val params = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
        val position = parent.getChildAdapterPosition(view)
        val spanIndex = params.spanIndex
        val spacing = bothSideFromHorizontal / 2
        LogUtils.debug("position:$position, mSpanCount:$mSpanCount, spanIndex:$spanIndex")
        if (position >= mSpanCount) {
            outRect.top = bothSideFromVertical // item top
        }
        // Example with a gap of 20 and three columns: the first column gets right 10, the middle
        // gets 10 on both sides and the last gets left 10, so each gap between columns is 20.
        if (spanIndex == 0) {
            outRect.right = spacing
        } else if (spanIndex == mSpanCount - 1) {
            outRect.left = spacing
        } else {
            outRect.left = spacing
            outRect.right = spacing
        }
    }
}
