/*
 * Event keyed by source and group UUIDs; copy() can change either id.
 */
package io.zalvaro.lightmyfire.core.source

import java.util.UUID

data class PreAmplificationOutputStateChanged(val sourceId: UUID, val groupId: UUID) : SourceEvent()
