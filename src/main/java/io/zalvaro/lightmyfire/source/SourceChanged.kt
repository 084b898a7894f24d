/*
 * A SourceEvent with a source id and a group id, like SourceAddedToGroup.
 */
package io.zalvaro.lightmyfire.source

import java.util.UUID

data class SourceChanged(
    val sourceId: UUID,
    val groupId: UUID
) : SourceEvent()
