/*
 * Lets through only equalizer and rendering-mode equalizer change events for the node whose id
 * equals the view model's system id.
 */
package io.zalvaro.blaze.home.settings.equalizer

import io.zalvaro.lightmyfire.core.audio.AudioSettingsEvent
import io.zalvaro.lightmyfire.core.audio.EqualizerChanged
import io.zalvaro.lightmyfire.core.audio.RenderingModeEqualizerChanged
import kotlinx.coroutines.flow.FlowCollector

class ActualEqualizerStateFilterCollector(
    private val downstream: FlowCollector<AudioSettingsEvent>,
    private val viewModel: EqualizerViewModel
) : FlowCollector<AudioSettingsEvent> {
    override suspend fun emit(value: AudioSettingsEvent) {
        // Events of any other type, or for another node, are dropped without error; systemId is
        // read again for every event, so a change to it applies from the next event on.
        if ((value is EqualizerChanged
                || value is RenderingModeEqualizerChanged)
            && value.nodeId == viewModel.systemId) downstream.emit(value)
    }
}
