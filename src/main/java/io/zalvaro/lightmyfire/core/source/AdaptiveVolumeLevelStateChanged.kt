/*
 * Source event that, like ActiveSourceChanged, carries a source id and a group id.
 */
package io.zalvaro.lightmyfire.core.source

import java.util.UUID

data class AdaptiveVolumeLevelStateChanged(
    val sourceId: UUID,
    val groupId: UUID,
) : SourceEvent()
