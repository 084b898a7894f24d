/*
 * Derives the night-mode state of whichever system is currently active, and writes night-mode
 * changes back through the audio settings manager. activeSystemNightModeFlow maps each active
 * system to an id and type pair based on its features, then switches to nightModeFlow for that
 * pair. nightModeFlow re-reads the manager's per-system state maps each time the manager's observe
 * stream signals. setNightMode uses the same type to pick the overlay or legacy setter and logs
 * the awaited outcome.
 */
package io.zalvaro.blaze.home.controller.domain

import io.zalvaro.blaze.home.controller.component.PlayerControllerScreen.NightMode
import io.zalvaro.lightmyfire.core.audio.AudioSettingsManager
import io.zalvaro.lightmyfire.core.audio.model.NeutralModeState
import io.zalvaro.lightmyfire.core.audio.model.NightModeOverlay
import io.zalvaro.lightmyfire.core.audio.model.NightModeState
import io.zalvaro.lightmyfire.core.topology.model.System
import io.zalvaro.myfavoritethings.coroutines.awaitResult
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.rx2.asFlow
import java.util.UUID
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import timber.log.Timber

@OptIn(ExperimentalCoroutinesApi::class)
fun activeSystemNightModeFlow(
    activeSystem: Flow<System?>,
    audioSettingsManager: AudioSettingsManager,
): Flow<NightMode?> = activeSystem
    .map { system ->
        system?.let {
            when {
                // Overlay is checked first, so a system listing both features is treated as
                // Overlay. A system with neither feature yields null.
                system.availableFeatures.contains(System.Feature.NightModeOverlay) ->
                    system.id to NightMode.Type.Overlay

                system.availableFeatures.contains(System.Feature.NightMode) ->
                    system.id to NightMode.Type.Legacy

                else -> null
            }
        }
    }
    .distinctUntilChanged()
    .flatMapLatest { nightModeConfig ->
        val (systemId, nightModeType) = nightModeConfig ?: return@flatMapLatest flowOf(null)
        // flatMapLatest cancels the previous system's flow when the pair changes, so a former
        // system's state is never emitted. The distinctUntilChanged above stops repeated equal
        // pairs from restarting it.
        nightModeFlow(systemId, nightModeType, audioSettingsManager)
    }

@OptIn(FlowPreview::class)
private fun nightModeFlow(
    systemId: UUID,
    nightModeType: NightMode.Type,
    audioSettingsManager: AudioSettingsManager,
): Flow<NightMode?> {
    // Reads state synchronously from the manager's maps. Any value other than Enabled, including a
    // missing entry, becomes Disabled. The result is null only while neutral mode is On.
    fun get(): NightMode? =
        // No night mode while neutral mode is on
        if (audioSettingsManager.neutralModeStates[systemId] == NeutralModeState.On) {
            null
        } else {
            when (nightModeType) {
                NightMode.Type.Overlay -> audioSettingsManager.nightModeOverlayStates[systemId].let {
                    when (it) {
                        NightModeOverlay.Enabled ->
                            NightMode.Enabled(nightModeType)

                        NightModeOverlay.Disabled,
                        NightModeOverlay.Unknown,
                        null,
                        -> NightMode.Disabled(nightModeType)
                    }
                }

                NightMode.Type.Legacy -> audioSettingsManager.nightModeStates[systemId].let {
                    when (it) {
                        NightModeState.Enabled ->
                            NightMode.Enabled(nightModeType)

                        NightModeState.Disabled,
                        NightModeState.NotWritable,
                        NightModeState.Unknown,
                        null,
                        -> NightMode.Disabled(nightModeType)
                    }
                }
            }
        }

    // The unlimited buffer queues change signals without suspending the producer while debounce
    // waits. Debounce collapses signals less than 200 ms apart into one read: three signals 50 ms
    // apart give one get() 200 ms after the last. onStart emits the current state immediately, so
    // collectors don't wait for a first signal.
    return audioSettingsManager
        .observe
        .asFlow()
        .buffer(Channel.UNLIMITED)
        .debounce(200.toDuration(DurationUnit.MILLISECONDS))
        .map { get() }
        .onStart { emit(get()) }
        .distinctUntilChanged()
}

suspend fun setNightMode(
    systemId: UUID?,
    enabled: Boolean,
    nightModeType: NightMode.Type,
    audioSettingsManager: AudioSettingsManager,
) {
    // A null id is only logged; no setter is called.
    if (systemId == null) {
        Timber.tag("Io.Dvlt.Blaze.Home.Controller.PlayerControllerViewModel").i("Failed to set $nightModeType night mode to $enabled: active system is null")
        return
    }

    Timber.tag("Io.Dvlt.Blaze.Home.Controller.PlayerControllerViewModel").i("Setting night mode $nightModeType to $enabled on $systemId")
    // when is used as an expression, so awaitResult applies to whichever setter was chosen. A
    // failure is only logged, never rethrown.
    when (nightModeType) {
        NightMode.Type.Overlay -> audioSettingsManager.setNightModeOverlay(systemId, enabled)
        NightMode.Type.Legacy -> audioSettingsManager.setNightMode(systemId, enabled)
    }.awaitResult()
        .onFailure { Timber.tag("Io.Dvlt.Blaze.Home.Controller.PlayerControllerViewModel").i("Failed to set night mode $nightModeType to $enabled on $systemId: $it") }
        .onSuccess { Timber.tag("Io.Dvlt.Blaze.Home.Controller.PlayerControllerViewModel").i("Successfully set night mode $nightModeType to $enabled on $systemId") }
}
