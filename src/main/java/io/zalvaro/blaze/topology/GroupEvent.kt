/*
 * Sealed base for group events, each carrying the affected group id.
 */
package io.zalvaro.blaze.topology

import java.util.UUID

sealed class GroupEvent(val groupId: UUID) : TopologyEvent()
