/*
 * A calendar week row that plugs into the library's WeekView. Because every draw hook is empty,
 * the row paints no day text, scheme marks or selection highlight of its own.
 */
package cn.daltefen.ipshanghai.ui.daily.calendar

import android.content.Context
import android.graphics.Canvas
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.WeekView

/**
 * 每天使用
 */
class DailyWeekView(context: Context?) : WeekView(context) {
    /**
     * All three overrides draw nothing, and onDrawSelected always returns false.
     */
    override fun onDrawSelected(
        canvas: Canvas?,
        calendar: Calendar?,
        x: Int,
        hasScheme: Boolean
    ): Boolean {
        return false
    }

    override fun onDrawScheme(canvas: Canvas?, calendar: Calendar?, x: Int) {

    }

    override fun onDrawText(
        canvas: Canvas?,
        calendar: Calendar?,
        x: Int,
        hasScheme: Boolean,
        isSelected: Boolean
    ) {

    }
}
