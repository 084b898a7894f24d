package io.zalvaro.blaze.home.settings.twix.calibration

import java.util.UUID

/**
 * Room-correction event carrying the host UUID of an added service.
 */
data class ServiceAdded(val hostId: UUID) : RoomCorrectionEvent()
