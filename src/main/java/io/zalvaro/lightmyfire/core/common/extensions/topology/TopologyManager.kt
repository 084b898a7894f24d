package io.zalvaro.lightmyfire.core.common.extensions.topology

import io.zalvaro.lightmyfire.core.common.args.emptyUUID
import io.zalvaro.lightmyfire.core.common.extensions.rx.toMaybe
import io.zalvaro.lightmyfire.core.topology.ConfiguredDeviceAdded
import io.zalvaro.lightmyfire.core.topology.ConfiguredDeviceRemoved
import io.zalvaro.lightmyfire.core.topology.ConfiguredGroupAdded
import io.zalvaro.lightmyfire.core.topology.ConfiguredSystemAdded
import io.zalvaro.lightmyfire.core.topology.DeviceAdded
import io.zalvaro.lightmyfire.core.topology.DeviceChanged
import io.zalvaro.lightmyfire.core.topology.DeviceEvent
import io.zalvaro.lightmyfire.core.topology.DeviceRemoved
import io.zalvaro.lightmyfire.core.topology.GroupAdded
import io.zalvaro.lightmyfire.core.topology.SystemAdded
import io.zalvaro.lightmyfire.core.topology.TopologyEvent
import io.zalvaro.lightmyfire.core.topology.TopologyManager
import io.zalvaro.lightmyfire.core.topology.model.Device
import io.zalvaro.lightmyfire.core.topology.model.Group
import io.zalvaro.lightmyfire.core.topology.model.SyncFamily
import io.zalvaro.lightmyfire.core.topology.model.System
import io.zalvaro.myfavoritethings.product.ProductType
import io.reactivex.Single
import java.util.UUID
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.rx2.asFlow

// Topology availability

/**
 * Emits whether the topology has any device.
 * An unavailable state is only emitted after [debounce], and is dropped if the availability
 * changes again in the meantime.
 */
@OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
fun TopologyManager.observeTopologyAvailability(
    configuredDevicesOnly: Boolean = true,
    emitOnStart: Boolean = true,
    debounce: Duration = 2000.milliseconds
) = observe
    .asFlow()
    .buffer(capacity = Channel.UNLIMITED)
    .filter { event -> topologyEventFilter(configuredDevicesOnly, event) }
    .map { isTopologyAvailable(configuredDevicesOnly, this) }
    .distinctUntilChanged()
    .mapLatest { available ->
        if (!available) delay(debounce)
        // False is held back for the debounce time, and a newer value cancels it, so
        // unavailability is only reported after it lasts the whole delay. True passes at once.
        available
    }
    .onStart {
        // The start value skips both the delay and distinctUntilChanged, so an unavailable state
        // is reported immediately and the first event may repeat it.
        if (emitOnStart) emit(isTopologyAvailable(configuredDevicesOnly, this@observeTopologyAvailability))
    }
    .flowOn(Dispatchers.Main)

/**
 * Only add and remove events trigger a recheck. Change events never do.
 */
internal fun topologyEventFilter(
    configuredDevicesOnly: Boolean,
    event: TopologyEvent
) = if (configuredDevicesOnly) {
    event is ConfiguredDeviceAdded || event is ConfiguredDeviceRemoved
} else {
    event is DeviceAdded || event is DeviceRemoved
}

/**
 * This reads the current topology rather than the event, so a burst of buffered events gives the
 * same value, and distinctUntilChanged collapses them.
 */
internal fun isTopologyAvailable(
    configuredDevicesOnly: Boolean,
    topologyManager: TopologyManager
): Boolean {
    return if (configuredDevicesOnly) {
        topologyManager.configuredDevices.isNotEmpty()
    } else {
        topologyManager.devices.isNotEmpty()
    }
}

/**
 * Emits whether the given device is available.
 * An unavailable state is only emitted after [debounce], and is dropped if the availability
 * changes again in the meantime.
 */
@OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
fun TopologyManager.observeDeviceAvailability(
    deviceId: UUID,
    mustBeConfigured: Boolean = true,
    emitOnStart: Boolean = true,
    debounce: Duration = 2000.milliseconds
) = observe
    .asFlow()
    .buffer(capacity = Channel.UNLIMITED)
    .filter { event -> deviceEventFilter(mustBeConfigured, deviceId, event) }
    .map { isDeviceAvailable(mustBeConfigured, this, deviceId) }
    .distinctUntilChanged()
    .mapLatest { available ->
        if (!available) delay(debounce)
        // A true value cancels a pending false from an earlier event.
        available
    }
    .onStart {
        // The start value is emitted without the delay, even when the device is absent.
        if (emitOnStart) emit(isDeviceAvailable(mustBeConfigured, this@observeDeviceAvailability, deviceId))
    }
    .flowOn(Dispatchers.Main)

