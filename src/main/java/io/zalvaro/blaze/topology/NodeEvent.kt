/*
 * Sealed base for per-node events, each carrying the affected node id.
 */
package io.zalvaro.blaze.topology

import java.util.UUID

sealed class NodeEvent(val nodeId: UUID) : TopologyEvent()
