/*
 * Runs a device update in two steps, driven by calls to advance. The first call checks the battery
 * of the IPC devices whose update state is Ready; it starts the update at once if none is low and
 * otherwise moves to a battery warning. A second call made from the warning starts the update
 * anyway. The update runs the meta manager's update together with one IPC update per charged
 * device, and it reports progress only through the state property, whose changes are pushed to
 * observeState.
 */
package io.zalvaro.blaze.common.lightmyfire.update.flow

import io.zalvaro.blaze.common.lightmyfire.update.UpdateManagerMeta
import io.zalvaro.lightmyfire.hardware.HardwareManager
import io.zalvaro.lightmyfire.update.UpdateManager
import io.zalvaro.lightmyfire.update.flow.UpdateFlow
import io.zalvaro.lightmyfire.update.ipcontrol.UpdateManagerIPC
import io.zalvaro.lightmyfire.update.model.DeviceUpdateState
import io.reactivex.Completable
import io.reactivex.subjects.PublishSubject
import timber.log.Timber
import java.util.UUID
import kotlin.properties.Delegates

class UpdateFlowMerged(
    override val delayUpdateIfDismissed: Boolean,
    private val updateManagerMeta: UpdateManagerMeta,
    private val updateManagerIPC: UpdateManagerIPC,
    private val hardwareManager: HardwareManager
) : UpdateFlow {

    /**
     * Only real changes are emitted, so setting the same state again is silent; because
     * observeState is a PublishSubject, a subscriber sees only changes made after it subscribes.
     */
    override var state: UpdateFlow.State by Delegates.observable(
            initialValue = UpdateFlow.State.Ready
    ) { _, oldValue, newState ->
        if (oldValue != newState) {
            Timber.tag(TAG).i("State changed to $newState")
            observeState.onNext(newState)
        }
    }

    override val observeState: PublishSubject<UpdateFlow.State> = PublishSubject.create()

    override val canBeDismissed: Boolean
        get() = state != UpdateFlow.State.Updating

    /**
     * Evaluated once at construction, so devices that become Ready later are not part of this
     * flow.
     */
    private val ipcDevicesToUpdate = updateManagerIPC.deviceStates.filter { it.value is DeviceUpdateState.Ready }.keys

    override fun advance() {
        when {
            state is UpdateFlow.State.Ready -> {
                checkBatteryRequirements()
            }
            state is UpdateFlow.State.BatteryWarning -> {
                updateDevices()
            }
            else -> Timber.tag(TAG).w("Illegal call to ${UpdateFlow::advance.name} while state is $state")
        }
    }

    private fun checkBatteryRequirements() {
        val lowBatteryDevices = ipcDevicesToUpdate.filterNot { isSufficientlyCharged(it) }
        if (lowBatteryDevices.isEmpty()) {
            updateDevices()
        } else {
            // The flag is true if the meta update is available or if at least one IPC device will
            // still update; for example, with three devices and one low, 3 > 1 gives true.
            val mustRestartApp = updateManagerMeta.state is UpdateManager.State.UpdateAvailable
                    || ipcDevicesToUpdate.size > lowBatteryDevices.size
            Timber.tag(TAG)
                    .i("Devices with low battery: [${lowBatteryDevices.joinToString(", ")}]")
            state = UpdateFlow.State.BatteryWarning(mustRestartApp)
        }
    }

    private fun updateDevices() {
        // Errors are held until every source finishes, so one failed device ends in Error only
        // after the others complete.
        Completable.mergeArrayDelayError(
            updateManagerMeta.updateDevices(),
            updateIpcDevices()
        )
            .doOnSubscribe {
                Timber.tag(TAG).i("Launching update")
                // Setting Updating here makes canBeDismissed false until Success or Error.
                state = UpdateFlow.State.Updating
            }
            .subscribe(
                {
                    Timber.tag(TAG).i("Update was successful")
                    state = UpdateFlow.State.Success
                },
                { t ->
                    Timber.tag(TAG).e("Some devices failed to update: ${t.message}")
                    state = UpdateFlow.State.Error
                }
            )
    }

    /**
     * With no charged devices, the list is empty and the Completable completes at once.
     */
    private fun updateIpcDevices(): Completable = Completable.mergeDelayError(
        ipcDevicesToUpdate
                .filter { deviceId -> isSufficientlyCharged(deviceId) }
                .map { deviceId -> updateManagerIPC.updateDevice(deviceId) }
    )

    // A device with unknown charge level is treated as not charged enough
    private fun isSufficientlyCharged(deviceId: UUID): Boolean {
        val chargeLevel = hardwareManager.batteryStatus[deviceId]?.chargeLevel
        // The threshold is inclusive, so a charge of 10 passes and 9 does not.
        return chargeLevel != null && chargeLevel >= 10
    }

    private companion object {
        private val TAG = UpdateFlowMerged::class.java.name
    }
}
