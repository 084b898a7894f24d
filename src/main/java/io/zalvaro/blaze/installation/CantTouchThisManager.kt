/*
 * Contract for tracking CantTouchThis configuration services per host: a map of services keyed by
 * host id, an event stream, per-host queries for LED modes, microphone status and features, and an
 * LED-mode setter that returns a Completable.
 */
package io.zalvaro.blaze.installation

import io.zalvaro.canttouchthis.Configuration
import io.zalvaro.canttouchthis.ConfigurationFeature
import io.zalvaro.canttouchthis.LedMode
import io.zalvaro.canttouchthis.MicrophoneStatus
import io.reactivex.Completable
import io.reactivex.Observable
import java.util.UUID

interface CantTouchThisManager {
    val services: Map<UUID, Configuration>
    val observeEvents: Observable<CantTouchThisEvent>

    fun initialize()

    fun availableLedModesOfHost(hostId: UUID): Set<LedMode>
    fun ledModeOfHost(hostId: UUID): LedMode
    fun setLedMode(hostId: UUID, mode: LedMode): Completable
    fun microphoneStatusOfHost(hostId: UUID): MicrophoneStatus
    fun featuresOfHost(hostId: UUID): Set<ConfigurationFeature>
}
