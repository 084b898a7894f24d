/*
 * A SourceEvent subtype holding one source id and one group id.
 */
package io.zalvaro.lightmyfire.source

import java.util.UUID

data class ActiveSourceChanged(
    val sourceId: UUID,
    val groupId: UUID
) : SourceEvent()
