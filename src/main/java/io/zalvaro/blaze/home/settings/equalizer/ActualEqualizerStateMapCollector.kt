/*
 * Uses each incoming event only as a trigger and emits, in its place, the equalizer state the view
 * model builds from the settings manager.
 */
package io.zalvaro.blaze.home.settings.equalizer

import io.zalvaro.lightmyfire.core.audio.AudioSettingsEvent
import io.zalvaro.lightmyfire.core.audio.AudioSettingsManager
import io.zalvaro.lightmyfire.core.audio.model.EqualizerState
import kotlinx.coroutines.flow.FlowCollector

class ActualEqualizerStateMapCollector(
    private val downstream: FlowCollector<EqualizerState>,
    private val viewModel: EqualizerViewModel,
    private val manager: AudioSettingsManager
) : FlowCollector<AudioSettingsEvent> {
    override suspend fun emit(value: AudioSettingsEvent) {
        // The event's content is never read, so two events in a row produce two recomputed states,
        // which may be equal.
        val state = viewModel.equalizerStateFor(manager)
        downstream.emit(state)
    }
}
