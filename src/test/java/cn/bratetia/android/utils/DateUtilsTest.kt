package cn.bratetia.android.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rules the message list (today's time vs. full date) and the players' duration labels rest on. */
class DateUtilsTest {
    @Test
    fun durationKeepsMinutesUnfolded() {
        assertEquals("00:00", DateUtils.formatDuration(-5))
        assertEquals("02:05", DateUtils.formatDuration(125))
        assertEquals("62:05", DateUtils.formatDuration(3725))
    }

    @Test
    fun todayIsTheLocalCalendarDate() {
        assertTrue(DateUtils.isToday(System.currentTimeMillis()))
        assertFalse(DateUtils.isToday(System.currentTimeMillis() - 2 * 24 * 3600_000L))
        assertFalse(DateUtils.isToday(null))
        assertEquals("", DateUtils.formatDate(null))
    }
}
