/*
 * Declares hardware control per UUID. Maps expose led, display, microphone, power and battery
 * state, command methods return Completables, and observe streams HardwareEvent values. Microphone
 * and battery have no setters. dumpState formats the maps into a text report.
 */
package io.zalvaro.lightmyfire.core.hardware

import io.zalvaro.lightmyfire.core.hardware.model.BatteryStatus
import io.zalvaro.lightmyfire.core.hardware.model.DisplaySettings
import io.zalvaro.lightmyfire.core.hardware.model.LedStatus
import io.zalvaro.lightmyfire.core.hardware.model.MicrophoneStatus
import io.zalvaro.lightmyfire.core.hardware.model.PowerManagement
import io.reactivex.Completable
import io.reactivex.Observable
import java.util.UUID

interface HardwareManager {

    // Led
    val ledStatus: Map<UUID, LedStatus>
    fun setLedMode(systemId: UUID, mode: LedStatus.Mode): Completable

    // Display screen
    val displaySettings: Map<UUID, DisplaySettings>
    fun setDisplaySettings(systemId: UUID, settings: DisplaySettings): Completable

    // Microphone
    val microphoneStatus: Map<UUID, MicrophoneStatus>

    // Power Management
    val observe: Observable<HardwareEvent>
    val powerManagements: Map<UUID, PowerManagement>
    /**
     * The standby mode and period may be null, while the power-off mode and period are always
     * required.
     */
    fun setPowerManagement(systemId: UUID, autoPowerOffMode: PowerManagement.AutoPowerOffMode, autoPowerOffPeriod: Int, autoStandByMode: PowerManagement.AutoStandByMode?, autoStandByPeriod: Int?): Completable
    fun shutdown(nodeId: UUID): Completable
    fun standBy(nodeId: UUID): Completable

    // Battery
    val batteryStatus: Map<UUID, BatteryStatus>

    // Management
    val managedNodes: Set<UUID>

    // Device Identification
    fun identifyDevice(deviceId: UUID): Completable

    /**
     * Appends the report to the given builder and returns that same builder, so several dumps can
     * be chained into one; with no argument, a fresh builder is used.
     */
    fun dumpState(stringBuilder: StringBuilder = StringBuilder()): StringBuilder {
        // The header uses the runtime class name, so each implementation is labelled by its own
        // type.
        stringBuilder.append("\uD83D\uDFE2 Dumping state of ${this::class.java.simpleName}\n")

        stringBuilder.append("\tLed statuses\n")
        // Each section writes one "key = value" line per entry, indented two tabs; an empty map
        // leaves only its heading.
        ledStatus.forEach { (key, value) ->
            stringBuilder.append("\t\t$key = $value\n")
        }

        stringBuilder.append("\tDisplay settings\n")
        displaySettings.forEach { (key, value) ->
            stringBuilder.append("\t\t$key = $value\n")
        }

        stringBuilder.append("\tMicrophone statuses\n")
        microphoneStatus.forEach { (key, value) ->
            stringBuilder.append("\t\t$key = $value\n")
        }

        stringBuilder.append("\tPower management\n")
        powerManagements.forEach { (key, value) ->
            stringBuilder.append("\t\t$key = $value\n")
        }

        stringBuilder.append("\tBattery statuses\n")
        batteryStatus.forEach { (key, value) ->
            stringBuilder.append("\t\t$key = $value\n")
        }

        // A trailing blank line separates this dump from whatever is appended next.
        stringBuilder.append("\n")

        return stringBuilder
    }
}
