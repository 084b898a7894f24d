/*
 * Maps each source event to a Boolean by collecting the source through a collector that reads the
 * view model's neutral mode override.
 */
package io.zalvaro.blaze.home.settings.equalizer

import io.zalvaro.lightmyfire.core.audio.AudioSettingsEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ActualNeutralModesStateMap(
    private val source: Flow<AudioSettingsEvent>,
    private val viewModel: EqualizerViewModel
) : Flow<Boolean> {
    override suspend fun collect(
        collector: FlowCollector<Boolean>
    ) = source.collect(ActualNeutralModesStateMapCollector(collector, viewModel))
}
