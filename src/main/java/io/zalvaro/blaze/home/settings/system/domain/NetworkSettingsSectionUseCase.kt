/*
 * Builds the network settings section for one system, choosing its entries from the features that
 * system advertises. get() reads the current topology once. flow() watches topology events for
 * this system and recomputes the sections through the flow adapter each time events settle, so
 * nothing is emitted until the first matching event arrives.
 */
package io.zalvaro.blaze.home.settings.system.domain

import io.zalvaro.lightmyfire.core.topology.TopologyManager
import io.zalvaro.lightmyfire.core.topology.model.System
import kotlinx.coroutines.channels.Channel.Factory.UNLIMITED
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.debounce
import java.util.UUID
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class NetworkSettingsSectionUseCase(
    private val systemId: UUID,
    private val topologyManager: TopologyManager
) {

    operator fun invoke() = get()

    fun get(): List<SystemSettingsSection> {
        // An unknown system id yields no sections at all.
        val system = topologyManager.systems[systemId] ?: return emptyList()

        val elements = buildList {
            if (system.availableFeatures.contains(System.Feature.LatencyControlPerSystem)) {
                add(SystemSettingsElement.Redirect.SystemLatency)
            }
            if (system.availableFeatures.contains(System.Feature.LatencyControlPerSource)) {
                add(SystemSettingsElement.Redirect.SourceLatency)
            }
            // Network status is added unconditionally, so a known system always gets a section;
            // for example, a system with only PreferredInterfaceControl gets [NetworkStatus,
            // NetworkInterfaces].
            add(SystemSettingsElement.Redirect.NetworkStatus)
            if (system.availableFeatures.contains(System.Feature.PreferredInterfaceControl)) {
                add(SystemSettingsElement.Redirect.NetworkInterfaces)
            }
        }

        return buildList {
            elements.takeIf { it.isNotEmpty() }
                ?.let { SystemSettingsSection(SystemSettingsElement.Section.NetworkSettings, it) }
                ?.let(::add)
        }
    }

    fun flow(): Flow<List<SystemSettingsSection>> {
        // The unlimited buffer keeps the event source from being held back by a slow collector.
        // The 200 ms debounce then collapses a burst of events into one recomputation once the
        // burst has been quiet for 200 ms.
        val systems = topologyManager.observe
            .filter { it.nodeId == systemId }
            .asFlow()
            .buffer(capacity = UNLIMITED)
            .debounce(200.toDuration(DurationUnit.MILLISECONDS))

        // Passing this use case means each settled event calls get() against the topology as it is
        // at that moment.
        return NetworkSettingsSectionFlow(
            flow = systems,
            useCase = this,
        )
    }
}
