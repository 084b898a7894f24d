/*
 * Sealed base for system events, each carrying the affected system id.
 */
package io.zalvaro.blaze.topology

import java.util.UUID

sealed class SystemEvent(val systemId: UUID) : TopologyEvent()
