/*
 * Forwards the source events through a collector built anew for each collect call, so events are
 * checked against the view model only as they arrive.
 */
package io.zalvaro.blaze.home.settings.equalizer

import io.zalvaro.lightmyfire.core.audio.AudioSettingsEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ActualEqualizerStateFilter(
    private val source: Flow<AudioSettingsEvent>,
    private val viewModel: EqualizerViewModel
) : Flow<AudioSettingsEvent> {
    override suspend fun collect(
        collector: FlowCollector<AudioSettingsEvent>
    ) = source.collect(ActualEqualizerStateFilterCollector(collector, viewModel))
}
