/*
 * Mirrors the devices held by a DeviceManager into maps of devices, systems and groups, plus
 * "configured" subsets of each, and publishes an add, change or remove event on observe for every
 * change to those maps. Device events update the device maps and, for each device that has a
 * client, start a watch on its system-info notifications. Each device's latest report is kept, and
 * all reports for one system id are merged into a single System. Systems are then gathered by
 * groupId into Group entries. The write methods send IPC requests through the device, system or
 * group client looked up from the DeviceManager, and the maps change only when later notifications
 * arrive.
 */
package io.zalvaro.lightmyfire.ipcontrol.topology

import io.zalvaro.lightmyfire.core.common.extensions.rx.disposeAndRemove
import io.zalvaro.lightmyfire.core.topology.ConfiguredDeviceAdded
import io.zalvaro.lightmyfire.core.topology.ConfiguredDeviceChanged
import io.zalvaro.lightmyfire.core.topology.ConfiguredDeviceRemoved
import io.zalvaro.lightmyfire.core.topology.ConfiguredGroupAdded
import io.zalvaro.lightmyfire.core.topology.ConfiguredGroupChanged
import io.zalvaro.lightmyfire.core.topology.ConfiguredGroupRemoved
import io.zalvaro.lightmyfire.core.topology.ConfiguredSystemAdded
import io.zalvaro.lightmyfire.core.topology.ConfiguredSystemChanged
import io.zalvaro.lightmyfire.core.topology.ConfiguredSystemRemoved
import io.zalvaro.lightmyfire.core.topology.DeviceAdded
import io.zalvaro.lightmyfire.core.topology.DeviceChanged
import io.zalvaro.lightmyfire.core.topology.DeviceEvent
import io.zalvaro.lightmyfire.core.topology.DeviceRemoved
import io.zalvaro.lightmyfire.core.topology.GroupAdded
import io.zalvaro.lightmyfire.core.topology.GroupChanged
import io.zalvaro.lightmyfire.core.topology.GroupRemoved
import io.zalvaro.lightmyfire.core.topology.SystemAdded
import io.zalvaro.lightmyfire.core.topology.SystemChanged
import io.zalvaro.lightmyfire.core.topology.SystemRemoved
import io.zalvaro.lightmyfire.core.topology.TopologyEvent
import io.zalvaro.lightmyfire.core.topology.TopologyManager
import io.zalvaro.lightmyfire.core.topology.model.Device
import io.zalvaro.lightmyfire.core.topology.model.Group
import io.zalvaro.lightmyfire.core.topology.model.System
import io.zalvaro.lightmyfire.ipcontrol.common.api.SystemsApi
import io.zalvaro.lightmyfire.ipcontrol.common.extensions.topology.requireDeviceClient
import io.zalvaro.lightmyfire.ipcontrol.common.extensions.topology.requireGroupClient
import io.zalvaro.lightmyfire.ipcontrol.common.extensions.topology.requireSystemClient
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCDevice
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCGroup
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCSystem
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.UUID
import timber.log.Timber

class TopologyManagerIPC(private val deviceManager: DeviceManager) : TopologyManager {

    /**
     * A PublishSubject does not replay past events, so a late subscriber must read the maps below
     * for the current state.
     */
    override val observe = PublishSubject.create<TopologyEvent>()
    override val groups = mutableMapOf<UUID, Group>()
    override val systems = mutableMapOf<UUID, System>()
    override val devices = mutableMapOf<UUID, Device>()
    /**
     * Holds the subset of devices whose setupState is Finalized.
     */
    override val configuredDevices = mutableMapOf<UUID, Device>()
    /**
     * Holds the systems that contain at least one configured device.
     */
    override val configuredSystems = mutableMapOf<UUID, System>()
    /**
     * Holds the groups that contain at least one configured system.
     */
    override val configuredGroups = mutableMapOf<UUID, Group>()

    private val deviceWatcher: Disposable
    /**
     * Holds the latest System reported by each device. mutableMapOf keeps insertion order, and
     * refreshSystemState relies on that order to find the most recent report.
     */
    private val systemStatesByDevice = mutableMapOf<UUID, System>()
    /**
     * Holds one system-info subscription per device id; it is disposed when the device is removed.
     */
    private val systemWatchers = mutableMapOf<UUID, Disposable>()