internal fun deviceEventFilter(
    configuredDevicesOnly: Boolean,
    deviceId: UUID,
    event: TopologyEvent
) = if (configuredDevicesOnly) {
    // The event must name this device and be an add or remove of the kind selected.
    event.nodeId == deviceId && (event is ConfiguredDeviceAdded || event is ConfiguredDeviceRemoved)
} else {
    event.nodeId == deviceId && (event is DeviceAdded || event is DeviceRemoved)
}

internal fun isDeviceAvailable(
    configuredDevicesOnly: Boolean,
    topologyManager: TopologyManager,
    deviceId: UUID
): Boolean {
    return if (configuredDevicesOnly) {
        topologyManager.configuredDevices.containsKey(deviceId)
    } else {
        topologyManager.devices.containsKey(deviceId)
    }
}

/**
 * Emits whether the given system is available.
 * Except for configured additions, each event delays the check by [debounce];
 * a newer event cancels the pending check.
 */
@OptIn(FlowPreview::class, ExperimentalCoroutinesApi::class)
fun TopologyManager.observeSystemAvailability(
    systemId: UUID,
    emitOnStart: Boolean = true,
    debounce: Duration = 2000.milliseconds
) = observe
    .asFlow()
    .buffer(capacity = Channel.UNLIMITED)
    .mapLatest { event ->
        if (event is ConfiguredSystemAdded || event is ConfiguredDeviceAdded) {
            // Configured additions are checked at once. Every other event waits for the debounce,
            // and mapLatest drops that check if another event arrives first.
            isSystemAvailable(systemId)
        } else {
            delay(debounce)
            isSystemAvailable(systemId)
        }
    }
    .onStart { if (emitOnStart) emit(isSystemAvailable(systemId)) }
    .distinctUntilChanged()
    .flowOn(Dispatchers.Main)

/**
 * Emits whether the given group is available.
 * Except for configured additions, each event delays the check by [debounce];
 * a newer event cancels the pending check.
 */
@OptIn(FlowPreview::class, ExperimentalCoroutinesApi::class)
fun TopologyManager.observeGroupAvailability(
    groupId: UUID,
    emitOnStart: Boolean = true,
    debounce: Duration = 2000.milliseconds
) = observe
    .asFlow()
    .buffer(capacity = Channel.UNLIMITED)
    .mapLatest { event ->
        if (event is ConfiguredGroupAdded || event is ConfiguredSystemAdded || event is ConfiguredDeviceAdded) {
            isGroupAvailable(groupId)
        } else {
            delay(debounce)
            isGroupAvailable(groupId)
        }
    }
    .onStart { if (emitOnStart) emit(isGroupAvailable(groupId)) }
    .distinctUntilChanged()
    .flowOn(Dispatchers.Main)

// System

fun TopologyManager.getAvailableSystemDevices(systemId: UUID): List<Device> {
    // An unknown system gives an empty list. Devices of the system that are absent from the
    // topology are dropped.
    val deviceIds = systems[systemId]?.devices?.keys ?: return emptyList()
    return deviceIds.mapNotNull(devices::get)
}

fun TopologyManager.getAvailableSystemDevices(system: System): List<Device> {
    return system.devices.keys.mapNotNull(devices::get)
}

fun TopologyManager.isSystemFullyAvailable(systemId: UUID): Boolean {
    // An unknown system id is never available.
    val system = systems[systemId] ?: return false
    return isSystemFullyAvailable(system)
}

fun TopologyManager.isSystemFullyAvailable(system: System): Boolean {
    val deviceIds = system.devices.keys
    // An empty system counts as fully available, but isSystemAvailable returns false for an empty
    // system on pre-V5 platforms.
    if (deviceIds.isEmpty()) return true

    // A device must be present and also report this system as its systemId. A present device that
    // reports another system fails the check.
    return deviceIds.all { devices[it]?.systemId == system.id }
}

fun TopologyManager.isSystemAvailable(systemId: UUID): Boolean {
    val system = systems[systemId] ?: return false
    return isSystemAvailable(system)
}

fun TopologyManager.isSystemAvailable(system: System): Boolean {
    // V5 and later platforms need every device present. Older platforms need only one of them to
    // be present.
    return if (system.platform >= ProductType.HomeProduct.HardwarePlatform.V5) {
        isSystemFullyAvailable(system)
    } else {
        val deviceIds = system.devices.keys
        if (deviceIds.isEmpty()) return false

        return deviceIds.any(devices::containsKey)
    }
}

// Group

fun TopologyManager.isGroupFullyAvailable(groupId: UUID): Boolean {
    val group = groups[groupId] ?: return false
    return isGroupFullyAvailable(group)
}

fun TopologyManager.isGroupFullyAvailable(group: Group): Boolean {
    val systemIds = group.systemIds
    // A group with no systems counts as fully available.
    if (systemIds.isEmpty()) return true

    // A system id missing from the topology makes the group not fully available.
    return systemIds.all { isSystemFullyAvailable(it) }
}

fun TopologyManager.isGroupAvailable(groupId: UUID): Boolean {
    val group = groups[groupId] ?: return false
    return isGroupAvailable(group)
}

