/*
 * Event carrying source and group UUIDs; the data class hashCode combines both.
 */
package io.zalvaro.lightmyfire.core.source

import java.util.UUID

data class SourceChanged(val sourceId: UUID, val groupId: UUID) : SourceEvent()
