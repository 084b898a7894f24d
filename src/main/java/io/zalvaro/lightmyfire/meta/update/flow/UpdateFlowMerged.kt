/*
 * Runs one firmware update pass across two update managers, Meta and IPC, with a battery check
 * first. Callers step it with advance(). From Ready it either starts updating or stops at
 * BatteryWarning, and from BatteryWarning it updates. Both managers update at the same time.
 * Devices that Meta moves to the threshold version or later must then show up in IPC with that
 * firmware. Each state change is pushed to observeState, ending in Success or Error.
 */
package io.zalvaro.lightmyfire.meta.update.flow

import io.zalvaro.lightmyfire.core.hardware.HardwareManager
import io.zalvaro.lightmyfire.core.update.UpdateEvent
import io.zalvaro.lightmyfire.core.update.UpdateManager
import io.zalvaro.lightmyfire.core.update.flow.UpdateFlow
import io.zalvaro.lightmyfire.core.update.model.CanonicalVersion
import io.zalvaro.lightmyfire.core.update.model.DeviceUpdateState
import io.zalvaro.lightmyfire.core.update.model.PreparedUpdate
import io.reactivex.Completable
import io.reactivex.functions.Predicate
import io.reactivex.subjects.PublishSubject
import kotlin.properties.Delegates
import timber.log.Timber
import java.util.UUID
import java.util.concurrent.TimeUnit

