package io.zalvaro.blaze.home.settings.system.domain

import io.zalvaro.lightmyfire.core.topology.TopologyEvent
import kotlinx.coroutines.flow.FlowCollector

// Recomputes the sections on every topology event and forwards them downstream.
internal class NetworkSettingsSectionCollector(
    private val collector: FlowCollector<List<SystemSettingsSection>>,
    private val useCase: NetworkSettingsSectionUseCase,
) : FlowCollector<TopologyEvent> {
    override suspend fun emit(value: TopologyEvent) {
        // The event payload is ignored. Sections are re-read from the current topology, so the
        // last event of a debounced burst still reflects the latest state.
        val sections = useCase.get()
        collector.emit(sections)
    }
}
