/*
 * Adds a fixed gap after each item of a linear RecyclerView, to the right when horizontal and
 * below when vertical, and paints that gap with a transparent paint in onDraw. Any other
 * orientation value throws IllegalArgumentException when offsets are requested or when drawing
 * begins.
 */
package cn.daltefen.android.base.widget.state

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class TransparentDecoration(
    val context: Context,
    val orientation: Int,
    private val padding: Int
) : RecyclerView.ItemDecoration() {
    private val paint = Paint().apply { color = Color.TRANSPARENT }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Only the trailing side gets the gap, so the first item has no leading space and the last
        // item still gets a trailing one.
        when (orientation) {
            RecyclerView.HORIZONTAL -> outRect.right = padding
            RecyclerView.VERTICAL -> outRect.bottom = padding
            else -> throw IllegalArgumentException(
                "orientation is RecyclerView.HORIZONTAL or orientation == RecyclerView.VERTICAL"
            )
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)
        val childCount = parent.childCount
        when (orientation) {
            RecyclerView.HORIZONTAL -> {
                val top = parent.paddingTop
                val bottom = parent.height - parent.paddingBottom
                // The loop stops before the last attached child, so with 4 children only indices 0
                // to 2 are painted. Each rectangle runs from the child's left edge to padding past
                // its right edge, between the parent's top and bottom padding.
                for (i in 0 until childCount - 1) {
                    val child = parent.getChildAt(i)
                    canvas.drawRect(
                        child.left.toFloat(),
                        top.toFloat(),
                        (child.right + padding).toFloat(),
                        bottom.toFloat(),
                        paint
                    )
                }
            }
            RecyclerView.VERTICAL -> {
                val left = parent.paddingLeft
                val right = parent.width - parent.paddingRight
                // Same pattern vertically: the full width inside the horizontal padding, from the
                // child's top to padding below its bottom.
                for (i in 0 until childCount - 1) {
                    val child = parent.getChildAt(i)
                    canvas.drawRect(
                        left.toFloat(),
                        child.top.toFloat(),
                        right.toFloat(),
                        (child.bottom + padding).toFloat(),
                        paint
                    )
                }
            }
            else -> throw IllegalArgumentException(
                "orientation is RecyclerView.HORIZONTAL or orientation == RecyclerView.VERTICAL"
            )
        }
    }
}
