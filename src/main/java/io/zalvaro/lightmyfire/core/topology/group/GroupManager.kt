/*
 * Declares suspending group membership changes that each return a UUID in a Result, plus
 * synchronous group queries.
 */
package io.zalvaro.lightmyfire.core.topology.group

import java.util.UUID

interface GroupManager {
    suspend fun leaveGroup(systemId: UUID): Result<UUID>
    suspend fun join(systemId: UUID, groupId: UUID): Result<UUID>
    suspend fun removeGroupLeader(groupId: UUID): Result<UUID>
    fun getCompatibleSystems(groupId: UUID): Set<UUID>
    fun canPerformGroupOperations(groupId: UUID): Boolean
}
