/*
 * Manages how systems are grouped, using TopologyManager for membership changes and SourceManager
 * for which stream is active in each group. The checks answer whether a group can be regrouped and
 * which systems fit it, while join, leaveGroup and removeGroupLeader change membership. When a
 * group leader leaves, the other members are regrouped behind a new leader. That leader is
 * preferably the system hosting an active source. Regrouping ejects the leader into a group of its
 * own, waits up to five seconds for that group to show a device, then joins each follower in turn,
 * and every outcome is returned as a Result holding a group id.
 */
package io.zalvaro.lightmyfire.core.topology.group

import io.zalvaro.lightmyfire.core.common.extensions.topology.awaitDevice
import io.zalvaro.lightmyfire.core.common.extensions.topology.getSyncFamily
import io.zalvaro.lightmyfire.core.source.SourceManager
import io.zalvaro.lightmyfire.core.source.model.SourceState
import io.zalvaro.lightmyfire.core.topology.TopologyManager
import io.zalvaro.lightmyfire.core.topology.model.SyncFamily
import io.zalvaro.myfavoritethings.coroutines.awaitResult
import java.util.UUID
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withTimeout
import timber.log.Timber

internal class GroupManagerImp(
    private val topologyManager: TopologyManager,
    private val sourceManager: SourceManager
) : GroupManager {

    /**
     * Unknown or empty groups give false, and a group of two or more systems gives true. A
     * one-system group gives true only if that system is not a leader. If it is a leader, another
     * configured system with the same sync family, not None, is needed. For example, a lone leader
     * in family X next to one other configured system in family X gives true.
     */
    override fun canPerformGroupOperations(groupId: UUID): Boolean {
        val group = topologyManager.configuredGroups[groupId] ?: return false
        if (group.systemIds.isEmpty()) return false
        if (group.systemIds.size > 1) return true
        val system = topologyManager.systems[group.systemIds.first()] ?: return false
        if (!system.isGroupLeader) return true
        // A single leader can still do group operations if at least another system belongs
        // to this sync family. So let's find one.
        if (system.syncFamily == SyncFamily.None) return false
        return topologyManager.configuredSystems.any { (id, candidate) ->
            id != system.id && candidate.syncFamily == system.syncFamily
        }
    }

    /**
     * Gives an empty set for an unknown group. With sync family None the result is just the
     * group's members. Otherwise it is every configured system whose groupId points here or whose
     * family matches.
     */
    override fun getCompatibleSystems(groupId: UUID): Set<UUID> {
        return buildSet {
            topologyManager.configuredGroups[groupId]?.let { group ->
                val syncFamily = topologyManager.getSyncFamily(group)
                if (syncFamily == SyncFamily.None) {
                    addAll(group.systemIds)
                } else {
                    topologyManager.configuredSystems.forEach { (systemId, system) ->
                        if (system.groupId == groupId || system.syncFamily == syncFamily) {
                            add(systemId)
                        }
                    }
                }
            }
        }
    }

    /**
     * The system is looked up before the group, so when both are unknown the error names the
     * system. A system that is already a member returns success with the same groupId and makes no
     * topology change.
     */
    override suspend fun join(systemId: UUID, groupId: UUID): Result<UUID> {
        val group = topologyManager.groups[groupId]
        val system = topologyManager.systems[systemId]
        if (system == null) {
            Timber.e("Could not join unknown system $systemId with group $groupId")
            return failure("Could not find system $systemId")
        }
        if (group == null) {
            Timber.e("Could not join system $systemId with unknown group $groupId")
            return failure("Could not find group $groupId")
        }
        if (group.systemIds.contains(systemId)) {
            Timber.w("System $systemId already belongs to group $groupId, nothing to do")
            return Result.success(groupId)
        }

        Timber.i("Will join $system with $group")

        // Let's inspect active sources: will the active stream change?
        val currentActiveSource = sourceManager.activeSourceByGroup[system.groupId]
        val targetActiveSource = sourceManager.activeSourceByGroup[groupId]
        Timber.d(
            "Active sources: \n" +
                    "$systemId: $targetActiveSource \n" +
                    "$groupId: $currentActiveSource"
        )
        // A leading system's old group would lose its leader, so its other members are regrouped
        // first. A failure there is only logged, and the join still goes ahead.
        if (system.isGroupLeader) {
            // Let's clean the current group
            topologyManager.groups[system.groupId]?.systemIds?.minus(systemId)?.let {
                if (it.isNotEmpty()) {
                    val clientLeader = selectLeader(it)
                    val clients = it.minus(clientLeader)
                    Timber.i("Will create a new group for the target system's former group: leader = $clientLeader, followers = $clients")
                    createNewGroup(clientLeader, clients).apply {
                        getOrNull()?.let { groupId -> Timber.i("Successfully created: $groupId") }
                        exceptionOrNull()?.let { error -> Timber.e("Failed to create new group: $error") }
                    }
                }
            }
        }

        // A plain join is used if the target group is playing, if the system's current source is
        // not playing, or if that source's host device is not one of the system's devices. Only
        // when the system hosts a playing source and the target is not playing does it lead a new
        // group. The target's members then follow it, so its stream is kept.
        return if (targetActiveSource?.playbackState == SourceState.PlaybackState.Playing ||
            currentActiveSource?.playbackState != SourceState.PlaybackState.Playing ||
            !system.devices.containsKey(currentActiveSource.info.hostDeviceId)) {
            Timber.i("System $systemId will join group $groupId")
            // On success the Result holds the target groupId.
            return topologyManager.joinGroup(systemId, groupId).awaitResult()
                .map { groupId }
                .apply {
                    if (isSuccess) Timber.i("Successfully merged system $systemId into group $groupId")
                    exceptionOrNull()?.let { error ->
                        Timber.e("Failed to merge system $systemId into group $groupId: $error")
                    }
                }
        } else {
            Timber.i("System $systemId will become the new leader of the merged group")
            // Here the Result holds the id of the newly created group, not groupId.
            return createNewGroup(systemId, group.systemIds)
                .apply {
                    getOrNull()?.let { newGroupId -> Timber.i("Successfully merged system $systemId with group $groupId into $newGroupId") }
                    exceptionOrNull()?.let { error ->
                        Timber.e("Failed to merge $systemId with $groupId: $error")
                    }
                }
        }
    }

    override suspend fun leaveGroup(systemId: UUID): Result<UUID> {
        val system = topologyManager.systems[systemId]
        if (system == null) {
            Timber.e("Could not remove unknown system $systemId from its group")
            return failure("Could not find system $systemId")
        }
        val group = topologyManager.groups[system.groupId]
        if (group == null) {
            Timber.e("Could not remove system $systemId from its unknown group ${system.groupId}")
            return failure("Could not find group ${system.groupId}")
        }

        Timber.i("Will remove $system from $group")

        // Leaders are handled by regrouping the rest of their group, so the Result then holds the
        // new group's id.
        if (system.isGroupLeader) {
            return removeGroupLeader(group.id)
        }
        // Let's fall back on the default behavior
        val result = topologyManager.ejectFromGroup(systemId).awaitResult()
            .apply {
                if (isSuccess) Timber.i("Successfully ejected system $systemId into group ${getOrNull()}")
                exceptionOrNull()?.let { error ->
                    Timber.e("Failed to eject system $systemId: $error")
                }
            }
        // A successful eject is reported with the id of the group that was left, not the id that
        // ejectFromGroup gave back.
        return if (result.isSuccess) {
            Result.success(group.id)
        } else {
            result
        }
    }

    override suspend fun removeGroupLeader(groupId: UUID): Result<UUID> {
        val group = topologyManager.groups[groupId]
        if (group == null) {
            Timber.e("Could not remove leader from unknown group $groupId")
            return failure("Could not find group $groupId")
        }
        if (group.systemIds.isEmpty()) {
            Timber.e("Could not remove leader from empty group $groupId")
            return failure("Group $groupId is empty")
        }

        Timber.i("Will remove leader from $group")

        // Fallback: create a new group
        val systemId = group.systemIds.firstOrNull {
            topologyManager.systems[it]?.isGroupLeader == true
        }
        val remainingSystemIds = if (systemId != null) {
            group.systemIds.minus(systemId)
        } else {
            group.systemIds
        }
        // A group holding only its leader is left unchanged, and the call reports success.
        if (remainingSystemIds.isEmpty()) {
            Timber.w("Group $group only contains a leader ($systemId), nothing to do")
            return Result.success(UUID(0, 0)) // TODO Discuss whats returned here
        }

        // The new leader is chosen from the remaining systems, and the rest rejoin behind it.
        val clientLeader = selectLeader(remainingSystemIds)
        val clients = remainingSystemIds.minus(clientLeader)
        Timber.i(
            "Will create a new group: " +
                    "leader = $clientLeader, " +
                    "${remainingSystemIds} = $clients"
        )
        return createNewGroup(clientLeader, clients)
            .apply {
                getOrNull()?.let { new ->
                    Timber.i("Successfully ejected leader of $groupId and created new group: $new")
                }
                exceptionOrNull()?.let { error ->
                    Timber.e("Failed to eject leader of $groupId: $error")
                }
            }
    }

    /**
     * The systemIds set must not be empty, or first() throws NoSuchElementException, so callers
     * check for that first. Active sources of all groups are mapped to the systems owning their
     * host devices. The first one in systemIds wins, and otherwise the set's first element is
     * used.
     */
    private fun selectLeader(systemIds: Set<UUID>): UUID {
        // Will select the system that owns the active source (if set)
        val preferredLeader = sourceManager.activeSourceByGroup.values
            .mapNotNull {
                topologyManager.devices[it.info.hostDeviceId]?.systemId
            }
            .firstOrNull { systemId ->
                systemIds.contains(systemId)
            }

        return preferredLeader ?: systemIds.first()
    }

    private suspend fun createNewGroup(leaderId: UUID, followerIds: Collection<UUID>): Result<UUID> {
        return runCatching {
            // Ejecting the leader puts it in a group of its own, and the returned id names that
            // group.
            val newGroupId = topologyManager.ejectFromGroup(leaderId).await()
            // If no device shows up in time, the TimeoutCancellationException is caught by
            // runCatching and becomes a failed Result.
            withTimeout(5.seconds) { //TODO Fix hardcoded timeout
                // Let's await a device to show up in the new group
                topologyManager.awaitDevice { it.groupId == newGroupId }
            }
            // Let's reform the group behind the new leader
            followerIds.forEach { systemId ->
                topologyManager.joinGroup(systemId, newGroupId).awaitResult()
                    .exceptionOrNull()?.let { Timber.w("System $systemId failed to join group $newGroupId with leader $leaderId: $it") }
            }
            newGroupId
        }.onFailure { currentCoroutineContext().ensureActive() }
    }

    private fun <T> failure(message: String): Result<T> {
        return Result.failure(Exception(message))
    }
}
