/*
 * Turns equalizer presets into display text. nameRes and descriptionRes map a preset to a string
 * resource id or null, and the composable helpers and the ResourcesProvider overload resolve those
 * ids into strings. The composable name helper treats Flat specially, and a preset without an id
 * yields null in composition, while the provider overload falls back to the enum's name.
 */
package io.zalvaro.blaze.common.resources.wording

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.res.stringResource
import io.zalvaro.blaze.R
import io.zalvaro.lightmyfire.core.audio.model.EqualizerState
import io.zalvaro.myfavoritethings.resources.ResourcesProvider

@Composable
@ReadOnlyComposable
fun EqualizerState.Preset.nameResource(): String? {
    val preset = this
    return preset.nameRes?.let {
        // Flat is shown as the default choice: its own name is resolved first and passed as the
        // format argument of the default-item template.
        if (preset == EqualizerState.Preset.Flat) {
            stringResource(R.string.equalizer_presets_defaultItem, stringResource(it))
        } else {
            stringResource(id = it)
        }
    }
}

@Composable
@ReadOnlyComposable
fun EqualizerState.Preset.descriptionResource(): String? {
    return descriptionRes?.let { stringResource(it) }
}

val EqualizerState.Preset.nameRes: Int?
    get() = when (this) {
        EqualizerState.Preset.Clear -> R.string.equalizer_presets_clearItem
        EqualizerState.Preset.Custom -> R.string.equalizer_presets_customItem
        EqualizerState.Preset.Dynamic -> R.string.equalizer_presets_dynamicItem
        EqualizerState.Preset.Flat -> R.string.equalizer_presets_flatItem
        EqualizerState.Preset.Soft -> R.string.equalizer_presets_softItem
        EqualizerState.Preset.Voice -> R.string.equalizer_presets_voiceItem
    }

/**
 * Only Custom, Flat and Voice have descriptions; every other preset gives null, so
 * descriptionResource returns null for them.
 */
val EqualizerState.Preset.descriptionRes: Int?
    get() = when (this) {
        EqualizerState.Preset.Custom -> R.string.equalizer_presets_customDescription
        EqualizerState.Preset.Flat -> R.string.equalizer_presets_flatDescription
        EqualizerState.Preset.Voice -> R.string.equalizer_presets_voiceDescription
        else -> null
    }

fun ResourcesProvider.getString(preset: EqualizerState.Preset): String {
    return preset.nameRes?.let { getString(it) } ?: preset.name
}
