/*
 * Serializable model of an equalizer's state: whether it is enabled, its active preset, current
 * and custom per-band gains keyed by string, the allowed gain range and the offered presets.
 * SetEqualizer carries a requested change.
 */
package io.zalvaro.lightmyfire.ipcontrol.common.model

import io.zalvaro.lightmyfire.ipcontrol.common.model.serializer.EqualizerPresetSetSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When preset is missing from decoded input, it defaults to Custom.
 */
@Serializable
data class IPCEqualizer(
    val enabled: Boolean,
    val preset: Preset = Preset.Custom,
    val currentEqualization: Map<String, BandGain>,
    val customEqualization: Map<String, BandGain>,
    val gainRange: GainRange,
    @Serializable(with = EqualizerPresetSetSerializer::class) val availablePresets: Set<Preset>,
) {
    /**
     * customEqualization may stay null when only a preset is requested.
     */
    @Serializable
    data class SetEqualizer(
        val preset: Preset,
        val customEqualization: Map<String, BandGain>? = null,
    )

    @Serializable
    enum class Preset {
        /**
         * The wire names are lowercase, so Clear is written as "clear".
         */
        @SerialName("clear") Clear,
        @SerialName("custom") Custom,
        @SerialName("dynamic") Dynamic,
        @SerialName("flat") Flat,
        @SerialName("soft") Soft,
        @SerialName("voice") Voice
    }

    /**
     * A band's frequency is optional and defaults to null.
     */
    @Serializable
    data class BandGain(
        val frequency: Int? = null,
        val gain: Double,
    )

    @Serializable
    data class GainRange(
        val min: Double,
        val max: Double,
        val stepPrecision: Double,
    )
}
