/*
 * Sets the spacing around each cell of a grid RecyclerView so that the columns share the
 * horizontal gap evenly and the rows are separated by a vertical gap. getItemOffsets works out the
 * column from the adapter position and the span count, then splits the horizontal gap between the
 * left and right insets. With includeEdge the outer edges also get a full gap and every row gets
 * bottom spacing; without it, only the inner seams are spaced.
 */
package cn.daltefen.ipshanghai.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridItemDecoration : RecyclerView.ItemDecoration {
    val context: Context
    private val paint: Paint
    private val spanCount: Int
    private val bothSideFromHorizontal: Int
    private val bothSideFromVertical: Int
    private val topSlide: Int
    private val includeEdge: Boolean

    constructor(
        context: Context,
        spanCount: Int,
        bothSideFromHorizontal: Int,
        bothSideFromVertical: Int,
        topSlide: Int = bothSideFromVertical,
        includeEdge: Boolean = false
    ) {
        this.context = context
        this.paint = Paint().apply {
            color = Color.TRANSPARENT
        }
        this.spanCount = spanCount
        this.bothSideFromHorizontal = bothSideFromHorizontal
        this.bothSideFromVertical = bothSideFromVertical
        this.topSlide = topSlide
        this.includeEdge = includeEdge
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        val position = parent.getChildAdapterPosition(view)
        // Column index, assuming items fill the rows left to right and each takes one span.
        val transition = position % spanCount
        if (includeEdge) {
            // With spanCount 3 and gap 30 this gives left/right of 30/10, 20/20 and 10/30 for
            // columns 0 to 2: each seam adds up to 30, and each outer edge gets 30.
            outRect.left = bothSideFromHorizontal - transition * bothSideFromHorizontal / spanCount
            outRect.right = (transition + 1) * bothSideFromHorizontal / spanCount
            if (position < spanCount) {
                //如果是第一行
                outRect.top = topSlide
            }
            //注意这里无判断是否是最后一行
            outRect.bottom = bothSideFromVertical
        } else {
            // With spanCount 3 and gap 30 this gives left/right of 0/20, 10/10 and 20/0, so each
            // seam adds up to 30 and the outer edges get none. Integer division can leave seams a
            // pixel off when the gap does not divide by spanCount.
            outRect.left = transition * bothSideFromHorizontal / spanCount
            outRect.right = bothSideFromHorizontal - (transition + 1) * bothSideFromHorizontal / spanCount
            if (position >= spanCount) {
                //如果不是第一行
                outRect.top = bothSideFromVertical
            }
        }
    }
}
