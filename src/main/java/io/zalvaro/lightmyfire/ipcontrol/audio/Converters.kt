/*
 * Translates the IP-control wire models into the core audio models, and back again for the values
 * the app sends to a device. Each enum mapping is an exhaustive when with one branch per constant,
 * so a constant added on either side breaks compilation until it is mapped. Paired functions, such
 * as the preset and orientation ones, must be kept inverse to each other. Equalizer bands travel
 * as string labels on the wire and as typed bands in the core model. reduce folds the calibration
 * states of several devices into one system state.
 */
package io.zalvaro.lightmyfire.ipcontrol.audio

import io.zalvaro.lightmyfire.core.audio.model.ADHCalibrationState
import io.zalvaro.lightmyfire.core.audio.model.AmplifierConfiguration
import io.zalvaro.lightmyfire.core.audio.model.BalanceState
import io.zalvaro.lightmyfire.core.audio.model.BassReducerState
import io.zalvaro.lightmyfire.core.audio.model.EqualizerState
import io.zalvaro.lightmyfire.core.audio.model.Latency
import io.zalvaro.lightmyfire.core.audio.model.LoudnessState
import io.zalvaro.lightmyfire.core.audio.model.NeutralModeState
import io.zalvaro.lightmyfire.core.audio.model.NightModeOverlay
import io.zalvaro.lightmyfire.core.audio.model.NightModeState
import io.zalvaro.lightmyfire.core.audio.model.OrientationState
import io.zalvaro.lightmyfire.core.audio.model.RoomAdaptationState
import io.zalvaro.lightmyfire.core.audio.model.RoomCorrectionState
import io.zalvaro.lightmyfire.core.audio.model.SAMState
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCADHCalibration
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCAmplifierConfiguration
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCBalance
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCBassReducer
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCDeviceOrientation
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCEqualizer
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCLoudness
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCNeutralMode
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCNightMode
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCNightModeOverlay
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCRoomAdaptation
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCRoomCorrection
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCSAM
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCSystemLatency

/**
 * The gain range is spread into three fields. Presets become a set, so a preset listed twice on
 * the wire appears only once.
 */
fun IPCEqualizer.toGenericModel() = EqualizerState(
    status = if (enabled) EqualizerState.Status.Enabled else EqualizerState.Status.Disabled,
    values = currentEqualization.toGenericMap(),
    preset = preset.toGenericModel(),
    maximumGain = gainRange.max,
    minimumGain = gainRange.min,
    gainStep = gainRange.stepPrecision,
    availablePresets = availablePresets.map { it.toGenericModel() }.toSet(),
)

/**
 * This is the inverse of EqualizerState.Preset.toIPCModel below; a preset added to one must be
 * added to both.
 */
fun IPCEqualizer.Preset.toGenericModel() = when (this) {
    IPCEqualizer.Preset.Flat -> EqualizerState.Preset.Flat
    IPCEqualizer.Preset.Dynamic -> EqualizerState.Preset.Dynamic
    IPCEqualizer.Preset.Clear -> EqualizerState.Preset.Clear
    IPCEqualizer.Preset.Soft -> EqualizerState.Preset.Soft
    IPCEqualizer.Preset.Voice -> EqualizerState.Preset.Voice
    IPCEqualizer.Preset.Custom -> EqualizerState.Preset.Custom
}

fun EqualizerState.Preset.toIPCModel() = when (this) {
    EqualizerState.Preset.Flat -> IPCEqualizer.Preset.Flat
    EqualizerState.Preset.Dynamic -> IPCEqualizer.Preset.Dynamic
    EqualizerState.Preset.Clear -> IPCEqualizer.Preset.Clear
    EqualizerState.Preset.Soft -> IPCEqualizer.Preset.Soft
    EqualizerState.Preset.Voice -> IPCEqualizer.Preset.Voice
    EqualizerState.Preset.Custom -> IPCEqualizer.Preset.Custom
}

/**
 * Only the exact labels high and low become typed bands; any other label, such as mid, stays a
 * Custom band carrying that label. Each case returns a band-to-gain pair for toGenericMap to
 * collect.
 */
