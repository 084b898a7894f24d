/*
 * Event holds only the node UUID; any further detail must be looked up elsewhere.
 */
package io.zalvaro.lightmyfire.core.audio

import java.util.UUID

data class RoomCorrectionStatusChanged(
    override val nodeId: UUID,
) : AudioSettingsEvent()
