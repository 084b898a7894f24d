/*
 * Event giving a source's volume at one node; the volume may be null.
 */
package io.zalvaro.lightmyfire.source

import java.util.UUID

data class VolumeChanged(
    val sourceId: UUID,
    val nodeId: UUID,
    val volume: Int?
) : SourceEvent()
