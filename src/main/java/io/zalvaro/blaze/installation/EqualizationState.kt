/*
 * Models equalization support as a closed hierarchy. Unavailable carries no data, while every
 * Available variant carries limits, per-band parameters and the selected preset. Callers can
 * therefore read those three values after one Available check, then branch on Disabled, Enabled or
 * NotWritable.
 */
package io.zalvaro.blaze.installation

import io.zalvaro.settingthesystem.consumer.Band
import io.zalvaro.settingthesystem.consumer.EqualizationLimits
import io.zalvaro.settingthesystem.consumer.EqualizationParameters
import io.zalvaro.settingthesystem.consumer.EqualizationPreset

sealed class EqualizationState {
    object Unavailable : EqualizationState()
    /**
     * Sealed, so a when over Disabled, Enabled and NotWritable is exhaustive; the three variants
     * have identical fields and differ only by type.
     */
    sealed class Available: EqualizationState() {
        abstract val limits: EqualizationLimits
        abstract val equalization: Map<Band, EqualizationParameters>
        abstract val selectedPreset: EqualizationPreset

        data class Disabled(
                override val limits: EqualizationLimits,
                override val equalization: Map<Band, EqualizationParameters>,
                override val selectedPreset: EqualizationPreset) : Available()

        data class Enabled(
                override val limits: EqualizationLimits,
                override val equalization: Map<Band, EqualizationParameters>,
                override val selectedPreset: EqualizationPreset) : Available()

        data class NotWritable(
                override val limits: EqualizationLimits,
                override val equalization: Map<Band, EqualizationParameters>,
                override val selectedPreset: EqualizationPreset) : Available()
    }
}
