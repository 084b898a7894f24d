/*
 * Presents several TopologyManager instances as one. Read properties rebuild a fresh map on every
 * access by copying each delegate's map in the delegates' iteration order, and the event stream
 * merges every delegate's stream. Each mutating call resolves one owning delegate from the id it
 * receives and forwards the call to it unchanged. The owner lookup runs only on subscription, so a
 * missing owner reaches the subscriber as an IllegalArgumentException error signal.
 */
package io.zalvaro.lightmyfire.core.topology

import io.zalvaro.lightmyfire.core.topology.model.Device
import io.zalvaro.lightmyfire.core.topology.model.Group
import io.zalvaro.lightmyfire.core.topology.model.System
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.UUID
import timber.log.Timber

class TopologyManagerMerged(private val delegates: Set<TopologyManager>) : TopologyManager {

    init {
        Timber.i("Initializing")
        Timber.i("Delegates: [${delegates.joinToString(", ")}]")
    }

    /**
     * A new merged Observable is built on each read; events from all delegates interleave as they
     * arrive, and an error from any delegate stream ends the merged stream.
     */
    override val observe: Observable<TopologyEvent>
        get() = Observable.merge(delegates.map { it.observe })

    /**
     * putAll overwrites, so when two delegates report the same id the later one in iteration order
     * wins: delegates A then B both holding group X give B's X. The five maps below follow the
     * same rule and are rebuilt on every access.
     */
    override val groups: Map<UUID, Group> get() {
        return buildMap {
            delegates.forEach {
                putAll(it.groups)
            }
        }
    }

    override val systems: Map<UUID, System> get() {
        return buildMap {
            delegates.forEach {
                putAll(it.systems)
            }
        }
    }

    override val devices: Map<UUID, Device> get() {
        return buildMap {
            delegates.forEach {
                putAll(it.devices)
            }
        }
    }

    override val configuredGroups: Map<UUID, Group> get() {
        return buildMap {
            delegates.forEach {
                putAll(it.configuredGroups)
            }
        }
    }

    override val configuredSystems: Map<UUID, System> get() {
        return buildMap {
            delegates.forEach {
                putAll(it.configuredSystems)
            }
        }
    }

    override val configuredDevices: Map<UUID, Device> get() {
        return buildMap {
            delegates.forEach {
                putAll(it.configuredDevices)
            }
        }
    }

    /**
     * Routed by device id; setDeviceSetupState and splitFromSystem use the same lookup.
     */
    override fun setDeviceName(deviceId: UUID, name: String): Completable {
        return getDelegateForDevice(deviceId)
            .flatMapCompletable {
                it.setDeviceName(deviceId, name)
            }
    }

    /**
     * Routed by the system id only, so the roles map goes to whichever delegate owns the system.
     */
    override fun setDeviceRoles(systemId: UUID, roles: Map<UUID, Device.Role>): Completable {
        return getDelegateForSystem(systemId)
            .flatMapCompletable {
                it.setDeviceRoles(systemId, roles)
            }
    }

    override fun setDeviceSetupState(deviceId: UUID, state: Device.SetupState): Completable {
        return getDelegateForDevice(deviceId)
            .flatMapCompletable {
                it.setDeviceSetupState(deviceId, state)
            }
    }

    override fun setSystemName(systemId: UUID, name: String): Completable {
        return getDelegateForSystem(systemId)
            .flatMapCompletable {
                it.setSystemName(systemId, name)
            }
    }

    /**
     * The owner must hold every key of devices: with {d1, d2}, where A has only d1 and B has both,
     * B is chosen. An empty map picks the first delegate, since all() is true on an empty
     * collection.
     */
    override fun createSystem(name: String, type: System.Type, devices: Map<UUID, Device.Role>): Single<UUID> {
        return getDelegateForDevices(devices.keys)
            .flatMap {
                it.createSystem(name, type, devices)
            }
    }

    override fun splitFromSystem(deviceId: UUID): Completable {
        return getDelegateForDevice(deviceId)
            .flatMapCompletable {
                it.splitFromSystem(deviceId)
            }
    }

    override fun joinGroup(systemId: UUID, groupId: UUID): Single<UUID> {
        return getDelegateForSystem(systemId)
            .flatMap {
                it.joinGroup(systemId, groupId)
            }
    }

    override fun ejectFromGroup(systemId: UUID): Single<UUID> {
        return getDelegateForSystem(systemId)
            .flatMap {
                it.ejectFromGroup(systemId)
            }
    }

    /**
     * Searches each delegate's own map and takes the first match, so an id held by two delegates
     * routes to the earlier one, while the merged getters show the later one's value.
     */
    private fun getDelegateForDevice(deviceId: UUID): Single<TopologyManager> {
        return Single.fromCallable {
            delegates.firstOrNull {
                it.devices.containsKey(deviceId)
            } ?: throw IllegalArgumentException("Failed to find delegate for device $deviceId")
        }
    }

    private fun getDelegateForDevices(deviceIds: Collection<UUID>): Single<TopologyManager> {
        return Single.fromCallable {
            delegates.firstOrNull { manager ->
                deviceIds.all { manager.devices.containsKey(it) }
            } ?: throw IllegalArgumentException(
                "Failed to find delegate for $deviceIds"
            )
        }
    }

    private fun getDelegateForRenderer(rendererId: UUID): Single<TopologyManager> {
        return Single.fromCallable {
            delegates.firstOrNull {
                it.devices.values.any { device -> device.rendererId == rendererId }
            } ?: throw IllegalArgumentException("Failed to find delegate for renderer $rendererId")
        }
    }

    private fun getDelegateForSystem(systemId: UUID): Single<TopologyManager> {
        return Single.fromCallable {
            delegates.firstOrNull {
                it.systems.containsKey(systemId)
            } ?: throw IllegalArgumentException("Failed to find delegate for system $systemId")
        }
    }

    private fun getDelegateForGroup(groupId: UUID): Single<TopologyManager> {
        return Single.fromCallable {
            delegates.firstOrNull {
                it.groups.containsKey(groupId)
            } ?: throw IllegalArgumentException("Failed to find delegate for group $groupId")
        }
    }

    /**
     * The interface's default output is written first, then each delegate appends to the same
     * builder in iteration order.
     */
    override fun dumpState(stringBuilder: StringBuilder): StringBuilder {
        super.dumpState(stringBuilder)
        delegates.forEach {
            it.dumpState(stringBuilder)
        }
        return stringBuilder
    }

}
