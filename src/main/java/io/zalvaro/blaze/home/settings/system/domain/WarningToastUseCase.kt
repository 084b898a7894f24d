/*
 * Decides whether the monitoring warning applies to one system by reading its neutral mode state.
 * It offers this both on demand and as a flow. The flow emits the current value first. After that,
 * it reads the state again each time a burst of this system's neutral-mode events settles.
 */
package io.zalvaro.blaze.home.settings.system.domain

import io.zalvaro.lightmyfire.core.audio.AudioSettingsManager
import io.zalvaro.lightmyfire.core.audio.NeutralModeChanged
import io.zalvaro.lightmyfire.core.audio.model.NeutralModeState
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.rx2.asFlow
import java.util.UUID
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.ExperimentalTime

class WarningToastUseCase(
    private val systemId: UUID,
    private val audioSettingsManager: AudioSettingsManager
) {
    operator fun invoke(): WarningToast? {
        return get()
    }

    fun get(): WarningToast? {
        // Only `On` produces a toast; a missing entry or any other state gives null.
        return when (audioSettingsManager.neutralModeStates[systemId]) {
            NeutralModeState.On -> WarningToast.MonitoringIsActivated
            else -> null
        }
    }

    @OptIn(FlowPreview::class, ExperimentalTime::class)
    fun warningToastFlow(): Flow<WarningToast?> {
        // Events of other types, or for other systems, are discarded before reaching the flow.
        val audioSettingsEvent = audioSettingsManager.observe
            .filter { it is NeutralModeChanged && it.nodeId == systemId }
            .asFlow()
            .buffer(Channel.UNLIMITED)

        // Toggles arriving within 200 ms of each other yield one emission, and that emission reads
        // the state after the last toggle rather than trusting the event.
        return audioSettingsEvent.debounce(200.milliseconds).map {
            get()
        }.onStart {
            // Collectors get a value immediately instead of waiting for the first event.
            emit(get())
        }
    }
}
