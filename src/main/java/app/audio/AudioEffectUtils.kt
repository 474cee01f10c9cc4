package app.audio

import android.media.audiofx.BassBoost
import android.media.audiofx.Equalizer
import android.media.audiofx.Virtualizer

/**
 * Apply a [BassBoost.Settings] string snapshot.
 * Ignores null / empty input; parse failures are printed and ignored.
 */
fun BassBoost.applyBassBoostProperties(properties: String?) {
    if (properties.isNullOrEmpty()) return
    try {
        // Settings(String) throws on text it cannot parse; the catch keeps the current settings
        // instead of failing the caller.
        this.properties = BassBoost.Settings(properties)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Apply a [Virtualizer.Settings] string snapshot.
 * Ignores null / empty input; parse failures are printed and ignored.
 */
fun Virtualizer.applyVirtualizerProperties(properties: String?) {
    if (properties.isNullOrEmpty()) return
    try {
        // A malformed snapshot is logged and leaves the current settings in place.
        this.properties = Virtualizer.Settings(properties)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Apply an [Equalizer.Settings] string snapshot.
 * Ignores null / empty input; parse failures are printed and ignored.
 */
fun Equalizer.applyEqualizerProperties(properties: String?) {
    if (properties.isNullOrEmpty()) return
    try {
        // A malformed snapshot is logged and leaves the current settings in place.
        this.properties = Equalizer.Settings(properties)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Localize well-known `Equalizer.getPresetName` outputs to Chinese.
 * Falls back to the original string for any preset name not listed.
 */
fun String.localizePresetName(): String = when (this) {
    "Normal" -> "正常"
    "Classical" -> "古典"
    "Dance" -> "舞蹈"
    "Flat" -> "平坦"
    "Folk" -> "民谣"
    "Heavy Metal" -> "重金属"
    "Hip Hop" -> "嘻哈"
    "Jazz" -> "爵士"
    "Pop" -> "流行"
    "Rock" -> "摇滚"
    else -> this
}
