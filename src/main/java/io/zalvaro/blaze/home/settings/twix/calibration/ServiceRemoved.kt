package io.zalvaro.blaze.home.settings.twix.calibration

import java.util.UUID

/**
 * Room-correction event carrying the host UUID of a removed service.
 */
data class ServiceRemoved(val hostId: UUID) : RoomCorrectionEvent()
