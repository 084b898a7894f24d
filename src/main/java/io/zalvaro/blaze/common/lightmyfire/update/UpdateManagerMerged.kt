/*
 * Presents metaManager and ipcManager as a single UpdateManager. Reads merge the two managers'
 * maps and event streams. Bulk actions run on both and finish once both finish. A single-device
 * update goes to whichever manager already tracks that device. The only local state is the current
 * update flow: startUpdateFlow creates it only when the combined state is UpdateAvailable,
 * computeState reports it ahead of the managers' states, and dismissUpdateFlow clears it,
 * optionally delaying the update first. Each start or clear is announced as StateChanged on a
 * local subject that observe merges in.
 */
package io.zalvaro.blaze.common.lightmyfire.update

import io.zalvaro.blaze.common.lightmyfire.update.flow.UpdateFlowMerged
import io.zalvaro.lightmyfire.hardware.HardwareManager
import io.zalvaro.lightmyfire.update.UpdateEvent
import io.zalvaro.lightmyfire.update.UpdateManager
import io.zalvaro.lightmyfire.update.UpdateManager.State
import io.zalvaro.lightmyfire.update.flow.UpdateFlow
import io.zalvaro.lightmyfire.update.ipcontrol.UpdateManagerIPC
import io.zalvaro.lightmyfire.update.model.DeviceFirmware
import io.zalvaro.lightmyfire.update.model.DeviceUpdateState
import io.zalvaro.lightmyfire.update.model.PreparedUpdate
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import java.util.UUID
import timber.log.Timber

