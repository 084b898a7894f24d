package io.zalvaro.lightmyfire.core.topology

import java.util.UUID

/**
 * Indicates that a system has been changed in the topology of the [TopologyManager].
 */
data class SystemChanged(override val nodeId: UUID) : SystemEvent()
