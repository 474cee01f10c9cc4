/*
 * Checks DateUtils against fixed inputs: duration labels as minutes and seconds, whether a
 * millisecond time falls on today's local date, and that a date label formatted from a time parses
 * back to that day's local midnight. The tests call only DateUtils' static helpers and share no
 * state, so they can run in any order.
 */
package cn.bratetia.android.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** The rules the message list (today's time vs. full date) and the players' duration labels rest on. */
class DateUtilsTest {
    @Test
    fun durationKeepsMinutesUnfolded() {
        // A negative duration is expected to show as zero.
        assertEquals("00:00", DateUtils.formatDuration(-5))
        assertEquals("02:05", DateUtils.formatDuration(125))
        // 3725 seconds is 62 minutes and 5 seconds, and the expected "62:05" shows that hours are
        // not split out.
        assertEquals("62:05", DateUtils.formatDuration(3725))
    }

    @Test
    fun todayIsTheLocalCalendarDate() {
        assertTrue(DateUtils.isToday(System.currentTimeMillis()))
        assertFalse(DateUtils.isToday(System.currentTimeMillis() - 2 * 24 * 3600_000L))
        assertFalse(DateUtils.isToday(null))
        assertEquals("", DateUtils.formatDate(null))
    }

    /** The publish screen submits the date its label shows: that day's local midnight. */
    @Test
    fun publishDateLabelParsesBackToItsDay() {
        val format = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
        val noon = Calendar.getInstance().apply { set(2024, Calendar.MAY, 1, 12, 30) }.timeInMillis
        val label = DateUtils.formatDate(noon, format)
        assertEquals("2024/05/01", label)
        val midnight = Calendar.getInstance().apply { set(2024, Calendar.MAY, 1, 0, 0, 0); set(Calendar.MILLISECOND, 0) }
        assertEquals(midnight.timeInMillis, DateUtils.parseDate(label, format))
        assertNull(DateUtils.parseDate("01-05-2024", format))
        assertNull(DateUtils.parseDate("", format))
    }
}
