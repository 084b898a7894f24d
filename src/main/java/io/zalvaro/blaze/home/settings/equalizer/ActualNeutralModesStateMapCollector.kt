/*
 * Emits the view model's neutral mode override once for each incoming event and ignores what the
 * event holds.
 */
package io.zalvaro.blaze.home.settings.equalizer

import io.zalvaro.lightmyfire.core.audio.AudioSettingsEvent
import kotlinx.coroutines.flow.FlowCollector

class ActualNeutralModesStateMapCollector(
    private val downstream: FlowCollector<Boolean>,
    private val viewModel: EqualizerViewModel
) : FlowCollector<AudioSettingsEvent> {
    override suspend fun emit(value: AudioSettingsEvent) {
        // The override is read when the event arrives, so an unchanged value is emitted again.
        downstream.emit(viewModel.neutralModeOverride)
    }
}
