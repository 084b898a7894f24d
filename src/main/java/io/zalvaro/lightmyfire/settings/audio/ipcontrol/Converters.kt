package io.zalvaro.lightmyfire.settings.audio.ipcontrol

import io.zalvaro.lightmyfire.common.network.ipcontrol.model.IPCEqualizer
import io.zalvaro.lightmyfire.common.network.ipcontrol.model.IPCRoomAdaptation
import io.zalvaro.lightmyfire.settings.audio.model.EqualizerState
import io.zalvaro.lightmyfire.settings.audio.model.RoomAdaptationState

/**
 * Status is only ever Enabled or Disabled here, taken from the enabled flag. NotWritable is never
 * produced by this conversion.
 */
fun IPCEqualizer.toGenericModel() = EqualizerState(
    status = if (enabled) EqualizerState.Status.Enabled else EqualizerState.Status.Disabled,
    values = currentEqualization.toGenericMap(),
    preset = preset.toGenericModel(),
    maximumGain = gainRange.max,
    minimumGain = gainRange.min,
    gainStep = gainRange.stepPrecision,
)

/**
 * A when expression on an enum must be exhaustive, so adding a preset on either side breaks
 * compilation until both converters are updated.
 */
fun IPCEqualizer.Preset.toGenericModel() = when (this) {
    IPCEqualizer.Preset.Flat -> EqualizerState.Preset.Flat
    IPCEqualizer.Preset.Voice -> EqualizerState.Preset.Voice
    IPCEqualizer.Preset.Custom -> EqualizerState.Preset.Custom
}

fun EqualizerState.Preset.toIPCModel() = when (this) {
    EqualizerState.Preset.Flat -> IPCEqualizer.Preset.Flat
    EqualizerState.Preset.Voice -> IPCEqualizer.Preset.Voice
    EqualizerState.Preset.Custom -> IPCEqualizer.Preset.Custom
}

/**
 * Only the labels "high" and "low" become High and Low. Any other label becomes Custom and keeps
 * its label, so it can be sent back unchanged.
 */
fun IPCEqualizer.BandGain.toGenericGain(bandLabel: String) = when (bandLabel) {
    "high" -> EqualizerState.Band.High(frequency = frequency) to gain
    "low" -> EqualizerState.Band.Low(frequency = frequency) to gain
    else -> EqualizerState.Band.Custom(label = bandLabel, frequency = frequency) to gain
}

/**
 * Only the gain goes into the outgoing BandGain; the band's frequency is not passed.
 */
fun EqualizerState.Band.toIPCModel(gain: Double) = when (this) {
    is EqualizerState.Band.High -> "high" to IPCEqualizer.BandGain(gain = gain)
    is EqualizerState.Band.Low -> "low" to IPCEqualizer.BandGain(gain = gain)
    is EqualizerState.Band.Custom -> label to IPCEqualizer.BandGain(gain = gain)
}

/**
 * Several bands can produce the same key, and toMap keeps the last one. For example, Low(100) and
 * Low(200) both become "low", and Custom("high") collides with High.
 */
fun Map<EqualizerState.Band, Double>.toIPCMap() = map { it.key.toIPCModel(it.value) }.toMap()

fun Map<String, IPCEqualizer.BandGain>.toGenericMap() = map { it.value.toGenericGain(it.key) }.toMap()

fun IPCRoomAdaptation.toGenericModel() = RoomAdaptationState(
    mode = adaptationMode.toGenericModel(),
    state = adaptationState.toGenericModel(),
    isAutoSwitching = autoSwitch
)

/**
 * Unknown maps to Unknown in both directions, so the two mode converters are exact inverses.
 */
fun IPCRoomAdaptation.Mode.toGenericModel() = when (this) {
    IPCRoomAdaptation.Mode.Omni -> RoomAdaptationState.Mode.Omni
    IPCRoomAdaptation.Mode.Space -> RoomAdaptationState.Mode.Space
    IPCRoomAdaptation.Mode.Unknown -> RoomAdaptationState.Mode.Unknown
}

fun RoomAdaptationState.Mode.toIPCModel() = when (this) {
    RoomAdaptationState.Mode.Omni -> IPCRoomAdaptation.Mode.Omni
    RoomAdaptationState.Mode.Space -> IPCRoomAdaptation.Mode.Space
    RoomAdaptationState.Mode.Unknown -> IPCRoomAdaptation.Mode.Unknown
}

fun IPCRoomAdaptation.State.toGenericModel() = when (this) {
    IPCRoomAdaptation.State.Off -> RoomAdaptationState.State.Off
    IPCRoomAdaptation.State.Idle -> RoomAdaptationState.State.Idle
    IPCRoomAdaptation.State.SpeakerStable -> RoomAdaptationState.State.SpeakerStable
    IPCRoomAdaptation.State.SpeakerMoved -> RoomAdaptationState.State.SpeakerMoved
    IPCRoomAdaptation.State.ReadyToCalibrate -> RoomAdaptationState.State.ReadyToCalibrate
    IPCRoomAdaptation.State.Calibrating -> RoomAdaptationState.State.Calibrating
    IPCRoomAdaptation.State.Unknown -> RoomAdaptationState.State.Unknown
}
