package cn.daltefen.android.banner.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View

/**
 * A row of small bars, one per page of a banner, the current one filled white.
 */
class RectangleIndicator(context: Context) : View(context) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val barWidth = 8 * resources.displayMetrics.density
    private val barHeight = 3 * resources.displayMetrics.density
    var count = 0
        set(value) {
            field = value
            invalidate()
        }
    var current = 0
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        val start = (width - count * barWidth * 1.5f) / 2
        for (i in 0 until count) {
            paint.color = if (i == current) Color.WHITE else Color.argb(0x80, 0xFF, 0xFF, 0xFF)
            val left = start + i * barWidth * 1.5f
            canvas.drawRect(left, height - barHeight * 3, left + barWidth, height - barHeight * 2, paint)
        }
    }
}
