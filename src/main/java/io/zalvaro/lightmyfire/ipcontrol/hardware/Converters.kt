/*
 * Maps hardware status types between the IPC model and the generic core model. toGenericModel
 * converts incoming values and toIpcModel converts back. Most functions map enum values one to one
 * with when expressions, which must cover every case, so adding a constant to a matched type stops
 * compilation until its mapping is added. The battery, LED and power-management converters combine
 * these value mappers into the generic data classes.
 */
package io.zalvaro.lightmyfire.ipcontrol.hardware

import io.zalvaro.lightmyfire.core.hardware.model.BatteryStatus
import io.zalvaro.lightmyfire.core.hardware.model.DisplaySettings
import io.zalvaro.lightmyfire.core.hardware.model.LedStatus
import io.zalvaro.lightmyfire.core.hardware.model.MicrophoneStatus
import io.zalvaro.lightmyfire.core.hardware.model.PowerManagement
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCBattery
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCDisplaySettings
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCLedMode
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCMicrophones
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCPowerManagement

/**
 * Absent maps to null instead of a status, so callers must handle a missing microphone separately
 * from Unknown.
 */
fun IPCMicrophones.Status.toGenericModel(): MicrophoneStatus? = when (this) {
    IPCMicrophones.Status.Enabled -> MicrophoneStatus.Enabled
    IPCMicrophones.Status.Disabled -> MicrophoneStatus.Disabled
    IPCMicrophones.Status.Absent -> null
    IPCMicrophones.Status.Unknown -> MicrophoneStatus.Unknown
}

/**
 * Charge level is clamped to 0..100, so 104 becomes 100 and -3 becomes 0. The other fields pass
 * through, and the charger source goes through the mapper below.
 */
fun IPCBattery.toGenericModel() = BatteryStatus(
        chargeLevel.coerceIn(0..100),
        chargerConnected.toGenericModel(),
        chargeInProgress,
        chargerPower,
        fullChargeTime,
        fullDischargeTime,
        totalCycles
)

/**
 * Every charging source, including Error, has a direct generic counterpart, so this mapper never
 * yields null.
 */
fun IPCBattery.ChargingSource.toGenericModel() = when (this) {
    IPCBattery.ChargingSource.None -> BatteryStatus.ChargingSource.None
    IPCBattery.ChargingSource.USB -> BatteryStatus.ChargingSource.USB
    IPCBattery.ChargingSource.Dock -> BatteryStatus.ChargingSource.Dock
    IPCBattery.ChargingSource.Error -> BatteryStatus.ChargingSource.Error
}

/**
 * The selectable modes are not read from the IPC data. They are Auto, On and Off when supportsAuto
 * is true, otherwise only On and Off, and Unknown is never offered.
 */
fun IPCLedMode.toGenericModel(supportsAuto: Boolean): LedStatus = LedStatus(
        ledMode.toGenericModel(),
        ledControl.toGenericModel(),
        if (supportsAuto) {
            setOf(LedStatus.Mode.Auto, LedStatus.Mode.On, LedStatus.Mode.Off)
        } else {
            setOf(LedStatus.Mode.On, LedStatus.Mode.Off)
        },
)

fun IPCLedMode.Mode.toGenericModel(): LedStatus.Mode = when (this) {
    IPCLedMode.Mode.On -> LedStatus.Mode.On
    IPCLedMode.Mode.Off -> LedStatus.Mode.Off
    IPCLedMode.Mode.Auto -> LedStatus.Mode.Auto
    IPCLedMode.Mode.Unknown -> LedStatus.Mode.Unknown
}

/**
 * Reverse of the mapper above. Unknown maps to IPC Unknown instead of being rejected.
 */
fun LedStatus.Mode.toIpcModel(): IPCLedMode.Mode = when (this) {
    LedStatus.Mode.On -> IPCLedMode.Mode.On
    LedStatus.Mode.Off -> IPCLedMode.Mode.Off
    LedStatus.Mode.Auto -> IPCLedMode.Mode.Auto
    LedStatus.Mode.Unknown -> IPCLedMode.Mode.Unknown
}

