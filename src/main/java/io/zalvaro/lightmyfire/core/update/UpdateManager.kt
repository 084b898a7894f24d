/*
 * Defines the contract for checking, preparing and installing device updates. It exposes an
 * overall State, per-device maps of states, firmwares and prepared updates, and an event stream.
 * The only code body, dumpState, reads those properties and writes them as an indented text
 * report.
 */
package io.zalvaro.lightmyfire.core.update

import io.zalvaro.lightmyfire.core.update.flow.UpdateFlow
import io.zalvaro.lightmyfire.core.update.model.DeviceFirmware
import io.zalvaro.lightmyfire.core.update.model.DeviceUpdateState
import io.zalvaro.lightmyfire.core.update.model.PreparedUpdate
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.UUID

interface UpdateManager {

    sealed class State {
        object UpToDate : State()
        object PreparingUpdate : State()
        object UpdateAvailable : State()
        data class PresentingUpdateFlow(val flow: UpdateFlow) : State()
        object Updating : State()
    }

    val isUpdateSkipped: Boolean

    /**
     * Start flow to update the devices
     */
    fun startUpdateFlow(delayUpdateIfDismissed: Boolean)

    /**
     * Request check of certain devices
     */
    fun requestDeviceCheck(): Completable
    /**
     * Gives the state and the prepared update (null when none) of a single device together.
     */
    fun requestDeviceCheck(deviceId: UUID): Single<Pair<DeviceUpdateState, PreparedUpdate?>>

    /**
     * Update given devices
     */
    fun updateDevice(deviceId: UUID): Completable
    fun updateDevices(): Completable

    fun skipUpdate(): Completable

    /**
     * Dismiss the current update flow
     */
    fun dismissUpdateFlow()

    val observe: Observable<UpdateEvent>

    val state: State
    val deviceStates: Map<UUID, DeviceUpdateState>
    val deviceFirmwares: Map<UUID, DeviceFirmware>
    val deviceUpdates: Map<UUID, PreparedUpdate>

    val isUpdateDelayed: Boolean

    fun delayUpdate(): Completable

    companion object {
        /**
         * Equals 86,400,000; the L on the first factor makes the whole product a Long.
         */
        const val delayIntervalMs = 24L * 60 * 60 * 1000  // 1 day in milliseconds
    }

    /**
     * Appends to the builder it is given, or to a new one, and returns that same builder so
     * reports can be chained.
     */
    fun dumpState(
        stringBuilder: StringBuilder = StringBuilder()
    ): StringBuilder {
        // Local helper that writes the text followed by a line break; appendWithTab reuses it so
        // every entry gets a leading tab.
        fun StringBuilder.appendLine(string: String) {
            append(string)
            appendLine()
        }

        fun StringBuilder.appendWithTab(string: String) {
            appendLine("\t$string")
        }

        // javaClass names the implementing runtime class, not this interface.
        stringBuilder.appendLine("\uD83D\uDFE2 Dumping state of ${javaClass.simpleName}")
        stringBuilder.appendWithTab("State")

        // Each flag is read once here, and the local state shadows the property for the next line.
        val (state, isDelayed, isSkipped) = Triple(
            state,
            isUpdateDelayed,
            isUpdateSkipped
        )
        // The extra tab here and in the loops below nests entries one level under their heading.
        stringBuilder.appendWithTab("\t$state - isDelayed = $isDelayed - isSkipped = $isSkipped")

        stringBuilder.appendWithTab("Current firmwares")

        deviceFirmwares.forEach { (id, firmware) ->
            stringBuilder.appendWithTab("\t$id = $firmware")
        }

        stringBuilder.appendWithTab("Prepared updates")

        deviceUpdates.forEach { (id, update) ->
            stringBuilder.appendWithTab("\t$id = $update")
        }

        stringBuilder.appendWithTab("Device states")

        deviceStates.forEach { (id, state) ->
            stringBuilder.appendWithTab("\t$id = $state")
        }

        stringBuilder.appendLine()

        return stringBuilder
    }
}
