package io.zalvaro.lightmyfire.core.source

import java.util.UUID

/**
 * @param sourceId The removed source's ID
 * @param groupId The group from which the source was removed from
 */
data class SourceRemovedFromGroup(val sourceId: UUID, val groupId: UUID) : SourceEvent()
