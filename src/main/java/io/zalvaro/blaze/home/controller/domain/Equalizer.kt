/*
 * Turns a stream of the active system into a stream of its equalizer preset. A system lacking
 * either equalizer feature, or no system at all, maps to null. For a supported system, the preset
 * is re-read from the audio settings manager each time that manager signals a change. Because
 * transformLatest is used, switching to another system id cancels the previous system's
 * subscription.
 */
package io.zalvaro.blaze.home.controller.domain

import io.zalvaro.lightmyfire.core.audio.AudioSettingsManager
import io.zalvaro.lightmyfire.core.audio.model.EqualizerState
import io.zalvaro.lightmyfire.core.topology.model.System
import java.util.UUID
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.rx2.asFlow
import kotlin.time.Duration.Companion.milliseconds

internal fun activeSystemEqualizerFlow(
    activeSystemFlow: Flow<System?>,
    audioSettingsManager: AudioSettingsManager,
): Flow<EqualizerState.Preset?> {
    // Both features are required, so a system offering only Equalizer still yields null.
    val requiredFeatures = setOf(System.Feature.Equalizer, System.Feature.EqualizerPerMode)
    return activeSystemFlow
        .map { activeSystem ->
            // Only systems supporting every required equalizer feature are considered
            activeSystem?.takeIf { system -> requiredFeatures.all { it in system.availableFeatures } }?.id
        }
        .distinctUntilChanged()
        .transformLatest { id ->
            if (id != null) {
                // This stays subscribed until a different id arrives, at which point
                // transformLatest cancels it.
                emitAll(equalizerFlow(id, audioSettingsManager))
            } else {
                emit(null)
            }
        }
}

private fun equalizerFlow(
    systemId: UUID,
    audioSettingsManager: AudioSettingsManager
): Flow<EqualizerState.Preset?> {
    fun getEqualizerPreset(): EqualizerState.Preset? {
        return audioSettingsManager.equalizerStates[systemId]?.preset
    }

    return audioSettingsManager
        .observe
        .asFlow()
        .buffer(Channel.UNLIMITED)
        .debounce(200.milliseconds)
        .map { getEqualizerPreset() }
        .onStart { emit(getEqualizerPreset()) }
        .distinctUntilChanged()
}
