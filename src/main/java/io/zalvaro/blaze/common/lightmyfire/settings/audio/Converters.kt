/*
 * Converts between the consumer audio settings types and the generic model types for night mode,
 * equalizer and balance, in both directions where a reverse mapping exists. The status getters
 * check isWritable first, so a read-only setting reports NotWritable whether or not the feature is
 * on. Band and preset mappings are lossy: values without a dedicated case fall back to a Custom,
 * UNKNOWN or FLAT default, so a round trip need not return the starting value.
 */
package io.zalvaro.blaze.common.lightmyfire.settings.audio

import io.zalvaro.lightmyfire.settings.audio.model.BalanceState
import io.zalvaro.lightmyfire.settings.audio.model.EqualizerState
import io.zalvaro.lightmyfire.settings.audio.model.NightModeState
import io.zalvaro.settingthesystem.consumer.AudioSettings
import io.zalvaro.settingthesystem.consumer.Band
import io.zalvaro.settingthesystem.consumer.EqualizationParameters
import io.zalvaro.settingthesystem.consumer.EqualizationPreset

/**
 * NotWritable wins over the nightMode() value, so a read-only setting never reports Enabled or
 * Disabled.
 */
internal fun AudioSettings.getGenericNightModeState(): NightModeState = when {
    !isWritable                     -> NightModeState.NotWritable
    !nightMode()                    -> NightModeState.Disabled
    else                            -> NightModeState.Enabled
}

/**
 * Each entry becomes a pair through toGenericModel; if two pairs share a key, toMap keeps the last
 * one.
 */
fun Map<Band, EqualizationParameters>.toGenericMap(): Map<EqualizerState.Band, Double> =
    map {
        it.key.toGenericModel( it.value )
    }.toMap()

/**
 * Any band other than HIGH or LOW becomes Custom named by its toString(); the integer gain is
 * widened to Double.
 */
fun Band.toGenericModel(parameters: EqualizationParameters): Pair<EqualizerState.Band, Double> = when(this) {
    Band.HIGH -> EqualizerState.Band.High() to parameters.gain.toDouble()
    Band.LOW -> EqualizerState.Band.Low() to parameters.gain.toDouble()
    else -> EqualizerState.Band.Custom(this.toString()) to parameters.gain.toDouble()
}


/**
 * toInt() truncates toward zero, so 2.7 becomes 2 and -2.7 becomes -2; a Custom band's name is
 * dropped and it maps to UNKNOWN.
 */
fun EqualizerState.Band.toMetaModel(gain: Double): Pair<Band, EqualizationParameters> = when(this) {
    is EqualizerState.Band.High -> Band.HIGH to EqualizationParameters(gain.toInt())
    is EqualizerState.Band.Low -> Band.LOW to EqualizationParameters(gain.toInt())
    is EqualizerState.Band.Custom -> Band.UNKNOWN to EqualizationParameters(gain.toInt())
}

internal fun AudioSettings.getGenericEqualizerState(): EqualizerState.Status = when {
    !isWritable             -> EqualizerState.Status.NotWritable
    !equalizationEnabled()  -> EqualizerState.Status.Disabled
    else                    -> EqualizerState.Status.Enabled
}

/**
 * Presets without their own case fall back to Custom.
 */
internal fun EqualizationPreset.toGenericModel() = when(this) {
    EqualizationPreset.FLAT -> EqualizerState.Preset.Flat
    EqualizationPreset.VOICE -> EqualizerState.Preset.Voice
    EqualizationPreset.CUSTOM -> EqualizerState.Preset.Custom
    else -> EqualizerState.Preset.Custom
}

/**
 * Any preset without its own case maps to FLAT.
 */
internal fun EqualizerState.Preset.toMetaModel() = when(this) {
    EqualizerState.Preset.Flat -> EqualizationPreset.FLAT
    EqualizerState.Preset.Voice -> EqualizationPreset.VOICE
    EqualizerState.Preset.Custom -> EqualizationPreset.CUSTOM
    else -> EqualizationPreset.FLAT
}

internal fun AudioSettings.getGenericBalanceState() = BalanceState(
        balance = balance(),
        isWritable = isWritable
)
