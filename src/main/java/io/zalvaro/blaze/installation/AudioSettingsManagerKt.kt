/*
 * Maps each equalization preset to the string resource for its title.
 */
package io.zalvaro.blaze.installation

import io.zalvaro.blaze.R
import io.zalvaro.settingthesystem.consumer.EqualizationPreset

val EqualizationPreset.titleStringRes: Int?
    get() {
        return when(this) {
            // UNKNOWN has no title, so callers must handle null.
            EqualizationPreset.UNKNOWN -> null
            EqualizationPreset.CUSTOM -> R.string.equalizer_presets_customItem
            EqualizationPreset.FLAT -> R.string.equalizer_presets_flatItem
            EqualizationPreset.VOICE -> R.string.equalizer_presets_voiceItem
        }
    }
