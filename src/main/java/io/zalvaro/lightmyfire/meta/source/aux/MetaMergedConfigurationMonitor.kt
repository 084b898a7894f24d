/*
 * Presents four aux configuration monitors as one. Their events are merged into one stream and
 * their snapshots into one map. initialize is passed on to each monitor. A write goes to the first
 * monitor whose snapshot currently contains the source id.
 */
package io.zalvaro.lightmyfire.meta.source.aux

import io.zalvaro.lightmyfire.core.source.AuxConfigurationEvent
import io.zalvaro.lightmyfire.core.source.model.AuxConfiguration
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.UUID

internal class MetaMergedConfigurationMonitor(
    private val ieC958ConfigurationMonitor: MetaIEC958ConfigurationMonitor,
    private val pacoV3ConfigurationMonitor: MetaPacoV3ConfigurationMonitor,
    private val paulaConfigurationMonitor: MetaPaulaConfigurationMonitor,
    private val twixConfigurationMonitor: MetaTwixConfigurationMonitor,
) : MetaAuxConfigurationMonitor {

    /**
     * Order matters: getDelegateForSource picks the first match in this list, and in
     * auxConfigurations a later map overrides earlier ones on a duplicate key.
     */
    private val delegates: List<MetaAuxConfigurationMonitor> = listOf(
        ieC958ConfigurationMonitor,
        paulaConfigurationMonitor,
        pacoV3ConfigurationMonitor,
        twixConfigurationMonitor
    )

    /**
     * Built once at construction; under Observable.merge, an error from any delegate terminates
     * the combined stream.
     */
    override val observe: Observable<AuxConfigurationEvent> =
        Observable.merge(
            delegates.map { it.observe }
        )

    /**
     * Recomputed on every read. For example, if paula and twix both hold source X, the twix value
     * wins because its map is added last.
     */
    override val auxConfigurations: Map<UUID, AuxConfiguration> get() =
        delegates
            .map { it.auxConfigurations }
            .reduce { acc, map -> acc + map }


    override fun initialize() {
        delegates.forEach { it.initialize() }
    }

    override fun setAutoSwitch(sourceId: UUID, enabled: Boolean): Completable =
        getDelegateForSource(sourceId).flatMapCompletable { it.setAutoSwitch(sourceId, enabled) }

    /**
     * fromCallable defers the search to subscription, so an unknown source becomes an error of the
     * Single, and the write fails before any delegate call.
     */
    private fun getDelegateForSource(sourceId: UUID): Single<MetaAuxConfigurationMonitor> = Single.fromCallable {
        // A source is found only after some delegate has put it in its snapshot.
        delegates.firstOrNull { it.auxConfigurations.containsKey(sourceId) }
            ?: throw IllegalArgumentException("Failed to find delegate for source $sourceId")
    }
}
