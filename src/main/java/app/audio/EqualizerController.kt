/*
 * Wraps one equalizer, bass boost and virtualizer set bound to a single audio session and keeps
 * their settings mirrored into SpConstant. attachToSession builds the three effects, restores any
 * saved snapshots, hooks control-status listeners and enables the effects; release tears them down
 * and resets the session id. Setters and applyProperties all pass through isAvailable, which needs
 * both the global effect switch and an attached pipeline. When control of an effect changes, its
 * listener calls syncProperties, which reads back all three property strings and routes them
 * through applyProperties so they can be stored.
 */
package app.audio

import android.media.audiofx.BassBoost
import android.media.audiofx.Equalizer
import android.media.audiofx.Virtualizer

import com.lzx.starrysky.StarrySky
import com.lzx.starrysky.utils.SpConstant

/**
 * Owns a single [Equalizer], [BassBoost] and [Virtualizer] pipeline for one audio session.
 * Getters return defaults while no session is attached. Passing 0 to [attachToSession]
 * releases the previous pipeline.
 */
class EqualizerController {

    /**
     * Each of the three effects is null until attachToSession receives a non-zero id, and release
     * nulls all three together, so every getter then falls back to a default such as 0, an empty
     * array or an empty string.
     */
    private var equalizer: Equalizer? = null
    private var bassBoost: BassBoost? = null
    private var virtualizer: Virtualizer? = null
    /**
     * True only between a completed attach and the next release; isAvailable reads it.
     */
    private var enabled: Boolean = false

    // -1 while no session is attached
    private var sessionId: Int = -1

    fun attachToSession(audioSessionId: Int) {
        // Clearing sessionId here means 0 can never match the early-return check below, so passing
        // 0 always reaches release and leaves the controller detached.
        if (audioSessionId == 0) {
            sessionId = -1
        }
        // Reattaching the current id returns without changes, so the live effects and their
        // settings survive repeated calls with the same session.
        if (sessionId == audioSessionId) {
            return
        }
        release()
        StarrySky.log("audioSessionId = $audioSessionId")
        if (audioSessionId == 0) {
            return
        }
        sessionId = audioSessionId
        // All three effects are created with priority 1 on the same session.
        equalizer = Equalizer(/* priority = */ 1, audioSessionId)
        bassBoost = BassBoost(/* priority = */ 1, audioSessionId)
        virtualizer = Virtualizer(/* priority = */ 1, audioSessionId)
        val appSettings = SpConstant
        // Stored snapshots are restored only while appSettings.saveEffectConfig is true.
        if (appSettings.saveEffectConfig) {
            // Snapshots are applied before the effects are enabled; a null, empty or unparsable
            // string leaves that effect at its current settings.
            equalizer?.applyEqualizerProperties(appSettings.equalizerSetting)
            bassBoost?.applyBassBoostProperties(appSettings.bassBoostSetting)
            virtualizer?.applyVirtualizerProperties(appSettings.virtualizerSetting)
        }
        // The listener ignores its arguments and resyncs all three effects, not just the one whose
        // control changed.
        equalizer?.setControlStatusListener { _, _ -> syncProperties() }
        bassBoost?.setControlStatusListener { _, _ -> syncProperties() }
        virtualizer?.setControlStatusListener { _, _ -> syncProperties() }

        equalizer?.setEnabled(true)
        bassBoost?.setEnabled(true)
        virtualizer?.setEnabled(true)
        // Set last, so isAvailable stays false until all three effects are enabled.
        enabled = true
    }

    /**
     * Resetting sessionId to -1 lets a later attach to the same id rebuild the effects instead of
     * returning early.
     */
    fun release() {
        equalizer?.release()
        bassBoost?.release()
        virtualizer?.release()
        equalizer = null
        bassBoost = null
        virtualizer = null
        enabled = false
        sessionId = -1
    }

    /**
     * Setters and applyProperties do nothing, without error, unless SpConstant.effectSwitch is true and a
     * pipeline is attached.
     */
    private fun isAvailable(): Boolean =
        SpConstant.effectSwitch && enabled

    /**
     * For a null effect, toString yields the text "null", but applyProperties skips that effect
     * because its hasControl() check is not true.
     */
    fun syncProperties() {
        applyProperties(
            equalizer?.properties.toString(),
            bassBoost?.properties.toString(),
            virtualizer?.properties.toString(),
        )
    }

    // --- BassBoost ---
    fun getBassBoost() = bassBoost
    fun getBassBoostStrength(): Short = bassBoost?.roundedStrength ?: 0
    fun setBassBoostStrength(strength: Short) {
        if (!isAvailable()) return
        bassBoost?.setStrength(strength)
    }

    // --- Equalizer ---
    fun getEqualizer() = equalizer
    fun getBandLevel(band: Short): Short = equalizer?.getBandLevel(band) ?: 0
    fun setBandLevel(band: Short, level: Short) {
        if (!isAvailable()) return
        equalizer?.setBandLevel(band, level)
    }

    /**
     * Empty while detached, so callers must check the size before reading the min and max entries.
     */
    fun getBandLevelRange(): ShortArray = equalizer?.bandLevelRange ?: ShortArray(0)
    fun getCenterFreq(band: Short): Int = equalizer?.getCenterFreq(band) ?: 0
    fun getCurrentPreset(): Short = equalizer?.currentPreset ?: 0
    fun getNumberOfBands(): Short = equalizer?.numberOfBands ?: 0
    fun getNumberOfPresets(): Short = equalizer?.numberOfPresets ?: 0
    /**
     * The name is returned as the effect reports it, without localization.
     */
    fun getPresetName(preset: Short): String = equalizer?.getPresetName(preset) ?: ""

    fun usePreset(preset: Short) {
        if (!isAvailable()) return
        equalizer?.usePreset(preset)
    }
    // --- Virtualizer ---
    fun getVirtualizer() = virtualizer
    fun getVirtualizerStrength(): Short = virtualizer?.roundedStrength ?: 0

    fun setVirtualizerStrength(strength: Short) {
        if (!isAvailable()) return
        virtualizer?.setStrength(strength)
    }

    // --- Properties ---
    fun applyProperties(
        equalizerProperties: String?,
        bassBoostProperties: String?,
        virtualizerProperties: String?
    ) {
        if (!isAvailable()) return
        val appSettings = SpConstant
        // This local shadows the enabled field and holds saveEffectConfig; it only decides whether
        // the strings are also written back to SpConstant.
        val enabled = appSettings.saveEffectConfig

        // An effect is updated only while this object holds control of it and its string is
        // non-empty; otherwise neither the effect nor the stored setting changes.
        if (equalizer?.hasControl() == true && !equalizerProperties.isNullOrEmpty()) {
            equalizer?.applyEqualizerProperties(equalizerProperties)
            if (enabled) {
                appSettings.equalizerSetting = equalizerProperties
            }
        }

        if (bassBoost?.hasControl() == true && !bassBoostProperties.isNullOrEmpty()) {
            bassBoost?.applyBassBoostProperties(bassBoostProperties)
            if (enabled) {
                appSettings.bassBoostSetting = bassBoostProperties
            }
        }

        if (virtualizer?.hasControl() == true && !virtualizerProperties.isNullOrEmpty()) {
            virtualizer?.applyVirtualizerProperties(virtualizerProperties)
            if (enabled) {
                appSettings.virtualizerSetting = virtualizerProperties
            }
        }
    }
}