    init {
        Timber.i("Initializing")
        // Replays devices that already exist before subscribing, so they get map entries and
        // watchers just as later arrivals do.
        deviceManager.devices.forEach { entry -> onDeviceAdded(entry.key) }
        deviceWatcher = deviceManager.observe
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onDeviceEvent(it) }
    }

    override fun setDeviceName(deviceId: UUID, name: String): Completable {
        // fromCallable defers the client lookup to subscription, so a missing client becomes an
        // error of the Completable rather than an exception at call time.
        return Single.fromCallable { deviceManager.requireDeviceClient(deviceId) }
            .flatMapCompletable { it.postDeviceName(request = IPCDevice.SetName(name)) }
    }

    override fun setDeviceRoles(systemId: UUID, roles: Map<UUID, Device.Role>): Completable {
        // defer runs these require checks at subscription, so each failure reaches the caller as
        // an IllegalArgumentException through onError.
        return Completable.defer {
            require(roles.isNotEmpty()) { "Did not provide a single device to update" }

            val system = systems[systemId]
            require(system != null) { "Could not find system $systemId" }
            // Every device given a role must already belong to the system as it is known locally.
            require(system.devices.keys.containsAll(roles.keys)) { "Some of the provided devices ${roles.keys} do not belong to $system" }

            val ipcRoles = IPCSystem.SetRoles(devices = roles.map {
                IPCSystem.SetRoles.Device(
                    deviceId = it.key,
                    role = it.value.toIpcModel()
                )
            })

            // Sends all roles in one request through the system's client.
            deviceManager.requireSystemClient(systemId)
                .postSystemRoles(
                    request = ipcRoles
                )
        }
    }

    override fun setDeviceSetupState(deviceId: UUID, state: Device.SetupState): Completable {
        return Single.fromCallable { deviceManager.requireDeviceClient(deviceId) }
            .flatMapCompletable {
                it.postSetupState(request = IPCDevice.SetSetupState(state.toIpcModel()))
            }
    }

    override fun setSystemName(systemId: UUID, name: String): Completable {
        // A missing system client becomes an error of the returned Completable.
        return Single.fromCallable { deviceManager.requireSystemClient(systemId) }
            .flatMapCompletable { it.postSystemName(request = IPCSystem.SetName(name)) }
    }

    override fun createSystem(
        name: String,
        type: System.Type,
        devices: Map<UUID, Device.Role>
    ): Single<UUID> {
        // The system does not exist yet, so the request is sent through any client of the chosen
        // devices.
        return Single.defer {
            require(devices.isNotEmpty()) { "Did not provide a single device" }

            // Takes the first device, in the map's iteration order, that has a client. For
            // example, with keys [A, B] where only B has a client, the request goes through B.
            val client = devices.keys.firstNotNullOfOrNull {
                deviceManager.deviceClients[it]
            } ?: throw IllegalArgumentException("Couldn't find any client among ${devices.keys}")

            val request = IPCSystem.CreateRequest(
                systemName = name,
                systemType = type.toIPCModel(),
                devices = devices.map {
                    IPCSystem.CreateRequest.Device(
                        deviceId = it.key,
                        role = it.value.toIpcModel()
                    )
                }
            )

            // Returns the new system id taken from the creation response.
            client.postSystemCreation(request).map { it.systemId }
        }
    }

    override fun splitFromSystem(deviceId: UUID): Completable {
        // The leave request goes through the device's own client.
        return Single.fromCallable { deviceManager.requireDeviceClient(deviceId) }
            .flatMapCompletable { it.postLeaveSystem() }
    }

    override fun joinGroup(systemId: UUID, groupId: UUID): Single<UUID> {
        return Single.defer {
            // When the join request completes, the given groupId is emitted as the result.
            deviceManager.requireGroupClient(groupId)
                .postJoinGroup(request = IPCGroup.AddSystem(systemId))
                .toSingleDefault(groupId)
        }
    }

    override fun ejectFromGroup(systemId: UUID): Single<UUID> {
        return Single.defer {
            // The group to leave is taken from the locally known system, so an unknown system
            // fails before anything is sent.
            val system = systems[systemId]
            require(system != null) { "Could not find system $systemId" }

            // The resulting group id comes from the response, not from local state.
            deviceManager.requireGroupClient(system.groupId)
                .postLeaveGroup(request = IPCGroup.RemoveSystem(systemId))
                .map { it.groupId }
        }
    }

    // PRIVATE

    private fun onDeviceEvent(event: DeviceEvent) {
        // Configured events are produced by this class itself, so receiving one from the
        // DeviceManager is only logged.
        when (event) {
            is DeviceAdded -> onDeviceAdded(event.nodeId)
            is DeviceChanged -> onDeviceUpdated(event.nodeId)
            is DeviceRemoved -> onDeviceRemoved(event.nodeId)
            is ConfiguredDeviceAdded,
            is ConfiguredDeviceChanged,
            is ConfiguredDeviceRemoved -> Timber.w("Received unexpected event from the DeviceManager: $event")
        }
    }

    private fun onDeviceAdded(deviceId: UUID) {
        // Ids that the DeviceManager no longer holds are ignored.
        val device = deviceManager.devices[deviceId] ?: return

        Timber.i("Device added: $device")
        devices[deviceId] = device
        observe.onNext(DeviceAdded(deviceId))

        if (device.setupState == Device.SetupState.Finalized) {
            Timber.i("Configured device added: $device")
            configuredDevices[deviceId] = device
            observe.onNext(ConfiguredDeviceAdded(deviceId))
        }

        // Without a client no system-info watcher is started, so this device adds no system state.
        val deviceClient = deviceManager.deviceClients[deviceId] ?: return

        val systemStateObservable = deviceClient
            .observeEndpoint(SystemsApi.Notifications.systemInfo)
            .observeOn(AndroidSchedulers.mainThread())
        // Each notification rebuilds the state of the reported system on the main thread.
        systemWatchers[deviceId] = systemStateObservable.subscribe {
            onSystemInfoUpdated(deviceId = deviceId, state = it)
        }
    }

    private fun onDeviceUpdated(deviceId: UUID) {
        val device = deviceManager.devices[deviceId] ?: return

        Timber.i("Device updated: $device")
        devices[deviceId] = device
        observe.onNext(DeviceChanged(deviceId))

        // The setup state can change in either direction, so a device can enter or leave
        // configuredDevices here.
        if (device.setupState == Device.SetupState.Finalized) {
            val oldDevice = configuredDevices.put(deviceId, device)
            if (oldDevice != null) {
                Timber.i("Configured device updated: $device")
                observe.onNext(ConfiguredDeviceChanged(deviceId))
            } else {
                Timber.i("Configured device added: $device")
                observe.onNext(ConfiguredDeviceAdded(deviceId))

                // A newly configured device can make its system configured, and in turn its group,
                // so the system is refreshed.
                refreshSystemState(device.systemId)
            }
        } else {
            val oldDevice = configuredDevices.remove(deviceId)
            if (oldDevice != null) {
                Timber.i("Configured device removed: $device")
                observe.onNext(ConfiguredDeviceRemoved(deviceId))

                // Losing a configured device can leave its system without any configured member,
                // so the system is refreshed.
                refreshSystemState(device.systemId)
            }
        }
    }

    private fun onDeviceRemoved(deviceId: UUID) {
        // The watcher is disposed first so that no late report re-adds state for a device that is
        // gone.
        systemWatchers.disposeAndRemove(deviceId)

        devices.remove(deviceId)?.let {
            Timber.i("Device removed: $it")
            observe.onNext(DeviceRemoved(deviceId))
        }

        configuredDevices.remove(deviceId)?.let {
            Timber.i("Configured device removed: $it")
            observe.onNext(ConfiguredDeviceRemoved(deviceId))
        }

        // Dropping this device's report can remove its system or change which report is used for
        // it.
        systemStatesByDevice.remove(deviceId)?.let { refreshSystemState(it.id) }
    }

    private fun onSystemInfoUpdated(deviceId: UUID, state: IPCSystem) {
        // The report is converted using the device's current model, which is null if the device is
        // not in devices.
        val system = state.toGenericModel(deviceId, devices[deviceId])
        // Removing first moves the entry to the end, so iteration order follows report order.
        val oldSystem = systemStatesByDevice.remove(deviceId)
        systemStatesByDevice[deviceId] = system

        // When a device moves from system S1 to S2, S1 is refreshed as well so that it no longer
        // counts this device's old report.
        if (oldSystem != null && oldSystem.id != system.id) {
            refreshSystemState(oldSystem.id)
        }

        refreshSystemState(system.id)
    }

    private fun refreshSystemState(systemId: UUID) {
        // Prefer the state reported by the system's leader, falling back to the latest reported one
        val systemStates = systemStatesByDevice.filter { it.value.id == systemId }
        // Worked example: A reports system S with leader B, then B reports S with leader B. The
        // latest report is B's, its leader is B, and B's report is used. If the leader named has
        // not reported, the latest report is used instead.
        val latestState = systemStates.entries.lastOrNull()?.value
        val system = latestState?.leader?.id?.let { systemStates[it] } ?: latestState

        // No device reports this system any more: the system is removed from both maps and its
        // former group is refreshed.
        if (system == null) {
            configuredSystems.remove(systemId)?.let {
                Timber.i("Configured system removed: $it")
                observe.onNext(ConfiguredSystemRemoved(systemId))
            }

            systems.remove(systemId)?.let {
                Timber.i("System removed: $it")
                observe.onNext(SystemRemoved(systemId))
                refreshGroupState(it.groupId)
            }

            return
        }

        val oldSystem = systems.put(systemId, system)
        oldSystem?.let {
            // Systems are compared by equality, so a report that repeats the same state emits no
            // event.
            if (it != system) {
                Timber.i("System updated: $system")
                observe.onNext(SystemChanged(systemId))
            }
        } ?: run {
            Timber.i("System added: $system")
            observe.onNext(SystemAdded(systemId))
        }

        // A system counts as configured while any of its devices is in configuredDevices.
        if (system.devices.keys.any { configuredDevices.containsKey(it) }) {
            configuredSystems.put(systemId, system)?.let { oldConfiguredSystem ->
                if (oldConfiguredSystem != system) {
                    Timber.i("Configured system updated: $system")
                    observe.onNext(ConfiguredSystemChanged(systemId))
                }
            } ?: run {
                Timber.i("Configured system added: $system")
                observe.onNext(ConfiguredSystemAdded(systemId))
            }
        } else {
            configuredSystems.remove(systemId)?.let {
                Timber.i("Configured system removed: $system")
                observe.onNext(ConfiguredSystemRemoved(systemId))
            }
        }

        // If the system moved to another group, the old group is refreshed as well so that it
        // drops the system.
        if (oldSystem != null && oldSystem.groupId != system.groupId) refreshGroupState(oldSystem.groupId)
        refreshGroupState(system.groupId)
    }

    private fun refreshGroupState(groupId: UUID) {
        // Rebuilds the group's member set from the current systems map.
        val systemIds = systems.entries.mapNotNullTo(mutableSetOf()) {
            if (it.value.groupId == groupId) it.value.id else null
        }

        // A group with no systems left is removed, the configured entry first and then the plain
        // one.
        if (systemIds.isEmpty()) {
            configuredGroups.remove(groupId)?.let {
                Timber.i("Configured group removed: $it")
                observe.onNext(ConfiguredGroupRemoved(groupId))
            }

            groups.remove(groupId)?.let {
                Timber.i("Group removed: $it")
                observe.onNext(GroupRemoved(groupId))
            }

            return
        }

        // Groups are compared by equality, so an unchanged member set emits no change event.
        val group = Group(groupId, systemIds)
        groups.put(groupId, group)?.let { oldGroup ->
            if (oldGroup != group) {
                Timber.i("Group updated: $group")
                observe.onNext(GroupChanged(groupId))
            }
        } ?: run {
            Timber.i("Group added: $group")
            observe.onNext(GroupAdded(groupId))
        }

        // A group counts as configured while any of its systems is in configuredSystems.
        if (group.systemIds.any { configuredSystems.containsKey(it) }) {
            configuredGroups.put(groupId, group)?.let { oldGroup ->
                if (oldGroup != group) {
                    Timber.i("Configured group updated: $group")
                    observe.onNext(ConfiguredGroupChanged(groupId))
                }
            } ?: run {
                Timber.i("Configured group added: $group")
                observe.onNext(ConfiguredGroupAdded(groupId))
            }
        } else {
            configuredGroups.remove(groupId)?.let {
                Timber.i("Configured group removed: $group")
                observe.onNext(ConfiguredGroupRemoved(groupId))
            }
        }
    }
}
