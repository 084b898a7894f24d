/*
 * Suspend block run in a coroutine scope that sends new band values to the view model's audio
 * settings manager for its system and returns the outcome as a Result.
 */
package io.zalvaro.blaze.home.settings.equalizer

import io.zalvaro.lightmyfire.core.audio.model.EqualizerState
import io.zalvaro.lightmyfire.core.source.model.RenderingModes
import io.zalvaro.myfavoritethings.coroutines.awaitResult
import kotlin.Result
import kotlin.Unit
import kotlinx.coroutines.CoroutineScope

internal class SetEqualizerResult(
    private val currentMode: RenderingModes.Mode?,
    private val viewModel: EqualizerViewModel,
    private val newValues: Map<EqualizerState.Band, Double>
) : suspend CoroutineScope.() -> Result<Unit> {
    // Applies the values to the current rendering mode when one is known.
    override suspend fun invoke(scope: CoroutineScope): Result<Unit> {
        // A known mode selects the setEqualizer overload that targets that mode; a null mode uses
        // the overload that takes only the system and the values.
        if (currentMode != null) {
            // awaitResult waits for the call and yields its Result<Unit>.
            return viewModel.audioSettingsManager.setEqualizer(
                viewModel.systemId,
                currentMode,
                newValues
            ).awaitResult()
        } else {
            return viewModel.audioSettingsManager.setEqualizer(
                viewModel.systemId,
                newValues
            ).awaitResult()
        }
    }
}
