/*
 * Mirrors the device manager's finalized devices into local device, system and group maps, and
 * announces each change as a topology event on one subject. On construction it loads the finalized
 * devices already known, then follows device events. Each mirrored device with a client gets a
 * subscription to its system-info notifications, and each notification places the device into a
 * system. System changes then add or remove that system from its group. Name and setup-state
 * writes go to the device or system client, while role, stereo and group operations return an
 * error.
 */
package io.zalvaro.lightmyfire.topology.ipcontrol

import io.zalvaro.lightmyfire.common.extensions.rx.disposeAndRemove
import io.zalvaro.lightmyfire.common.extensions.topology.requireDeviceClient
import io.zalvaro.lightmyfire.common.extensions.topology.requireSystemClient
import io.zalvaro.lightmyfire.common.network.ipcontrol.api.SystemsApi
import io.zalvaro.lightmyfire.common.network.ipcontrol.model.IPCDevice
import io.zalvaro.lightmyfire.common.network.ipcontrol.model.IPCSystem
import io.zalvaro.lightmyfire.topology.DeviceAdded
import io.zalvaro.lightmyfire.topology.DeviceChanged
import io.zalvaro.lightmyfire.topology.DeviceEvent
import io.zalvaro.lightmyfire.topology.DeviceRemoved
import io.zalvaro.lightmyfire.topology.GroupAdded
import io.zalvaro.lightmyfire.topology.GroupChanged
import io.zalvaro.lightmyfire.topology.GroupRemoved
import io.zalvaro.lightmyfire.topology.SystemAdded
import io.zalvaro.lightmyfire.topology.SystemChanged
import io.zalvaro.lightmyfire.topology.SystemRemoved
import io.zalvaro.lightmyfire.topology.TopologyEvent
import io.zalvaro.lightmyfire.topology.TopologyManager
import io.zalvaro.lightmyfire.topology.model.Device
import io.zalvaro.lightmyfire.topology.model.Group
import io.zalvaro.lightmyfire.topology.model.System
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.UUID
import timber.log.Timber

