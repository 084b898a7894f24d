/*
 * Labels a group by joining its known systems' names with " + "; null for an unknown group.
 */
package io.zalvaro.blaze.common.resources.wording

import io.zalvaro.lightmyfire.core.topology.TopologyManager
import java.util.UUID

fun TopologyManager.getGroupName(groupId: UUID): String? =
    groups[groupId]?.systemIds?.mapNotNull { systems[it]?.name }?.joinToString(" + ")
