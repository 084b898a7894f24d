/*
 * Node-scoped AudioSettingsEvent that holds no payload beyond the overridden nodeId UUID.
 */
package io.zalvaro.lightmyfire.core.audio

import java.util.UUID

data class RoomAdaptationChanged(
    override val nodeId: UUID,
) : AudioSettingsEvent()
