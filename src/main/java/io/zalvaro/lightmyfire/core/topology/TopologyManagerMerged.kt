package io.zalvaro.lightmyfire.core.topology

import io.zalvaro.lightmyfire.core.topology.model.Device
import io.zalvaro.lightmyfire.core.topology.model.Group
import io.zalvaro.lightmyfire.core.topology.model.System
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.UUID
import timber.log.Timber

/**
 * Spreads one TopologyManager contract across several delegates. Reads take the union of their
 * maps, and each write goes to the delegate that currently reports the given id.
 */
class TopologyManagerMerged(private val delegates: Set<TopologyManager>) : TopologyManager {

    init {
        Timber.i("Initializing")
        Timber.i("Delegates: [${delegates.joinToString(", ")}]")
    }

    override val observe: Observable<TopologyEvent>
        get() = Observable.merge(delegates.map { it.observe })

    override fun getGroups(): Map<UUID, Group> {
        return buildMap {
            delegates.forEach {
                // putAll overwrites, so on a duplicate UUID the entry from the delegate iterated
                // last wins.
                putAll(it.getGroups())
            }
        }
    }

    override fun getSystems(): Map<UUID, System> {
        return buildMap {
            delegates.forEach {
                putAll(it.getSystems())
            }
        }
    }

    override fun getDevices(): Map<UUID, Device> {
        return buildMap {
            delegates.forEach {
                putAll(it.getDevices())
            }
        }
    }

    override fun getConfiguredGroups(): Map<UUID, Group> {
        return buildMap {
            delegates.forEach {
                putAll(it.getConfiguredGroups())
            }
        }
    }

    override fun getConfiguredSystems(): Map<UUID, System> {
        return buildMap {
            delegates.forEach {
                putAll(it.getConfiguredSystems())
            }
        }
    }

    override fun getConfiguredDevices(): Map<UUID, Device> {
        return buildMap {
            delegates.forEach {
                putAll(it.getConfiguredDevices())
            }
        }
    }

    override fun setDeviceName(deviceId: UUID, name: String): Completable {
        return getDelegateForDevice(deviceId)
            .flatMapCompletable {
                it.setDeviceName(deviceId, name)
            }
    }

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
     * All devices go to a single delegate, which then creates the system.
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
     * The lookup runs inside fromCallable, so it happens at subscription time, and a miss arrives
     * as an onError signal rather than being thrown by this call.
     */
    private fun getDelegateForDevice(deviceId: UUID): Single<TopologyManager> {
        return Single.fromCallable {
            // When several delegates hold the same id, the first in the set's iteration order
            // handles it.
            delegates.firstOrNull {
                it.getDevices().containsKey(deviceId)
            } ?: throw IllegalArgumentException("Failed to find delegate for device $deviceId")
        }
    }

    /**
     * Every id must belong to one delegate, so a system spanning two delegates fails with
     * IllegalArgumentException. An empty collection matches the first delegate, since all() on no
     * elements is true.
     */
    private fun getDelegateForDevices(deviceIds: Collection<UUID>): Single<TopologyManager> {
        return Single.fromCallable {
            delegates.firstOrNull { manager ->
                deviceIds.all { manager.getDevices().containsKey(it) }
            } ?: throw IllegalArgumentException(
                "Failed to find delegate for $deviceIds"
            )
        }
    }

    private fun getDelegateForRenderer(rendererId: UUID): Single<TopologyManager> {
        return Single.fromCallable {
            delegates.firstOrNull {
                it.getDevices().values.any { device -> device.rendererId == rendererId }
            } ?: throw IllegalArgumentException("Failed to find delegate for renderer $rendererId")
        }
    }

    private fun getDelegateForSystem(systemId: UUID): Single<TopologyManager> {
        return Single.fromCallable {
            delegates.firstOrNull {
                it.getSystems().containsKey(systemId)
            } ?: throw IllegalArgumentException("Failed to find delegate for system $systemId")
        }
    }

    private fun getDelegateForGroup(groupId: UUID): Single<TopologyManager> {
        return Single.fromCallable {
            delegates.firstOrNull {
                it.getGroups().containsKey(groupId)
            } ?: throw IllegalArgumentException("Failed to find delegate for group $groupId")
        }
    }

    override fun dumpState(stringBuilder: StringBuilder): StringBuilder {
        // The shared dump comes first, then each delegate appends its own state to the same
        // builder.
        super.dumpState(stringBuilder)
        delegates.forEach {
            it.dumpState(stringBuilder)
        }
        return stringBuilder
    }

}
