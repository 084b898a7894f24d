/*
 * Merges the current equalizer state with an optional next one, so a null next state keeps the
 * current state.
 */
package io.zalvaro.blaze.home.settings.equalizer

import io.zalvaro.lightmyfire.core.audio.model.EqualizerState

internal class EqualizerStateCombiner : suspend (EqualizerState, EqualizerState?) -> EqualizerState {
    override suspend fun invoke(currentEqState: EqualizerState, nextEqState: EqualizerState?): EqualizerState =
        nextEqState ?: currentEqState
}
