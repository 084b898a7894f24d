package io.zalvaro.lightmyfire.topology

import java.util.UUID

/**
 * Describes an event occurring in the system topology
 */
sealed class TopologyEvent {
    /**
     * Every subclass overrides this, so handlers read it without matching type.
     */
    abstract val nodeId: UUID
}
