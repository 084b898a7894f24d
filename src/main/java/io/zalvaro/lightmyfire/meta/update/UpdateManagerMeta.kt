/*
 * Adapts an update coordinator to the UpdateManager interface by copying its readiness and
 * per-device data into local maps and announcing each change on the observe subject. On
 * construction it loads the maps from the coordinator's current device list and then registers an
 * inner listener. Each device added this way gets its own listener, which keeps that device's
 * state, current firmware and prepared update up to date. Consumers read the maps after a
 * StateChanged or DeviceStateChanged event. Skip, delay, check and update commands are passed to
 * the coordinator lazily as Completables, while single-device updates and the update flow are not
 * supported.
 */
package io.zalvaro.lightmyfire.meta.update

import io.zalvaro.blaze.common.rx.extension.toCompletable
import io.zalvaro.fresh.Device
import io.zalvaro.fresh.UpdateCoordinatorManager
import io.zalvaro.lightmyfire.core.update.UpdateEvent
import io.zalvaro.lightmyfire.core.update.UpdateManager
import io.zalvaro.lightmyfire.core.update.model.DeviceFirmware
import io.zalvaro.lightmyfire.core.update.model.DeviceUpdateState
import io.zalvaro.lightmyfire.core.update.model.PreparedUpdate
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import java.util.UUID
import kotlin.properties.Delegates
import timber.log.Timber

class UpdateManagerMeta(private val updateCoordinatorManager: UpdateCoordinatorManager) : UpdateManager {
    /**
     * The starting value comes from the coordinator's readiness at construction, and the callback
     * runs only on later assignments. Only a real change logs and emits StateChanged, so repeated
     * equal readiness reports produce no event.
     */
    override var state: UpdateManager.State by Delegates.observable(updateCoordinatorManager.readiness().toGenericState()) { _, before, after ->
        if (before != after) {
            Timber.tag(TAG).i("State changed to $after")
            observe.onNext(UpdateEvent.StateChanged)
        }
    }
        private set

    override val observe: PublishSubject<UpdateEvent> = PublishSubject.create()

    /**
     * Holds the Device objects so that their listeners can be detached when they are removed.
     */
    private val metaDevices: MutableMap<UUID, Device> = mutableMapOf()
    override val deviceFirmwares: MutableMap<UUID, DeviceFirmware> = mutableMapOf()
    override val deviceStates: MutableMap<UUID, DeviceUpdateState> = mutableMapOf()
    override val deviceUpdates: MutableMap<UUID, PreparedUpdate> = mutableMapOf()
    override val isUpdateDelayed: Boolean
        get() = updateCoordinatorManager.isDisabled
    override val isUpdateSkipped: Boolean
        get() = updateCoordinatorManager.isSkipped

    companion object {
        val TAG: String = UpdateManagerMeta::class.java.name
    }

    init {
        Timber.tag(TAG).i("Initializing")
        val updateCoordinatorListener = UpdateCoordinatorListener()
        // Devices that already exist are replayed through onDeviceAdded before the listener is
        // registered, so the maps are filled before any callbacks arrive.
        updateCoordinatorManager.devicesList().forEach(updateCoordinatorListener::onDeviceAdded)
        updateCoordinatorManager.setListener(updateCoordinatorListener)
    }

    private inner class UpdateCoordinatorListener : UpdateCoordinatorManager.UpdateCoordinatorListener {
        override fun onReadinessChanged(readiness: UpdateCoordinatorManager.Readiness?) {
            // A null readiness is ignored, and the current state stays as it is.
            val safeReadiness = readiness ?: return
            state = safeReadiness.toGenericState()
        }

        override fun onDeviceAdded(device: Device?) {
            val safeDevice = device ?: return
            val deviceId = safeDevice.id()
            deviceStates[deviceId] = safeDevice.state().toGenericState()
            deviceFirmwares[deviceId] = safeDevice.getGenericCurrentVersion()

            val preparedVersion = safeDevice.getGenericPreparedVersion()
            // A null prepared version adds no entry, so deviceUpdates only holds devices that have
            // a prepared update.
            if (preparedVersion != null)
                deviceUpdates[deviceId] = preparedVersion
            // The event is emitted before the device listener is attached and before the device is
            // stored in metaDevices.
            observe.onNext(UpdateEvent.DeviceStateChanged(deviceId))
            safeDevice.setListener(DeviceListener(safeDevice))
            metaDevices[deviceId] = safeDevice
        }

        override fun onDeviceRemoved(device: Device?) {
            val safeDevice = device ?: return
            val deviceId = safeDevice.id()
            deviceStates.remove(deviceId)
            deviceFirmwares.remove(deviceId)
            deviceUpdates.remove(deviceId)
            // remove returns the stored device, if there is one, and its listener is cleared so it
            // stops writing to the maps for an id that is gone.
            metaDevices.remove(deviceId)?.setListener(null)
            // Subscribers receive this event while the maps no longer have entries for the id, so
            // a missing entry means the device was removed.
            observe.onNext(UpdateEvent.DeviceStateChanged(deviceId))
        }

        override fun onDeviceCameBack(deviceId: UUID?) {
            val safeDeviceId = deviceId ?: return
            Timber.tag(TAG).i("Device came back: $safeDeviceId")
        }
    }