fun IPCEqualizer.BandGain.toGenericGain(bandLabel: String) = when (bandLabel) {
    "high" -> EqualizerState.Band.High(frequency = frequency) to gain
    "low" -> EqualizerState.Band.Low(frequency = frequency) to gain
    else -> EqualizerState.Band.Custom(label = bandLabel, frequency = frequency) to gain
}

/**
 * The reverse direction keeps only the label and the gain, so a band's frequency is not set on the
 * IPC side.
 */
fun EqualizerState.Band.toIPCModel(gain: Double) = when (this) {
    is EqualizerState.Band.High -> "high" to IPCEqualizer.BandGain(gain = gain)
    is EqualizerState.Band.Low -> "low" to IPCEqualizer.BandGain(gain = gain)
    is EqualizerState.Band.Custom -> label to IPCEqualizer.BandGain(gain = gain)
}

/**
 * toMap keeps the last pair for a repeated key. A Custom band labelled high and a High band both
 * become the key high, and the later entry's gain wins.
 */
fun Map<EqualizerState.Band, Double>.toIPCMap() = map { it.key.toIPCModel(it.value) }.toMap()

/**
 * Reading back, the label high always yields a High band and never a Custom one, so a Custom band
 * with that label does not survive a round trip.
 */
fun Map<String, IPCEqualizer.BandGain>.toGenericMap() = map { it.value.toGenericGain(it.key) }.toMap()

/**
 * autoSwitch becomes isAutoSwitching, while mode and state each go through their own enum mapping
 * below.
 */
fun IPCRoomAdaptation.toGenericModel() = RoomAdaptationState(
    mode = adaptationMode.toGenericModel(),
    state = adaptationState.toGenericModel(),
    isAutoSwitching = autoSwitch
)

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

/**
 * Writability is not part of the wire model; the caller supplies it.
 */
fun IPCBalance.toGenericModel(isWritable: Boolean) = BalanceState(balance = balance, isWritable = isWritable)

/**
 * Unknown is carried through rather than folded into Off, here and in the other on/off mappings
 * below.
 */
fun IPCNightMode.Mode.toGenericModel() = when (this) {
    IPCNightMode.Mode.On -> NightModeState.Enabled
    IPCNightMode.Mode.Off -> NightModeState.Disabled
    IPCNightMode.Mode.Unknown -> NightModeState.Unknown
}

fun IPCNeutralMode.NeutralMode.toGenericModel() = when (this) {
    IPCNeutralMode.NeutralMode.On -> NeutralModeState.On
    IPCNeutralMode.NeutralMode.Off -> NeutralModeState.Off
    IPCNeutralMode.NeutralMode.Unknown -> NeutralModeState.Unknown
}

fun IPCNightModeOverlay.Overlay.toGenericModel() = when (this) {
    IPCNightModeOverlay.Overlay.On -> NightModeOverlay.Enabled
    IPCNightModeOverlay.Overlay.Off -> NightModeOverlay.Disabled
    IPCNightModeOverlay.Overlay.Unknown -> NightModeOverlay.Unknown
}

fun IPCDeviceOrientation.Orientation.toGenericModel() = when (this) {
    IPCDeviceOrientation.Orientation.Auto -> OrientationState.Orientation.Auto
    IPCDeviceOrientation.Orientation.Wall -> OrientationState.Orientation.Wall
    IPCDeviceOrientation.Orientation.Shelf -> OrientationState.Orientation.Shelf
    IPCDeviceOrientation.Orientation.Unknown -> OrientationState.Orientation.Unknown
}

/**
 * This is the inverse of the mapping above; the two must list the same constants.
 */
fun OrientationState.Orientation.toIpcModel() = when (this) {
    OrientationState.Orientation.Auto -> IPCDeviceOrientation.Orientation.Auto
    OrientationState.Orientation.Wall -> IPCDeviceOrientation.Orientation.Wall
    OrientationState.Orientation.Shelf -> IPCDeviceOrientation.Orientation.Shelf
    OrientationState.Orientation.Unknown -> IPCDeviceOrientation.Orientation.Unknown
}

