/*
 * Group event with the same shape as GroupAdded: it holds one node UUID.
 */
package io.zalvaro.lightmyfire.topology

import java.util.UUID

data class GroupChanged(
        override val nodeId: UUID
) : GroupEvent()
