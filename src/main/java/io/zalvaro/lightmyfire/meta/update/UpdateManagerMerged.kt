/*
 * Combines two UpdateManager delegates into one. Per-device calls go to whichever delegate knows
 * the device, and fleet-wide calls run on both. The overall state comes from the one update flow
 * this class may hold, or else from the more advanced of the two delegate states. startUpdateFlow
 * needs UpdateAvailable before it creates a flow, and dismissUpdateFlow clears the flow, in some
 * cases after delaying the update on both delegates. Changes to the held flow are announced
 * through a private subject that observe merges with both delegates' events.
 */
package io.zalvaro.lightmyfire.meta.update

import io.zalvaro.lightmyfire.core.hardware.HardwareManager
import io.zalvaro.lightmyfire.core.update.UpdateEvent
import io.zalvaro.lightmyfire.core.update.UpdateManager
import io.zalvaro.lightmyfire.core.update.flow.UpdateFlow
import io.zalvaro.lightmyfire.core.update.model.DeviceFirmware
import io.zalvaro.lightmyfire.core.update.model.DeviceUpdateState
import io.zalvaro.lightmyfire.core.update.model.PreparedUpdate
import io.zalvaro.lightmyfire.meta.update.flow.UpdateFlowMerged
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import timber.log.Timber
import java.util.UUID

