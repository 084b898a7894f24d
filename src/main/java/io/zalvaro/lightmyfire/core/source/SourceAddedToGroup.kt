/*
 * Event carrying a source UUID together with a group UUID.
 */
package io.zalvaro.lightmyfire.core.source

import java.util.UUID

data class SourceAddedToGroup(val sourceId: UUID, val groupId: UUID) : SourceEvent()
