/*
 * Holds the equalizer status, per-band gain values keyed by Band, the active preset, and the gain
 * range and step size.
 */
package io.zalvaro.lightmyfire.settings.audio.model

data class EqualizerState(
    val status: Status,
    val values: Map<Band, Double>,
    val preset: Preset,
    val maximumGain: Double,
    val minimumGain: Double,
    val gainStep: Double
) {
    enum class Status {
        Enabled, Disabled, NotWritable
    }

    sealed class Band {
        /**
         * Subclasses are data classes, so bands with equal fields are equal map keys; frequency
         * defaults to null.
         */
        abstract val frequency: Int?

        data class Low(override val frequency: Int? = null) : Band()
        data class High(override val frequency: Int? = null) : Band()
        data class Custom(val label: String, override val frequency: Int? = null) : Band()
    }

    enum class Preset {
        Flat, Voice, Custom
    }
}
