/*
 * Turns epoch-millisecond times into text using four shared date patterns in the default locale,
 * and parses such text back into milliseconds. It also tests whether a time falls on the current
 * calendar day and renders second counts as minutes and seconds. Each pattern is built on first
 * access and reused by every later call.
 */
package cn.bratetia.android.utils

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {
    /**
     * Built once on first use with the locale current at that moment; later locale changes do not
     * affect it.
     */
    val dayFormat: DateFormat by lazy {
        SimpleDateFormat(
            "yyyy-MM-dd",
            Locale.getDefault()
        )
    }
    val slashDayFormat: DateFormat by lazy {
        SimpleDateFormat(
            "yyyy/MM/dd",
            Locale.getDefault()
        )
    }
    val minuteFormat: DateFormat by lazy {
        SimpleDateFormat(
            "yyyy-MM-dd HH:mm",
            Locale.getDefault()
        )
    }
    val slashMinuteFormat: DateFormat by lazy {
        SimpleDateFormat(
            "yyyy/MM/dd HH:mm",
            Locale.getDefault()
        )
    }

    /**
     * A null time yields an empty string, not null; without a format argument it uses the
     * "yyyy-MM-dd HH:mm" pattern.
     */
    fun formatDate(time: Long?, format: DateFormat = minuteFormat): String? {
        return if (time == null) {
            ""
        } else {
            format.format(Date(time))
        }
    }

    /**
     * The time [text] stands for in [format], e.g. "2024/05/01" in "yyyy/MM/dd" gives local midnight
     * of that day; null when the text doesn't match the format.
     */
    fun parseDate(text: String?, format: DateFormat = minuteFormat): Long? {
        // Null and empty text return null before any parse is attempted.
        if (text.isNullOrEmpty()) return null
        return try {
            format.parse(text)?.time
        } catch (e: ParseException) {
            null
        }
    }

    /**
     * Compares day strings in the default time zone, so 23:59 yesterday and 00:01 today differ
     * even though they are two minutes apart.
     */
    fun isToday(time: Long?): Boolean {
        return if (time == null) {
            false
        } else {
            val timeDay = dayFormat.format(Date(time))
            val today = dayFormat.format(Date(getCurrentTimeMillis()))
            today.isNotBlank() && today == timeDay
        }
    }

    fun formatDay(time: Long): String? = formatTime(time, dayFormat)

    fun formatMinute(time: Long): String? = formatTime(time, minuteFormat)

    /**
     * Shared by the four day and minute wrappers, which only pick the pattern.
     */
    fun formatTime(time: Long, format: DateFormat): String? {
        return format.format(Date(time))
    }

    fun formatSlashDay(time: Long): String? = formatTime(time, slashDayFormat)

    fun formatSlashMinute(time: Long): String? = formatTime(time, slashMinuteFormat)

    /**
     * sec >= 0, format 01:02
     */
    fun formatDuration(sec: Long): String {
        // Zero and negative counts both give "00:00".
        if (sec <= 0) return "00:00"
        // For example, 125 gives remain 5 and min 2, which pads to "02:05". Minutes are not capped
        // at 59, so 6000 gives "100:00".
        val remain = sec % 60
        val min = sec / 60
        val sb = StringBuilder()
        if (min < 10) sb.append("0")
        sb.append(min)
        sb.append(":")
        if (remain < 10) sb.append("0")
        sb.append(remain)
        return sb.toString()
    }

    private fun getCurrentTimeMillis(): Long = System.currentTimeMillis()

}
