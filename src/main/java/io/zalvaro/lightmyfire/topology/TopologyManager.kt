/*
 * A contract for reading and changing a topology of devices, systems and groups. It exposes
 * UUID-keyed snapshot maps, an Observable of TopologyEvent, and RxJava Completable or Single
 * results for changes. Only dumpState has a body, and it is built from the three getters.
 */
package io.zalvaro.lightmyfire.topology

import io.zalvaro.lightmyfire.topology.model.Device
import io.zalvaro.lightmyfire.topology.model.Group
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.UUID

interface TopologyManager {

    /**
     * Prints one heading each for Groups, Systems and Devices, with each value's toString
     * tab-indented below it. An empty map leaves only its heading. For example, a single group
     * yields five lines.
     */
    fun dumpState(): String {
        val list = mutableListOf("Topology state of ${javaClass.simpleName}@${hashCode()}:")
        list.add("\tGroups")
        list.addAll(getGroups().values.map { "\t\t$it" })
        list.add("\tSystems")
        list.addAll(getSystems().values.map { "\t\t$it" })
        list.add("\tDevices")
        list.addAll(getDevices().values.map { "\t\t$it" })
        return list.joinToString("\n")
    }

    val observe: Observable<TopologyEvent>

    fun getDevices(): Map<UUID, Device>

    /**
     * The name is fully qualified because Kotlin imports java.lang.System by default, and that
     * would clash with the model System.
     */
    fun getSystems(): Map<UUID, io.zalvaro.lightmyfire.topology.model.System>

    fun getGroups(): Map<UUID, Group>

    fun setDeviceName(deviceId: UUID, name: String): Completable

    fun setDeviceRole(deviceId: UUID, role: Device.Role): Completable

    fun joinGroup(systemId: UUID, groupId: UUID): Single<UUID>

    fun setSystemName(systemId: UUID, name: String): Completable

    fun setDeviceSetupState(deviceId: UUID, state: Device.SetupState): Completable

    fun splitFromSystem(rendererId: UUID, name: String): Completable

    fun createStereoSystem(systemName: String, leftRendererId: UUID, rightRendererId: UUID): Completable

    fun ejectGroupLeader(groupId: UUID): Single<UUID>

    fun ejectFromGroup(systemId: UUID): Single<UUID>
}
