/*
 * Exposes the source events through a neutral-mode filtering collector that is created for each
 * collect call and tied to the view model.
 */
package io.zalvaro.blaze.home.settings.equalizer

import io.zalvaro.lightmyfire.core.audio.AudioSettingsEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ActualNeutralModesStateFilter(
    private val source: Flow<AudioSettingsEvent>,
    private val viewModel: EqualizerViewModel
) : Flow<AudioSettingsEvent> {
    override suspend fun collect(
        collector: FlowCollector<AudioSettingsEvent>
    ) = source.collect(ActualNeutralModesStateFilterCollector(collector, viewModel))
}
