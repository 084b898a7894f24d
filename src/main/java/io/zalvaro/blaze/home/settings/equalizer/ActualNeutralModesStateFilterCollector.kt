/*
 * Forwards only neutral mode change events whose node id equals the view model's system id.
 */
package io.zalvaro.blaze.home.settings.equalizer

import io.zalvaro.lightmyfire.core.audio.AudioSettingsEvent
import io.zalvaro.lightmyfire.core.audio.NeutralModeChanged
import kotlinx.coroutines.flow.FlowCollector

class ActualNeutralModesStateFilterCollector(
    private val downstream: FlowCollector<AudioSettingsEvent>,
    private val viewModel: EqualizerViewModel
) : FlowCollector<AudioSettingsEvent> {
    override suspend fun emit(value: AudioSettingsEvent) {
        // Other event types, and events for other nodes, are dropped without error.
        if (value is NeutralModeChanged
                && value.nodeId == viewModel.systemId
        ) downstream.emit(value)
    }
}
