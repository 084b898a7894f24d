/*
 * Event naming just a source UUID, with no group id attached.
 */
package io.zalvaro.lightmyfire.core.source

import java.util.UUID

data class RoonMetadataChanged(val sourceId: UUID) : SourceEvent()
