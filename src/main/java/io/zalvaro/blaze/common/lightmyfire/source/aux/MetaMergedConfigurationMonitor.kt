/*
 * Combines several monitors into one: their event streams are merged, initialize runs on each
 * delegate in list order, and their configuration maps are joined.
 */
package io.zalvaro.blaze.common.lightmyfire.source.aux

import io.zalvaro.lightmyfire.source.model.AuxConfiguration
import io.reactivex.Observable
import java.util.UUID

class MetaMergedConfigurationMonitor(
    private val delegates: List<MetaAuxConfigurationMonitor>
) : MetaAuxConfigurationMonitor {

    override val observe = Observable.merge(delegates.map { it.observe })

    /**
     * Rebuilt on every read. For a duplicate source id, the later delegate's entry wins, and an
     * empty delegates list makes reduce throw.
     */
    override val auxConfigurations: Map<UUID, AuxConfiguration>
        get() = delegates
            .map { it.auxConfigurations }
            .reduce { acc, auxConfigurations -> acc + auxConfigurations }

    override fun initialize() {
        delegates.forEach { it.initialize() }
    }
}
