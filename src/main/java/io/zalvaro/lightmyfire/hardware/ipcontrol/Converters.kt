/*
 * Converts the microphone, battery and LED models received over IP control into the generic
 * hardware models, and converts an LED mode back for sending. Every enum maps to the constant of
 * the same name on the other side, except that an absent microphone maps to null. Callers must
 * handle that null as "no status to store".
 */
package io.zalvaro.lightmyfire.hardware.ipcontrol

import io.zalvaro.lightmyfire.common.network.ipcontrol.model.IPCBattery
import io.zalvaro.lightmyfire.common.network.ipcontrol.model.IPCLedMode
import io.zalvaro.lightmyfire.common.network.ipcontrol.model.IPCMicrophones
import io.zalvaro.lightmyfire.hardware.model.BatteryStatus
import io.zalvaro.lightmyfire.hardware.model.LedStatus
import io.zalvaro.lightmyfire.hardware.model.MicrophoneStatus

// Absent microphones have no generic status
internal fun IPCMicrophones.Status.toGenericModel() = when (this) {
    IPCMicrophones.Status.Enabled -> MicrophoneStatus.Enabled
    IPCMicrophones.Status.Disabled -> MicrophoneStatus.Disabled
    // HardwareManagerIPC.onMicrophoneChanged turns this null into removing the device's stored
    // microphone entry.
    IPCMicrophones.Status.Absent -> null
    IPCMicrophones.Status.Unknown -> MicrophoneStatus.Unknown
}

/**
 * Fields are passed by position, so their order must match the BatteryStatus constructor, and only
 * the charging source is converted. A reordering on either side still compiles wherever the types
 * happen to line up.
 */
fun IPCBattery.toGenericModel() = BatteryStatus(
    chargeLevel,
    chargerConnected.toGenericModel(),
    chargeInProgress,
    chargerPower,
    fullChargeTime,
    fullDischargeTime,
    totalCycles
)

fun IPCBattery.ChargingSource.toGenericModel() = when (this) {
    IPCBattery.ChargingSource.None -> BatteryStatus.ChargingSource.None
    IPCBattery.ChargingSource.USB -> BatteryStatus.ChargingSource.USB
    IPCBattery.ChargingSource.Dock -> BatteryStatus.ChargingSource.Dock
    IPCBattery.ChargingSource.Error -> BatteryStatus.ChargingSource.Error
}

/**
 * The third argument is always the fixed set of On and Off, whatever mode or control the device
 * reports.
 */
fun IPCLedMode.toGenericModel() = LedStatus(
    ledMode.toGenericModel(),
    ledControl.toGenericModel(),
    setOf(LedStatus.Mode.On, LedStatus.Mode.Off)
)

fun IPCLedMode.Mode.toGenericModel() = when (this) {
    IPCLedMode.Mode.On -> LedStatus.Mode.On
    IPCLedMode.Mode.Off -> LedStatus.Mode.Off
    IPCLedMode.Mode.Auto -> LedStatus.Mode.Auto
    IPCLedMode.Mode.Unknown -> LedStatus.Mode.Unknown
}

/**
 * This is the inverse of the IPCLedMode.Mode mapping above, so a mode converted both ways comes
 * back unchanged; setLedMode uses it to build its request.
 */
fun LedStatus.Mode.toIpcModel() = when (this) {
    LedStatus.Mode.On -> IPCLedMode.Mode.On
    LedStatus.Mode.Off -> IPCLedMode.Mode.Off
    LedStatus.Mode.Auto -> IPCLedMode.Mode.Auto
    LedStatus.Mode.Unknown -> IPCLedMode.Mode.Unknown
}

fun IPCLedMode.Control.toGenericModel() = when (this) {
    IPCLedMode.Control.Manual -> LedStatus.Control.Manual
    IPCLedMode.Control.VoiceAssistant -> LedStatus.Control.VoiceAssistant
    IPCLedMode.Control.Unknown -> LedStatus.Control.Unknown
}
