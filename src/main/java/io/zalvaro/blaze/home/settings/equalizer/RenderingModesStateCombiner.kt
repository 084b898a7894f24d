/*
 * Merges rendering modes states by null fallback: (A, null) yields A, and (A, B) yields B.
 */
package io.zalvaro.blaze.home.settings.equalizer

import io.zalvaro.blaze.home.settings.equalizer.components.EqualizerScreen

internal class RenderingModesStateCombiner : suspend (EqualizerScreen.RenderingModesState, EqualizerScreen.RenderingModesState?) -> EqualizerScreen.RenderingModesState {
    override suspend fun invoke(
        currentRenderingModesState: EqualizerScreen.RenderingModesState,
        nextRenderingModesState: EqualizerScreen.RenderingModesState?
    ): EqualizerScreen.RenderingModesState = nextRenderingModesState ?: currentRenderingModesState
}
