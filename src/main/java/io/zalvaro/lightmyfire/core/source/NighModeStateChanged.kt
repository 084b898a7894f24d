/*
 * SourceEvent keyed by both a source UUID and a group UUID.
 */
package io.zalvaro.lightmyfire.core.source

import java.util.UUID

data class NighModeStateChanged(val sourceId: UUID, val groupId: UUID) : SourceEvent()
