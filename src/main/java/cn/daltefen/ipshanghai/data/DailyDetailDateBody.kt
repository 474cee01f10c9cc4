/*
 * Holds current, minimum and maximum DateBody values plus a list of day strings, all null by
 * default.
 */
package cn.daltefen.ipshanghai.data

import androidx.annotation.Keep

@Keep
class DailyDetailDateBody(
    val currentMonth: DateBody? = null,
    val days: List<String>? = null,
    val maxMonth: DateBody? = null,
    val minMonth: DateBody? = null
)
