/*
 * Draws one bar per page in a single row, sized from the screen density, with count and current as
 * the inputs Banner feeds it.
 */
package cn.daltefen.android.banner.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View

/**
 * A row of short bars under a banner, one per page; the current page's bar is white.
 */
class RectangleIndicator(context: Context) : View(context) {

    private val density = resources.displayMetrics.density
    private val barWidth = 12 * density
    private val barHeight = 3 * density
    private val space = 4 * density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Width depends on count, so a change needs a new layout as well as a redraw.
     */
    var count = 0
        set(value) {
            field = value
            requestLayout()
            invalidate()
        }

    var current = 0
        set(value) {
            field = value
            invalidate()
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Measure specs are ignored: e.g. 3 bars at density 2 give 3 × 24 + 2 × 8 = 88 px wide and
        // 6 px high.
        val width = if (count > 0) count * barWidth + (count - 1) * space else 0f
        setMeasuredDimension(width.toInt(), barHeight.toInt())
    }

    override fun onDraw(canvas: Canvas) {
        for (i in 0 until count) {
            paint.color = if (i == current) Color.WHITE else 0x88FFFFFF.toInt()
            val left = i * (barWidth + space)
            canvas.drawRect(left, 0f, left + barWidth, barHeight, paint)
        }
    }
}
