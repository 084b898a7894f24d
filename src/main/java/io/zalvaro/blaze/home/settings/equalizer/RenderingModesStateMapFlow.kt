/*
 * Flow that maps each upstream source event to the view model's renderingModeState at that moment,
 * ignoring the event's content.
 */
package io.zalvaro.blaze.home.settings.equalizer

import io.zalvaro.blaze.home.settings.equalizer.components.EqualizerScreen
import io.zalvaro.lightmyfire.core.source.SourceEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RenderingModesStateMapFlow(
    private val upstream: Flow<SourceEvent>,
    private val viewModel: EqualizerViewModel
) : Flow<EqualizerScreen.RenderingModesState> {
    override suspend fun collect(collector: FlowCollector<EqualizerScreen.RenderingModesState>) {
        // One state is emitted per upstream event, so repeated events emit the same state again.
        upstream.collect(
            RenderingModesStateMapCollector(collector, viewModel)
        )
    }
}
