package io.zalvaro.lightmyfire.core.source

import java.util.UUID

/**
 * @property sourceId The identifier of the source the volume was changed on
 * @property volume The new volume value
 */
data class VolumeChanged(val sourceId: UUID, val nodeId: UUID, val volume: Int?) : SourceEvent()