fun TopologyManager.isGroupAvailable(group: Group): Boolean {
    // Zero systems also falls into the else branch, so an empty group is reported as available.
    return if (group.systemIds.size == 1) {
        // A single product follows the availability of its system
        isSystemAvailable(group.systemIds.first())
    } else {
        // A group of products is always considered available
        true
    }
}

fun TopologyManager.getAvailableGroupDevices(groupId: UUID): List<Device> {
    // Membership comes from each present device's groupId, not from the group's systemIds, so
    // absent devices never appear.
    return devices.values.filter { it.groupId == groupId }
}

fun TopologyManager.getAvailableGroupDevices(group: Group): List<Device> {
    return devices.values.filter { it.groupId == group.id }
}

fun TopologyManager.getGroupSystems(groupId: UUID): List<System> {
    val group = groups[groupId] ?: return emptyList()
    return getGroupSystems(group)
}

fun TopologyManager.getGroupSystems(group: Group): List<System> {
    return group.systemIds.mapNotNull(systems::get)
}

fun TopologyManager.getGroupLeader(groupId: UUID): System? {
    val group = groups[groupId] ?: return null
    return getGroupLeader(group)
}

fun TopologyManager.getGroupLeader(group: Group): System? {
    // The result is the first leader in systemIds order. It is null when no listed system is
    // present and leading.
    return group.systemIds.firstNotNullOfOrNull { systems[it]?.takeIf { system -> system.isGroupLeader } }
}

fun TopologyManager.getSyncFamily(group: Group): SyncFamily {
    val syncFamily = mutableSetOf<SyncFamily>()

    group.systemIds.forEach {
        systems[it]?.syncFamily?.let { family ->
            syncFamily.add(family)
        }
    }

    // Systems that are missing or have a null family are skipped. Two families, such as A and B,
    // give None, and so does no family at all.
    return if (syncFamily.size != 1) SyncFamily.None else syncFamily.first()
}

/**
 * Wait for a device provided by topology. If a matching device is found, it is emitted directly;
 * if the device is not already there, we will wait for the next device event
 *
 * @param deviceSelector function to filter our device
 */
fun TopologyManager.waitForDevice(deviceSelector: (Device) -> Boolean): Single<Device> = Single
    .defer {
        // The devices are read at subscription time because of defer. Each DeviceEvent rescans
        // every device, not only the one it names. firstOrError fails if observe completes without
        // a match.
        devices.values
            .firstOrNull { deviceSelector(it) }
            ?.let { Single.just(it) }
            ?: observe
                .filter { event -> event is DeviceEvent }
                .flatMapMaybe { devices.values.firstOrNull { device -> deviceSelector(device) }.toMaybe() }
                .firstOrError()
    }

/**
 * This returns null when no present device matches.
 */
internal fun TopologyManager.awaitDeviceFind(predicate: (Device) -> Boolean) =
    devices.values.find { predicate(it) }

/**
 * Await a device matching [predicate] in topology.
 * If such a device is already there, it is returned directly.
 * Else, the topology is checked again on every event until a matching device is found.
 *
 * @param predicate function to filter our device
 */
@ExperimentalCoroutinesApi
suspend fun TopologyManager.awaitDevice(predicate: (Device) -> Boolean) =
    awaitDeviceFind(predicate)
        ?: observe
            .startWith(
                DeviceChanged(nodeId = emptyUUID())
            )
            .asFlow()
            .buffer(capacity = Channel.UNLIMITED)
            .filterIsInstance<TopologyEvent>()
            .mapNotNull { awaitDeviceFind(predicate) }
            .flowOn(Dispatchers.Main)
            .first()


/**
 * Emits once on start and whenever the topology changes,
 * debounced to avoid flooding events
 * @see observeSystem to be notified when a specific system is modified
 */
@ExperimentalCoroutinesApi
@FlowPreview
fun TopologyManager.observeTopology() = observe
    .startWith(GroupAdded(nodeId = emptyUUID()))
    .asFlow()
    .buffer(capacity = Channel.UNLIMITED)
    .debounce(200.milliseconds)
    .map { }
    .onStart { emit(Unit) }

/**
 * Observe the modifications of a specific system and send the updated instance,
 * debounced to avoid flooding events
 * @see observeTopology to be notified when the entire topology changes
 */
@ExperimentalCoroutinesApi
@FlowPreview
fun TopologyManager.observeSystem(systemId: UUID) = observe
    .startWith(SystemAdded(nodeId = systemId))
    .asFlow()
    .buffer(capacity = Channel.UNLIMITED)
    .filter { it.nodeId == systemId }
    .debounce(200.milliseconds)
    .map {
        // This is null while the system is absent from the topology, and the null is emitted.
        systems[systemId]
    }
    .onStart {
        // This emits at once. The seeded SystemAdded also matches the filter, so another emission
        // follows 200 ms later unless a newer event replaces it.
        emit(systems[systemId])
    }
