/*
 * Spaces the items of a fixed-column RecyclerView grid by setting per-item offsets from each
 * item's adapter position. The horizontal gap is split across the columns so that every gap
 * between neighbours adds up to the same width.
 */
package cn.daltefen.android.base.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class TransparentGridDecoration(
    val context: Context,
    private val spanCount: Int,
    private val bothSideFromHorizontal: Int,//水平边距
    private val bothSideFromVertical: Int,//垂直边距
    private val includeEdge: Boolean = false
) : RecyclerView.ItemDecoration() {
    private val paint = Paint().apply { color = Color.TRANSPARENT }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        // view 属于第几列
        val column = position % spanCount

        if (includeEdge) {
            // Example with spanCount 3 and gap 30: columns 0, 1 and 2 get left 30, 20, 10 and
            // right 10, 20, 30, so the outer edges get the full gap and each inner gap is 10 + 20
            // = 30.
            outRect.left = bothSideFromHorizontal - column * bothSideFromHorizontal / spanCount
            outRect.right = (column + 1) * bothSideFromHorizontal / spanCount
            if (position < spanCount) {//表示接受顶部 padding
                outRect.top = bothSideFromVertical
            }
            outRect.bottom = bothSideFromVertical
        } else {
            // With the same numbers, left is 0, 10, 20 and right is 20, 10, 0, so the outer edges
            // get nothing and each inner gap still sums to 30.
            outRect.left = column * bothSideFromHorizontal / spanCount
            outRect.right = bothSideFromHorizontal - (column + 1) * bothSideFromHorizontal / spanCount
            if (position >= spanCount) {//表示接受顶部 padding
                outRect.top = bothSideFromVertical
            }
        }
    }
}