    private inner class DeviceListener(private val device: Device): Device.DeviceListener {
        /**
         * The id is read once here, and every callback uses it as the map key.
         */
        private val deviceId = device.id()

        override fun onStateChanged(state: Device.State?) {
            val safeState = state ?: return
            deviceStates[deviceId] = safeState.toGenericState()
            observe.onNext(UpdateEvent.DeviceStateChanged(deviceId))
        }

        override fun onCurrentVersionChanged() {
            deviceFirmwares[deviceId] = device.getGenericCurrentVersion()
            observe.onNext(UpdateEvent.DeviceStateChanged(deviceId))
        }

        override fun onPreparedVersionChanged() {
            val preparedVersion = device.getGenericPreparedVersion()
            // A null prepared version removes the entry instead of storing null, keeping
            // deviceUpdates in line with the rule used in onDeviceAdded.
            if (preparedVersion != null) deviceUpdates[deviceId] = preparedVersion
            else deviceUpdates.remove(deviceId)
            observe.onNext(UpdateEvent.DeviceStateChanged(deviceId))
        }
    }

    /**
     * Because of defer, the coordinator is not called until subscription, and it is called again
     * on each new subscription.
     */
    override fun skipUpdate(): Completable = Completable.defer {
        updateCoordinatorManager.skipUpdate().toCompletable()
    }

    override fun delayUpdate(): Completable = Completable.defer {
        updateCoordinatorManager.temporaryDisable().toCompletable()
    }

    override fun dismissUpdateFlow() {
        // This throws at the call site rather than returning an error to a subscriber.
        throw UnsupportedOperationException("Not supported on UpdateManagerMeta")
    }

    override fun startUpdateFlow(delayUpdateIfDismissed: Boolean) {
        throw UnsupportedOperationException("Not supported on UpdateManagerMeta")
    }

    override fun updateDevices(): Completable {
        return Completable.defer {
            // The state is checked when the Completable is subscribed to, not when updateDevices
            // is called. In any state other than UpdateAvailable it completes without contacting
            // the coordinator.
            if (state is UpdateManager.State.UpdateAvailable)
                updateCoordinatorManager.update().toCompletable()
                    .doOnSubscribe {
                        Timber.tag(TAG).i("Requesting update")
                    }
            else
                Completable.complete()
                    .doOnSubscribe {
                        Timber.tag(TAG).i("Nothing to update")
                    }
        }
    }

    override fun updateDevice(deviceId: UUID): Completable {
        // The error goes to the subscriber instead of being thrown to the caller.
        return Completable.error(UnsupportedOperationException("Updating individual devices is unsupported on meta"))
    }

    override fun requestDeviceCheck(): Completable {
        return Completable.defer {
            // The per-device overload below chains its map lookup after this Completable.
            updateCoordinatorManager.checkForUpdate().toCompletable()
        }
    }

    // The coordinator checks every device at once; the device's state and prepared update are read
    // once that check is done.
    override fun requestDeviceCheck(deviceId: UUID): Single<Pair<DeviceUpdateState, PreparedUpdate?>> =
        requestDeviceCheck().andThen(Single.fromCallable {
            (deviceStates[deviceId] ?: throw Exception("Unknown device: $deviceId")) to deviceUpdates[deviceId]
        })
}
