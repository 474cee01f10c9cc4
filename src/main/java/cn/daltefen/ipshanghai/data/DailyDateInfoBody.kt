/*
 * Immutable parcelable date record: every text field is nullable, while year is a non-null Int and
 * so is always present.
 */
package cn.daltefen.ipshanghai.data

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties.
 */
@Parcelize
@Keep
data class DailyDateInfoBody(
    val day: String?,
    val eraDay: String?,
    val eraHour: String?,
    val eraMonth: String?,
    val eraYear: String?,
    val lunarDay: String?,
    val lunarMonth: String?,
    val month: String?,
    val solarTerms: String?,
    val week: String?,
    val year: Int
) : Parcelable
