/*
 * A SourceEvent with a source id and a group id, like SourceChanged.
 */
package io.zalvaro.lightmyfire.source

import java.util.UUID

data class SourceConfigurationChanged(
    val sourceId: UUID,
    val groupId: UUID
) : SourceEvent()
