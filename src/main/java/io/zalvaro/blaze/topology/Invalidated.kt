/*
 * Node event that marks the node with this id as invalidated.
 */
package io.zalvaro.blaze.topology

import java.util.UUID

class Invalidated(nodeId: UUID) : NodeEvent(nodeId)
