package io.zalvaro.lightmyfire.core.topology

import java.util.UUID

/**
 * Events emitted by the [TopologyManager] about a topology node.
 * All topology events inherit from this class.
 */
sealed class TopologyEvent {
    /**
     * Id of the group, system or device this event concerns.
     */
    abstract val nodeId: UUID
}
