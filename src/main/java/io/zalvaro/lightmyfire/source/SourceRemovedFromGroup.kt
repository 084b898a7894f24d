/*
 * Event recording that a source left a group, carrying both IDs as a SourceEvent.
 */
package io.zalvaro.lightmyfire.source

import java.util.UUID

data class SourceRemovedFromGroup(
    val sourceId: UUID,
    val groupId: UUID
) : SourceEvent()
