/*
 * Resets the applied rendering mode of one audio system through the audio settings manager. The
 * system id comes from saved navigation arguments and is fixed at creation; resetRenderingMode
 * suspends, so it must run inside a coroutine.
 */
package io.zalvaro.blaze.home.settings.renderingmodes.reset

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.zalvaro.blaze.common.args.getSystemId
import io.zalvaro.blaze.common.args.orEmpty
import io.zalvaro.lightmyfire.core.audio.AudioSettingsManager
import io.zalvaro.lightmyfire.core.source.SourceManager
import kotlinx.coroutines.rx2.await
import timber.log.Timber
import java.util.UUID
import javax.inject.Inject

@HiltViewModel
class ResetRenderingModeViewModel @Inject constructor(
    private val audioSettingsManager: AudioSettingsManager,
    private val sourceManager: SourceManager,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    private val systemId: UUID = savedStateHandle.getSystemId().orEmpty()

    suspend fun resetRenderingMode() {
        // Nothing to reset when the system has no applied rendering mode
        val modes = sourceManager.renderingModes[systemId]?.applied ?: return
        Timber.i("resetRenderingMode: $modes @ system $systemId")
        try {
            // await suspends until the Rx2 source completes and rethrows its error, which the
            // catch below logs instead of passing to the caller.
            audioSettingsManager.resetRenderingMode(systemId, modes).await()
        } catch (e: Exception) {
            Timber.e(e, "resetRenderingMode: ${e.message}")
        }
    }
}
