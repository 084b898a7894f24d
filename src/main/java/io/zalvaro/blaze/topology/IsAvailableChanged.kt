/*
 * Node event that carries a node id and its new availability flag.
 */
package io.zalvaro.blaze.topology

import java.util.UUID

class IsAvailableChanged(val available: Boolean, nodeId: UUID) : NodeEvent(nodeId)
