/*
 * Declares the contract for tracking aux source configurations keyed by source id, streaming their
 * events, and toggling auto-switch for one source as a Completable.
 */
package io.zalvaro.lightmyfire.meta.source.aux

import io.zalvaro.lightmyfire.core.source.AuxConfigurationEvent
import io.zalvaro.lightmyfire.core.source.model.AuxConfiguration
import io.reactivex.Completable
import io.reactivex.Observable
import java.util.UUID

interface MetaAuxConfigurationMonitor {

    val observe: Observable<AuxConfigurationEvent>

    val auxConfigurations: Map<UUID, AuxConfiguration>

    fun initialize()

    fun setAutoSwitch(sourceId: UUID, enabled: Boolean): Completable
}
