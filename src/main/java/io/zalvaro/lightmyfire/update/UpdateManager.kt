/*
 * Defines the contract for checking, preparing and applying device firmware updates. It exposes an
 * overall State, and three maps keyed by device UUID that hold the current firmware, the prepared
 * update and the update state of each device. Changes are published as UpdateEvents through
 * observe. The flow calls start, dismiss, skip or delay the user-facing update flow, or update one
 * device or all of them.
 */
package io.zalvaro.lightmyfire.update

import io.zalvaro.lightmyfire.update.flow.UpdateFlow
import io.zalvaro.lightmyfire.update.model.DeviceFirmware
import io.zalvaro.lightmyfire.update.model.DeviceUpdateState
import io.zalvaro.lightmyfire.update.model.PreparedUpdate
import io.reactivex.Completable
import io.reactivex.Observable
import java.util.UUID

interface UpdateManager {
	val state: State

	val observe: Observable<UpdateEvent>

	val isUpdateDelayed: Boolean

	val isUpdateSkipped: Boolean

	val deviceFirmwares: Map<UUID, DeviceFirmware>
	val deviceUpdates: Map<UUID, PreparedUpdate>
	val deviceStates: Map<UUID, DeviceUpdateState>

	fun requestDeviceCheck(): Completable

	fun startUpdateFlow(delayUpdateIfDismissed: Boolean)
	fun dismissUpdateFlow()
	fun skipUpdate(): Completable
	fun delayUpdate(): Completable
	fun updateDevices(): Completable
	fun updateDevice(deviceId: UUID): Completable

	/**
	 * Builds a tab-indented text snapshot, one line per entry: the state and its two flags, then
	 * each of the three maps under its own heading, joined with newlines; an empty map prints only
	 * its heading.
	 */
	fun dumpState() = buildList {
		add("State of ${javaClass.simpleName}@${hashCode()}:")
		add("\tState")
		add("\t\t$state - isDelayed = $isUpdateDelayed - isSkipped = $isUpdateSkipped")
		add("\tCurrent firmwares")
		deviceFirmwares.forEach { (deviceId, firmware) ->
			add("\t\t$deviceId = $firmware")
		}
		add("\tPrepared updates")
		deviceUpdates.forEach { (deviceId, update) ->
			add("\t\t$deviceId = $update")
		}
		add("\tDevice states")
		deviceStates.forEach { (deviceId, state) ->
			add("\t\t$deviceId = $state")
		}
	}.joinToString("\n")

	companion object {
		// 24 × 60 × 60 × 1000 = 86,400,000 ms, which is one day.
		const val delayIntervalMs = 24L * 60L * 60L * 1000L // 24 hours
	}

	sealed class State {
		object UpToDate : State()
		object UpdateAvailable : State()
		object PreparingUpdate : State()
		object Updating : State()
		data class PresentingUpdateFlow(val flow: UpdateFlow) : State()
	}
}
