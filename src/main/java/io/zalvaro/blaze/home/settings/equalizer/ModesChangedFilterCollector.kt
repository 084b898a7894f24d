/*
 * Collector wrapper that drops every source event except RenderingModesChanged for one system and
 * passes matching events downstream unchanged.
 */
package io.zalvaro.blaze.home.settings.equalizer

import io.zalvaro.lightmyfire.core.source.RenderingModesChanged
import io.zalvaro.lightmyfire.core.source.SourceEvent
import kotlinx.coroutines.flow.FlowCollector

class ModesChangedFilterCollector(
    private val collector: FlowCollector<SourceEvent>,
    private val viewModel: EqualizerViewModel
) : FlowCollector<SourceEvent> {
    // Forwards only rendering mode changes of the view model's system.
    override suspend fun emit(value: SourceEvent) {
        // systemId is read from the view model for each event, not captured when the collector is
        // built.
        if (value is RenderingModesChanged && value.systemId == viewModel.systemId) {
            collector.emit(value)
        }
    }
}
