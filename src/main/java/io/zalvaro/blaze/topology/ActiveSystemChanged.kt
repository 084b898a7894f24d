/*
 * Topology event that carries the id of the system that became active.
 */
package io.zalvaro.blaze.topology

import java.util.UUID

class ActiveSystemChanged(val systemId: UUID) : TopologyEvent()
