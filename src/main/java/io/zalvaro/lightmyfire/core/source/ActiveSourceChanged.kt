/*
 * Source event carrying both a source id and a group id.
 */
package io.zalvaro.lightmyfire.core.source

import java.util.UUID

data class ActiveSourceChanged(
    val sourceId: UUID,
    val groupId: UUID,
) : SourceEvent()
