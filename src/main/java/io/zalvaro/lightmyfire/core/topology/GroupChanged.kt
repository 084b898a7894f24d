package io.zalvaro.lightmyfire.core.topology

import java.util.UUID

/**
 * Indicates that a group has been changed in the topology of the [TopologyManager].
 */
data class GroupChanged(override val nodeId: UUID) : GroupEvent()