fun IPCLedMode.Control.toGenericModel(): LedStatus.Control = when (this) {
    IPCLedMode.Control.Manual -> LedStatus.Control.Manual
    IPCLedMode.Control.VoiceAssistant -> LedStatus.Control.VoiceAssistant
    IPCLedMode.Control.Unknown -> LedStatus.Control.Unknown
}

/**
 * autoStandby may be null and stays null through the safe call. autoPowerOff and powerState are
 * mapped unconditionally. Values go to the constructor by position, so their order must match
 * PowerManagement's parameters.
 */
fun IPCPowerManagement.toGenericModel() = PowerManagement(
        autoPowerOff.toGenericModel(),
        autoPowerOffPeriod,
        autoStandby?.toGenericModel(),
        autoStandbyPeriod,

        powerState.toGenericModel()
)

fun IPCPowerManagement.AutoPowerOffMode.toGenericModel() = when (this) {
    IPCPowerManagement.AutoPowerOffMode.Always -> PowerManagement.AutoPowerOffMode.Always
    IPCPowerManagement.AutoPowerOffMode.Unplugged -> PowerManagement.AutoPowerOffMode.Unplugged
    IPCPowerManagement.AutoPowerOffMode.Disabled -> PowerManagement.AutoPowerOffMode.Disabled
    IPCPowerManagement.AutoPowerOffMode.Unknown -> PowerManagement.AutoPowerOffMode.Unknown
}

fun IPCPowerManagement.AutoStandByMode.toGenericModel() = when (this) {
    IPCPowerManagement.AutoStandByMode.Always -> PowerManagement.AutoStandByMode.Always
    IPCPowerManagement.AutoStandByMode.Unplugged -> PowerManagement.AutoStandByMode.Unplugged
    IPCPowerManagement.AutoStandByMode.Disabled -> PowerManagement.AutoStandByMode.Disabled
    IPCPowerManagement.AutoStandByMode.Unknown -> PowerManagement.AutoStandByMode.Unknown
}

fun IPCPowerManagement.PowerState.toGenericModel(): PowerManagement.PowerState = when (this) {
    IPCPowerManagement.PowerState.Off -> PowerManagement.PowerState.Off
    IPCPowerManagement.PowerState.Idle -> PowerManagement.PowerState.Idle
    IPCPowerManagement.PowerState.Playback -> PowerManagement.PowerState.Playback
    IPCPowerManagement.PowerState.Standby -> PowerManagement.PowerState.Standby
    IPCPowerManagement.PowerState.Unknown -> PowerManagement.PowerState.Unknown
}

/**
 * Reverse mappers for the power-off and standby modes, used to turn generic settings back into the
 * IPC model.
 */
fun PowerManagement.AutoPowerOffMode.toIpcModel() = when (this) {
    PowerManagement.AutoPowerOffMode.Always -> IPCPowerManagement.AutoPowerOffMode.Always
    PowerManagement.AutoPowerOffMode.Unplugged -> IPCPowerManagement.AutoPowerOffMode.Unplugged
    PowerManagement.AutoPowerOffMode.Disabled -> IPCPowerManagement.AutoPowerOffMode.Disabled
    PowerManagement.AutoPowerOffMode.Unknown -> IPCPowerManagement.AutoPowerOffMode.Unknown
}

fun PowerManagement.AutoStandByMode.toIpcModel() = when (this) {
    PowerManagement.AutoStandByMode.Always -> IPCPowerManagement.AutoStandByMode.Always
    PowerManagement.AutoStandByMode.Unplugged -> IPCPowerManagement.AutoStandByMode.Unplugged
    PowerManagement.AutoStandByMode.Disabled -> IPCPowerManagement.AutoStandByMode.Disabled
    PowerManagement.AutoStandByMode.Unknown -> IPCPowerManagement.AutoStandByMode.Unknown
}

/**
 * autoDimming and brightness pass through by position with no range check, unlike the battery
 * charge level.
 */
fun IPCDisplaySettings.toGenericModel() = DisplaySettings(this.autoDimming, this.brightness)
