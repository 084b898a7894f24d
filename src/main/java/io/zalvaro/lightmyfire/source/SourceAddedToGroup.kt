/*
 * A SourceEvent pairing a source id with a group id, distinguished only by its type.
 */
package io.zalvaro.lightmyfire.source

import java.util.UUID

data class SourceAddedToGroup(
    val sourceId: UUID,
    val groupId: UUID
) : SourceEvent()
