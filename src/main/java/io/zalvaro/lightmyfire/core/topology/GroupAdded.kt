package io.zalvaro.lightmyfire.core.topology

import java.util.UUID

/**
 * Indicates that a group has been added to the topology of the [TopologyManager].
 */
data class GroupAdded(override val nodeId: UUID) : GroupEvent()
