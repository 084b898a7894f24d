/*
 * Builds latency-settings rows for the sources that belong to one system, one source or one
 * accessory, and lets callers change a source's latency. The view type and target id fix a filter.
 * Two list builders use it: they flatten every source group, filter the sources, drop duplicates,
 * sort them, and keep only sources whose configuration has latency write parameters. Two flows
 * rebuild those same lists after bursts of configuration-change events from the source manager.
 * Latency writes go straight to the source manager.
 */
package io.zalvaro.blaze.home.settings.sources.latency.domain

import io.zalvaro.blaze.home.settings.sources.latency.SourceLatencyScreen
import io.zalvaro.lightmyfire.core.source.SourceConfigurationChanged
import io.zalvaro.lightmyfire.core.source.SourceManager
import io.zalvaro.lightmyfire.core.source.model.Source
import io.zalvaro.lightmyfire.core.source.model.SourceConfiguration
import io.zalvaro.lightmyfire.core.topology.TopologyManager
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.await
import timber.log.Timber
import java.util.UUID
import kotlin.time.Duration.Companion.milliseconds

class SourceLatencyUseCase(
    private val topologyManager: TopologyManager,
    private val sourceManager: SourceManager,
    private val targetId: UUID?,
    private val viewType: SourceLatencyScreen.ViewType?,
) {

    /**
     * Built again each time it is read, so a System filter takes the system's current device ids.
     * A null view type, or any type not listed, gives a filter that rejects everything, and both
     * lists come back empty.
     */
    private val viewTypeSourceFilter: (Source) -> Boolean
        get() = when (viewType) {
            SourceLatencyScreen.ViewType.System -> {
                val system = topologyManager.systems[targetId]
                // The trailing semicolon ends this statement; without it the next lambda would be
                // parsed as a trailing-lambda argument to emptySet(). An unknown system gives an
                // empty set, so no source matches.
                val systemDeviceIds = system?.devices?.keys ?: emptySet();
                { source -> source.hostDeviceId in systemDeviceIds }
            }
            SourceLatencyScreen.ViewType.TwixSource -> {
                { source -> source.id == targetId }
            }
            SourceLatencyScreen.ViewType.Accessory -> {
                { source -> source.hostDeviceId == targetId }
            }
            else -> { _ -> false }
        }

    /**
     * A source can sit in several groups, so distinctBy keeps only the first copy of each id
     * before sorting by type.
     */
    fun getPhysicalSources(): List<SourceLatencyState> {
        return sourceManager.sourcesByGroup.values
            .asSequence()
            .flatten()
            .filter(viewTypeSourceFilter)
            .filter { it.type.category == Source.Category.Physical }
            .distinctBy { it.id }
            .sortedBy { it.type }
            .mapNotNull {
                // A source is skipped if any of its configuration, latency block or write
                // parameters is missing, because the row needs its min, max and default values.
                val configuration = sourceManager.sourceConfigurations[it.id] ?: return@mapNotNull null
                val latencyConfiguration = configuration.latency ?: return@mapNotNull null
                val writeParameters = latencyConfiguration.writeParameters ?: return@mapNotNull null
                it.toLatencyState(
                    latency = latencyConfiguration.latency,
                    writeParameters = writeParameters
                )
            }
            .toList()
    }

    /**
     * Same steps as getPhysicalSources, but it keeps Online and Bluetooth sources instead of
     * Physical ones.
     */
    fun getOtherSources(): List<SourceLatencyState> {
        return sourceManager.sourcesByGroup.values
            .asSequence()
            .flatten()
            .filter(viewTypeSourceFilter)
            .filter { it.type.category == Source.Category.Online || it.type.category == Source.Category.Bluetooth }
            .distinctBy { it.id }
            .sortedBy { it.type }
            .mapNotNull {
                val configuration = sourceManager.sourceConfigurations[it.id] ?: return@mapNotNull null
                val latencyConfiguration = configuration.latency ?: return@mapNotNull null
                val writeParameters = latencyConfiguration.writeParameters ?: return@mapNotNull null
                it.toLatencyState(
                    latency = latencyConfiguration.latency,
                    writeParameters = writeParameters
                )
            }
            .toList()
    }

    /**
     * Emits nothing until the first change event, so callers need getPhysicalSources for the
     * initial state. The event content is ignored and the whole list is rebuilt. Example: events
     * at 0, 100 and 200 ms give one rebuild at about 500 ms.
     */
    fun physicalSourcesFlow(): Flow<List<SourceLatencyState>> {
        // The unlimited buffer stops the Rx stream from waiting on a slow collector while the
        // debounce window is open.
        return sourceManager.observe.ofType(SourceConfigurationChanged::class.java).asFlow()
            .buffer(Channel.UNLIMITED)
            .debounce(300.milliseconds)
            .map { getPhysicalSources() }
    }

    /**
     * Same debounced rebuild as physicalSourcesFlow, producing the Online and Bluetooth list.
     */
    fun otherSourcesFlow(): Flow<List<SourceLatencyState>> {
        return sourceManager.observe.ofType(SourceConfigurationChanged::class.java).asFlow()
            .buffer(Channel.UNLIMITED)
            .debounce(300.milliseconds)
            .map { getOtherSources() }
    }

    suspend fun setLatency(sourceId: UUID, latency: Int) {
        Timber.i("setLatency: sourceId = $sourceId, latency = $latency")
        // Failures are logged and not rethrown, so the caller returns normally whether or not the
        // write succeeded.
        try {
            sourceManager.setLatency(sourceId, latency).await()
        } catch (e: Exception) {
            Timber.e(e, "setLatency: ${e.message}")
        }
    }

    private fun Source.toLatencyState(latency: Int, writeParameters: SourceConfiguration.Latency.WriteParameters): SourceLatencyState {
        return SourceLatencyState(
            id = id,
            type = type,
            hostDeviceRole = if (type.category == Source.Category.Physical) {
                // Only physical sources get a host device role; it is null when the host device is
                // not in the topology.
                topologyManager.devices[hostDeviceId]?.role
            } else {
                null
            },
            latency = latency,
            minLatency = writeParameters.minValue,
            maxLatency = writeParameters.maxValue,
            defaultLatency = writeParameters.defaultValue,
        )
    }
}
