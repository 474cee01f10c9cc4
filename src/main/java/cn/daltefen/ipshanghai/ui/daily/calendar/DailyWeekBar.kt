/*
 * Header row for the calendar's week bar: it inflates its own layout into itself, and each time
 * the library reports a new week start it rewrites every child TextView's label from a string
 * array. The labels are rotated so that the first column matches the chosen start.
 */
package cn.daltefen.ipshanghai.ui.daily.calendar

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.LayoutDailyWeekBarBinding
import com.haibin.calendarview.WeekBar

class DailyWeekBar(context: Context) : WeekBar(context) {
    private val binding =
        LayoutDailyWeekBarBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Every child must be a TextView, because the cast would throw for any other view.
     */
    override fun onWeekStartChange(weekStart: Int) {
        val childCount = childCount
        repeat(childCount) { index ->
            (getChildAt(index) as TextView).text = weekLabel(index, weekStart)
        }
    }

    private fun weekLabel(index: Int, weekStart: Int): String {
        val weekStringArray = context.resources.getStringArray(R.array.b)
        // 按一周起始日偏移标签下标
        return when (weekStart) {
            1 -> {
                weekStringArray[index]
            }

            // One ahead: column 0 shows element 1, and column 6 wraps to element 0.
            2 -> {
                val lastIndex = if (index == 6) 0 else index + 1
                weekStringArray[lastIndex]
            }

            else -> {
                // One behind: column 0 wraps to element 6, and column 3 shows element 2.
                val nextIndex = if (index == 0) 7 - 1 else index - 1
                weekStringArray[nextIndex]
            }
        }
    }
}
