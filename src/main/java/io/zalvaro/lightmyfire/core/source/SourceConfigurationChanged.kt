/*
 * Event keyed by source and group UUIDs; it destructures into (sourceId, groupId).
 */
package io.zalvaro.lightmyfire.core.source

import java.util.UUID

data class SourceConfigurationChanged(val sourceId: UUID, val groupId: UUID) : SourceEvent()
