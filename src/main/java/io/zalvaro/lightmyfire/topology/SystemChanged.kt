/*
 * System event with the same shape as SystemAdded: it holds one node UUID.
 */
package io.zalvaro.lightmyfire.topology

import java.util.UUID

data class SystemChanged(
        override val nodeId: UUID
) : SystemEvent()
