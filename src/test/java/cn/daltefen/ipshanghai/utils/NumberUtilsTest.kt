package cn.daltefen.ipshanghai.utils

import org.junit.Assert.assertEquals
import org.junit.Test

/** The article page sizes its web view from the page's reported heights; the avatar upload its quality from a ratio. */
class NumberUtilsTest {
    @Test
    fun numbersFromTextFallBackToZero() {
        assertEquals(1200f, NumberUtils.parseNumber("1200"), 0f)
        assertEquals(0.45f, NumberUtils.parseNumber(" 0.45 "), 0f)
        assertEquals(0f, NumberUtils.parseNumber("12px"), 0f)
        assertEquals(0f, NumberUtils.parseNumber(null), 0f)
    }
}
