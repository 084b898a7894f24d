package io.zalvaro.lightmyfire.core.topology

import java.util.UUID

/**
 * Indicates that a group has been removed from the topology of the [TopologyManager].
 */
data class GroupRemoved(override val nodeId: UUID) : GroupEvent()
