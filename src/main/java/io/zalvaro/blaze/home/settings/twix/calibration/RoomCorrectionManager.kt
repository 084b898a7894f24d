/*
 * Tracks room correction setup services by host id, announces additions and removals, and exposes
 * the current calibration flow, if any.
 */
package io.zalvaro.blaze.home.settings.twix.calibration

import io.zalvaro.imaslave4u.RoomCorrectionSetup
import io.reactivex.Observable
import java.util.UUID

interface RoomCorrectionManager {
    val currentFlow: RoomCorrectionFlow?

    val services: Map<UUID, RoomCorrectionSetup>
    val observeServices: Observable<RoomCorrectionEvent>

    fun initialize()
    fun startFlow(hostId: UUID): Boolean
    fun finishFlow()
}
