/*
 * System event that pairs a system id with the id of the group it left.
 */
package io.zalvaro.blaze.topology

import java.util.UUID

class SystemLeftGroup(
    val groupId: UUID,
    systemId: UUID
) : SystemEvent(systemId)
