/*
 * Defines the contract for monitoring aux configurations: a stream of events, a map of current
 * configurations keyed by source id, and a start call.
 */
package io.zalvaro.blaze.common.lightmyfire.source.aux

import io.zalvaro.lightmyfire.source.AuxConfigurationEvent
import io.zalvaro.lightmyfire.source.model.AuxConfiguration
import io.reactivex.Observable
import java.util.UUID

interface MetaAuxConfigurationMonitor {
    val observe: Observable<AuxConfigurationEvent>
    val auxConfigurations: Map<UUID, AuxConfiguration>
    fun initialize()
}
