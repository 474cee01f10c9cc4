package cn.daltefen.ipshanghai.utils

import java.math.BigDecimal

object StringUtils {
    /**
     * A null text returns an empty builder.
     */
    fun toHtml(text: String?): StringBuilder {
        val builder = StringBuilder()
        if (text == null) return builder
        builder.apply {
            val length = text.length
            for (i in text.indices) {
                val char = text[i]
                when {
                    // Each space character becomes &nbsp; so runs of spaces survive in HTML.
                    Character.isSpaceChar(char) -> {
                        append("&nbsp;")
                    }

                    else -> append(char)
                }
                if (i < length - 1) {
                    append("<br/>")
                }
            }
        }
        return builder
    }

    /**
     * Counts above 10000 become ten-thousands truncated to one decimal, for example 12345 gives
     * 1.2345 and then 1.2万. Exactly 10000 gives 1万, and smaller counts are returned as plain
     * digits.
     */
    fun formatCount(count: Long): String {
        val decimal = BigDecimal("10000")
        val countString = BigDecimal(count)
        return when (countString.compareTo(decimal)) {
            // Dividing by 10000 always terminates, so divide cannot throw. setScale rounding mode
            // 1 is ROUND_DOWN.
            1 -> countString.divide(decimal).setScale(1, 1).stripTrailingZeros()
                .toString() + "万"

            0 -> countString.divide(decimal).stripTrailingZeros().toString() + "万"
            else -> {
                countString.toString()
            }
        }
    }
}
