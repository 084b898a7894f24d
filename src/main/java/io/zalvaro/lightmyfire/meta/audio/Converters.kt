/*
 * Converts between the settings-system audio types and the generic core audio model, in both
 * directions where values are written back. Night mode and equalizer status are read from
 * AudioSettings, and the isWritable check wins over the enabled flag. Balance is read from
 * AudioSettings too. Equalizer bands and presets convert each way. Device orientation and
 * orientation mode both map into one generic orientation, and toMetaModel turns a generic
 * orientation back into a mode.
 */
package io.zalvaro.lightmyfire.meta.audio

import io.zalvaro.imaslave4u.Configuration.DeviceOrientation as DeviceOrientation
import io.zalvaro.imaslave4u.Configuration.OrientationMode as OrientationMode
import io.zalvaro.lightmyfire.core.audio.model.BalanceState
import io.zalvaro.lightmyfire.core.audio.model.EqualizerState
import io.zalvaro.lightmyfire.core.audio.model.EqualizerState.Band as EqualizerBand
import io.zalvaro.lightmyfire.core.audio.model.EqualizerState.Preset as EqualizerPreset
import io.zalvaro.lightmyfire.core.audio.model.NightModeState
import io.zalvaro.lightmyfire.core.audio.model.OrientationState.Orientation as DeviceBaseOrientation
import io.zalvaro.settingthesystem.consumer.AudioSettings
import io.zalvaro.settingthesystem.consumer.Band as SettingBand
import io.zalvaro.settingthesystem.consumer.EqualizationParameters
import io.zalvaro.settingthesystem.consumer.EqualizationPreset as SettingEqualizationPreset
import kotlin.math.roundToInt

/**
 * A read-only settings object reports NotWritable even when night mode is on.
 */
internal fun AudioSettings.getGenericNightModeState() = when {
    !this.isWritable -> NightModeState.NotWritable
    !this.nightMode() -> NightModeState.Disabled
    else -> NightModeState.Enabled
}

/**
 * Each entry becomes a generic band paired with its gain as a Double. If two entries produce the
 * same pair key, toMap keeps the later one.
 */
internal fun Map<SettingBand, EqualizationParameters>.toGenericMap() = map {
    it.key.toGenericModel(it.value)
}.toMap()

/**
 * Bands other than HIGH and LOW become Custom, named by the setting band's toString.
 */
internal fun SettingBand.toGenericModel(parameters: EqualizationParameters) = when (this) {
    SettingBand.HIGH -> EqualizerBand.High() to parameters.gain.toDouble()
    SettingBand.LOW -> EqualizerBand.Low() to parameters.gain.toDouble()
    else -> EqualizerBand.Custom(toString()) to parameters.gain.toDouble()
}

/**
 * Gains are rounded to the nearest integer with ties upward, so 2.5 becomes 3 and -2.5 becomes -2.
 * Every Custom band maps to UNKNOWN, so its name is not kept on the way back.
 */
internal fun EqualizerBand.toMetaModel(gain: Double) = when (this) {
    is EqualizerBand.High -> SettingBand.HIGH to EqualizationParameters(gain.roundToInt())
    is EqualizerBand.Low -> SettingBand.LOW to EqualizationParameters(gain.roundToInt())
    is EqualizerBand.Custom -> SettingBand.UNKNOWN to EqualizationParameters(gain.roundToInt())
}

internal fun AudioSettings.getGenericEqualizerState() = when {
    !this.isWritable -> EqualizerState.Status.NotWritable
    !this.equalizationEnabled() -> EqualizerState.Status.Disabled
    else -> EqualizerState.Status.Enabled
}

/**
 * Any setting preset other than the three named ones is read as Custom.
 */
internal fun SettingEqualizationPreset.toGenericModel() = when (this) {
    SettingEqualizationPreset.FLAT -> EqualizerPreset.Flat
    SettingEqualizationPreset.VOICE -> EqualizerPreset.Voice
    SettingEqualizationPreset.CUSTOM -> EqualizerPreset.Custom
    else -> EqualizerPreset.Custom
}

/**
 * Any generic preset other than the three named ones is written as FLAT.
 */
internal fun EqualizerPreset.toMetaModel() = when (this) {
    EqualizerPreset.Flat -> SettingEqualizationPreset.FLAT
    EqualizerPreset.Voice -> SettingEqualizationPreset.VOICE
    EqualizerPreset.Custom -> SettingEqualizationPreset.CUSTOM
    else -> SettingEqualizationPreset.FLAT
}

/**
 * Writability is carried next to the balance value instead of replacing it with a separate
 * not-writable state.
 */
internal fun AudioSettings.getGenericBalanceState() = BalanceState(
    this.balance(),
    this.isWritable,
)

/**
 * DeviceOrientation has no AUTO value, so only OrientationMode can produce Auto.
 */
internal fun DeviceOrientation.toGenericModel() = when (this) {
    DeviceOrientation.UNKNOWN -> DeviceBaseOrientation.Unknown
    DeviceOrientation.VERTICAL -> DeviceBaseOrientation.Wall
    DeviceOrientation.HORIZONTAL -> DeviceBaseOrientation.Shelf
}

internal fun OrientationMode.toGenericModel() = when (this) {
    OrientationMode.UNKNOWN -> DeviceBaseOrientation.Unknown
    OrientationMode.VERTICAL -> DeviceBaseOrientation.Wall
    OrientationMode.HORIZONTAL -> DeviceBaseOrientation.Shelf
    OrientationMode.AUTO -> DeviceBaseOrientation.Auto
}

/**
 * Reverses OrientationMode.toGenericModel case for case, so a mode comes back unchanged after a
 * round trip.
 */
internal fun DeviceBaseOrientation.toMetaModel() = when (this) {
    DeviceBaseOrientation.Unknown -> OrientationMode.UNKNOWN
    DeviceBaseOrientation.Wall -> OrientationMode.VERTICAL
    DeviceBaseOrientation.Shelf -> OrientationMode.HORIZONTAL
    DeviceBaseOrientation.Auto -> OrientationMode.AUTO
}
