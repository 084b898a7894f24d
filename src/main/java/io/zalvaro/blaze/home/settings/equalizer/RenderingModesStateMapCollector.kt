package io.zalvaro.blaze.home.settings.equalizer

import io.zalvaro.blaze.home.settings.equalizer.components.EqualizerScreen
import io.zalvaro.lightmyfire.core.source.SourceEvent
import kotlinx.coroutines.flow.FlowCollector

class RenderingModesStateMapCollector(
    private val collector: FlowCollector<EqualizerScreen.RenderingModesState>,
    private val viewModel: EqualizerViewModel
) : FlowCollector<SourceEvent> {
    // Each event is replaced by the view model's current rendering modes state.
    override suspend fun emit(value: SourceEvent) {
        // The event's content is ignored; the state is read on arrival, giving its latest value.
        collector.emit(viewModel.renderingModeState)
    }
}
