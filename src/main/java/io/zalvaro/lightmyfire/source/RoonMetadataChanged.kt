/*
 * A SourceEvent that carries only a source id, with no group id.
 */
package io.zalvaro.lightmyfire.source

import java.util.UUID

data class RoonMetadataChanged(val sourceId: UUID) : SourceEvent()