class UpdateManagerMerged(
	private val metaManager: UpdateManagerMeta,
	private val ipcManager: UpdateManagerIPC,
	private val hardwareManager: HardwareManager,
) : UpdateManager {

	companion object {
		private val TAG = UpdateManagerMerged::class.java.name
	}

	/**
	 * While this is non-null, computeState returns PresentingUpdateFlow no matter what the
	 * managers report.
	 */
	private var currentUpdateFlow: UpdateFlow? = null
	/**
	 * Carries only the StateChanged events raised when a flow starts or is dismissed. A
	 * PublishSubject does not replay, so a subscriber misses any events emitted before it
	 * subscribed.
	 */
	private val eventPublisher = PublishSubject.create<UpdateEvent>()
	/**
	 * Each read builds a new merged Observable, and an error from any of the three sources
	 * terminates it.
	 */
	override val observe: Observable<UpdateEvent>
		get() = Observable.mergeArray(
			eventPublisher,
			metaManager.observe,
			ipcManager.observe,
		)

	/**
	 * Map plus keeps the right-hand entry on a key clash, so for an id present in both maps the
	 * ipcManager value wins. deviceStates and deviceUpdates below follow the same rule.
	 */
	override val deviceFirmwares: Map<UUID, DeviceFirmware>
		get() = metaManager.deviceFirmwares + ipcManager.deviceFirmwares

	override val deviceStates: Map<UUID, DeviceUpdateState>
		get() = metaManager.deviceStates + ipcManager.deviceStates

	override val deviceUpdates: Map<UUID, PreparedUpdate>
		get() = metaManager.deviceUpdates + ipcManager.deviceUpdates

	override val state: State
		get() = computeState()

	/**
	 * The combined value is true only when both managers report true. isUpdateDelayed below uses
	 * the same rule.
	 */
	override val isUpdateSkipped: Boolean
		get() = ipcManager.isUpdateSkipped && metaManager.isUpdateSkipped

	override val isUpdateDelayed: Boolean
		get() = ipcManager.isUpdateDelayed && metaManager.isUpdateDelayed
	
	init {
		Timber.tag(TAG).i("Initialized")
	}

	override fun startUpdateFlow(delayUpdateIfDismissed: Boolean) {
		// The combined state is UpdateAvailable only when no flow exists and neither manager is
		// updating or preparing. A second call therefore sees PresentingUpdateFlow, logs an error
		// and does nothing.
		if (state !is State.UpdateAvailable) {
			Timber.tag(TAG).e("Illegal call to startUpdateFlow when state is $state")
			return
		}
		Timber.tag(TAG).i("Starting new update flow")
		currentUpdateFlow = UpdateFlowMerged(
			delayUpdateIfDismissed = delayUpdateIfDismissed,
			metaManager = metaManager,
			ipcManager = ipcManager,
			hardwareManager = hardwareManager,
		)
		// Tells observers that state now reads PresentingUpdateFlow.
		eventPublisher.onNext(UpdateEvent.StateChanged)
	}

	override fun updateDevices(): Completable {
		// Both managers' updates run concurrently. An error from either one is held until the
		// other finishes, and then it is reported.
		return Completable.mergeArrayDelayError(
			metaManager.updateDevices(),
			ipcManager.updateDevices(),
		)
	}
	override fun updateDevice(deviceId: UUID): Completable {
		// defer reads the maps at subscription time, not when updateDevice is called. metaManager
		// is checked first, so an id known to both goes there, unlike the merged maps above where
		// ipcManager wins.
		return Completable.defer {
			when {
				metaManager.deviceStates.containsKey(deviceId) ->
					metaManager.updateDevice(deviceId)

				ipcManager.deviceStates.containsKey(deviceId) ->
					ipcManager.updateDevice(deviceId)

				else -> Completable.error(Exception("Unknown device: $deviceId"))
			}
		}
	}

	override fun requestDeviceCheck(): Completable {
		return Completable.mergeArrayDelayError(
			metaManager.requestDeviceCheck(),
			ipcManager.requestDeviceCheck(),
		)
	}

	override fun skipUpdate(): Completable {
		return Completable.mergeArrayDelayError(
			metaManager.skipUpdate(),
			ipcManager.skipUpdate()
		).doOnTerminate { 
			// doOnTerminate runs on both completion and error, so the flow is dismissed even if
			// one skip fails. If no flow is present, dismissUpdateFlow only logs an error.
			dismissUpdateFlow()
		}
	}

	override fun delayUpdate(): Completable {
		return Completable.mergeArrayDelayError(
			metaManager.delayUpdate(),
			ipcManager.delayUpdate()
		).doOnTerminate {
			dismissUpdateFlow()
		}
	}

	override fun dismissUpdateFlow() {
		when {
			currentUpdateFlow == null -> Timber.tag(TAG)
				.e("Illegal call to dismissUpdateFlow: current flow is null")

			// The checks run in order: a missing flow or one that cannot be dismissed is only
			// logged, and the flow stays as it is.
			!currentUpdateFlow!!.canBeDismissed -> Timber.tag(TAG)
				.e("Illegal call to dismissUpdateFlow: flow cannot be dismissed")

			// The flow is cleared immediately if it succeeded or was created without
			// delayUpdateIfDismissed. Otherwise both managers are first asked to delay.
			currentUpdateFlow!!.state is UpdateFlow.State.Success ||
				!currentUpdateFlow!!.delayUpdateIfDismissed -> {
				Timber.tag(TAG).i("Dismissed current update flow")
				currentUpdateFlow = null
				eventPublisher.onNext(UpdateEvent.StateChanged)
			}
			else -> Completable.mergeArrayDelayError(
				metaManager.delayUpdate(),
				ipcManager.delayUpdate()
			)
				.onErrorComplete()
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe {
					// This is reached only in the delay branch, after both delays finish. Until
					// then the flow stays set and state still reads PresentingUpdateFlow.
					// onErrorComplete means a failed delay still clears the flow, and observeOn
					// makes the clearing run on the main thread.
					Timber.tag(TAG).i("Dismissed current update flow and delayed update")
					currentUpdateFlow = null
					eventPublisher.onNext(UpdateEvent.StateChanged)
				}
		}
	}

	override fun dumpState(): String {
		// Because the first element is an empty string, the joined dump begins with a newline.
		return listOf(
			"",
			super.dumpState(),
			ipcManager.dumpState(),
			metaManager.dumpState(),
		).joinToString("\n")
	}

	// computes global state by looking at meta and ip state
	private fun computeState() : State {

		// if user is presented with update flow, it has priority over everything
		if (currentUpdateFlow != null) {
			return State.PresentingUpdateFlow(currentUpdateFlow!!)
		}

		// Each manager's state is read once, so both branches below test the same snapshot.
		val meta = metaManager.state
		val ip = ipcManager.state

		// States are ranked Updating, then PreparingUpdate, then UpdateAvailable. For example,
		// meta UpdateAvailable with ip Updating yields Updating, and only both being otherwise
		// yields UpToDate.
		return when {
			meta is State.Updating || ip is State.Updating ->
				State.Updating

			meta is State.PreparingUpdate || ip is State.PreparingUpdate ->
				State.PreparingUpdate

			meta is State.UpdateAvailable || ip is State.UpdateAvailable ->
				State.UpdateAvailable

			else -> State.UpToDate
		}
	}

}
