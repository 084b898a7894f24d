package io.zalvaro.lightmyfire.core.topology

import java.util.UUID

/**
 * Indicates that a system has been removed from the topology of the [TopologyManager].
 */
data class SystemRemoved(override val nodeId: UUID) : SystemEvent()
