/*
 * System event that carries only a node UUID; instances with equal ids are equal.
 */
package io.zalvaro.lightmyfire.topology

import java.util.UUID

data class SystemAdded(
        override val nodeId: UUID
) : SystemEvent()
