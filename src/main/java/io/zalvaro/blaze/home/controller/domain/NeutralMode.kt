/*
 * Exposes the neutral mode state of the active system as a flow, and turns neutral mode off on
 * request. The active-system flow is reduced to the id of a system that offers the neutral mode
 * override, and each new id switches to a per-system flow that rereads the manager's state map
 * whenever its observable fires. Disabling sends a request for one system and only logs the
 * outcome.
 */
package io.zalvaro.blaze.home.controller.domain

import io.zalvaro.lightmyfire.core.audio.AudioSettingsManager
import io.zalvaro.lightmyfire.core.audio.model.NeutralModeState
import io.zalvaro.lightmyfire.core.topology.model.System
import io.zalvaro.myfavoritethings.coroutines.awaitResult
import java.util.UUID
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.rx2.asFlow
import timber.log.Timber

/**
 * A system lacking the feature maps to a null id and yields null. transformLatest cancels the
 * previous system's inner flow once the id changes.
 */
fun activeSystemNeutralModeFlow(
    activeSystemFlow: Flow<System?>,
    audioSettingsManager: AudioSettingsManager
): Flow<NeutralModeState?> = activeSystemFlow
    .map { it?.takeIf { system -> system.availableFeatures.contains(System.Feature.NeutralModeOverride) }?.id }
    .distinctUntilChanged()
    .transformLatest { id -> emitAll(if (id != null) neutralModeFlow(id, audioSettingsManager) else flowOf(null)) }

/**
 * The unlimited buffer holds Rx signals while debounce waits. A burst inside 200 ms causes a
 * single map read. onStart emits the current value at once, before any signal arrives.
 */
@OptIn(ExperimentalCoroutinesApi::class)
private fun neutralModeFlow(systemId: UUID, audioSettingsManager: AudioSettingsManager): Flow<NeutralModeState?> =
    audioSettingsManager.observe
        .asFlow()
        .buffer(Channel.UNLIMITED)
        .debounce(200.toDuration(DurationUnit.MILLISECONDS))
        .map { audioSettingsManager.neutralModeStates[systemId] }
        .onStart { emit(audioSettingsManager.neutralModeStates[systemId]) }
        .distinctUntilChanged()

/**
 * A null id is only logged and sends no request.
 */
suspend fun disableNeutralMode(systemId: UUID?, audioSettingsManager: AudioSettingsManager) {
    if (systemId == null) {
        Timber.tag("Io.Dvlt.Blaze.Home.Controller.PlayerControllerViewModel")
            .i("Failed to disable neutral mode: active system is null")
    } else {
        Timber.tag("Io.Dvlt.Blaze.Home.Controller.PlayerControllerViewModel")
            .i("Disabling neutral mode on $systemId")
        // awaitResult suspends until the request completes. A failure is logged, not thrown, so
        // callers get no signal of it.
        audioSettingsManager
            .setNeutralMode(systemId, false)
            .awaitResult()
            .onFailure {
                Timber.tag("Io.Dvlt.Blaze.Home.Controller.PlayerControllerViewModel")
                    .i("Failed to disable neutral mode on $systemId: $it")
            }
            .onSuccess {
                Timber.tag("Io.Dvlt.Blaze.Home.Controller.PlayerControllerViewModel")
                    .i("Successfully disabled neutral mode on $systemId")
            }
    }
}
