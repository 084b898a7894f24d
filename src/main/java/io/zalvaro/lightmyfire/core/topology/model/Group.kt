/*
 * Immutable group membership; plusSystem and minusSystem return copies, and adding an existing id
 * changes nothing.
 */
package io.zalvaro.lightmyfire.core.topology.model

import java.util.UUID

data class Group(
    val id: UUID,
    val systemIds: Set<UUID>,
) {
    fun plusSystem(vararg systemId: UUID) = copy(systemIds = systemIds + systemId)
    fun minusSystem(systemId: UUID) = copy(systemIds = systemIds - systemId)
}