class TopologyManagerIPC(
    private val deviceManager: DeviceManager
) : TopologyManager {

    /**
     * Each event is emitted after the map it concerns has been updated, so a subscriber that reads
     * the maps on an event sees the new state. A PublishSubject does not replay, so events emitted
     * during construction reach no one.
     */
    override val observe: PublishSubject<TopologyEvent> = PublishSubject.create()

    override val groups: MutableMap<UUID, Group> = mutableMapOf()
    override val systems: MutableMap<UUID, System> = mutableMapOf()
    override val devices: MutableMap<UUID, Device> = mutableMapOf()

    /**
     * Keyed by device id. Each entry is the system-info subscription started in onDeviceAdded and
     * disposed in onDeviceRemoved.
     */
    private val systemWatchers: MutableMap<UUID, Disposable> = mutableMapOf()
    private val deviceWatcher: Disposable

    init {
        Timber.i("Initializing")
        // Existing devices are loaded before subscribing to device events. Their system watchers
        // start here as well.
        deviceManager.devices
            .filterValues { it.setupState == Device.SetupState.Finalized }
            .forEach { (deviceId, _) -> onDeviceAdded(deviceId) }
        deviceWatcher = deviceManager.observe.subscribe { event -> onDeviceEvent(event) }
    }

    override fun dumpState(): String {
        return super.dumpState()
    }

    override fun setDeviceName(deviceId: UUID, name: String): Completable {
        // fromCallable runs the client lookup only on subscription, so an exception from the
        // lookup becomes this Completable's error instead of escaping the call.
        return Single.fromCallable { deviceManager.requireDeviceClient(deviceId) }
            .flatMapCompletable { it.postDeviceName(request = IPCDevice.SetName(name)) }
    }

    override fun setDeviceRole(deviceId: UUID, role: Device.Role): Completable {
        // The failure is returned rather than thrown, so a caller only sees it when it subscribes.
        return Completable.error(UnsupportedOperationException("Role change is not available on IPC clients"))
    }

    override fun setDeviceSetupState(deviceId: UUID, state: Device.SetupState): Completable {
        return Single.fromCallable { deviceManager.requireDeviceClient(deviceId) }
            .flatMapCompletable { it.postSetupState(request = IPCDevice.SetSetupState(state.toIpcModel())) }
    }

    override fun setSystemName(systemId: UUID, name: String): Completable {
        return Single.fromCallable { deviceManager.requireSystemClient(systemId) }
            .flatMapCompletable { it.postSystemName(request = IPCSystem.SetName(name)) }
    }

    override fun createStereoSystem(
        systemName: String,
        leftRendererId: UUID,
        rightRendererId: UUID
    ): Completable {
        return Completable.error(UnsupportedOperationException("Stereo pairing is not available on IPC clients"))
    }

    override fun splitFromSystem(rendererId: UUID, name: String): Completable {
        return Completable.error(UnsupportedOperationException("Stereo split is not available on IPC"))
    }

    override fun joinGroup(systemId: UUID, groupId: UUID): Single<UUID> {
        return Single.error(UnsupportedOperationException("Group join is not available on IPC"))
    }

    override fun ejectFromGroup(systemId: UUID): Single<UUID> {
        return Single.error(UnsupportedOperationException("Group ejection is not available on IPC"))
    }

    override fun ejectGroupLeader(groupId: UUID): Single<UUID> {
        return Single.error(UnsupportedOperationException("Group leader ejection is not available on IPC"))
    }

    // region DeviceManager updates

    private fun onDeviceEvent(event: DeviceEvent) {
        when (event) {
            is DeviceAdded -> onDeviceAdded(event.nodeId)
            is DeviceChanged -> onDeviceUpdated(event.nodeId)
            is DeviceRemoved -> onDeviceRemoved(event.nodeId)
        }
    }

    private fun onDeviceAdded(deviceId: UUID) {
        // Devices that are not Finalized are skipped without any event, so only finalized devices
        // ever enter the devices map.
        val device = deviceManager.devices[deviceId]
            ?.takeIf { it.setupState == Device.SetupState.Finalized }
            ?: return
        Timber.i("New device: $device")
        devices[deviceId] = device
        observe.onNext(DeviceAdded(deviceId))

        // A device without a client stays in the devices map but never joins a system, because no
        // system info is watched for it.
        val deviceClient = deviceManager.deviceClients[deviceId] ?: return
        systemWatchers[deviceId] = deviceClient
            .observeEndpoint(SystemsApi.Notifications.systemInfo)
            .subscribe { onSystemInfoUpdated(deviceId, it) }
    }

    private fun onDeviceUpdated(deviceId: UUID) {
        val device = deviceManager.devices[deviceId] ?: return
        // A device in Ongoing that is already mirrored is handled as a removal, and one that is
        // not mirrored is ignored. A device in Finalized that is not yet mirrored is handled as an
        // addition. Every other case falls through: the stored copy is replaced and DeviceChanged
        // is emitted.
        when (device.setupState) {
            Device.SetupState.Ongoing -> {
                if (devices.containsKey(deviceId)) {
                    Timber.i("A device is going back into setup mode: $device")
                    onDeviceRemoved(deviceId)
                    return
                }

                Timber.v("Ignoring device update of $deviceId: setup state is ongoing")
                return
            }

            Device.SetupState.Finalized ->
                if (!devices.containsKey(deviceId)) {
                    Timber.i("A device has been setup: $device")
                    onDeviceAdded(deviceId)
                    return
                }

            else -> Unit
        }

        devices[deviceId] = device
        Timber.i("Updated device: $device")
        observe.onNext(DeviceChanged(deviceId))
    }

    private fun onDeviceRemoved(deviceId: UUID) {
        // The watcher is disposed even when the device was never mirrored. After this, no further
        // system info for this device can re-add it to a system.
        systemWatchers.disposeAndRemove(deviceId)
        val removedDevice = devices.remove(deviceId) ?: return
        Timber.i("Device removed: $removedDevice")
        observe.onNext(DeviceRemoved(deviceId))
        // Removing the last device leaves an empty system, which updateSystem drops together with
        // its group membership.
        val oldSystem = systems[removedDevice.systemId] ?: return
        updateSystem(oldSystem.minusDevice(deviceId))
    }

    // endregion

    // region Systems and Groups updates

    private fun onSystemInfoUpdated(deviceId: UUID, state: IPCSystem) {
        // This finds the system that currently lists the device, which may differ from the system
        // it now reports.
        val oldSystem = systems.values.firstOrNull { deviceId in it.deviceIds }
        // The device set is the known members of the reported system plus this device. For
        // example, if system S holds {A} and device B reports S, the set becomes {A, B}; an
        // unknown system starts as {B}.
        val newSystem = systems[state.systemId]
            .let { it?.deviceIds }
            .orEmpty()
            .plus(deviceId)
            .let { state.toGenericModel(it) }

        // The device moved to another system: detach it from the previous one first
        if (oldSystem != null && oldSystem.id != newSystem.id) {
            // The old system shrinks first. If B was its only device, that system and its group
            // entry are removed before the new system is stored.
            updateSystem(oldSystem.minusDevice(deviceId))
            updateSystem(newSystem)
        } else {
            updateSystem(newSystem)
        }
    }

    private fun updateSystem(newSystem: System) {
        // An empty device set means removal. If the system was never stored, nothing is emitted.
        if (newSystem.deviceIds.isEmpty()) {
            systems.remove(newSystem.id)?.let { removedSystem ->
                Timber.i("Removed system: $removedSystem")
                observe.onNext(SystemRemoved(removedSystem.id))
                removeSystemFromGroup(removedSystem.id, removedSystem.groupId)
            }
            return
        }

        // put returns the previous value, which tells a new system apart from a change to an
        // existing one.
        val oldSystem = systems.put(newSystem.id, newSystem)
        if (oldSystem == null) {
            Timber.i("New system: $newSystem")
            observe.onNext(SystemAdded(newSystem.id))
            addSystemToGroup(newSystem.id, newSystem.groupId)
        } else {
            Timber.i("New system: $newSystem")
            observe.onNext(SystemChanged(newSystem.id))
            // A changed group id moves the system: it leaves the old group, which may be deleted,
            // and joins the new one, which may be created.
            if (oldSystem.groupId != newSystem.groupId) {
                removeSystemFromGroup(oldSystem.id, oldSystem.groupId)
                addSystemToGroup(newSystem.id, newSystem.groupId)
            }
        }
    }

    private fun removeSystemFromGroup(systemId: UUID, groupId: UUID) {
        val oldGroup = groups[groupId]
        if (oldGroup != null && systemId in oldGroup.systemIds) {
            // A group is never kept empty. Removing its only system deletes the group and emits
            // GroupRemoved instead of GroupChanged.
            if (oldGroup.systemIds.size == 1) {
                groups.remove(groupId)
                Timber.i("Removed group: $oldGroup")
                observe.onNext(GroupRemoved(groupId))
            } else {
                val newGroup = oldGroup.minusSystem(systemId)
                groups[groupId] = newGroup
                Timber.i("Updated group: $newGroup")
                observe.onNext(GroupChanged(groupId))
            }
        }
    }

    private fun addSystemToGroup(systemId: UUID, groupId: UUID) {
        val oldGroup = groups[groupId]
        // Adding a system that is already a member emits nothing, so repeated system updates do
        // not produce duplicate group events.
        if (oldGroup != null && systemId in oldGroup.systemIds) return

        if (oldGroup == null) {
            // Groups exist only through their systems: the first system that names a group id
            // creates it.
            val newGroup = Group(groupId, setOf(systemId))
            groups[groupId] = newGroup
            Timber.i("New group: $newGroup")
            observe.onNext(GroupAdded(groupId))
        } else {
            val newGroup = oldGroup.plusSystem(systemId)
            groups[groupId] = newGroup
            Timber.i("Updated group: $newGroup")
            observe.onNext(GroupChanged(groupId))
        }
    }

    // endregion
}
