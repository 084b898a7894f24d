/*
 * Flow that filters an upstream source-event flow by wrapping each downstream collector in a
 * ModesChangedFilterCollector.
 */
package io.zalvaro.blaze.home.settings.equalizer

import io.zalvaro.lightmyfire.core.source.SourceEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ModesChangedFilterFlow(
    private val upstream: Flow<SourceEvent>,
    private val viewModel: EqualizerViewModel
) : Flow<SourceEvent> {
    override suspend fun collect(collector: FlowCollector<SourceEvent>) {
        // Each collect call collects upstream again with its own wrapper.
        upstream.collect(
            ModesChangedFilterCollector(collector, viewModel)
        )
    }
}
