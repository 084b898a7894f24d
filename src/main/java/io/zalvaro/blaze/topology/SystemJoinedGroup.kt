/*
 * System event that pairs a system id with the id of the group it joined.
 */
package io.zalvaro.blaze.topology

import java.util.UUID

class SystemJoinedGroup(
    val groupId: UUID,
    systemId: UUID
) : SystemEvent(systemId)