/**
 * The result depends on status alone; no other field of the room-correction model is read.
 */
fun IPCRoomCorrection.toGenericModel() = when (status) {
    IPCRoomCorrection.CalibrationStatus.CalibrationDataAbsent -> RoomCorrectionState.Uncalibrated
    IPCRoomCorrection.CalibrationStatus.CalibrationDataPresent -> RoomCorrectionState.Calibrated
    IPCRoomCorrection.CalibrationStatus.Calibrating -> RoomCorrectionState.Calibrating
}

fun IPCSAM.toGenericModel() = SAMState(enabled = samEnabled, quantity = samQuantity)

/**
 * Disabled is a state of its own, distinct from Uncalibrated, and reduce treats it like any other
 * non-calibrating state.
 */
fun IPCADHCalibration.toGenericModel() = when (status) {
    IPCADHCalibration.Status.Uncalibrated -> ADHCalibrationState.Uncalibrated
    IPCADHCalibration.Status.Calibrating -> ADHCalibrationState.Calibrating
    IPCADHCalibration.Status.Calibrated -> ADHCalibrationState.Calibrated
    IPCADHCalibration.Status.Disabled -> ADHCalibrationState.Disabled
}

/**
 * The state of a system from those of its devices (null: not reported yet). One calibrating device
 * makes the system Calibrating; otherwise the devices must agree, a missing one gives Unknown, and
 * a mix of the others is Uncalibrated (the system is not calibrated as a whole).
 */
fun Collection<ADHCalibrationState?>.reduce(): ADHCalibrationState = when {
    // Calibrating is tested first, so it wins even over missing devices: [Calibrating, null] gives
    // Calibrating.
    contains(ADHCalibrationState.Calibrating) -> ADHCalibrationState.Calibrating
    // An empty collection, or any null such as in [Calibrated, null], gives Unknown.
    isEmpty() || contains(null) -> ADHCalibrationState.Unknown
    // first() is non-null here because the previous branch excluded null. [Disabled, Disabled]
    // gives Disabled, while [Calibrated, Disabled] falls to the else branch and gives
    // Uncalibrated.
    distinct().size == 1 -> first()!!
    else -> ADHCalibrationState.Uncalibrated
}

/**
 * A configuration never modified since its creation reports its creation time as its update time.
 */
fun IPCAmplifierConfiguration.toGenericModel() = AmplifierConfiguration.Active(
    id = systemMetadata.configurationId,
    name = configurationName,
    deviceMetadata = systemMetadata.linkage.map { AmplifierConfiguration.DeviceMetadata(samProfileId = it.samProfileId) },
    updatedAt = systemMetadata.modificationTime ?: systemMetadata.creationTime,
    createdAt = systemMetadata.creationTime,
)

fun IPCBassReducer.toGenericModel() = when (bassReducer) {
    IPCBassReducer.BassReducer.On -> BassReducerState.On
    IPCBassReducer.BassReducer.Off -> BassReducerState.Off
    IPCBassReducer.BassReducer.Unknown -> BassReducerState.Unknown
}

fun IPCLoudness.toGenericModel() = when (loudness) {
    IPCLoudness.Loudness.On -> LoudnessState.On
    IPCLoudness.Loudness.Off -> LoudnessState.Off
    IPCLoudness.Loudness.Unknown -> LoudnessState.Unknown
}

/**
 * Only a manual latency that reports its range and default can be edited; any other is Auto.
 */
fun IPCSystemLatency.toGenericModel(): Latency =
    if (latencyControl == IPCSystemLatency.Control.Manual && min != null && max != null && default != null) {
        // The null checks in the condition let min, max and default be used as non-null here. For
        // example, manual control with min 0, max 200 and default 50 gives Manual with range
        // 0..200; the same values with max missing give Auto.
        Latency.Manual(current = latency, range = min..max, defaultValue = default)
    } else {
        // Auto keeps only the current latency; any reported range or default is dropped.
        Latency.Auto(current = latency)
    }
