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
     * All three overrides draw nothing, and x always returns false.
     */
    override fun x(
        canvas: Canvas?,
        calendar: Calendar?,
        x: Int,
        hasScheme: Boolean
    ): Boolean {
        return false
    }

    override fun w(canvas: Canvas?, calendar: Calendar?, x: Int) {

    }

    override fun y(
        canvas: Canvas?,
        calendar: Calendar?,
        x: Int,
        hasScheme: Boolean,
        isSelected: Boolean
    ) {

    }
}
