/*
 * Models an equalizer's state for kotlinx serialization, with band gains keyed by string, the
 * allowed gain range and the available presets, plus a request type for choosing a preset.
 */
package io.zalvaro.lightmyfire.common.network.ipcontrol.model

import io.zalvaro.lightmyfire.common.network.ipcontrol.model.serializer.EqualizerPresetSetSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IPCEqualizer(
    val enabled: Boolean,
    val preset: Preset = Preset.Custom,
    val currentEqualization: Map<String, BandGain>,
    val customEqualization: Map<String, BandGain>,
    val gainRange: GainRange,
    @Serializable(with = EqualizerPresetSetSerializer::class)
    val availablePresets: Set<Preset>
) {
    /**
     * When frequency is absent from the input, it decodes as null.
     */
    @Serializable
    data class BandGain(
        val frequency: Int? = null,
        val gain: Double
    )

    /**
     * customEqualization may be left null, for example when choosing Flat.
     */
    @Serializable
    data class SetEqualizer(
        val preset: Preset,
        val customEqualization: Map<String, BandGain>? = null
    )

    @Serializable
    enum class Preset {
        /**
         * The serialized names are lowercase, so "voice" decodes to Voice.
         */
        @SerialName("flat") Flat,
        @SerialName("voice") Voice,
        @SerialName("custom") Custom
    }

    @Serializable
    data class GainRange(
        val min: Double,
        val max: Double,
        val stepPrecision: Double
    )
}
