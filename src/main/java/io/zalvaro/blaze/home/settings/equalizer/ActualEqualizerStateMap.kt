/*
 * Turns every source event into an equalizer state by collecting the source through a mapping
 * collector that holds the view model and the settings manager.
 */
package io.zalvaro.blaze.home.settings.equalizer

import io.zalvaro.lightmyfire.core.audio.AudioSettingsEvent
import io.zalvaro.lightmyfire.core.audio.AudioSettingsManager
import io.zalvaro.lightmyfire.core.audio.model.EqualizerState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ActualEqualizerStateMap(
    private val source: Flow<AudioSettingsEvent>,
    private val viewModel: EqualizerViewModel,
    private val manager: AudioSettingsManager
) : Flow<EqualizerState> {
    /**
     * The source is collected only when a downstream collector asks, and each call creates its own
     * mapping collector.
     */
    override suspend fun collect(
        collector: FlowCollector<EqualizerState>
    ) = source.collect(ActualEqualizerStateMapCollector(collector, viewModel, manager))
}
