package io.zalvaro.lightmyfire.core.topology

import java.util.UUID

/**
 * Indicates that a system has been added to the topology of the [TopologyManager].
 */
data class SystemAdded(override val nodeId: UUID) : SystemEvent()
