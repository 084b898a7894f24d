/*
 * Immutable group holding a set of system ids, changed only by returning copies.
 */
package io.zalvaro.lightmyfire.topology.model

import java.util.UUID

data class Group(
    val id: UUID,
    val systemIds: Set<UUID>,
) {
    fun plusSystem(vararg systemId: UUID) = copy(systemIds = systemIds + systemId)
    fun minusSystem(systemId: UUID) = copy(systemIds = systemIds - systemId)
}
