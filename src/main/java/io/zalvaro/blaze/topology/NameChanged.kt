/*
 * Node event that carries a node id and the name it now has.
 */
package io.zalvaro.blaze.topology

import java.util.UUID

class NameChanged(val name: String, nodeId: UUID) : NodeEvent(nodeId)