class UpdateManagerMerged(
    private val metaManager: UpdateManager,
    private val ipcManager: UpdateManager,
    private val hardwareManager: HardwareManager
) : UpdateManager
{

    // Non-null only between a successful startUpdateFlow and its dismissal. While it is set, state
    // reports PresentingUpdateFlow.
    private var currentUpdateFlow: UpdateFlow? = null
    // Carries only the StateChanged events this class raises when it sets or clears the held flow.
    private val eventPublisher = PublishSubject.create<UpdateEvent>()

    companion object
    {
        private val TAG = UpdateManagerMerged::class.java.name
    }

    init
    {
        Timber.tag(TAG).i("Initialized")
    }

    override val observe: Observable<UpdateEvent>
        get() = Observable.mergeArray(eventPublisher, metaManager.observe, ipcManager.observe)

    override val deviceFirmwares: Map<UUID, DeviceFirmware>
        get() = metaManager.deviceFirmwares + ipcManager.deviceFirmwares

    override val deviceStates: Map<UUID, DeviceUpdateState>
        get() = metaManager.deviceStates + ipcManager.deviceStates

    override val deviceUpdates: Map<UUID, PreparedUpdate>
        get() = metaManager.deviceUpdates + ipcManager.deviceUpdates

    override val state: UpdateManager.State
        get() = computeState()

    override val isUpdateDelayed: Boolean
        get() = ipcManager.isUpdateDelayed && metaManager.isUpdateDelayed

    override val isUpdateSkipped: Boolean
        get() = ipcManager.isUpdateSkipped && metaManager.isUpdateSkipped

    override fun startUpdateFlow(delayUpdateIfDismissed: Boolean)
    {
        // Reads computeState, so a flow that is already being presented also blocks a second one.
        if (state !is UpdateManager.State.UpdateAvailable)
        {
            Timber.tag(TAG).e("Illegal call to startUpdateFlow when state is $state")
            return
        }

        Timber.tag(TAG).i("Starting new update flow")

        val updateFlow = UpdateFlowMerged(
            delayUpdateIfDismissed = delayUpdateIfDismissed,
            updateManagerMeta = metaManager,
            updateManagerIPC = ipcManager,
            hardwareManager = hardwareManager
        )

        currentUpdateFlow = updateFlow

        // Published after the assignment, so an observer that reads state gets
        // PresentingUpdateFlow.
        eventPublisher.onNext(UpdateEvent.StateChanged)
    }

    override fun updateDevices(): Completable
    {
        // Both delegates run. An error from either one is delivered only after the other has
        // finished.
        return Completable.mergeArrayDelayError(
            metaManager.updateDevices(),
            ipcManager.updateDevices()
        )
    }

    override fun updateDevice(deviceId: UUID): Completable
    {
        // Deferred so the device lookup uses the delegate maps at subscription time, not at call
        // time. metaManager is checked first here.
        return Completable.defer {

            when
            {
                deviceId in metaManager.deviceStates ->
                {
                    metaManager.updateDevice(deviceId)
                }

                deviceId in ipcManager.deviceStates ->
                {
                    ipcManager.updateDevice(deviceId)
                }

                else -> Completable.error(Exception("Unknown device: $deviceId"))
            }
        }
    }

    override fun requestDeviceCheck(): Completable
    {
        return Completable.mergeArrayDelayError(
            metaManager.requestDeviceCheck(),
            ipcManager.requestDeviceCheck()
        )
    }

    override fun requestDeviceCheck(deviceId: UUID): Single<Pair<DeviceUpdateState, PreparedUpdate?>>
    {
        return Single.defer {

            when
            {
                // Unlike updateDevice, this checks ipcManager first, so a UUID known to both
                // delegates is routed to ipcManager.
                deviceId in ipcManager.deviceStates ->
                {
                    ipcManager.requestDeviceCheck(deviceId)
                }

                deviceId in metaManager.deviceStates ->
                {
                    metaManager.requestDeviceCheck(deviceId)
                }

                else -> Single.error(Exception("Could not find update delegate for device $deviceId"))
            }

        }
    }

    override fun skipUpdate(): Completable
    {
        return Completable.mergeArrayDelayError(metaManager.skipUpdate(), ipcManager.skipUpdate())
            .doOnTerminate {
                dismissUpdateFlow()
            }
    }

    override fun delayUpdate(): Completable
    {
        return Completable.mergeArrayDelayError(metaManager.delayUpdate(), ipcManager.delayUpdate())
            .doOnTerminate {
                dismissUpdateFlow()
            }
    }

    override fun dismissUpdateFlow()
    {
        val currentFlow = currentUpdateFlow

        if (currentFlow == null)
        {
            Timber.tag(TAG).e("Illegal call to dismissUpdateFlow: current flow is null")
            return
        }

        if (!currentFlow.canBeDismissed)
        {
            Timber.tag(TAG).e("Illegal call to dismissUpdateFlow: flow cannot be dismissed")
            return
        }

        // A successful flow, or one started with delayUpdateIfDismissed false, is cleared at once.
        // Any other flow first has its update delayed on both delegates.
        if (currentFlow.state is UpdateFlow.State.Success || !currentFlow.delayUpdateIfDismissed)
        {
            Timber.tag(TAG).i("Dismissed current update flow")
            currentUpdateFlow = null

            eventPublisher.onNext(UpdateEvent.StateChanged)
        }
        else
        {
            Completable.mergeArrayDelayError(metaManager.delayUpdate(), ipcManager.delayUpdate())
                .onErrorComplete()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    Timber.tag(TAG)
                        .i("Dismissed current update flow and delayed update")
                    currentUpdateFlow = null

                    eventPublisher.onNext(UpdateEvent.StateChanged)
                }
        }
    }

    // Priority is Updating, then PreparingUpdate, then UpdateAvailable, then UpToDate. For
    // example, meta UpdateAvailable with ipc Updating gives Updating.
    private fun computeState(): UpdateManager.State
    {
        // Copied to a local so the null check can smart-cast the mutable property.
        val currentUpdateFlow = currentUpdateFlow

        if (currentUpdateFlow != null)
        {
            return UpdateManager.State.PresentingUpdateFlow(currentUpdateFlow)
        }

        val metaState = metaManager.state
        val ipcState = ipcManager.state

        return when
        {
            metaState is UpdateManager.State.Updating
                || ipcState is UpdateManager.State.Updating
                -> UpdateManager.State.Updating

            metaState is UpdateManager.State.PreparingUpdate
                || ipcState is UpdateManager.State.PreparingUpdate
                -> UpdateManager.State.PreparingUpdate

            metaState is UpdateManager.State.UpdateAvailable
                || ipcState is UpdateManager.State.UpdateAvailable
                -> UpdateManager.State.UpdateAvailable

            else -> UpdateManager.State.UpToDate
        }
    }

    override fun dumpState(stringBuilder: StringBuilder): StringBuilder
    {
        // Everything is appended to the same builder: the UpdateManager default output first, then
        // ipcManager, then metaManager.
        super.dumpState(stringBuilder)
        ipcManager.dumpState(stringBuilder)
        metaManager.dumpState(stringBuilder)

        return stringBuilder
    }
}
