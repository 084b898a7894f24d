/*
 * Combines several TopologyManager instances into one view that reads as their union and routes
 * each change to the delegate that owns the target id. Reads merge the event streams and
 * concatenate the maps, with later delegates in the set's iteration order overriding duplicate
 * keys from earlier ones. Each write first resolves its delegate inside a Single and then flatMaps
 * into that delegate's call. Because of this, the lookup runs only at subscription, and a missing
 * id arrives as an onError rather than as an exception thrown to the caller.
 */
package io.zalvaro.lightmyfire.topology

import io.zalvaro.lightmyfire.topology.model.Device
import io.zalvaro.lightmyfire.topology.model.Group
import io.zalvaro.lightmyfire.topology.model.System
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import timber.log.Timber
import java.util.UUID

class TopologyManagerMerged(private val delegates: Set<TopologyManager>) : TopologyManager {

    init {
        Timber.i("Initializing")
        Timber.i("Delegates: [${delegates.joinToString(", ")}]")
    }

    /**
     * Each get builds a new merged Observable whose events interleave in arrival order across
     * delegates, and it completes only once every delegate stream has completed.
     */
    override val observe: Observable<TopologyEvent>
        get() = delegates
            .map { it.observe }
            .let { observables -> Observable.merge(observables) }

    /**
     * Needs at least one delegate, since reduce throws UnsupportedOperationException on an empty
     * collection. Map plus map keeps the right-hand value on a key clash, so the last delegate
     * holding a group id wins.
     */
    override val groups: Map<UUID, Group>
        get() = delegates.map { it.groups }
            .reduce { topology1, topology2 -> topology1 + topology2 }

    override val systems: Map<UUID, System>
        get() = delegates.map { it.systems }
            .reduce { topology1, topology2 -> topology1 + topology2 }

    override val devices: Map<UUID, Device>
        get() = delegates.map { it.devices }
            .reduce { topology1, topology2 -> topology1 + topology2 }

    override fun setDeviceName(deviceId: UUID, name: String): Completable {
        return getDelegateForDevice(deviceId).flatMapCompletable {
            it.setDeviceName(deviceId, name)
        }
    }

    override fun setDeviceRole(deviceId: UUID, role: Device.Role): Completable {
        return getDelegateForDevice(deviceId).flatMapCompletable {
            it.setDeviceRole(deviceId, role)
        }
    }

    override fun setDeviceSetupState(deviceId: UUID, state: Device.SetupState): Completable {
        return getDelegateForDevice(deviceId).flatMapCompletable {
            it.setDeviceSetupState(deviceId, state)
        }
    }

    override fun setSystemName(systemId: UUID, name: String): Completable {
        return getDelegateForSystem(systemId).flatMapCompletable {
            it.setSystemName(systemId, name)
        }
    }

    override fun createStereoSystem(
        systemName: String,
        leftRendererId: UUID,
        rightRendererId: UUID
    ): Completable {
        // Only the left renderer selects the delegate; the right renderer id is passed through
        // without being looked up here.
        return getDelegateForRenderer(leftRendererId).flatMapCompletable {
            it.createStereoSystem(systemName, leftRendererId, rightRendererId)
        }
    }

    override fun splitFromSystem(rendererId: UUID, name: String): Completable {
        return getDelegateForRenderer(rendererId).flatMapCompletable {
            it.splitFromSystem(rendererId, name)
        }
    }

    /**
     * flatMap passes along the UUID emitted by the chosen delegate unchanged.
     */
    override fun joinGroup(systemId: UUID, groupId: UUID): Single<UUID> =
        getDelegateForSystem(systemId).flatMap { it.joinGroup(systemId, groupId) }

    override fun ejectFromGroup(systemId: UUID): Single<UUID> =
        getDelegateForSystem(systemId).flatMap { it.ejectFromGroup(systemId) }

    override fun ejectGroupLeader(groupId: UUID): Single<UUID> =
        getDelegateForGroup(groupId).flatMap { it.ejectGroupLeader(groupId) }

    /**
     * If more than one delegate holds the id, the first in the set's iteration order is chosen.
     * This is the opposite of the merged maps, where the last delegate wins.
     */
    private fun getDelegateForDevice(deviceId: UUID): Single<TopologyManager> {
        return Single.fromCallable {
            delegates.firstOrNull { it.devices.containsKey(deviceId) }
                ?: throw IllegalArgumentException("Failed to find delegate for device $deviceId")
        }
    }

    private fun getDelegateForRenderer(rendererId: UUID): Single<TopologyManager> {
        return Single.fromCallable {
            delegates.firstOrNull {
                // Matches on each device's rendererId field rather than on the map key, so this
                // scans every device of every delegate until it finds a match.
                it.devices.values.find { it.rendererId == rendererId } != null
            } ?: throw IllegalArgumentException(
                "Failed to find delegate for renderer $rendererId"
            )
        }
    }

    private fun getDelegateForSystem(systemId: UUID): Single<TopologyManager> {
        return Single.fromCallable {
            delegates.firstOrNull { it.systems.containsKey(systemId) }
                ?: throw IllegalArgumentException("Failed to find delegate for system $systemId")
        }
    }

    private fun getDelegateForGroup(groupId: UUID): Single<TopologyManager> {
        return Single.fromCallable {
            delegates.firstOrNull { it.groups.containsKey(groupId) }
                ?: throw IllegalArgumentException("Failed to find delegate for group $groupId")
        }
    }

    override fun dumpState(): String {
        // The interface's own dumpState output comes first, then each delegate's output, with all
        // of them joined by newlines.
        return (listOf(super.dumpState()) + delegates.map { it.dumpState() }).joinToString("\n")
    }

}
