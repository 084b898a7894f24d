package io.zalvaro.lightmyfire.core.topology

import io.zalvaro.lightmyfire.core.topology.model.Device
import io.zalvaro.lightmyfire.core.topology.model.Group
import io.zalvaro.lightmyfire.core.topology.model.System
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.UUID

/**
 * Keeps track of the groups, systems and devices of the topology and emits [TopologyEvent]s.
 */
interface TopologyManager {

    /**
     * The current groups, systems and devices, keyed by their ids.
     */
    val groups: Map<UUID, Group>
    val systems: Map<UUID, System>
    val devices: Map<UUID, Device>

    /**
     * The configured groups, systems and devices, keyed by their ids.
     */
    val configuredGroups: Map<UUID, Group>
    val configuredSystems: Map<UUID, System>
    val configuredDevices: Map<UUID, Device>

    /**
     * Observes the topology manager for [TopologyEvent]s.
     */
    val observe: Observable<TopologyEvent>

    /**
     * Creates a new [System] named [name] of the given [type] from the given [devices] and their
     * [Device.Role]s.
     */
    fun createSystem(name: String, type: System.Type, devices: Map<UUID, Device.Role>): Single<UUID>

    /**
     * Changes the name of the system from [systemId].
     */
    fun setSystemName(systemId: UUID, name: String): Completable

    /**
     * Changes the [Device.Role] of all devices from [roles]'s keys with their respective roles.
     */
    fun setDeviceRoles(systemId: UUID, roles: Map<UUID, Device.Role>): Completable

    /**
     * Adds the system from [systemId] to the [Group] from [groupId].
     */
    fun joinGroup(systemId: UUID, groupId: UUID): Single<UUID>

    /**
     * Removes the system from [systemId] from its [Group].
     */
    fun ejectFromGroup(systemId: UUID): Single<UUID>

    /**
     * Sets the name of the [Device] from [deviceId] to [name].
     */
    fun setDeviceName(deviceId: UUID, name: String): Completable

    /**
     * Sets the setup-state of the [Device] from [deviceId] to [state].
     */
    fun setDeviceSetupState(deviceId: UUID, state: Device.SetupState): Completable

    /**
     * Removes the [Device] from [deviceId] from its parent system.
     */
    fun splitFromSystem(deviceId: UUID): Completable

    /**
     * Appends to the given builder and returns it, so several dumps can share one builder. Without
     * an argument a fresh one is used.
     */
    fun dumpState(stringBuilder: StringBuilder = StringBuilder()): StringBuilder {
        // The runtime class name is used, so each implementation's dump is headed by its own name.
        // The two escapes form one surrogate pair, a single character.
        stringBuilder.append("\uD83D\uDFE2 Dumping state of ${this::class.java.simpleName}").append('\n')
        stringBuilder.append("\tGroups").append('\n')
        // Each entry prints through its toString, one per line under a tab-indented heading. An
        // empty map leaves only its heading.
        groups.values.forEach {
            stringBuilder.append("\t\t$it").append('\n')
        }
        stringBuilder.append("\tSystems").append('\n')
        systems.values.forEach {
            stringBuilder.append("\t\t$it").append('\n')
        }
        stringBuilder.append("\tDevices").append('\n')
        devices.values.forEach {
            stringBuilder.append("\t\t$it").append('\n')
        }
        // Configured maps are printed after the current ones, in the same group, system, device
        // order.
        stringBuilder.append("\tConfigured groups").append('\n')
        configuredGroups.values.forEach {
            stringBuilder.append("\t\t$it").append('\n')
        }
        stringBuilder.append("\tConfigured systems").append('\n')
        configuredSystems.values.forEach {
            stringBuilder.append("\t\t$it").append('\n')
        }
        stringBuilder.append("\tConfigured devices").append('\n')
        configuredDevices.values.forEach {
            stringBuilder.append("\t\t$it").append('\n')
        }

        // The trailing blank line separates consecutive dumps appended to the same builder.
        stringBuilder.append('\n')
        return stringBuilder
    }
}