class UpdateFlowMerged(
    override val delayUpdateIfDismissed: Boolean,
    private val updateManagerMeta: UpdateManager,
    private val updateManagerIPC: UpdateManager,
    private val hardwareManager: HardwareManager
) : UpdateFlow {

    private companion object {
        internal val TAG = UpdateFlowMerged::class.java.name

        // Devices updated by Meta to this version or later must reappear in IPC afterwards
        private val IPC_THRESHOLD_VERSION = CanonicalVersion(2,18,0,0)

        /**
         * Nine minutes in milliseconds (9 × 60 × 1000 = 540000).
         */
        private const val META_TO_IPC_UPDATE_TIMEOUT: Long = 9 * 60 * 1000

        /**
         * Also used as the assumed level when a device has no battery status.
         */
        private const val NORMAL_CHARGE_LEVEL = 10
    }

    /**
     * PublishSubject does not replay, so observers see only changes made after they subscribe, and
     * the initial Ready is never emitted.
     */
    override val observeState: PublishSubject<UpdateFlow.State> = PublishSubject.create<UpdateFlow.State>()

    /**
     * Snapshot taken at construction: only IPC devices that are Ready then get checked and
     * updated.
     */
    private val ipcDevicesToUpdate: Set<UUID> = updateManagerIPC.deviceStates.filterValues {
        it is DeviceUpdateState.Ready
    }.keys

    /**
     * Emits only when the new value differs by equality, so assigning the same state again stays
     * silent.
     */
    override var state: UpdateFlow.State by Delegates.observable(UpdateFlow.State.Ready) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            Timber.tag(TAG).i("State changed to $newValue")
            observeState.onNext(newValue)
        }
    }
        private set

    override val canBeDismissed: Boolean
        get() = state != UpdateFlow.State.Updating

    /**
     * Updating, Success and Error only log, so a second call cannot relaunch an update.
     */
    override fun advance() {
        when {
            state is UpdateFlow.State.Ready -> checkBatteryRequirements()
            state is UpdateFlow.State.BatteryWarning -> updateDevices()
            else -> Timber.tag(TAG).w("Illegal call to ${UpdateFlow::advance::name} while state is $state")
        }
    }

    /**
     * Low-battery devices never block the update: the flow pauses at BatteryWarning, and the next
     * advance() updates only the charged devices.
     */
    private fun checkBatteryRequirements() {
        val devicesWithLowBattery = ipcDevicesToUpdate.filterNot { isSufficientlyCharged(it) }

        if (devicesWithLowBattery.isEmpty()) {
            updateDevices()
        } else {
            // True when Meta has an update or at least one IPC device is charged. For example, 3
            // ready devices with 2 low gives 3 > 2, so true.
            val allDevicesHaveLowBattery =
                updateManagerMeta.state is UpdateManager.State.UpdateAvailable ||
                ipcDevicesToUpdate.size > devicesWithLowBattery.size

            Timber.tag(TAG).i("Devices with low battery: [${devicesWithLowBattery.joinToString(", ")}]")

            state = UpdateFlow.State.BatteryWarning(allDevicesHaveLowBattery)
        }
    }

    private fun updateDevices() {
        // Both sides run at the same time, and an error is reported only after both finish, so one
        // failure does not cancel the other.
        Completable.mergeArrayDelayError(
                updateMetaDevices(),
                updateIpcDevices()
        ).doOnSubscribe {
            Timber.tag(TAG).i("Launching update")
            state = UpdateFlow.State.Updating
        }.subscribe({
            Timber.tag(TAG).i("Update was successful")
            state = UpdateFlow.State.Success
        }, {
            Timber.tag(TAG).e("Some devices failed to update: ${it.message}")
            state = UpdateFlow.State.Error
        })
    }

    private fun updateMetaDevices(): Completable {
        val crossUpdateDevices = updateManagerMeta.deviceUpdates.filter { (_, preparedUpdate) ->
            preparedUpdate.version >= IPC_THRESHOLD_VERSION
        }

        Timber.tag(TAG).i("Cross-update devices: $crossUpdateDevices")

        // An empty map gives true.
        fun isUpdateSuccessful(devices: Map<UUID, PreparedUpdate>): Boolean {
            return devices.all { (deviceId, preparedUpdate) ->
                val canonicalVersion = updateManagerIPC.deviceFirmwares[deviceId]?.canonicalVersion
                canonicalVersion != null && canonicalVersion >= preparedUpdate.version
            }
        }

        return updateManagerMeta.updateDevices()
            .andThen(Completable.defer {
                if (crossUpdateDevices.isNotEmpty() && !isUpdateSuccessful(crossUpdateDevices)) {
                    Timber.tag(TAG).i("Waiting for the cross-update devices to become available in IPC")
                    // Each IPC event rechecks the condition. takeUntil completes on the first
                    // event after which all devices match, and timeout errors after 540000 ms.
                    updateManagerIPC.observe
                        .takeUntil(Predicate<UpdateEvent> { isUpdateSuccessful(crossUpdateDevices) })
                        .ignoreElements()
                        .timeout(META_TO_IPC_UPDATE_TIMEOUT, TimeUnit.MILLISECONDS)
                        .doOnError {
                            // Lists only devices absent from IPC, not ones present with an older
                            // version.
                            val devicesTimeout = crossUpdateDevices.filter { (deviceId, _) ->
                                !updateManagerIPC.deviceFirmwares.containsKey(deviceId)
                            }

                            Timber.tag(TAG).e("Timeout, could not find back these devices in IPC: $devicesTimeout")
                        }
                } else {
                    Timber.tag(TAG).i("Cross-update devices are all already available")
                    Completable.complete()
                }
            })
    }

    private fun updateIpcDevices(): Completable {
        // Skipped devices do not count as failures, so they cannot turn the flow to Error.
        val sufficientlyChargedDevices = ipcDevicesToUpdate.filter { isSufficientlyCharged(it) }
        return Completable.mergeDelayError(
                sufficientlyChargedDevices.map(updateManagerIPC::updateDevice)
        )
    }

    /**
     * For example, 9 is low, while 10 or a missing reading passes.
     */
    private fun isSufficientlyCharged(deviceId: UUID) =
            (hardwareManager.batteryStatus[deviceId]?.chargeLevel ?: NORMAL_CHARGE_LEVEL) >= NORMAL_CHARGE_LEVEL

    override fun toString() = "${::UpdateFlowMerged::name}(state=$state)"
}
