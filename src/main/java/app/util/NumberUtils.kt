/*
 * Small numeric helpers: conditional substitution, pattern formatting, Float-based conversion to
 * Int, and null-to-default fallbacks for each boxed primitive type.
 */
package app.util

import cn.bratetia.android.utils.FloatUtils

import java.text.DecimalFormat

import kotlin.jvm.JvmOverloads

/**
 * The condition runs with the possibly null receiver as this; for example x.selectIf({ this ==
 * null }, 0) gives 0 for null and x otherwise.
 */
fun <T : Number> T?.selectIf(condition: T?.() -> Boolean, value: T): T? {
    return if (run(condition)) {
        value
    } else {
        this@selectIf
    }
}

/**
 * With the default pattern, 7 becomes "07" while 123 stays "123".
 */
fun Number.formatNumber(pattern: String = "00"): String {
    return DecimalFormat(pattern).format(this)
}

/**
 * The value passes through Float first, so a Long such as 16777217 reaches FloatUtils as 16777216.
 */
fun Number.roundToInt(): Int {
    return FloatUtils.roundToInt(this.toFloat())
}

fun Number.truncateToInt(): Int {
    return FloatUtils.truncateToInt(this.toFloat())
}

@JvmOverloads
fun Byte?.byteOrZero(): Byte = byteOrDefault()

/**
 * Returns the receiver when non-null, else default; each OrZero variant calls its OrDefault with
 * the zero default.
 */
@JvmOverloads
fun Byte?.byteOrDefault(default: Byte = 0): Byte = this ?: default

@JvmOverloads
fun Double?.doubleOrZero(): Double = doubleOrDefault()

@JvmOverloads
fun Double?.doubleOrDefault(default: Double = .0): Double = this ?: default

@JvmOverloads
fun Float?.floatOrZero(): Float = floatOrDefault()

@JvmOverloads
fun Float?.floatOrDefault(default: Float = .0f): Float = this ?: default

@JvmOverloads
fun Int?.intOrZero(): Int = intOrDefault()

@JvmOverloads
fun Int?.intOrDefault(default: Int = 0): Int = this ?: default

@JvmOverloads
fun Long?.longOrZero(): Long = longOrDefault()

@JvmOverloads
fun Long?.longOrDefault(default: Long = 0L): Long = this ?: default

@JvmOverloads
fun Short?.shortOrZero(): Short = shortOrDefault()

@JvmOverloads
fun Short?.shortOrDefault(default: Short = 0): Short = this ?: default
