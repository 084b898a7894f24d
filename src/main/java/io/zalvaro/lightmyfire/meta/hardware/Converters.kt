/*
 * Translates configuration values from the canttouchthis library into the core hardware model, and
 * LED modes back into the library's enum. LedStatus values built by getGenericLedStatus can be
 * merged with reduce into one combined status.
 */
package io.zalvaro.lightmyfire.meta.hardware

import io.zalvaro.canttouchthis.Configuration
import io.zalvaro.canttouchthis.LedMode
import io.zalvaro.canttouchthis.MicrophoneStatus
import io.zalvaro.lightmyfire.core.hardware.model.LedStatus

/**
 * Returns null when the configuration reports no microphone status; otherwise maps each value one
 * to one.
 */
fun Configuration.getGenericMicrophoneStatus() = microphoneStatus()?.let {
    when (it) {
        MicrophoneStatus.ON -> io.zalvaro.lightmyfire.core.hardware.model.MicrophoneStatus.Enabled
        MicrophoneStatus.OFF -> io.zalvaro.lightmyfire.core.hardware.model.MicrophoneStatus.Disabled
        MicrophoneStatus.UNKNOWN -> io.zalvaro.lightmyfire.core.hardware.model.MicrophoneStatus.Unknown
    }
}

private fun toGenericLedMode(mode: LedMode): LedStatus.Mode {
    return when (mode) {
        LedMode.ALWAYS_ON -> LedStatus.Mode.On
        LedMode.ALWAYS_OFF -> LedStatus.Mode.Off
        LedMode.AUTO -> LedStatus.Mode.Auto
        LedMode.UNKNOWN -> LedStatus.Mode.Unknown
    }
}

/**
 * Yields null when availableLedModes() is null or empty. Duplicate modes collapse in the set, a
 * missing current mode becomes Unknown, and control is always Manual.
 */
fun Configuration.getGenericLedStatus(): LedStatus? = availableLedModes()
        ?.let {
            it.map(::toGenericLedMode)
                    .toSet()
        }?.takeIf {
            it.isNotEmpty()
        }?.let {
            LedStatus(
                    currentControl = LedStatus.Control.Manual,
                    currentMode = ledMode()?.let(::toGenericLedMode) ?: LedStatus.Mode.Unknown,
                    supportedModes = it
            )
        }

fun LedStatus.Mode.toMetaModel() = when (this) {
    LedStatus.Mode.On -> LedMode.ALWAYS_ON
    LedStatus.Mode.Off -> LedMode.ALWAYS_OFF
    LedStatus.Mode.Auto -> LedMode.AUTO
    LedStatus.Mode.Unknown -> LedMode.UNKNOWN
}

/**
 * Merges pairwise: a differing mode or control becomes Unknown, and only modes supported by every
 * entry survive, e.g. {On, Off} and {On, Auto} give {On}. An empty collection gives null.
 */
fun Collection<LedStatus>.reduce() = reduceOrNull { current: LedStatus, next ->
    LedStatus(
            currentMode = if (current.currentMode == next.currentMode) current.currentMode else LedStatus.Mode.Unknown,
            currentControl = if (current.currentControl == next.currentControl) current.currentControl else LedStatus.Control.Unknown,
            supportedModes = current.supportedModes.intersect(next.supportedModes)
    )
}
